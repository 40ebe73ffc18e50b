/*
 * Holds the composable lambdas for a seat map screen's scaffold slots: body, top bar title and
 * navigation icon. Each is an object property, so every caller gets the same lambda instance
 * rather than a new one. Colours and text style come from MDKTheme, strings from ResourceIds and
 * the icon image from IdIds.
 */
package com.raltevo.android.vhbuildertools.seatmap4

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.raltevo.android.vhbuildertools.injection.IdIds
import com.raltevo.android.vhbuildertools.injection.ResourceIds
import com.raltevo.android.vhbuildertools.Qa.MDKTheme
import com.telmebex.vaapp.screen.seatMap.SeatMapScreenContent

object SeatMapComposableSingletons {
    // Scaffold body: the seat map fills the screen, then is inset by the scaffold padding
    val seatMapContent: @Composable (PaddingValues) -> Unit = { paddingValues ->
        SeatMapScreenContent(Modifier.fillMaxSize().padding(paddingValues))
    }

    /**
     * The title takes its colour and style from the theme rather than fixed values.
     */
    val topBarTitle: @Composable () -> Unit = {
        Text(
            text = stringResource(ResourceIds.seat_map_title),
            color = MDKTheme.colors.textColor,
            style = MDKTheme.typography.bodyStyle
        )
    }

    /**
     * The content description gives accessibility services text for the icon, and the theme
     * supplies the tint.
     */
    val navigationIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(IdIds.seat_map_icon),
            contentDescription = stringResource(ResourceIds.seat_map_icon_description),
            tint = MDKTheme.colors.iconTint
        )
    }
}
