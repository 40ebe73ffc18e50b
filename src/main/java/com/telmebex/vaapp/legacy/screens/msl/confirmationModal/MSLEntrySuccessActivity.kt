package com.telmebex.vaapp.legacy.screens.msl.confirmationModal

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.raltevo.android.vhbuildertools.databinding.ScrollableContentBinding
import com.raltevo.android.vhbuildertools.entryform.MSLEntryFormPassenger
import com.raltevo.android.vhbuildertools.injection.LayoutIds
import com.raltevo.android.vhbuildertools.tealium.TealiumTracker
import com.raltevo.android.vhbuildertools.tracking2.AnalyticsEvent
import com.raltevo.android.vhbuildertools.tracking2.TrackingScreen

/**
 * Confirms a submitted MSL entry: it names the entered passenger (the "passenger" extra) and the
 * address the confirmation goes to. Finish or close hands RESULT_OK back to the entry form, which
 * closes the MSL flow; "enter another trip" returns cancelled, so the trip or passenger list
 * stays open for another entry.
 */
class MSLEntrySuccessActivity : MSLEntrySuccessActivityBase() {

    private lateinit var binding: ScrollableContentBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, LayoutIds.msl_entry_success_activity)
        with(TealiumTracker) { analyticsManager.trackState(TrackingScreen.MSL_SUCCESS) }

        intent.getParcelableExtra<MSLEntryFormPassenger>("passenger")?.let { passenger ->
            binding.middleSeatPassenger.text =
                listOfNotNull(passenger.firstName, passenger.lastName).joinToString(" ")
            binding.middleSeatEmailText.text = passenger.email.orEmpty()
        }

        binding.btnFinish.setOnClickListener { close() }
        binding.btnClose.setOnClickListener {
            with(TealiumTracker) { analyticsManager.trackAction(TrackingScreen.MSL_SUCCESS, AnalyticsEvent.MSL_CLOSE) }
            close()
        }
        binding.btnEnterAnotherTrip.setOnClickListener {
            setResult(RESULT_CANCELED)
            finish()
        }
    }

    private fun close() {
        setResult(RESULT_OK)
        finish()
    }
}
