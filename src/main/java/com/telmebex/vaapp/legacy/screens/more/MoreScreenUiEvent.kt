/*
 * Closed set of user actions on the More screen; the view model emits them on its event flow and
 * the fragment handles them. Because the interface is sealed, exhaustive when expressions over it
 * must cover any newly added case.
 */
package com.telmebex.vaapp.legacy.screens.more

import com.telmebex.core.data.service.featurepromotion.models.FeaturePromotion

sealed interface MoreScreenUiEvent {
    /**
     * Each data object is a single instance with a generated toString and equality, so events
     * compare equal and print by their name.
     */
    data object TermsClick : MoreScreenUiEvent
    data object PrivacyClick : MoreScreenUiEvent
    data object LicensesClick : MoreScreenUiEvent
    data object ContactClick : MoreScreenUiEvent
    data object ClearClick : MoreScreenUiEvent
    data object LogoutClick : MoreScreenUiEvent
    data object AppFeedbackClick : MoreScreenUiEvent
    data object AppUpdateInfoClick : MoreScreenUiEvent
    data object LaunchDarklyMBoxClick : MoreScreenUiEvent
    data object ExperienceClick : MoreScreenUiEvent
    data object PastTripsClick : MoreScreenUiEvent
    data object FrtSendFeedbackClick : MoreScreenUiEvent
    data object InformationLoungesClick : MoreScreenUiEvent
    data object InformationAirportGuidesClick : MoreScreenUiEvent
    data object InformationFlightStatusClick : MoreScreenUiEvent
    data object VelocityFrequentFlyerInfoClick : MoreScreenUiEvent
    data object TravelInsuranceClick : MoreScreenUiEvent
    data object InformationSpecificAssistanceClick : MoreScreenUiEvent
    data object InformationUpgradeOptionsClick : MoreScreenUiEvent
    data object InformationBaggageClick : MoreScreenUiEvent
    data object InformationIFEClick : MoreScreenUiEvent
    /**
     * The only event carrying data, the promotion that was tapped; as a data class it compares by
     * value.
     */
    data class WhatsNewClick(val featurePromotion: FeaturePromotion) : MoreScreenUiEvent

    data object ChangeAppIconClick : MoreScreenUiEvent

    data object DevelopmentFlagClick : MoreScreenUiEvent
}
