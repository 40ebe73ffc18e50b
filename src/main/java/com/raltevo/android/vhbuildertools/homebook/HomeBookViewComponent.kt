/*
 * Builds the home booking section in Compose: a flights block stacked above a travel-extras block,
 * both switched by one isRetrieve flag. homeBook places flightComponent above
 * travelExtrasComponent and forwards the callbacks and the flight-search state to them unchanged.
 * When isRetrieve is true, the flights block embeds NativeFlightSearch and the extras block gains
 * its own titled header. When it is false, a single book-flight item takes the place of the
 * search, and the extras sit close beneath it. Taps are not handled here; they are passed on as
 * caller-supplied lambdas.
 */
package com.raltevo.android.vhbuildertools.homebook

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.PreviewParameter

import com.raltevo.android.vhbuildertools.model.ActionItem
import com.raltevo.android.vhbuildertools.injection.IdIds
import com.raltevo.android.vhbuildertools.injection.ResourceIds
import com.raltevo.android.vhbuildertools.nativeflightsearch.NativeFlightSearch
import com.raltevo.android.vhbuildertools.airportsearch.NativeFlightSearchUiState
import com.raltevo.android.vhbuildertools.Qa.MDKTheme

//Flight Component
@Composable
fun flightComponent(
    modifier: Modifier = Modifier,
    isRetrieve: Boolean,
    onRetrieveBookingClick: () -> Unit,
    onBookFLightClick: () -> Unit,
    nfSStateHolder: NativeFlightSearchUiState
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Flights Header
        Row(
            modifier = Modifier.padding(
                top = MDKTheme.spacing.small,
                bottom = MDKTheme.spacing.xsmall
            ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Both halves of the header row take weight 1f, so the title and the retrieve link
            // split the width equally, with the title on the left and the link pushed to the end.
            Row(
                modifier = Modifier.weight(1f),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The title depends on the mode: with isRetrieve true it reads bookFlightLabel,
                // because the search form below is the booking entry point, and with false it
                // reads flightsTitle.
                Text(
                    text = stringResource(if (isRetrieve) ResourceIds.bookFlightLabel else ResourceIds.flightsTitle),
                    color = MDKTheme.colors.onSurface,
                    textAlign = TextAlign.Center,
                    style = MDKTheme.typographyV2.titleMedium
                )
            }
            Row(
                modifier = Modifier.weight(1f),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.Top
            ) {
                // The clickable modifier sits on the inner row that holds both the label and the
                // icon, so tapping either one fires onRetrieveBookingClick. This link is shown in
                // both modes.
                Row(
                    modifier = Modifier.clickable {
                        onRetrieveBookingClick()
                    },
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = stringResource(ResourceIds.retrieveBookingLabel),
                        modifier = Modifier.padding(end = MDKTheme.spacing.medium),
                        color = MDKTheme.colors.primary,
                        textAlign = TextAlign.Center,
                        style = MDKTheme.typographyV2.bodyMedium
                    )

                    // The icon is a square with xsmall spacing on each side and is tinted with the
                    // same primary colour as the label beside it.
                    Image(
                        painter = painterResource(IdIds.retrieveBookingIcon),
                        contentDescription = "",
                        modifier = Modifier.size(MDKTheme.spacing.xsmall, MDKTheme.spacing.xsmall),
                        colorFilter = ColorFilter.tint(MDKTheme.colors.primary)
                    )
                }
            }
        }

        // In retrieve mode, nfSStateHolder drives the embedded search form. Otherwise the state
        // holder is not read at all and only one book-flight item is drawn.
        if (isRetrieve) {
            NativeFlightSearch(
                nfsStateHolder = nfSStateHolder
            )
        } else {
            // The event wraps onBookFLightClick in a new lambda, while the extras items pass their
            // callbacks directly; invoking either form runs the same callback. bookFlightLabel
            // serves as both the title and the icon description.
            HomeBookItem(
                    homeBookItemDisplayModel = ActionItem(
                        title = stringResource(ResourceIds.bookFlightLabel),
                        iconPath = ActionItem.IconPath(
                            drawableRes = IdIds.bookFlightIcon,
                            contentDescription = stringResource(ResourceIds.bookFlightLabel)
                        ),
                        event = {
                        onBookFLightClick()
                    }
                )
            )
        }
    }
}

