/*
 * Runs a promotion content card: it loads the card content into uiState, and it turns card actions
 * into analytics events, navigation through an optional router, or a promotion activation call.
 * Each activation goes through submitPromotion. That method emits Loading and then Error or
 * Success on events, each tagged with the card's campaign fields. requestPromotion stores its
 * arguments in requestState before it submits, and retryRequest replays the stored request. Until
 * setRouter is called, navigation actions do nothing, and until setUpcomingTripContextData is
 * called, analytics carry only the card's own data.
 */
package com.raltevo.android.vhbuildertools.promocard

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.raltevo.android.vhbuildertools.actions.toRequest
import com.raltevo.android.vhbuildertools.actions.ViewModelAction
import com.raltevo.android.vhbuildertools.X8.Result2
import com.raltevo.android.vhbuildertools.tealium.TealiumTracker
import com.raltevo.android.vhbuildertools.g9.AnalyticsEventListener
import com.raltevo.android.vhbuildertools.activation.ActivationResponse
import com.raltevo.android.vhbuildertools.model2.BaseResponse
import com.raltevo.android.vhbuildertools.model2.LoyaltyPromotionRequest
import com.raltevo.android.vhbuildertools.tracking2.AnalyticsEvent
import com.raltevo.android.vhbuildertools.tracking2.TrackingScreen
import com.raltevo.android.vhbuildertools.profilestore.ProfilePreferences.MemberPreferences
import com.raltevo.android.vhbuildertools.promotion3.PromotionActivator
import com.telmebex.vaapp.views.adobeContentCard.PromoErrorExceptionWrapper
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

