/*
 * Supplies two upgrade actions for a trip: bid to upgrade and manage booking with points.
 * loadOptions builds both and stores them, and getActions hands that list back. When the bid
 * entry's view loads, it asks FlightUrlRepository for an offer. It then updates the view on the
 * main dispatcher and saves the returned URL in destinationKey, which its tap handler opens in a
 * custom tab. setDestinationKey writes the same field. Only one repository subscription is kept,
 * so each new view load disposes the previous one. Both tap handlers log an analytics event before
 * opening their tab.
 */
package com.raltevo.android.vhbuildertools.upgrades

import android.content.Context
import android.content.res.Resources
import androidx.annotation.VisibleForTesting
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.res.ResourcesCompat
import com.raltevo.android.vhbuildertools.action.Action2
import com.raltevo.android.vhbuildertools.actionsheet.ActionItemView
import com.raltevo.android.vhbuildertools.actionsheet.ActionProvider
import com.raltevo.android.vhbuildertools.g9.AnalyticsEventListener
import com.raltevo.android.vhbuildertools.bindings.openCustomTab
import com.raltevo.android.vhbuildertools.bindings.parseUri
import com.raltevo.android.vhbuildertools.config.AppConfigStore
import com.raltevo.android.vhbuildertools.injection.IdIds
import com.raltevo.android.vhbuildertools.injection.ResourceIds
import io.reactivex.disposables.Disposable
import com.raltevo.android.vhbuildertools.mapping.addCctp
import com.raltevo.android.vhbuildertools.offerapi.OfferApi
import com.raltevo.android.vhbuildertools.upgrade.FlightUrlRepository
import com.raltevo.android.vhbuildertools.tealium.TealiumTracker
import com.raltevo.android.vhbuildertools.tracking2.AnalyticsEvent
import com.raltevo.android.vhbuildertools.tracking2.TrackingKey
import com.raltevo.android.vhbuildertools.tracking2.TrackingScreen
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BookingUpgradeProvider(
    private val resources: Resources,
    private val config: AppConfigStore,
    private val analyticsManager: AnalyticsEventListener,
    private val customTabIntent: CustomTabsIntent,
    private val plusGradeRepository: FlightUrlRepository
) : ActionProvider {

    // Disposables
    private var disposable: Disposable? = null

    // State
    private var upgradeOptions: List<Action2> = emptyList()
    /**
     * Holds the URL the bid action opens when tapped. It is empty until a repository result or
     * setDestinationKey fills it, and every bid action this provider builds reads and writes this
     * one field.
     */
    private var destinationKey: String = ""

    /**
     * Returns the list stored by the last loadOptions call, or an empty list before the first
     * call.
     */
    override fun getActions(): List<Action2> {
        return upgradeOptions
    }

    /**
     * pnr, flightId and plusGradeDestinationKey are only passed to loadUrl once the view loads;
     * building the action fetches nothing.
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun createBidUpgradeOption(
        context: Context,
        pnr: String,
        flightId: String,
        plusGradeDestinationKey: String?
    ): Action2 {
        return Action2(
            id = "bid_to_upgrade",
            icon = ResourcesCompat.getDrawable(resources, IdIds.bidUpgradeIcon, null),
            title = resources.getString(ResourceIds.bidUpgradeTitle),
            subtitle = resources.getString(ResourceIds.bidUpgradeSubtitle),
            onClickHandler = {
                with(TealiumTracker) {
                    // The event is logged before the tab opens. The tab target is read from
                    // destinationKey at tap time, so it is whatever an eligible or modify result,
                    // or setDestinationKey, stored last.
                    analyticsManager.trackAction(
                        TrackingScreen.MYTRIPS_SUMMARY,
                        AnalyticsEvent.MYTRIPS_UPGRADE_WITH_BID
                    )
                }
                context.openCustomTab(
                    destinationKey.parseUri().addCctp(
                        featureName = "upgrade",
                        screenName = "upgradeBid",
                        cta = "upgradeBid"
                    ),
                    customTabIntent
                )
            },
            onViewDidLoad = { action, optionalView ->
                fun setEligibleUpgrade(offerUrl: String) {
                    // The subscription has no observeOn, so results arrive on whatever thread
                    // loadUrl emits on. This launch moves both the view changes and the
                    // destinationKey write onto the main thread.
                    CoroutineScope(Dispatchers.Main).launch {
                        destinationKey = offerUrl
                        // The URL is stored even when no view is present, so a later tap still has
                        // a target.
                        optionalView.ifPresent { view ->
                            view.setSubtitle(resources.getString(ResourceIds.bidUpgradeAvailable))
                            view.setLoading(false)
                            view.setEnabled(true)
                            view.setSelectable(true)
                            view.setAction(action)
                        }
                    }
                }

                fun setModifyUpgrade(modifyUrl: String) {
                    CoroutineScope(Dispatchers.Main).launch {
                        destinationKey = modifyUrl
                        optionalView.ifPresent { view ->
                            view.setTitle(resources.getString(ResourceIds.bidUpgradeModifyTitle))
                            view.setSubtitle(resources.getString(ResourceIds.bidUpgradeModifySubtitle))
                            view.setLoading(false)
                            view.setEnabled(true)
                            view.setSelectable(true)
                            view.setAction(action)
                        }
                    }
                }

                fun setIneligibleUpgrade(view: ActionItemView) {
                    // This path leaves destinationKey unchanged and does not rebind the action. It
                    // only marks the entry unavailable, disabled and unselectable.
                    CoroutineScope(Dispatchers.Main).launch {
                        view.setSubtitle(resources.getString(ResourceIds.bidUpgradeUnavailable))
                        view.setLoading(false)
                        view.setEnabled(false)
                        view.setSelectable(false)
                    }
                }

                disposable?.dispose()
                disposable = plusGradeRepository.loadUrl(pnr, flightId, plusGradeDestinationKey)
                    .onErrorReturn { error ->
                        OfferApi.ResponseBody()
                    }
                    .subscribe { result ->
                        when (result.responseStatus) {
                            // Before subscribing, the previous load is disposed. Repository errors
                            // are mapped to a default-constructed ResponseBody, so they reach this
                            // when as an ordinary result rather than as an error.
                            OfferApi.ResponseStatus.ELIGIBLE -> {
                                setEligibleUpgrade(result.offerUrl.toString())
                            }
                            OfferApi.ResponseStatus.MODIFY -> {
                                setModifyUpgrade(result.modifyUrl.toString())
                            }
                            // A missing status is treated as ineligible; if no view is present,
                            // nothing changes.
                            null -> {
                                optionalView.ifPresent { view -> setIneligibleUpgrade(view) }
                            }
                        }
                    }
            },
            true,
            false,
            false
        )
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun createManageBookingOption(
        context: Context,
        pnr: String,
        surname: String
    ): Action2 {
        // There is no onViewDidLoad, so this entry loads nothing asynchronously. Its subtitle
        // stays fixed, and its URL is built from pnr and surname on each tap. The three trailing
        // positional flags are false, true, true here, against true, false, false for the bid
        // entry.
        return Action2(
            id = "manage_booking",
            icon = ResourcesCompat.getDrawable(resources, IdIds.manageBookingIcon, null),
            title = resources.getString(ResourceIds.manageBookingTitle),
            subtitle = resources.getString(ResourceIds.manageBookingSubtitle),
            onClickHandler = {
                with(TealiumTracker) {
                    // The event carries a data-channel entry, and the same VAA_UPGRADEBUSINESS
                    // value is passed to buildUpgradePointsUri.
                    analyticsManager.trackAction(
                        TrackingScreen.MYTRIPS_SUMMARY,
                        AnalyticsEvent.MYTRIPS_UPGRADE_WITH_POINTS,
                        hashMapOf(
                            TrackingKey.KEY_DATA_CHANNEL.trackingValue to
                                    TrackingKey.VAA_UPGRADEBUSINESS.trackingValue
                        )
                    )
                }
                context.openCustomTab(
                    config.buildUpgradePointsUri(
                        pnr,
                        surname,
                        TrackingKey.VAA_UPGRADEBUSINESS.trackingValue
                    ).addCctp(
                        featureName = "upgrade",
                        screenName = "upgradePoints",
                        cta = "upgradePoints"
                    ),
                    customTabIntent
                )
            },
            onViewDidLoad = null,
            false,
            true,
            true
        )
    }

    /**
     * Replaces both options on each call, with the bid option first. The bid lookup starts only
     * when that option's view loads, not here.
     */
    fun loadOptions(context: Context, pnr: String, surname: String, flightId: String, plusGradeDestinationKey: String?) {
        upgradeOptions = listOf(
            createBidUpgradeOption(context, pnr, flightId, plusGradeDestinationKey),
            createManageBookingOption(context, pnr, surname)
        )
    }

    /**
     * A later eligible or modify result will overwrite this value again.
     */
    fun setDestinationKey(value: String) {
        destinationKey = value
    }
}