/**
 * The default isRetrieve of false applies whenever no value is passed. The preview provider can
 * supply other values to previews. One isRetrieve value goes to both children, so the two blocks
 * always show the same mode.
 */
@Composable
fun homeBook(
    @PreviewParameter(IsRetrievePreviewProvider::class) isRetrieve: Boolean = false,
    modifier: Modifier = Modifier,
    nfsStateHolder: NativeFlightSearchUiState,
    onRetrieveBookingClick: () -> Unit,
    onBookFLightClick: () -> Unit,
    onCarHireClick: () -> Unit,
    onHotelsClick: () -> Unit,
) {
    // Of the three composables here, only this column applies the caller's modifier.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        flightComponent(
            isRetrieve = isRetrieve,
            onRetrieveBookingClick = onRetrieveBookingClick,
            onBookFLightClick = onBookFLightClick,
            nfSStateHolder = nfsStateHolder,
        )
        // Because it comes second in the column, the extras block always renders below the flights
        // block.
        travelExtrasComponent(
            isRetrieve = isRetrieve,
            onCarHireClick = onCarHireClick,
            onHotelsClick = onHotelsClick
        )
    }
}

//Travel Extras Component
@Composable
fun travelExtrasComponent(
    modifier: Modifier = Modifier,
    isRetrieve: Boolean,
    onCarHireClick: () -> Unit,
    onHotelsClick: () -> Unit
) {

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The extras title appears only in retrieve mode, after an xlarge gap that separates it
        // from the search form above.
        if (isRetrieve) {
            Spacer(modifier = Modifier.height(MDKTheme.spacing.xlarge))
            Text(
                text = stringResource(ResourceIds.travelExtrasTitle),
                color = MDKTheme.colors.onSurface,
                textAlign = TextAlign.Start,
                style = MDKTheme.typographyV2.titleMedium
            )
        }
        // In retrieve mode the items sit a large gap below the title. Without the title, they sit
        // only xxsmall below the book-flight item.
        val topSpace =
            if (isRetrieve) MDKTheme.spacing.large
            else MDKTheme.spacing.xxsmall

        Row(
            modifier = Modifier
                .padding(
                    top = topSpace
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The two item slots each take weight 1f, so they share the width equally. Medium
            // padding on each inner edge leaves a gap of twice medium between them. Hotels stays
            // left-aligned in its half.
            Row(
                modifier = Modifier
                    .weight(1f)
                    .padding(end = MDKTheme.spacing.medium),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                HomeBookItem(
                    homeBookItemDisplayModel = ActionItem(
                        title = stringResource(ResourceIds.hotelsLabel),
                        iconPath = ActionItem.IconPath(
                            drawableRes = IdIds.hotelsIcon,
                            contentDescription = stringResource(ResourceIds.hotelsLabel)
                        ),
                        event = onHotelsClick
                    )
                )
            }
            // Car hire is aligned to the end of its half, which pushes it to the right edge and
            // mirrors the hotels item.
            Row(
                modifier = Modifier
                    .weight(1f)
                    .padding(start = MDKTheme.spacing.medium),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.Top
            ) {
                HomeBookItem(
                    homeBookItemDisplayModel = ActionItem(
                        title = stringResource(ResourceIds.carHireLabel),
                        iconPath = ActionItem.IconPath(
                            drawableRes = IdIds.carHireIcon,
                            contentDescription = stringResource(ResourceIds.carHireLabel)
                        ),
                        event = onCarHireClick
                    )
                )
            }
        }
    }
}