internal class AdobeContentCardViewModel(
    private val interactor: PromotionContentSource,
    private val analyticsManager: AnalyticsEventListener,
    private val promotionsService: PromotionActivator,
    private val profileSummary: MemberPreferences,
) : ViewModel() {

    /**
     * Default MutableSharedFlow settings keep no replay and no buffer. Results emitted while
     * nothing collects are lost, and emit suspends until every current collector has taken the
     * value.
     */
    private val _events = MutableSharedFlow<Result2<ActivationResponseWrapper>>()
    val events: SharedFlow<Result2<ActivationResponseWrapper>>
        get() = _events
    /**
     * Holds Idle until the first requestPromotion, and retryRequest does nothing while it is Idle.
     */
    private val requestState = MutableStateFlow<RequestState>(RequestState.Idle)
    fun loadPromotions() {
        viewModelScope.launch {
            interactor.fetchContent {
                // A Result has a null exception exactly when it is a success, so only one of the
                // two assignments runs. A success may still store null content.
                if (it.isSuccess)
                    uiState.value = PromoResultState.Success(it.getOrNull())
                if(it.exceptionOrNull()!=null)
                    uiState.value=PromoResultState.Error
            }
        }
    }

    /**
     * Merged into every tracked event. setUpcomingTripContextData replaces it with the caller's
     * own map, so later changes the caller makes to that map appear in later events.
     */
    private var upcomingTripContextData : HashMap<String,String> = hashMapOf()

    /**
     * The block is only invoked inside the coroutine, after Loading has been emitted. Observers
     * therefore always see Loading before the matching Error or Success.
     */
    private fun submitPromotion(
        internalCampaignId:String?,
        campaignDestination: String?,
        vamaInternalDestination: String?,
        block: suspend () -> Result<BaseResponse<ActivationResponse>>
    ) {
        viewModelScope.launch {
            _events.emit(Result2.Loading)

            val result = block()
            // A failure ends the coroutine here, so getOrThrow below only runs on a successful
            // Result.
            result.exceptionOrNull()?.let { throwable ->
                _events.emit(Result2.Error
                    (PromoErrorExceptionWrapper(throwable,internalCampaignId,
                    campaignDestination, vamaInternalDestination)))
                return@launch
            }

            result.getOrThrow().let { response ->
                _events.emit(Result2.Success(
                    ActivationResponseWrapper(response.data,internalCampaignId,
                        campaignDestination, vamaInternalDestination)
                ))
                return@launch
            }
        }
    }

    /**
     * Null until setRouter is called, and the safe calls below skip navigation in that case.
     */
    private var router: PromotionCardListener? = null

    fun requestPromotion(
        request: LoyaltyPromotionRequest,
        internalCampaignId:String?,
        campaignDestination:String?,
        vamaInternalDestination:String?,
        offerExpiryDate: String?,
    ) {
        // Remembered so that retryRequest() can resend the same activation
        requestState.value= RequestState.RetryPromotionApi(request, internalCampaignId = internalCampaignId, campaignDestination, vamaInternalDestination,offerExpiryDate )

        // A new coroutine is started per call, so two quick requests run concurrently and their
        // results interleave on events.
        submitPromotion(internalCampaignId, campaignDestination, vamaInternalDestination) {
            promotionsService.activate(request,offerExpiryDate)
        }
    }



    /**
     * Starts as Idle, and only the loadPromotions callback changes it.
     */
    val uiState = MutableStateFlow<PromoResultState>(PromoResultState.Idle)

    fun onAdobeContentCardEvent(adobeContentCardUIEvent: ViewModelAction) {

        when (adobeContentCardUIEvent) {

            is ViewModelAction.OnTermsClicked -> {
                TealiumTracker.trackAction(
                    analyticsManager,
                    TrackingScreen.HOME_VIEW,
                    AnalyticsEvent.RECOMMEND_TERMS_SELECT_CARD,
                    additionalData = upcomingTripContextData
                )

                router?.onTermsLinkClicked(adobeContentCardUIEvent.termsLink)
            }

            is ViewModelAction.TriggerApiCall -> {

                // putAll runs after the title entry, so an upcoming-trip entry with the same key
                // replaces the title. A null title is tracked as an empty string.
                var contextData = hashMapOf("home.recommend.trending.title" to (adobeContentCardUIEvent.title
                    ?: ""))

                contextData.putAll(upcomingTripContextData)

                TealiumTracker.trackAction(analyticsManager, TrackingScreen.HOME_VIEW,
                        AnalyticsEvent.RECOMMEND_TRENDING_SELECT, additionalData = contextData)

                viewModelScope.launch {
                    // Only the promotion activation API is handled here
                    if (adobeContentCardUIEvent.apiName == "velocity-promo")
                        // The request is built from the card's fields plus the member's
                        // velocityNumber. Any other apiName still gets the analytics event above
                        // but sends no request.
                        requestPromotion(
                            adobeContentCardUIEvent.toRequest(profileSummary.velocityNumber),
                            adobeContentCardUIEvent.internalCampaignId,
                            adobeContentCardUIEvent.campaignDestination,
                            adobeContentCardUIEvent.vamaInternalDestination,
                            adobeContentCardUIEvent.campaignExpiry
                        )
                   }
            }

            is ViewModelAction.PrimaryButtonClicked -> {
                var contextData = hashMapOf("home.recommend.trending.title" to (adobeContentCardUIEvent.title
                    ?: ""))

                contextData.putAll(upcomingTripContextData)

                TealiumTracker.trackAction(
                    analyticsManager,
                    TrackingScreen.HOME_VIEW,
                    AnalyticsEvent.RECOMMEND_TRENDING_SELECT,
                    additionalData = contextData
                )
                // A null link still records the analytics event, but it opens nothing.
                adobeContentCardUIEvent.link?.let { router?.onUrlClicked(it) }
            }

            ViewModelAction.GetTrendingData -> {
                // Each action starts a separate fetch, and uiState ends up with whichever callback
                // writes last.
                loadPromotions()

            }

            }
    }

    /**
     * Resends the stored request with the same campaign fields, and it leaves requestState
     * unchanged so it can be retried again.
     */
    fun retryRequest() {
        if (requestState.value is RequestState.RetryPromotionApi) {
            val state = requestState.value as RequestState.RetryPromotionApi
            submitPromotion(state.internalCampaignId, state.campaignDestination,
                state.vamaInternalDestination) {
                promotionsService.activate(state.request,state.offerExpiryDate)
            }
        }
    }

    fun setRouter(router: PromotionCardListener) {
        this.router = router
    }

    fun setUpcomingTripContextData(upcomingTripContextData: HashMap<String, String>) {
        this.upcomingTripContextData = upcomingTripContextData
    }
}
