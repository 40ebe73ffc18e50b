/*
 * Draws a single filled circle in the constructor's color as one lazy list item.
 */
package com.raltevo.android.vhbuildertools.ssrs

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.raltevo.android.vhbuildertools.Qa.MDKTheme

internal class DotsIndicatorItemLambda(
	private val color: Color
) {

	@Composable
	fun LazyItemScope.Content() {
		// Padding comes before background, so the spacing around the dot stays transparent and the
		// circle itself is only spacing.small across.
		Box(
			modifier = Modifier
				.padding(MDKTheme.spacing.spacingSmall)
				.background(color, CircleShape)
				.size(MDKTheme.spacing.small)
		)
	}

}
