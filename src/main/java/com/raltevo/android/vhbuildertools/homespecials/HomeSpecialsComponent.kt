/*
 * Renders the home-screen specials section from a view-model UI state, picking a layout from the
 * location view state. The initial loading state draws nothing, specials loading shows a spinner,
 * loaded specials show one card per entry, and the no-specials state shows a single summary card.
 * Every user interaction becomes a LocationAction passed up through one callback, so these
 * composables keep no state of their own. The private location header is shared by the three
 * visible branches. It shows the enable-location prompt only when a UI-state flag allows it and
 * the permission state shows no granted permission.
 */
package com.raltevo.android.vhbuildertools.homespecials

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.raltevo.android.vhbuildertools.actions.LocationAction
import com.raltevo.android.vhbuildertools.fare.SpecialsLocationInfo
import com.raltevo.android.vhbuildertools.injection.IdIds
import com.raltevo.android.vhbuildertools.injection.ResourceIds
import com.google.accompanist.permissions.MultiplePermissionsState
import com.google.accompanist.permissions.isGranted
import com.raltevo.android.vhbuildertools.specialscard.SpecialsCardComponent
import com.raltevo.android.vhbuildertools.Qa.MDKTheme

/**
 * Stateless entry point: what to draw comes entirely from uiState, and every tap goes back out
 * through onHomeSpecialsEvent.
 */
@Composable
fun HomeSpecialsComponent(
    modifier: Modifier = Modifier,
    uiState: HomeSpecialsViewModel.UiState,
    onHomeSpecialsEvent: (interaction: LocationAction) -> Unit,
) {
    // The constant key makes this run once each time the component enters composition, not on
    // every recomposition. It asks the caller to decide whether the enable-location prompt should
    // show.
    LaunchedEffect(Unit) {
        onHomeSpecialsEvent(LocationAction.CheckShouldShowEnableLocationCard)
    }

    // Binding the subject to a val lets each branch smart-cast it, which gives access to fields
    // that only that state has.
    when (val state = uiState.locationViewState) {
        // Nothing is drawn here, not even the location header, so the section takes no space.
        HomeSpecialsState.Loading -> {}
        is HomeSpecialsState.SpecialsLoading ->
            Column(
                modifier = modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // No permission state or dialog flag is passed, so the header falls back to null
                // and false. The enable-location prompt therefore never shows in this state, and
                // tapping the location label does nothing.
                SpecialsEnableLocationCard(
                    showEnableLocationCard = uiState.shouldShowEnableLocationCardState,
                    currentLocation = state.currentLocation,
                    onLocationCardTap = { onHomeSpecialsEvent(LocationAction.OpenSettings) },
                    onLocationDismissClick = {
                        onHomeSpecialsEvent(LocationAction.SetEnableLocationCardDismissalDate)
                    },
                )
                Spacer(
                    modifier = Modifier.height(20.dp),
                )
                // The full-width row with centred arrangement places the spinner horizontally in
                // the middle of the section.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.Top,
                ) {
                    CircularProgressIndicator(
                        color = MDKTheme.colors.accent,
                    )
                }
            }

        is HomeSpecialsState.SpecialsLoaded ->
            Column(
                modifier = modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                SpecialsEnableLocationCard(
                    showEnableLocationCard = uiState.shouldShowEnableLocationCardState,
                    shouldShowLocationPermissionDialog = state.shouldShowLocationPermissionDialog,
                    permissionState = state.permissionState,
                    currentLocation = state.currentLocation,
                    onLocationCardTap = { onHomeSpecialsEvent(LocationAction.OpenSettings) },
                    onLocationDismissClick = {
                        onHomeSpecialsEvent(LocationAction.SetEnableLocationCardDismissalDate)
                    },
                )
                Spacer(
                    modifier = Modifier.height(MDKTheme.spacing.large),
                )
                // An empty list leaves only the header. Elements may be null: a null element still
                // draws a card with every field null, and its tap sends null as the chosen
                // special.
                for (card in state.cardDisplayModel) {
                    SpecialsCardComponent(
                        backgroundImage = card?.image,
                        destinationName = card?.title,
                        travelDirection = card?.subtitle,
                        priceAmount = card?.farePrice,
                        buttonText = card?.primaryActionText,
                        bookByTravelEndDate = card?.travelEndDate,
                        viaCities = card?.connectingFlight,
                        onSeeTravelDates = {
                            onHomeSpecialsEvent(
                                LocationAction.NavigateToSpecialsScreenForSpecificSpecial(
                                    state.currentLocation,
                                    card,
                                )
                            )
                        },
                    )
                    // This spacer follows every card, including the last one, so the list always
                    // ends with medium spacing.
                    Spacer(
                        modifier = Modifier.height(MDKTheme.spacing.medium),
                    )
                }
            }

        is HomeSpecialsState.NoSpecialLoaded ->
            Column(
                modifier = modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                SpecialsEnableLocationCard(
                    showEnableLocationCard = uiState.shouldShowEnableLocationCardState,
                    shouldShowLocationPermissionDialog = state.shouldShowLocationPermissionDialog,
                    permissionState = state.permissionState,
                    currentLocation = state.currentLocation,
                    onLocationCardTap = { onHomeSpecialsEvent(LocationAction.OpenSettings) },
                    onLocationDismissClick = {
                        onHomeSpecialsEvent(LocationAction.SetEnableLocationCardDismissalDate)
                    },
                )
                Spacer(
                    modifier = Modifier.height(MDKTheme.spacing.large),
                )
                // Only subtitle, price, imageUrl and the button label are used here, and a tap opens
                // the full specials list instead of a single special.
                SpecialsCardComponent(
                    travelDirection = state.cardDisplayModel?.subtitle,
                    priceAmount = state.cardDisplayModel?.farePrice,
                    backgroundImage = state.cardDisplayModel?.image,
                    buttonText = state.cardDisplayModel?.primaryActionText,
                    onSeeTravelDates = { onHomeSpecialsEvent(LocationAction.NavigateToViewAllSpecials) },
                )
            }
    }
}

