/*
 * Keeps one composable lambda that draws a close icon with a localized description and the theme's
 * icon tint, and the getter returns that same stored instance each time.
 */
package com.raltevo.android.vhbuildertools.ssrs

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.raltevo.android.vhbuildertools.injection.ResourceIds
import com.raltevo.android.vhbuildertools.Qa.MDKTheme

internal object SsrsBottomSheetComposables {

	private val ssrsCloseIcon = @Composable {
		Icon(
			imageVector = Icons.Filled.Close,
			contentDescription = stringResource(ResourceIds.closeDescription),
			tint = MDKTheme.colors.iconTint
		)
	}

	fun getSsrsCloseIconLambda(): @Composable () -> Unit = ssrsCloseIcon
}
