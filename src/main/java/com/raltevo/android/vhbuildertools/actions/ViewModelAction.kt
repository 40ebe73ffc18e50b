/*
 * View model actions cover fetching trending data, terms and primary button clicks, and an API
 * trigger carrying campaign details.
 */
package com.raltevo.android.vhbuildertools.actions

sealed interface ViewModelAction : BaseAction {
    data object GetTrendingData : ViewModelAction
    data class OnTermsClicked(val termsLink: String) : ViewModelAction
    data class PrimaryButtonClicked(val link: String?, val title: String?) : ViewModelAction
    /**
     * Every field is nullable, and only code and provider are read by toRequest.
     */
    data class TriggerApiCall(
        val title: String?,
        val enabled: Boolean?,
        val apiName: String?,
        val code: String?,
        val provider: String?,
        val internalCampaignId: String?,
        val vamaInternalDestination: String?,
        val campaignDestination: String?,
        val campaignExpiry: String?
    ) : ViewModelAction
}
