package com.telmebex.vaapp.legacy.screens.more

import com.raltevo.android.vhbuildertools.config.FeatureToggle
import com.raltevo.android.vhbuildertools.flightfilter.ListItem

/**
 * Builds the More screen list from the view model; the order of adds here is the order the rows
 * appear on screen.
 */
internal class ItemListBuilder(
    private val viewModel: MoreViewModel
) : suspend (Boolean?, Boolean, List<String>?) -> List<ListItem> {
    override suspend operator fun invoke(
        showPrimaryButton: Boolean?,
        isVahDefaultEnabled: Boolean,
        newFeatureLookupIds: List<String>?
    ): List<ListItem> {


        val staticModels: MutableList<ListItem> = mutableListOf()
        // The app update row leads the list, and the Velocity subheader is indented, only when
        // isVahDefaultEnabled is true.
        if (isVahDefaultEnabled) {
            staticModels.add(viewModel.getAppUpdateInfoItem())
        }

        // Velocity section exists only when frequent flyer info is available
        val frequentFlyerInfoItem = viewModel.getFrequentFlyerInfoItem()
        val deleteAccountItem = viewModel.getDeleteAccountItem()
        // With no frequent flyer info, the delete account row is dropped even if one exists.
        frequentFlyerInfoItem?.let {
            staticModels.run {
                add(
                    viewModel.getVelocitySubheaderItem()
                        .let { if (isVahDefaultEnabled) it.copy(indented = true) else it }
                )
                add(frequentFlyerInfoItem)
                deleteAccountItem?.let { add(it) } // optional
            }
        }

        // Sections are fixed: travel add-ons, information, settings, about, then exactly one login
        // or logout button last.
        staticModels.apply {
            add(viewModel.getTravelAddOnSubheaderItem())
            add(viewModel.getTravelInsuranceItem())
            add(viewModel.getExperiencesStatusItem())

            add(viewModel.getInformationSubheaderItem())
            add(viewModel.getPastTripsItem())
            add(viewModel.getFlightStatusItem())
            add(viewModel.getBaggageItem())
            add(viewModel.getUpgradeOptionsItem())
            add(viewModel.getAirportGuidesItem())
            add(viewModel.getIfeItem())
            add(viewModel.getLoungesItem())
            add(viewModel.getSpecificAssistanceItem())

            add(viewModel.getSettingsSubheaderItem())
            add(viewModel.getChangeAppIconItem())

            add(viewModel.getAboutSubheaderItem())
            add(viewModel.getWhatsNewItem())
            if (viewModel.getFeatureToggleService().isEnabled(FeatureToggle.APP_FEEDBACK.toggleKey)) {
                add(viewModel.getAppFeedbackDetailedItem())
            }
            add(viewModel.getAboutContactItem())
            add(viewModel.getAboutPolicyItem())
            add(viewModel.getAboutTermsItem())
            add(viewModel.getAboutLicensesItem())
            add(viewModel.getAppVersionItem())

            // When logged out, showPrimaryButton must be non-null; a null value throws
            // NoWhenBranchMatchedException.
            if (!viewModel.getLoginManager().isLoggedIn()) {
                add(
                    when (showPrimaryButton) {
                        true -> viewModel.getPrimaryButtonItem()
                        false -> viewModel.getSecondaryButtonItem()
                        else -> throw NoWhenBranchMatchedException()
                    }
                )
            } else
                add(viewModel.getLogoutButtonItem())
        }

        // Marks the item seen for the current tabIndex before running its own click, then
        // refreshes so the new-feature flag clears.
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
                        // A null lookup list flags nothing; only SingleItem rows can carry the
                        // new-feature flag.
                        if (newFeatureLookupIds?.contains(item.id) == true) {
                            val newItem = item.copy(
                                newFeatureAvailable = !viewModel.isTabSeen(item.id, viewModel.tabIndex),
                            )
                            // Wrap the original onClick to call updateAndNotify first
                            val originalOnClick = item.onClick
                            // Captures the original onClick first, since newItem is assigned a
                            // wrapper that would otherwise call itself.
                            newItem.apply { onClick = { updateAndNotify(item, originalOnClick) } }
                            newItem
                        } else item
                    }
                    else -> item
                }
            }.toList()
    }
}
