/*
 * Shows one passenger's boarding pass, chosen by the passenger id kept in the fragment's
 * arguments, from the list held by an activity-scoped view model. newInstance stores that id.
 * onCreateView inflates the data-bound layout and binds the current match, and an observer
 * registered in onCreate rebinds it whenever the list changes. Once the view exists, the name,
 * barcode, PNR and Velocity number views are marked sensitive with Glassbox.
 */
package com.telmebex.vaapp.legacy.screens.boardingPass

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import com.soltefen.mobile.Glassbox
import com.soltefen.mobile.GlassboxDisplayable
import com.raltevo.android.vhbuildertools.g9.AnalyticsEventListener
import com.raltevo.android.vhbuildertools.boardingpass.BoardingPass
import com.raltevo.android.vhbuildertools.boardingpass.BoardingPassViewModel
import com.raltevo.android.vhbuildertools.databinding.BoardingPassBinding
import com.raltevo.android.vhbuildertools.injection.LayoutIds
import javax.inject.Inject

@StabilityInferred(parameters = 0)
class BoardingPassesFragment : BoardingPassFragmentBase(), GlassboxDisplayable {

    private lateinit var binding: BoardingPassBinding
    /**
     * Scoped to the host activity, so every instance of this fragment reads the same list.
     */
    private val viewModel: BoardingPassViewModel by activityViewModels()
    /**
     * Falls back to 0 when no arguments were set; Bundle.getLong also returns 0 for a missing key.
     */
    val passengerId: Long
        get() = arguments?.getLong("passengerId") ?: 0L

    @Inject
    lateinit var screenTracker: AnalyticsEventListener

    /**
     * Keeps the passenger id in the arguments bundle, which the platform restores when it
     * recreates the fragment.
     */
    companion object BoardingPassesFragmentFactory {
        fun newInstance(passengerId: Long): BoardingPassesFragment {
            val fragment = BoardingPassesFragment()
            val bundle = Bundle()
            bundle.putLong("passengerId", passengerId)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Returns the first pass whose passengerId matches, or null when none does, and that null is
     * then bound into the layout.
     */
    private fun List<BoardingPass>.findPassengerItem(): BoardingPass? =
        find { it.passengerId == passengerId }

    private fun bindSensitiveViews() {
        Glassbox.setViewAsSensitive(binding.boardingPassFullName)
        Glassbox.setViewAsSensitive(binding.barcodeView)
        Glassbox.setViewAsSensitive(binding.boardingPassPnr)
        Glassbox.setViewAsSensitive(binding.boardingPassVelocityNumber)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The fragment is the lifecycle owner, so callbacks arrive only while it is at least
        // started, after onCreateView has assigned binding.
        viewModel.boardingPasses.observe(this) { list ->
            binding.setBoardingPass(list?.findPassengerItem())
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater, LayoutIds.fragmentBoardingPasses, container, false,
        )

        // Binds the value already held right away, so the pass shows without waiting for the next
        // list change.
        binding.setBoardingPass(viewModel.boardingPasses.value?.findPassengerItem())

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after onCreateView, so the bound views exist when they are marked sensitive.
        bindSensitiveViews()
    }

    override fun displayName(): String = "Boarding Passes Screen"

}
