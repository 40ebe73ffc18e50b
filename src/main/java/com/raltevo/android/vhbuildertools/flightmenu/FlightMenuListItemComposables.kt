/*
 * Keeps one composable lambda that draws the white, decorative flight menu icon, and the getter
 * returns that same stored instance on every call.
 */
package com.raltevo.android.vhbuildertools.flightmenu

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.raltevo.android.vhbuildertools.theme2.AppDimens2
import com.raltevo.android.vhbuildertools.strings.DrawableIds
import com.raltevo.android.vhbuildertools.Qa.MDKTheme

internal object FlightMenuListItemComposables {

	private val flightMenuListItem = @Composable {
		// Because size comes before padding, the end inset is carved out of the fixed icon box, so
		// the glyph shrinks instead of the item growing.
		Icon(
			painter = painterResource(id = DrawableIds.flightMenuItemIcon),
			contentDescription = null,
			modifier = Modifier
				.size(MDKTheme.spacing.iconSize, MDKTheme.spacing.iconSize)
				.padding(
					start = 0.dp,
					top = 0.dp,
					end = AppDimens2.iconSpacing,
					bottom = 0.dp
				),
			tint = Color.White
		)
	}

	fun getFlightMenuListItemLambda(): @Composable () -> Unit = flightMenuListItem

}
