/*
 * onCreateView builds the sheet from a data-bound layout, sets the title, message and both button
 * labels from resource ids, then attaches click handlers; only the settings button starts an
 * activity, and all three buttons dismiss. The injectable no-argument constructor means no
 * arguments bundle is read.
 */
package com.raltevo.android.vhbuildertools.inflightnetwork

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.raltevo.android.vhbuildertools.databinding.InflightNetworkModalBinding
import com.raltevo.android.vhbuildertools.injection.LayoutIds
import com.raltevo.android.vhbuildertools.injection.ResourceIds
import com.raltevo.android.vhbuildertools.resources.R
import javax.inject.Inject

/**
 * The sheet that a flight's onboard-network entry opens while the phone is not on the aircraft's
 * network: it says so and opens the Wi-Fi settings, or closes.
 */
class InFlightNetworkModalBottomSheet @Inject constructor() : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment places the returned root itself; the
        // container only supplies layout parameters.
        val binding = DataBindingUtil.inflate<InflightNetworkModalBinding>(
            inflater, LayoutIds.inflight_network_modal_bottom_sheet, container, false
        )
        binding.textTitle.setText(ResourceIds.onboardNetworkTitle)
        binding.instructionsText.setText(ResourceIds.onboardNetworkNotConnected)
        binding.buttonSettings.setText(ResourceIds.settings)
        // This label comes from the module's R, not from ResourceIds.
        binding.buttonNotNow.setText(R.string.inflight_network_not_now)
        binding.buttonSettings.setOnClickListener {
            startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
            // Dismissing right after starting the settings screen means no sheet is left behind
            // when the user comes back.
            dismiss()
        }
        binding.buttonNotNow.setOnClickListener { dismiss() }
        binding.buttonClose.setOnClickListener { dismiss() }
        return binding.root
    }
}
