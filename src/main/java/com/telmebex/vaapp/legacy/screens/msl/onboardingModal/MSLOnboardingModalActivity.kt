/*
 * Shows an onboarding modal that records an analytics screen view on creation, and clears stored
 * passenger data in the background when the metadata check fails. Its three buttons close the
 * modal, open trip selection or open an external page. Trip selection runs through an activity
 * result launcher, and only an OK result is passed back to this activity's caller. One field holds
 * the deletion subscription, so it can be disposed before a new one starts and when the activity
 * is destroyed.
 */
package com.telmebex.vaapp.legacy.screens.msl.onboardingModal

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.browser.customtabs.CustomTabsIntent
import androidx.databinding.DataBindingUtil
import io.reactivex.schedulers.Schedulers
import com.raltevo.android.vhbuildertools.bindings.openCustomTab
import com.raltevo.android.vhbuildertools.databinding.MslOnboardingModalBinding
import com.raltevo.android.vhbuildertools.injection.AttrIds
import com.raltevo.android.vhbuildertools.injection.LayoutIds
import io.reactivex.disposables.Disposable
import com.raltevo.android.vhbuildertools.logging.LogData.EventLogData
import com.raltevo.android.vhbuildertools.logging.LogLevel
import com.raltevo.android.vhbuildertools.logging.LogModule
import com.raltevo.android.vhbuildertools.metadata.AppMetadata
import com.raltevo.android.vhbuildertools.mslpassenger.MslPassengerRepository
import com.raltevo.android.vhbuildertools.logging.RemoteLogger
import com.raltevo.android.vhbuildertools.tealium.TealiumTracker
import com.raltevo.android.vhbuildertools.tracking2.AnalyticsEvent
import com.raltevo.android.vhbuildertools.tracking2.TrackingKey
import com.raltevo.android.vhbuildertools.tracking2.TrackingScreen
import com.telmebex.vaapp.legacy.screens.msl.tripSelector.TripSelectorActivity
import javax.inject.Inject

class MSLOnboardingModalActivity : MSLOnboardingModalActivityBase() {
    enum class MslEvent(val value: String) {
        MSL_DELETE_PASSENGER_DATA("MSLDeletePassengerData")
    }

    @Inject
    lateinit var passengerRepository: MslPassengerRepository

    @Inject
    lateinit var metadata: AppMetadata

    @Inject
    lateinit var customTabsIntent: CustomTabsIntent

    @Inject
    lateinit var remoteLogger: RemoteLogger

    /**
     * Template log entry that both deletion callbacks copy, filling in message, event name and
     * level, so module and location stay the same.
     */
    private val logEvent = EventLogData(
        logModule = LogModule.Auth,
        message = "",
        location = MSLOnboardingModalActivity::class.java.simpleName
    )

    /**
     * Null until a deletion starts.
     */
    private var disposable: Disposable? = null

    /**
     * Registered in a property initializer, so registration happens before the activity starts, as
     * the AndroidX result API requires.
     */
    private val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onTripSelectorResult(result)
        }

    private lateinit var binding: MslOnboardingModalBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, LayoutIds.msl_onboarding_modal_activity)
        binding.btnClose.setOnClickListener { onCloseClicked(it) }
        binding.btnEnterNow.setOnClickListener { onSelectTripClicked(it) }
        binding.btnLearnMore.setOnClickListener { onLearnMoreClicked(it) }

        val thisIntent = intent
        // A missing icmpid falls back to the homepage tile value, and cmpid is added only when
        // non-empty. For example, an intent with only cmpid set tracks two entries: the default
        // icmp value and that cmpid.
        val icmpId = if (thisIntent.hasExtra("icmpid")) thisIntent.getStringExtra("icmpid") else null
        val iCMPID = icmpId ?: TrackingKey.MSL_HOMEPAGE_APP_TILE_URL_ICMP.trackingValue
        val cmpid = if (thisIntent.hasExtra("cmpid")) thisIntent.getStringExtra("cmpid") else null
        val map: HashMap<String, String?> = if(cmpid.isNullOrEmpty()) hashMapOf(Pair(TrackingKey.MSL_ICMP_ID.trackingValue, iCMPID))
        else  hashMapOf(Pair(TrackingKey.MSL_ICMP_ID.trackingValue, iCMPID), Pair(TrackingKey.MSL_CMP_ID.trackingValue, cmpid))

        with(TealiumTracker) {
            analyticsManager.trackState(TrackingScreen.MSL_ONBOARDING, map)
        }

        // Runs on every creation, including recreation after a configuration change.
        deleteMslData()
    }

    override fun onDestroy() {
        // Disposing drops a pending deletion, so its callbacks no longer run after the activity is
        // destroyed.
        disposable?.dispose()
        super.onDestroy()
    }

    // Clears the stored MSL passenger data unless the metadata check passes
    private fun deleteMslData() {
        if (!metadata.isMslValid()) {
            disposable?.dispose()
            // Subscribes on the io scheduler with no observeOn, so the callbacks run on a
            // background thread; they only log.
            disposable = passengerRepository.clearAll()
                .subscribeOn(Schedulers.io())
                .subscribe(
                    { onDeleteSuccess() },
                    ::onDeleteError
                )
        }
    }

    private fun onDeleteSuccess() {
        remoteLogger.log(
            logEvent.copy(
                message = "Success in deleting MSL data",
                eventName = MslEvent.MSL_DELETE_PASSENGER_DATA.value,
                level = LogLevel.INFO
            )
        )
    }

    /**
     * Uses the same event name as success, so the two outcomes differ only by level and message.
     */
    private fun onDeleteError(e: Throwable) {
        remoteLogger.log(
            logEvent.copy(
                message = "Error in deleting MSL data",
                eventName = MslEvent.MSL_DELETE_PASSENGER_DATA.value,
                level = LogLevel.ERROR
            )
        )
    }

    private fun onCloseClicked(v: View) {
        with(TealiumTracker) {
            analyticsManager.trackAction(TrackingScreen.MSL_ONBOARDING, AnalyticsEvent.MSL_CLOSE)
        }
        overridePendingTransition(AttrIds.close_enter, AttrIds.close_exit)
        finish()
    }

    private fun onSelectTripClicked(v: View) {
        val intent = Intent(this, TripSelectorActivity::class.java)
        resultLauncher.launch(intent)
    }

    private fun onLearnMoreClicked(v: View) {
        // Opens the configured learn-more address in the injected custom tab intent.
        openCustomTab(urlConfig.mslLearnMoreUrl, customTabsIntent)
    }

    private fun onTripSelectorResult(result: ActivityResult) {
        // Any other result keeps the modal open. An OK result forwards the trip selector's code
        // and data unchanged to this activity's caller.
        if (result.resultCode == RESULT_OK) {
            setResult(result.resultCode, result.data)
            finish()
        }
    }
}