/**
 * Draws the optional enable-location prompt, then a header row with a title, a location icon and
 * the current location name.
 */
@Composable
private fun SpecialsEnableLocationCard(
    showEnableLocationCard: Boolean,
    shouldShowLocationPermissionDialog: Boolean = false,
    permissionState: MultiplePermissionsState? = null,
    currentLocation: SpecialsLocationInfo? = null,
    onLocationCardTap: () -> Unit,
    onLocationDismissClick: () -> Unit,
) {
    // The flag from the UI state is necessary but not sufficient; the permission check below must
    // also pass.
    if (showEnableLocationCard) {
        // if the user has any active location permission then location is enabled on user's device
        val isLocationEnabled = permissionState?.permissions?.any {
            it.status.isGranted
        }

        // isLocationEnabled is nullable, so only an explicit false shows the prompt. With two
        // permissions both denied, any() returns false and the prompt shows. If one is granted it
        // returns true, and a null permission state gives null; both hide the prompt.
        if (isLocationEnabled == false) {
            Row(
                modifier = Modifier.padding(
                    bottom = MDKTheme.spacing.large,
                ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // The primary option reports a request to open settings, and the secondary option
                // reports a dismissal to the caller.
                HomeSpecialsEnableLocationCardView(
                    onPrimaryOptionAction = onLocationCardTap,
                    onSecondaryOptionAction = onLocationDismissClick,
                )
            }
        }
    }

    // The header row is drawn whatever the prompt flag and permission state are.
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The test tag lets UI tests find this title.
        Text(
            modifier = Modifier.testTag("specials_card_component_title"),
            text = stringResource(ResourceIds.specialsCardTitle),
            color = MDKTheme.colors.primary,
            style = MDKTheme.typography.body,
        )
        Spacer(
            modifier = Modifier.width(MDKTheme.spacing.small),
        )
        // The icon is decorative, so a null content description keeps it out of accessibility
        // output. It is sized as an xLarge square and tinted to match the text.
        Image(
            painter = painterResource(IdIds.specialsLocationIcon),
            contentDescription = null,
            modifier = Modifier
                .height(MDKTheme.spacing.xLarge)
                .width(MDKTheme.spacing.xLarge),
            contentScale = ContentScale.FillWidth,
            colorFilter = ColorFilter.tint(MDKTheme.colors.primary),
        )
        Spacer(modifier = Modifier.width(MDKTheme.spacing.small))
        // Shows the current location name, or an empty label when no location is known, and acts
        // as a tap target for fixing location access.
        Text(
            modifier = Modifier
                .clickable {
                    // Requires permissionState to be non-null whenever the dialog flag is true,
                    // because the !! throws otherwise.
                    if (shouldShowLocationPermissionDialog) {
                        permissionState!!.launchMultiplePermissionRequest()
                    } else {
                        // Without the dialog flag, the tap opens settings only when permissions
                        // are known and none is granted. A null permission state, or any granted
                        // permission, makes the tap do nothing.
                        if (permissionState?.permissions?.any { it.status.isGranted } == false) {
                            onLocationCardTap()
                        }
                    }
                }
                .testTag("specials_card_nearest_or_default_airport_label"),
            text = currentLocation?.displayName ?: "",
            color = MDKTheme.colors.primary,
            style = MDKTheme.typography.label,
        )
    }
}
