/*
 * Shows a full-width lavender panel holding a tooltip about a velocity disclaimer. When a label is
 * given, it adds a line reporting the searches remaining in this year. Tooltip taps go to the
 * caller's analytics callback through two private helpers, which always report the calendar screen
 * with either an open or a close action.
 */
package com.raltevo.android.vhbuildertools.nativeflightsearch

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
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.raltevo.android.vhbuildertools.buttoncolors.ColorPalette
import com.raltevo.android.vhbuildertools.nfs.Screen
import com.raltevo.android.vhbuildertools.Qa.MDKTheme
import com.raltevo.android.vhbuildertools.tracking.SearchAnalyticAction
import com.raltevo.android.vhbuildertools.typography.applyMedium

@Composable
fun velocityDisclaimer(
    modifier: Modifier = Modifier,
    label: String? = null,
    trackAnalyticsAction: (screen: Screen, action: SearchAnalyticAction) -> Unit,
) {
    // The background is applied before both paddings, so the colour also fills the padded area.
    // The vertical theme spacing is applied first, then the horizontal spacing inside it.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(ColorPalette.lavenderMist)
            .padding(top = MDKTheme.spacing.top, bottom = MDKTheme.spacing.bottom)
            .padding(horizontal = MDKTheme.spacing.horizontal),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start,
    ) {
        // onAction reports the disclaimer open event and onTertiaryAction reports the close event.
        // Both pass the caller's callback straight through.
        NFSTooltip(
            title = stringResource(id = com.raltevo.android.vhbuildertools.airportsearch.R.string.click),
            subtext = stringResource(id = com.raltevo.android.vhbuildertools.airportsearch.R.string.velocity_disclaimer),
            text = stringResource(id = com.raltevo.android.vhbuildertools.airportsearch.R.string.velocity),
            alignment = Arrangement.Center,
            onTertiaryAction = { onDisclaimerClose(trackAnalyticsAction) },
            onAction = { onDisclaimerOpen(trackAnalyticsAction) },
            leadingImage = painterResource(id = com.raltevo.android.vhbuildertools.airportsearch.R.drawable.warning),
        )
        // A null label skips the whole row, while an empty string still renders it.
        label?.let { value ->
            Row(
                modifier = Modifier.padding(
                    start = MDKTheme.spacing.start,
                    top = MDKTheme.spacing.small
                ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    text = stringResource(id = com.raltevo.android.vhbuildertools.airportsearch.R.string.remaining_search),
                    color = MDKTheme.colors.textColor,
                    textAlign = TextAlign.Start,
                    style = MDKTheme.typography.caption,
                )
                // The label value is joined to the localized year suffix with one space, so a
                // label of "3" yields "3 " followed by that string. It is shown in moss green at
                // medium weight.
                Text(
                    text = "$value ${stringResource(id = com.raltevo.android.vhbuildertools.airportsearch.R.string.in_this_year)}",
                    modifier = Modifier.padding(start = MDKTheme.spacing.xSmall),
                    color = ColorPalette.mossGreen,
                    textAlign = TextAlign.Start,
                    style = MDKTheme.typography.caption.applyMedium(),
                )
            }
        }
    }
}

/**
 * Sends the close action, tagged with the calendar screen, to the given callback. It is invoked
 * from the tooltip's tertiary action.
 */
private fun onDisclaimerClose(onSearchAnalyticsTraceInternal: (screen: Screen, action: SearchAnalyticAction) -> Unit) {
    onSearchAnalyticsTraceInternal(
        Screen.CALENDAR,
        SearchAnalyticAction.SEARCH_CALENDAR_SCREEN_USE_POINTS_DISCLAIMER_CLOSE
    )
}

/**
 * Counterpart of the close helper: it sends the open action for the calendar screen and is
 * triggered by the tooltip's main action.
 */
private fun onDisclaimerOpen(onSearchAnalyticsTraceInternal: (screen: Screen, action: SearchAnalyticAction) -> Unit) {
    onSearchAnalyticsTraceInternal(
        Screen.CALENDAR,
        SearchAnalyticAction.SEARCH_CALENDAR_SCREEN_USE_POINTS_DISCLAIMER_OPEN
    )
}
