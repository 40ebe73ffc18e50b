/*
 * Draws a full-width toolbar row with a heading at the start and a tappable label with a trailing
 * icon at the end, laid out in a ConstraintLayout. The two elements are chained horizontally so
 * they sit at opposite edges, and the button is centred on the heading's vertical span. Tapping
 * the button calls onClick, which does nothing by default. Strings, icon, colours, spacing and
 * typography come from resource ids and MDKTheme.
 */
package com.raltevo.android.vhbuildertools.tripslisttoolbar

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ChainStyle
import androidx.constraintlayout.compose.ConstraintLayout
import com.raltevo.android.vhbuildertools.injection.IdIds
import com.raltevo.android.vhbuildertools.injection.ResourceIds
import com.raltevo.android.vhbuildertools.text.TextDrawableEnd
import com.raltevo.android.vhbuildertools.Qa.MDKTheme

@Composable
fun TripsListToolbar(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = { /* Do Nothing */ }
) {
    ConstraintLayout(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                top = MDKTheme.spacing.medium, bottom = MDKTheme.spacing.small
            )
    ) {
        // Both refs must exist before the chain and the constrainAs blocks below can refer to
        // them.
        val (heading, retrieveButton) = createRefs()

        // SpreadInside pins the first and last chain members to the chain's ends, so with two
        // members the heading sits at the start, the button at the end, and any free space lies
        // between them.
        createHorizontalChain(
            heading,
            retrieveButton,
            chainStyle = ChainStyle.SpreadInside
        )

        val textMdkContent = stringResource(id = ResourceIds.trips_heading)
        val textMdkConstrainedStyle =
            MDKTheme.typography.heading
        val textMdkColor =
            MDKTheme.colors.primaryText

        Text(
            text = textMdkContent,
            modifier = Modifier
                .padding(start = MDKTheme.spacing.horizontalEdge)
                .constrainAs(heading) {
                    // Linking both top and bottom to the parent centres the heading vertically,
                    // and linking its end to the button's start joins it to the chain.
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    end.linkTo(retrieveButton.start)
                    bottom.linkTo(parent.bottom)
                    horizontalChainWeight = 0f
                }
                .testTag("trips_heading_label"),
            color = textMdkColor,
            style = textMdkConstrainedStyle
        )

        val tWithEndIconContent =
            stringResource(id = ResourceIds.trips_retrieve_booking)
        val tWithEndIconIcon =
            painterResource(id = IdIds.ic_retrieve_booking)
        // One value is passed as both the icon's width and its height.
        val tWithEndIconSize = 16.sp
        val tWithEndIconTextFontSize = 16.sp
        val tWithEndIconTextColor =
            MDKTheme.colors.accent
        val tWithEndIconStyle =
            MDKTheme.typography.button
        val tWithEndIconIconColor =
            MDKTheme.colors.accent


        // clickable comes before padding, so the padded area is part of the touch target.
        TextDrawableEnd(
            modifier = Modifier
                .clickable(enabled = true) { onClick() }
                .padding(
                    start = MDKTheme.spacing.small,
                    top = MDKTheme.spacing.small,
                    end = MDKTheme.spacing.horizontalEdge,
                    bottom = MDKTheme.spacing.small,
                )
                .constrainAs(retrieveButton) {
                    // Top and bottom are tied to the heading rather than the parent, so the button
                    // lines up with the heading's centre.
                    top.linkTo(heading.top)
                    end.linkTo(parent.end)
                    bottom.linkTo(heading.bottom)
                }.testTag("trips_retrieve_booking_top_button")
                    ,
            text = tWithEndIconContent,
            icon = tWithEndIconIcon,
            iconWidth = tWithEndIconSize,
            iconHeight = tWithEndIconSize,
            color = tWithEndIconTextColor,
            iconTint = tWithEndIconIconColor,
            style = tWithEndIconStyle.copy(fontSize = tWithEndIconTextFontSize),
        )
    }
}
