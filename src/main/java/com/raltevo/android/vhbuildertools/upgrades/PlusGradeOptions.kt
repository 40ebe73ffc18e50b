/*
 * Loads the upgrade offer link for a flight and builds the bottom-sheet menu of upgrade options.
 * loadOptions turns the repository's answer into an UpgradeEligibility for the caller. initActions
 * and updateActions rebuild the actions model from a bid entry and an upgrade-with-points entry.
 * The builders read the click callbacks from lateinit fields, so initActions must run before
 * updateActions or any read of actions; otherwise the uninitialized properties throw.
 */
package com.raltevo.android.vhbuildertools.upgrades

import android.content.res.Resources
import com.raltevo.android.vhbuildertools.bottomsheet.BottomSheetDataModel
import com.raltevo.android.vhbuildertools.bottomsheet.MenuAction
import com.raltevo.android.vhbuildertools.bottomsheet.SparkleChip
import kotlinx.collections.immutable.persistentListOf
import io.reactivex.disposables.Disposable
import com.raltevo.android.vhbuildertools.injection.IdIds
import com.raltevo.android.vhbuildertools.injection.ResourceIds
import com.raltevo.android.vhbuildertools.offerapi.OfferApi
import com.raltevo.android.vhbuildertools.upgrade.FlightUrlRepository
import com.raltevo.android.vhbuildertools.strings.DrawableIds

class PlusGradeOptions(
    private val resources: Resources,
    private val plusGradeRepository: FlightUrlRepository
) {

    /**
     * Holds the request from the last loadOptions call; it is disposed when a new call starts, so
     * answers to older requests are dropped.
     */
    private var disposable: Disposable? = null
    private lateinit var onBidClick: () -> Unit
    private lateinit var onUpgradeWithPointsClick: () -> Unit

    lateinit var actions: BottomSheetDataModel
        private set

    fun loadOptions(
        pnr: String,
        flightId: String,
        plusGradeDestinationKey: String?,
        completionHandler: (UpgradeEligibility<String>) -> Unit
    ) {
        disposable?.dispose()
        // Repository errors are replaced by a default ResponseBody, so the handler gets a result
        // based on that body's status and never receives an error.
        disposable = plusGradeRepository.loadUrl(pnr, flightId, plusGradeDestinationKey)
            .onErrorReturn { OfferApi.ResponseBody() }
            .subscribe { response ->
                when (response.responseStatus) {
                    // An eligible answer passes on the offer URL, while a MODIFY answer passes on
                    // the modify URL instead.
                    OfferApi.ResponseStatus.ELIGIBLE -> {
                        completionHandler(UpgradeEligibility.Eligible("${response.offerUrl}"))
                    }
                    OfferApi.ResponseStatus.MODIFY -> completionHandler(UpgradeEligibility.Eligible("${response.modifyUrl}"))
                    // A missing status means no upgrade is offered.
                    null -> completionHandler(UpgradeEligibility.NotEligible)
                }
            }
    }

    fun initActions(
        onBidClick: () -> Unit,
        onUpgradeWithPointsClick: () -> Unit
    ) {
        // The callbacks are assigned before the builders run because both builders read these
        // fields for onClick.
        this.onBidClick = onBidClick
        this.onUpgradeWithPointsClick = onUpgradeWithPointsClick
        actions = BottomSheetDataModel(
            title = resources.getString(ResourceIds.eu_apps_upgrade_options),
            menuAction = persistentListOf(
                buildBidAction(),
                buildUpgradeAction()
            )
        )
    }

    fun updateActions(
        isLoading: Boolean,
        inEnabled: Boolean,
        chipForPerks: String? = null,
        onBidClick: () -> Unit
    ) {
        // Only the bid callback is replaced here; the upgrade entry reuses the callback stored by
        // initActions.
        this.onBidClick = onBidClick
        actions = BottomSheetDataModel(
            title = resources.getString(ResourceIds.eu_apps_upgrade_options),
            menuAction = persistentListOf(
                buildBidAction(isLoading, inEnabled, chipForPerks),
                buildUpgradeAction()
            )
        )
    }

    /**
     * The defaults give the state initActions uses: loading, disabled and without a chip. A chip
     * with the sparkle icon is added only when chipForPerks is non-null.
     */
    private fun buildBidAction(
        isLoading: Boolean = true,
        inEnabled: Boolean = false,
        chipForPerks: String? = null
    ): MenuAction {
        return MenuAction(
            title = resources.getString(ResourceIds.eu_apps_bid_for_upgrade),
            details = null,
            titleIcon = IdIds.menu_item_bid_free,
            isLoading = isLoading,
            isEnabled = inEnabled,
            onClick = onBidClick,
            sparkleChip = chipForPerks?.let { SparkleChip(chipForPerks, DrawableIds.sparkle) }
        )
    }

    /**
     * This entry is always enabled and never loading, unlike the bid entry.
     */
    private fun buildUpgradeAction(): MenuAction {
        return MenuAction(
            title = resources.getString(ResourceIds.eu_apps_upgrade_with_points),
            details = null,
            titleIcon = IdIds.menu_item_upgrade_with_points,
            isLoading = false,
            isEnabled = true,
            onClick = onUpgradeWithPointsClick,
        )
    }
}
