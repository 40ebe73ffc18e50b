/*
 * Draws a full-width, centered panel from a FlightTopPanelDisplayModel: a title and, when the
 * model has link text data, a centered row of link text below it. Text and colors come from the
 * model, while spacing and typography come from MDKTheme. The caller's modifier is applied first,
 * then the panel's own width, background and padding.
 */
package com.raltevo.android.vhbuildertools.flighttoppanel

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import com.raltevo.android.vhbuildertools.flighttoppanel2.FlightTopPanelDisplayModel
import com.raltevo.android.vhbuildertools.headers.LinkText
import com.raltevo.android.vhbuildertools.Qa.MDKTheme

@Composable
public fun FlightTopPanel(
    flightTopPanelDisplayModel: FlightTopPanelDisplayModel,
    modifier: Modifier = Modifier
) {
    // Order matters here: background is set before padding, so the color also fills the padded
    // area instead of only the content.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(flightTopPanelDisplayModel.backgroundColor)
            .padding(MDKTheme.spacing.contentPadding),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = flightTopPanelDisplayModel.title,
            color = flightTopPanelDisplayModel.titleColor,
            textAlign = TextAlign.Center,
            style = MDKTheme.typographyV2.titleMedium
        )

        // A null list skips the whole row, padding included, leaving only the title.
        flightTopPanelDisplayModel.linkTextDataList?.let {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = MDKTheme.spacing.contentPadding,
                        vertical = MDKTheme.spacing.itemSpacing
                    ),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Center,
            ) {
                LinkText(
                    linkTextData = it,
                    textStyle = MDKTheme.typographyV2.bodyMedium.plus(
                        TextStyle(textAlign = TextAlign.Center)
                    )
                )
            }
        }
    }
}
