/*
 * Builds the passenger list for a bag-tracking screen. Each passenger in the event history with at
 * least one bag becomes a card, and the cards go to multipaxScreen with the port information and
 * callbacks. A parallel list records which passenger each card came from, so a card tap reports
 * the passenger's position in the history, not the card's position.
 */
package com.raltevo.android.vhbuildertools.baggageentitlement

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.raltevo.android.vhbuildertools.baggagetracking3.MultipaxCardData
import com.raltevo.android.vhbuildertools.baggagetracking3.multipaxScreen
import com.raltevo.android.vhbuildertools.baggagetracking3.PaxCardBaggageBadge
import com.raltevo.android.vhbuildertools.baggagetracking3.PaxCardDelayedBadge
import com.raltevo.android.vhbuildertools.bagtracking.NativeBagTrackingPortInformation
import kotlinx.collections.immutable.toImmutableList
import com.raltevo.android.vhbuildertools.baggage5.BaggageEventHistory
import com.raltevo.android.vhbuildertools.injection.ResourceIds

@Composable
fun showBaggagePassengerList(
    bagEventHistory: BaggageEventHistory?,
    portInformation: NativeBagTrackingPortInformation,
    onBackPressed: () -> Unit,
    onTrackClicked: (Int) -> Unit,
    shouldShowTrack: Boolean = false,
    onSecondaryBack: () -> Unit = {},
    onSecondaryTrack: () -> Unit = {}
) {
    val manageMultiPaxCards = arrayListOf<MultipaxCardData>()
    // Kept in step with manageMultiPaxCards because both gain an entry in the same branch, so
    // entry n here is the passenger index behind card n.
    val cardPassengerIndices = arrayListOf<Int>()

    // A null history or passenger list yields no cards. For passengers with 0, 2 and 1 bags, cards
    // are made for indices 1 and 2, so cardPassengerIndices becomes [1, 2].
    bagEventHistory?.getPassengers()?.forEachIndexed { paxIndex, it ->
        val numOfBags = it.getNumberOfBags() ?: 0
        if (numOfBags > 0) {
            cardPassengerIndices.add(paxIndex)
            manageMultiPaxCards.add(
                MultipaxCardData(
                    firstName = it.getFirstName() ?: "",
                    lastName = it.getLastName() ?: "",
                    content = {
                        if (it.getIsAnyBagDelayed() == true) {
                            PaxCardDelayedBadge()
                        } else {
                            val message =
                                if (it.getNumberOfBags() != 1) {
                                    stringResource(ResourceIds.bags_count_plural, numOfBags)
                                } else {
                                    stringResource(ResourceIds.bags_count_single)
                                }
                            PaxCardBaggageBadge(message)
                        }
                    },
                    isFullSize = false,
                    shouldShowTrack = true
                )
            )
        }
    }

    // Card order follows the history's passenger order, and each card index is mapped back to
    // its passenger index before it is passed to onTrackClicked.
    val actionList = manageMultiPaxCards.toImmutableList()

    // shouldShowTrack only decides whether the banner shows, and the secondary callbacks are wired
    // to the banner's enable and dismiss actions.
    multipaxScreen(
        portInformation,
        onBackPressed,
        actionList,
        onCardClicked = { cardIndex -> onTrackClicked(cardPassengerIndices[cardIndex]) },
        showBanner = shouldShowTrack,
        onEnableClicked = onSecondaryTrack,
        onDismissClicked = onSecondaryBack
    )
}
