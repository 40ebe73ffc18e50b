/*
 * Draws Home's recommended tabs from state the caller owns. The selected index and tab come from
 * uiState, and every tap, drag end and card action goes back through onRecommendedEvent, so this
 * code never changes the tab itself. Only the activation flow keeps local state: remembered values
 * that PromoActivationCollector writes as results arrive, and that drive the spinner and the error
 * dialog.
 */
package com.raltevo.android.vhbuildertools.recommended

import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.DraggableState
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.TabRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.window.Dialog
import com.raltevo.android.vhbuildertools.Qa.MDKTheme
import com.raltevo.android.vhbuildertools.X8.Result2
import com.raltevo.android.vhbuildertools.actions.BaseAction
import com.raltevo.android.vhbuildertools.actions.PagerAction
import com.raltevo.android.vhbuildertools.actions.ViewModelAction
import com.raltevo.android.vhbuildertools.actions.YourTripClick
import com.raltevo.android.vhbuildertools.actions.YourUpgradeSheetClick
import com.raltevo.android.vhbuildertools.adobecontent.ContentCard
import com.raltevo.android.vhbuildertools.adobecontent2.SuccessCard
import com.raltevo.android.vhbuildertools.homespecials.HomeSpecialsComponent
import com.raltevo.android.vhbuildertools.homespecials.HomeSpecialsViewModel
import com.raltevo.android.vhbuildertools.promocard.ActivationResponseWrapper
import com.raltevo.android.vhbuildertools.promocard.AdobeContentCardView
import com.raltevo.android.vhbuildertools.promocard.PromoResultState
import com.raltevo.android.vhbuildertools.tabs.RecommendedTab
import kotlinx.coroutines.flow.SharedFlow

/**
 * Home's recommended section: a row of the visible tabs and the selected tab's content, which a
 * horizontal drag moves on by one tab. The trip's offer cards (Specials), the promotion that can
 * be activated (YourTrip) and the specials near the user (Trending). A promotion's activation
 * result comes through activationEvents: a success hands its campaign id and destinations to
 * onChange, a failure shows the error dialog, whose retry sends the request again (onRetry).
 */
@Composable
internal fun RecommendedTabLayout(
    uiState: RecommendedViewModel.RecommendedState,
    tabsState: HomeSpecialsViewModel.UiState,
    dragState: DraggableState,
    lastState: PromoResultState,
    modifier: Modifier = Modifier,
    onRecommendedEvent: (BaseAction) -> Unit,
    activationEvents: SharedFlow<Result2<ActivationResponseWrapper>>,
    onRetry: () -> Unit,
    onChange: (String, String, String) -> Unit,
) {
    // These are owned here but filled in by the collector below. Unkeyed remember keeps them
    // across recompositions, and they start over if the layout leaves the composition.
    val isLoading = remember { mutableStateOf(false) }
    val error: MutableState<Throwable?> = remember { mutableStateOf(null) }
    val errorVisible = remember { mutableStateOf(false) }
    val title = remember { mutableStateOf("") }
    val message = remember { mutableStateOf("") }
    val actionLabel = remember { mutableStateOf("") }
    // Keyed on the flow, so collection restarts when a different SharedFlow is passed and stops
    // when the layout leaves the composition. Results emitted while nothing collects are missed
    // unless the flow replays them.
    LaunchedEffect(activationEvents) {
        activationEvents.collect(
            PromoActivationCollector(onChange, isLoading, error, errorVisible, title, message, actionLabel)
        )
    }

    Column(modifier = modifier, verticalArrangement = Arrangement.spacedBy(MDKTheme.spacing.medium)) {
        // The indicator and the tabs both read selectedTabIndex from uiState. TabIndicatorBox and
        // TabRowContent return composable lambdas, hence the extra call after each.
        TabRow(
            selectedTabIndex = uiState.selectedTabIndex,
            indicator = { tabPositions -> TabIndicatorBox(uiState.selectedTabIndex)(tabPositions) },
            tabs = { TabRowContent(uiState, uiState.selectedTabIndex, onRecommendedEvent)() },
        )
        // The drag is on the content column, not the tab row, and uses the caller's dragState. A
        // drag's end only sends PagerAction.OnDragStopped, so whoever handles that event decides
        // the next tab.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .draggable(
                    state = dragState,
                    orientation = Orientation.Horizontal,
                    onDragStopped = { onRecommendedEvent(PagerAction.OnDragStopped) },
                ),
            verticalArrangement = Arrangement.spacedBy(MDKTheme.spacing.medium),
        ) {
            // A null selected tab draws no content, but the spinner below can still show.
            when (val tab = uiState.selectedTab) {
                is RecommendedTab.Specials -> tab.cards.forEach { card -> OfferCard(card, onRecommendedEvent) }
                // YourTrip shows the last promotion result; a null action from the card is dropped
                // rather than sent.
                RecommendedTab.YourTrip -> AdobeContentCardView(lastState) { action -> action?.let(onRecommendedEvent) }
                // Trending reads tabsState from HomeSpecialsViewModel, not uiState.
                RecommendedTab.Trending -> HomeSpecialsComponent(uiState = tabsState, onHomeSpecialsEvent = onRecommendedEvent)
                null -> Unit
            }
            if (isLoading.value) {
                CircularProgressIndicator(color = MDKTheme.colors.accent)
            }
        }
    }

    // Dismissing the dialog or taking its secondary action only hides it. The primary action hides
    // it first and then calls onRetry.
    if (errorVisible.value) {
        Dialog(
            onDismissRequest = { errorVisible.value = false },
            content = { PromotionErrorDialogContent(
                primaryAction = {
                    errorVisible.value = false
                    onRetry()
                },
                secondaryAction = { errorVisible.value = false },
            )() },
        )
    }
}

/**
 * One of the trip's offer cards, drawn as the promotion cards are: a tap on it or on its call to
 * action routes it by kind (a web page, the upgrade sheet, or the activation of the offer).
 */
@Composable
private fun OfferCard(card: ContentCard, onEvent: (BaseAction) -> Unit) {
    // Web and sheet cards send true for a button tap and false for a tap on the card body. The
    // flag comes second in YourTripClick and first in YourUpgradeSheetClick. An API card is
    // wrapped as a Success result for AdobeContentCardView, which drops null actions.
    when (card) {
        is ContentCard.WebViewContentCard -> SuccessCard(
            modifier = Modifier.clickable { onEvent(YourTripClick(card, false)) },
            imageUrl = card.imageUrl,
            title = card.title,
            subtitle = card.subtitle,
            buttonText = card.ctaText,
            linkText = card.termsText,
            linkUrl = card.termsLink,
            onButtonClick = { onEvent(YourTripClick(card, true)) },
            onLinkClick = { link -> onEvent(ViewModelAction.OnTermsClicked(link)) },
        )

        is ContentCard.BottomSheetContentCard -> SuccessCard(
            modifier = Modifier.clickable { onEvent(YourUpgradeSheetClick(false, card)) },
            title = card.heading,
            subtitle = card.description,
            buttonText = card.ctaText,
            onButtonClick = { onEvent(YourUpgradeSheetClick(true, card)) },
        )

        is ContentCard.ApiContentCard -> AdobeContentCardView(PromoResultState.Success(card)) { action -> action?.let(onEvent) }
    }
}
