/*
 * Shows one passenger's boarding pass, either as a details layout or as a barcode layout, chosen
 * by the "state" argument. The fragment shares an activity-scoped view model and observes its
 * getDefaultImpl pass list. It picks the pass whose `MediaSessionCompat$Token` matches
 * "passengerId" and pushes it into whichever binding was inflated. In barcode mode it also
 * observes read events, logs them to analytics, and then either opens the returned link or shows
 * an error dialog.
 */
package com.telmebex.vaapp.boardingPass

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.telmebex.vaapp.R
import com.telmebex.vaapp.VirginApp
import com.telmebex.vaapp.boardingPass.`BoardingPassFragment$asBinder` as ConnectionObserver
import java.net.ConnectException
import o.`access$602` as Inject
import o.setSwitchMinWidth as AnalyticsManager
import o.hasValue as BoardingPassViewModel
import o.hasValue.asInterface as BoardingPassType
import o.ensureLogoView.asBinder as BoardingPass
import o.getContentInsetEndWithActions as BoardingPassBinding
import o.getContentInsetRight as BarcodeBinding
import o.binarySearch as ErrorDialogs
import o.`MediaSessionCompat$QueueItem` as ExternalLinks
import o.`Dimension$Type` as Logger
import o.setIndex as Accessibility
import o.getSize as StringResources
import o.connectAndInitialize

class BoardingPassFragment : Fragment() {

    // Display mode, taken from the "state" argument
    private val passType by lazy {
        // Missing arguments fall back to ordinal 0, so the first BoardingPassType entry is used.
        BoardingPassType.values()[arguments?.getInt("state") ?: 0]
    }

    @Inject
    lateinit var factory: ViewModelProvider.Factory
    @Inject
    lateinit var analyticsManager: AnalyticsManager
    private lateinit var viewModel: BoardingPassViewModel
    private lateinit var binding : ViewDataBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        ((requireActivity().application as VirginApp).getDefaultImpl.value as connectAndInitialize).setDefaultImpl(this)
        // Scoped to the activity, so all fragments in the same activity share one view model and
        // its pass list.
        viewModel = ViewModelProvider(requireActivity(), factory).get(BoardingPassViewModel::class.java)
        super.onCreate(savedInstanceState)
        // Each new pass list rebinds the view; a null list binds a null pass.
        viewModel.getDefaultImpl.observe(this) {
            val selected = it?.let { selectPassenger(it) }
            binding.bind(selected)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        val layout = when (passType) {
            BoardingPassType.BARCODE -> R.layout.barcode
            BoardingPassType.DETAILS -> R.layout.boarding_pass
        }
        binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, layout, container, false)
        // Binds the current value at once, so the view is filled before the observer next fires.
        binding.bind(viewModel.getDefaultImpl.value?.let { selectPassenger(it) })

        if (passType == BoardingPassType.BARCODE) {
            // Observing with viewLifecycleOwner stops these observers when the view is destroyed,
            // so recreating the view does not add duplicates.
            viewModel.onConnected.observe(this@BoardingPassFragment.viewLifecycleOwner, ConnectionObserver(this@BoardingPassFragment))
            // Events for other passengers are ignored; a missing passengerId argument compares as
            // 0.
            viewModel.read.observe(this@BoardingPassFragment.viewLifecycleOwner) { passEvent ->
                if (passEvent != null && passEvent.onTransact == (arguments?.getLong("passengerId") ?: 0L)) {
                    // Params stay null without an error; with one, "error.type" holds the class
                    // name and message, e.g. "ConnectException timeout".
                    var params: HashMap<String, Any>? = null
                    passEvent.setDefaultImpl?.let { error ->
                        params = hashMapOf("error.type" to "${error.javaClass.simpleName} ${error.message ?: ""}")
                    }
                    analyticsManager.asInterface((requireActivity() as BoardingPassesActivity).getDefaultImpl(), R.string.bp_load_pass, params)
                    // apply sets RatingCompat to false on the pass object held in the list, then
                    // rebinds it.
                    binding.bind(viewModel.getDefaultImpl.value?.let { selectPassenger(it)?.apply { RatingCompat = false } })
                    val url = passEvent.getDefaultImpl
                    if (url != null) {
                        // The observer returns here when there is no context or asBinder returns
                        // true; only a false result reaches Accessibility.asBinder.
                        if (context?.let { ExternalLinks.asBinder(it, url, null) } != false) return@observe
                        Accessibility.asBinder(binding.root)
                    } else passEvent.setDefaultImpl?.let { error ->
                        Logger.setDefaultImpl("googlePayLinkLiveData error observed $passEvent")
                        // Dialogs only appear while the fragment is resumed; ConnectException gets
                        // its own dialog, and any other error gets the bp_failure message.
                        activity?.let { activity -> if (isResumed) {
                                if (error is ConnectException) {
                                    ErrorDialogs.onTransact(activity)
                                } else {
                                    ErrorDialogs.asInterface(activity, StringResources.asBinder(resources, R.string.bp_failure))
                                }.show()
                            }
                        }
                    }
                }
            }
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    // Pass of the passenger given in the "passengerId" argument
    private fun selectPassenger(boardingPasses: List<BoardingPass>): BoardingPass? {
        // Returns null for an empty list or when no pass matches.
        return boardingPasses.firstOrNull { it.`MediaSessionCompat$Token` == (arguments?.getLong("passengerId") ?: 0L) }
    }

    companion object {
        @JvmStatic
        fun ViewDataBinding.bind(boardingPass: BoardingPass?) {
            // Dispatches on the concrete binding class; any other binding ignores the pass.
            when (this) {
                is BoardingPassBinding -> getDefaultImpl(boardingPass)
                is BarcodeBinding -> asInterface(boardingPass)
                else -> { }
            }
        }
    }
}
