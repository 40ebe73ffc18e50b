package com.telmebex.vaapp.home

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityManager
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.telmebex.vaapp.R
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import javax.inject.Inject

import o.addIdToBundle
import o.addItemDecoration
import o.asInterface
import o.extraCallback
import o.getBinder
import o.getDefaultImpl
import o.getTrackTintMode
import o.setDefaultImpl
import o.setSwitchMinWidth

class HomeFragment : Fragment() {

    @Inject
    lateinit var analyticsManager: setSwitchMinWidth

    @Inject
    lateinit var accessibilityManager: AccessibilityManager

    @Inject
    lateinit var loginAlertHelper: getBinder

    @Inject
    lateinit var tooltipManager: getTrackTintMode

    private val isTabletAndLandscape: Boolean
        get() = requireContext().resources.getBoolean(R.bool.isTabletAndLandscape)

    /**
     * The view model is scoped to the activity, so it outlives this fragment's view and is shared
     * with other fragments in the same activity.
     */
    val viewModel by activityViewModels<HomeViewModel>()

    private lateinit var groupAdapter: GroupAdapter<GroupieViewHolder>
    private lateinit var backPressCallback: OnBackPressedCallback

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // backPressCallback will intercept the user's back press if they are currently
        // watching the homescreen takeover video. If no video is playing then
        // backPressCallback will not intercept the press.
        backPressCallback = requireActivity().onBackPressedDispatcher.addCallback(this, false) {
            viewModel.stopVideo(goHome = true)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Both layouts must have a RecyclerView as their root view, because setupRecyclerView
        // casts to it and would throw otherwise.
        val view = inflater.inflate(
            if (isTabletAndLandscape) R.layout.fragment_home_tablet_landscape else R.layout.fragment_home,
            container,
            false
        )
        setupRecyclerView(view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with viewLifecycleOwner removes the observers when the view is destroyed, so
        // returning from the back stack adds no duplicates.
        viewModel.ads.observe(viewLifecycleOwner, AdsObserver())
        viewModel.videoSkipped().observe(viewLifecycleOwner, VideoSkippedObserver())
    }

    override fun onResume() {
        super.onResume()
        viewModel.startVideo()
    }

    override fun onPause() {
        super.onPause()
        // goHome is false here so that leaving the screen only stops the video; a back press
        // passes true instead.
        viewModel.stopVideo(goHome = false)
    }

    private fun setupRecyclerView(view: View) {
        groupAdapter = GroupAdapter()
        asInterface(view as RecyclerView).apply {
            adapter = groupAdapter
            addItemDecoration(
                asBinder = resources.getDimension(R.dimen.margin_default).toInt(),
                onTransact = resources.getDimension(R.dimen.margin_default).toInt(),
                write = resources.getDimension(R.dimen.margin_compact).toInt(),
                asInterface = resources.getDimension(R.dimen.margin_default).toInt()
            )
            setHasFixedSize(false)
            setDefaultImpl(viewModel.listener())
        }
    }

    private inner class AdsObserver : Observer<extraCallback> {
        override fun onChanged(adsData: extraCallback?) {
            // Null data is ignored and the current list stays on screen.
            with(adsData ?: return) {
                val shouldScrollToStart = asInterface
                groupAdapter.submitList(getDefaultImpl)
                // Only non-empty text is announced; null or empty text is skipped.
                setDefaultImpl?.takeIf(String::isNotEmpty)?.let { text ->
                    accessibilityManager.getDefaultImpl(text)
                }
                // The back callback is enabled only while shouldScrollToStart is true, so back
                // presses pass through to the activity at all other times.
                backPressCallback.isEnabled = shouldScrollToStart
                if (shouldScrollToStart) {
                    tooltipManager.asBinder("homeScreenTakeover", !shouldScrollToStart, true, tooltipManager.getDefaultImpl)
                } else {
                    tooltipManager.asBinder("toolTipBottomBook", !shouldScrollToStart, true, tooltipManager.asBinder)
                    tooltipManager.asBinder("toolTipBottomSpecials", !shouldScrollToStart, true, tooltipManager.onTransact_4)
                }
            }
        }
    }

    private inner class VideoSkippedObserver : Observer<Any?> {
        override fun onChanged(value: Any?) {
            analyticsManager.getDefaultImpl(2131886213, 2131886165)
            loginAlertHelper
                .getDefaultImpl(requireActivity(), 2131886213) {
                // The callback can run after the fragment has paused, so it acts only while the
                // fragment is still resumed.
                if (isResumed) {
                    (activity as? addIdToBundle)?.setDefaultImpl(null, null)
                }
            }
        }
    }
}
