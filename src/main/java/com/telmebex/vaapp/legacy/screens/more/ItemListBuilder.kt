/*
 * Builds the ordered row list for the more screen from three inputs: the primary-button choice,
 * the isVahDefaultEnabled flag and the ids flagged as new features. Most rows are ready-made items
 * read from MoreViewModel. Optional rows are added depending on feature toggles, frequent flyer
 * data and login state. Listed rows are then copied with a new-feature badge, and their click
 * callbacks are wrapped so a tap first records the item as seen.
 */
package com.telmebex.vaapp.legacy.screens.more

import com.raltevo.android.vhbuildertools.config.FeatureToggle
import com.raltevo.android.vhbuildertools.flightfilter.ListItem

internal class ItemListBuilder(
    private val viewModel: MoreViewModel
) : suspend (Boolean?, Boolean, List<String>?) -> List<ListItem> {
    override suspend operator fun invoke(
        showPrimaryButton: Boolean?,
        isVahDefaultEnabled: Boolean,
        newFeatureLookupIds: List<String>?
    ): List<ListItem> {


        val staticModels: MutableList<ListItem> = mutableListOf()
        // When isVahDefaultEnabled is true, the app update item leads the list and the Velocity
        // subheader is added with isIndented set.
        if (isVahDefaultEnabled) {
            staticModels.add(viewModel.createAppUpdateInfoItem())
        }

        // Velocity section exists only when frequent flyer info is available
        val frequentFlyerInfoItem = viewModel.createVelocityFrequentFlyerInfoItem()
        val deleteAccountItem = viewModel.createDeleteAccountItem()
        frequentFlyerInfoItem?.let {
            staticModels.run {
                add(
                    viewModel.velocityFrequentFlyerSubheader
                        .let { if (isVahDefaultEnabled) it.copy(isIndented = true) else it }
                )
                add(frequentFlyerInfoItem)
                // The delete account row is only added inside the Velocity section, so a null
                // frequent flyer item hides it even when a delete item exists.
                deleteAccountItem?.let { add(it) } // optional
            }
        }

        staticModels.apply {
            add(viewModel.travelAddOnSubheader)
            add(viewModel.travelInsuranceStatus)
            add(viewModel.experiencesStatus)

            add(viewModel.informationSubheader)
            add(viewModel.pastTrips)
            add(viewModel.informationFlightStatus)
            add(viewModel.informationBaggage)
            add(viewModel.informationUpgradeOptions)
            add(viewModel.informationAirportGuides)
            add(viewModel.informationIfe)
            add(viewModel.informationLounges)
            add(viewModel.informationSpecificAssistance)

            add(viewModel.settingsSubheader)
            add(viewModel.changeAppIcon)

            add(viewModel.aboutSubheader)
            add(viewModel.whatsNew)
            if (viewModel.featureToggleService.isEnabled(FeatureToggle.APP_FEEDBACK.toggleKey)) {
                add(viewModel.appFeedbackDetailed)
            }
            add(viewModel.aboutContact)
            add(viewModel.aboutPolicy)
            add(viewModel.aboutTerms)
            add(viewModel.aboutLicenses)
            add(viewModel.appVersion)

            // Logged-out users get the refresh or secondary button depending on showPrimaryButton.
            // A null showPrimaryButton throws here, so callers must pass true or false whenever
            // the user is not logged in.
            if (!viewModel.loginManager.isCiamLoggedIn()) {
                add(
                    when (showPrimaryButton) {
                        true -> viewModel.refreshButton
                        false -> viewModel.secondaryButton
                        else -> throw NoWhenBranchMatchedException()
                    }
                )
            } else
                add(viewModel.logoutButton)
        }

        // Marks the item as seen at viewModel.tabIndex, which LookupIdsCollector last stored, then
        // runs the original callback, then calls refresh on the view model.
        fun updateAndNotify(item: ListItem.SingleItem, onClick: (() -> Unit)?) {
            viewModel.markTabSeen(item.id, viewModel.tabIndex)
            // Call the original onClick if it exists
            onClick?.invoke()
            viewModel.refresh()
        }

        // Flag items listed as new features
        return staticModels
            .map { item ->
                when (item) {
                    is ListItem.SingleItem -> {
                        // A null id list flags nothing. A listed item gets isNewFeatureAvailable
                        // true while it is unseen at the current tabIndex. Once it has been seen,
                        // it stays listed and keeps the wrapper, but its badge is false.
                        if (newFeatureLookupIds?.contains(item.id) == true) {
                            val newItem = item.copy(
                                isNewFeatureAvailable = !viewModel.isTabSeenAtVersion(item.id, viewModel.tabIndex),
                            )
                            // Wrap the original onClick to call updateAndNotify first
                            val originalOnClick = item.callback
                            // Only the copy's callback is replaced. updateAndNotify receives the
                            // original item and its old callback, so the original click action
                            // still runs after the seen mark.
                            newItem.apply { callback = { updateAndNotify(item, originalOnClick) } }
                            newItem
                        } else item
                    }
                    else -> item
                }
            }.toList()
    }
}
