/*
 * Renders a flight disruption banner as a FlightTopPanel. DisruptionMessage builds the title,
 * colours and a four-segment text list from FlightDisruptionMessageData. getMessageColorSet maps
 * each DisruptionType to a text and background colour pair. Taps on the two link segments send the
 * link stored on the data to the caller's onLinkClick.
 */
package com.raltevo.android.vhbuildertools.flightdisruption

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.raltevo.android.vhbuildertools.buttoncolors.ColorPalette
import kotlinx.collections.immutable.persistentListOf
import com.raltevo.android.vhbuildertools.flighttoppanel.FlightTopPanel
import com.raltevo.android.vhbuildertools.flighttoppanel2.FlightTopPanelColorSet
import com.raltevo.android.vhbuildertools.flighttoppanel2.FlightTopPanelDisplayModel
import com.raltevo.android.vhbuildertools.flightdetails3.DisruptionLink
import com.raltevo.android.vhbuildertools.flightdetails3.DisruptionType
import com.raltevo.android.vhbuildertools.flightdetails3.FlightDisruptionMessageData
import com.raltevo.android.vhbuildertools.headers.LinkTextData
import com.raltevo.android.vhbuildertools.injection.ResourceIds
import com.raltevo.android.vhbuildertools.Qa.MDKTheme

@Composable
fun DisruptionMessage(
    flightDisruptionMessageData: FlightDisruptionMessageData,
    onLinkClick: (DisruptionLink) -> Unit
) {
    // This call must happen during composition, because getMessageColorSet is marked @Composable.
    val colorSet = getMessageColorSet(flightDisruptionMessageData.type)

    val title = flightDisruptionMessageData.title
    val titleColor = colorSet.textColor
    val backgroundColor = colorSet.backgroundColor

    // Segment order is display order: message, FAQ link, andSubString, then compensation link.
    // Only the two link segments carry a tag, annotation and click handler, all resolved from
    // string resources. If onFAQClick or onCompensationClick is null, tapping that segment does
    // nothing.
    val linkTextData = persistentListOf(
        LinkTextData(
            text = flightDisruptionMessageData.message
        ),
        LinkTextData(
            text = flightDisruptionMessageData.faqLinkSubString,
            tag = stringResource(ResourceIds.faqLinkTag),
            annotation = stringResource(ResourceIds.faqLinkAnnotation),
            onClick = {
                flightDisruptionMessageData.onFAQClick?.let(onLinkClick)
            }
        ),
        LinkTextData(
            text = flightDisruptionMessageData.andSubString
        ),
        LinkTextData(
            text = flightDisruptionMessageData.compensationLinkSubString,
            tag = stringResource(ResourceIds.compensationLinkTag),
            annotation = stringResource(ResourceIds.compensationLinkAnnotation),
            onClick = {
                flightDisruptionMessageData.onCompensationClick?.let(onLinkClick)
            }
        )
    )

    FlightTopPanel(
        flightTopPanelDisplayModel = FlightTopPanelDisplayModel(
            title = title,
            titleColor = titleColor,
            linkTextDataList = linkTextData,
            backgroundColor = backgroundColor
        )
    )
}

@Composable
fun getMessageColorSet(
    disruptionStatusViewData: DisruptionType
): FlightTopPanelColorSet {
    // The when is used as a value with no else branch, so every DisruptionType must have a branch
    // here. A new type value will not compile until one is added.
    return when (disruptionStatusViewData) {
        // CANCELLED and REBOOKED take their colours from the theme. The remaining types use fixed
        // palette colours.
        DisruptionType.CANCELLED -> FlightTopPanelColorSet(
            textColor = MDKTheme.colors.error,
            backgroundColor = MDKTheme.colors.errorContainer
        )

        DisruptionType.REBOOKED -> FlightTopPanelColorSet(
            textColor = MDKTheme.colors.info,
            backgroundColor = MDKTheme.colors.infoContainer
        )

        DisruptionType.DELAYED -> FlightTopPanelColorSet(
            textColor = ColorPalette.primaryTone,
            backgroundColor = ColorPalette.redOrange
        )

        // BOARDING and GO_TO_GATE render identically, because they share one colour pair.
        DisruptionType.BOARDING,
        DisruptionType.GO_TO_GATE -> FlightTopPanelColorSet(
            textColor = ColorPalette.mossGreen,
            backgroundColor = ColorPalette.peach
        )
    }
}
