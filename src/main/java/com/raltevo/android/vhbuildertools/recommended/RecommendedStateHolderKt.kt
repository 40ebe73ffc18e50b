/*
 * Builds and remembers the RecommendedStateHolder for the recommended section, wiring it to four
 * view models and a card router. It first pushes the home screen's tracking parameters into the
 * three content view models. It then creates the holder once per set of view models. The holder's
 * event lambda routes each action type to the view model that handles it, and card clicks are
 * tracked before the router is asked to act.
 */
package com.raltevo.android.vhbuildertools.recommended

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import com.raltevo.android.vhbuildertools.actions.LocationAction
import com.raltevo.android.vhbuildertools.actions.PagerAction
import com.raltevo.android.vhbuildertools.actions.ViewModelAction
import com.raltevo.android.vhbuildertools.actions.YourTripClick
import com.raltevo.android.vhbuildertools.actions.YourUpgradeSheetClick
import com.raltevo.android.vhbuildertools.homespecials.HomeSpecialsViewModel
import com.raltevo.android.vhbuildertools.promocard.AdobeContentCardViewModel
import com.raltevo.android.vhbuildertools.promocard.PromotionCardListener
import com.raltevo.android.vhbuildertools.tracking2.AnalyticsEvent
import com.telmebex.vaapp.screen.home.HomeViewModel

@Composable
internal fun rememberRecommendedStateHolder(
    homeViewModel: HomeViewModel,
    recommendedViewModel: RecommendedViewModel,
    adobeContentCardViewModel: AdobeContentCardViewModel,
    specialsContentCardDisplayModel: HomeSpecialsViewModel,
    adobeContentCardRouter: PromotionCardListener,
    toHide: Boolean,
): RecommendedStateHolder {
    val dragState = recommendedViewModel.draggableStates
    val uiState = recommendedViewModel.recommendedState
    val specialsHomeListUiState = specialsContentCardDisplayModel.uiState
    val adobeContentCardViewState = adobeContentCardViewModel.uiState
    val activationPromotionEvent = adobeContentCardViewModel.events
    val trackingParams = homeViewModel.trackingParams.collectAsState()
    val trackingParamsMap = trackingParams.value

    // Keyed on the collected map, so the context data is pushed on first composition and again
    // each time the tracking parameters change.
    LaunchedEffect(trackingParamsMap) {
        specialsContentCardDisplayModel.setUpcomingTripContextData(trackingParams.value)
        recommendedViewModel.setUpcomingTripContextData(trackingParams.value)
        adobeContentCardViewModel.setUpcomingTripContextData(trackingParams.value)
    }
    // Only the three view models are keys. A later change in toHide or adobeContentCardRouter does
    // not rebuild the holder, which keeps the values from its first creation.
    return remember(
        key1 = recommendedViewModel,
        adobeContentCardViewModel,
        specialsContentCardDisplayModel,
    ) {
        RecommendedStateHolder(
            toHide = toHide,
            dragStateFlow = dragState,
            uiStateFlow = uiState,
            specialsHomeListUiState = specialsHomeListUiState,
            adobeContentCardViewState = adobeContentCardViewState,
            activationPromotionEvent = activationPromotionEvent,
            handleRecommendedEvent = {
                when (it) {
                    is PagerAction -> recommendedViewModel.handleEvent(it)
                    is LocationAction -> specialsContentCardDisplayModel.handleEvent(it)
                    is ViewModelAction -> adobeContentCardViewModel.onAdobeContentCardEvent(it)
                    is YourTripClick -> {
                        // Tracking uses the CTA event when the CTA was tapped and the card event
                        // otherwise. The card's destination is then opened, with a null
                        // destination sent as an empty string.
                        recommendedViewModel.trackPromoClicked(
                            if (it.isCta)
                                AnalyticsEvent.RECOMMEND_YOUR_TRIP_SELECT_CTA
                            else AnalyticsEvent.RECOMMEND_YOUR_TRIP_SELECT_CARD,
                            it.listItem
                        )
                        adobeContentCardRouter.onUrlClicked(it.listItem.campaignDestination.orEmpty())
                    }

                    is YourUpgradeSheetClick -> {
                        recommendedViewModel.trackPromoClicked(
                            if (it.isCta)
                                AnalyticsEvent.RECOMMEND_YOUR_TRIP_SELECT_CTA
                            else AnalyticsEvent.RECOMMEND_YOUR_TRIP_SELECT_CARD,
                            it.listItem
                        )
                        // Upgrade sheet cards are handed to the router as a whole item rather than
                        // as a URL.
                        adobeContentCardRouter.onContentCardAction(it.listItem)
                    }
                }
            },
            onApiRetry = {
                adobeContentCardViewModel.retryRequest()
            }
        )
    }

}
