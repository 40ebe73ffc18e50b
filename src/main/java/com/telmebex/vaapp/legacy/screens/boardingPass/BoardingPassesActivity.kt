/*
 * Shows one flight's boarding passes as swipeable pages with a tab for each passenger, at full
 * screen brightness and with the screen kept on. onCreate reads the record locator, flight id and
 * expected count from the intent, registers the view model's LiveData observers and only then asks
 * BoardingPassViewModel to load passes. The boardingPasses observer fills DetailsPagerAdapter,
 * which builds one BoardingPassesFragment per passenger id. Page changes call updateColors and
 * selectPassAt; the colour observers repaint the window background and gradient. Each selected
 * pass is sent to saveToGoogle, and the response is tracked, then opened in a custom tab or
 * reported in a dialog.
 */
package com.telmebex.vaapp.legacy.screens.boardingPass

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.ViewGroup
import android.view.WindowManager
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.widget.ShareActionProvider
import androidx.core.app.ShareCompat
import androidx.core.graphics.ColorUtils
import androidx.core.view.MenuItemCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.Observer
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.soltefen.mobile.Glassbox
import com.soltefen.mobile.GlassboxDisplayable
import com.raltevo.android.vhbuildertools.boardingpass.BoardingPass
import com.raltevo.android.vhbuildertools.boardingpass.BoardingPassViewModel
import com.raltevo.android.vhbuildertools.boardingpass.Flight
import com.raltevo.android.vhbuildertools.boardingpass.GoogleResponse
import com.raltevo.android.vhbuildertools.databinding.BoardingPassFragmentBinding
import com.raltevo.android.vhbuildertools.injection.DurationPluralIds
import com.raltevo.android.vhbuildertools.injection.Id
import com.raltevo.android.vhbuildertools.injection.IdIds
import com.raltevo.android.vhbuildertools.injection.LayoutIds
import com.raltevo.android.vhbuildertools.injection.MenuIds
import com.raltevo.android.vhbuildertools.injection.ResourceIds
import com.raltevo.android.vhbuildertools.qualtrics.QualtricsTracker
import com.raltevo.android.vhbuildertools.tealium.TealiumTracker
import com.raltevo.android.vhbuildertools.tracking2.AnalyticsEvent
import com.raltevo.android.vhbuildertools.tracking2.TrackingScreen
import com.raltevo.android.vhbuildertools.ui.TabStyleListener
import com.raltevo.android.vhbuildertools.bindings.AppLogger
import com.raltevo.android.vhbuildertools.bindings.openCustomTab
import com.raltevo.android.vhbuildertools.bindings.createMessageDialog
import com.raltevo.android.vhbuildertools.bindings.createSettingsDialog
import com.raltevo.android.vhbuildertools.bindings.getStringFormatted
import com.raltevo.android.vhbuildertools.bindings.requireDrawable
import com.raltevo.android.vhbuildertools.bindings.setScrollableTabModeOnLayout
import com.raltevo.android.vhbuildertools.bindings.showDefaultSnackbar
import com.google.android.material.tabs.TabLayout
import java.net.ConnectException

class BoardingPassesActivity : BoardingPassActivityBase(), GlassboxDisplayable {

    /**
     * Read at the end of onCreate, so it must be assigned before then; reading an unassigned
     * lateinit property throws UninitializedPropertyAccessException.
     */
    lateinit var qualtricsSurveyController : QualtricsTracker
    private lateinit var binding: BoardingPassFragmentBinding

    private val viewModel: BoardingPassViewModel by viewModels()

    /**
     * Layers taken from the boarding pass background LayerDrawable in onCreate and recoloured in
     * place by the colour observers.
     */
    private lateinit var backgroundDrawable: ColorDrawable
    private lateinit var diagonalGradientDrawable: GradientDrawable
    /**
     * Keyed by primary colour int, holding the drawable set as the window background for that
     * colour; cleared in onDestroy.
     */
    private val drawableCache = mutableMapOf<Int, Drawable>()
    private lateinit var onTabSelectedListener: TabStyleListener
    private lateinit var shareActionProvider: ShareActionProvider

    val trackingScreen: TrackingScreen
        get() = TrackingScreen.BOARDINGPASS

    /**
     * Zero both before the first load and while the LiveData holds null.
     */
    fun boardingPassCount(): Int = viewModel.boardingPasses.value?.size ?: 0

    override fun displayName(): String? = "Boarding Passes Screen"

    private lateinit var detailsAdapter: DetailsPagerAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The attributes copy must be assigned back to window.attributes, or the full-brightness
        // override does not take effect.
        this.window.attributes.apply {
            screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL
            window.attributes = this
        }

        binding = DataBindingUtil.setContentView(this, LayoutIds.activityBoardingPasses)
        // Missing extras or missing keys throw here: the !! and the casts to String and Int fail
        // at startup.
        val extras = intent.extras!!
        viewModel.recordLocator = extras["recordLocator"] as String
        viewModel.flightId = extras["flightId"] as String
        // Only used for the first title; acceptPasses replaces it with the count actually loaded.
        val boardingPassCount = extras["boardingPassCount"] as Int
        val backgroundId = resources.requireDrawable(IdIds.boardingPassBackground)

        (backgroundId as LayerDrawable).apply {
            // The resource must be a LayerDrawable whose two layer ids hold a ColorDrawable and a
            // GradientDrawable, otherwise these casts fail.
            backgroundDrawable = findDrawableByLayerId(Id.backgroundLayer) as ColorDrawable
            diagonalGradientDrawable = findDrawableByLayerId(Id.gradientLayer) as GradientDrawable
        }

        setSupportActionBar(binding.boardingPassesToolbar)
        // The count both picks the plural form and fills the number, so 1 gives the singular text
        // and 3 the plural text containing 3.
        title = resources.getQuantityString(DurationPluralIds.boardingPassesTitle, boardingPassCount, boardingPassCount)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        detailsAdapter = DetailsPagerAdapter(supportFragmentManager)
        binding.boardingPassesDetailsPager.apply {
            // With clipping off, 30 px of side padding lets neighbouring pages show at the edges,
            // and pageMargin adds a 20 px gap between pages; both values are raw pixels.
            clipToPadding = false
            setPadding(30, 0, 30, 0)
            pageMargin = 20
            measure(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        binding.setPassengerItem(viewModel)
        binding.lifecycleOwner = this

        // Each observer comes from an extension getter that builds a fresh Observer; with this
        // activity as owner they are removed when it is destroyed.
        viewModel.flight.observe(this, flightObserver)
        viewModel.boardingPasses.observe(this, boardingPassesObserver)
        viewModel.primaryColor.observe(this, primaryColorObserver)
        viewModel.secondaryColor.observe(this, secondaryColorObserver)

        trackScreenState()
        keepScreenOn()

        viewModel.currentPass.observe(this, currentPassObserver)
        viewModel.googleResponse.observe(this, googleResponseObserver)

        binding.boardingPassesDetailsTablayout.apply {
            isSmoothScrollingEnabled = true
            // setupWithViewPager also listens for adapter changes, so the adapter set further down
            // still produces tabs.
            setupWithViewPager(binding.boardingPassesDetailsPager)
            // Subclassing ViewPagerOnTabSelectedListener and calling super keeps the pager moving
            // to the tapped tab's page.
            addOnTabSelectedListener(object : TabLayout.ViewPagerOnTabSelectedListener(binding.boardingPassesDetailsPager) {

                override fun onTabSelected(tab: TabLayout.Tab) {
                    super.onTabSelected(tab)
                    // move accessibility focus to the attached text view so the tab change is announced
                    binding.root.findViewById<TextView?>(Id.accessibilityFocusText)
                        ?.takeIf { it.isAttachedToWindow }
                        ?.apply {
                            performAccessibilityAction(AccessibilityNodeInfo.ACTION_FOCUS, null)
                            sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                            // Focus is cleared from the tab strip so screen readers stay on the
                            // text view instead of returning to the tab.
                            binding.boardingPassesDetailsTablayout.performAccessibilityAction(AccessibilityNodeInfo.ACTION_CLEAR_FOCUS, null)
                        }
                }

            })
            setScrollableTabModeOnLayout()
        }
        // The count lambda is evaluated on demand, so it sees passes loaded after this line runs.
        onTabSelectedListener = TabStyleListener(binding.boardingPassesDetailsTablayout, { passCount(this) })
        binding.boardingPassesDetailsPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) { /* no-op */
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) { /* no-op */
            }

            // Fires for swipes and tab taps alike; acceptPasses calls the same pair with false as
            // the second argument.
            override fun onPageSelected(position: Int) {
                viewModel.updateColors(position, true)
                viewModel.selectPassAt(position)
            }
        })

        // Set after the listeners, so the tab layout and page listener see the first data set.
        binding.boardingPassesDetailsPager.adapter = detailsAdapter

        // Runs after every observer is registered, so the loaded passes and flight reach them.
        viewModel.loadBoardingPasses()

        qualtricsSurveyController.trackViewShown(trackingScreen.getTrackingValue(), Glassbox.generateSessionLink())
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(MenuIds.menuBoardingPasses, menu)
        val item = menu.findItem(Id.actionShare)
        // The listener records the share action and returns false.
        shareActionProvider = object : ShareActionProvider(this) {}.apply {
            setOnShareTargetSelectedListener { _, _ ->
                TealiumTracker.trackAction(
                    analyticsManager,
                    trackingScreen,
                    AnalyticsEvent.SHARE_BOARDINGPASS
                )
                false
            }
        }
        MenuItemCompat.setActionProvider(item, shareActionProvider)
        // With no pass yet, every pass and flight placeholder in the share text becomes an empty
        // string.
        updateShareIntent(null)
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.boardingPassesDetailsTablayout.removeOnTabSelectedListener(onTabSelectedListener)
        onTabSelectedListener.detach()
        drawableCache.clear()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                finish()
                true
            }
            // Rebuilds the share intent for the page now visible, so shared text matches what the
            // user sees.
            Id.actionShare -> {
                // Null if the menu is used before any passes are loaded, because currentItem 0
                // is not inside an empty list.
                val boardingPass = detailsAdapter
                    .passes
                    .getOrNull(binding.boardingPassesDetailsPager.currentItem)
                updateShareIntent(boardingPass)
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onResume() {
        super.onResume()
        trackScreenState()
    }

    private fun trackScreenState() {
        TealiumTracker.trackState(
            analyticsManager,
            trackingScreen
        )
    }

    private fun keepScreenOn() {
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    /**
     * Each argument falls back to an empty string when the pass or flight is absent; their order
     * has to match the placeholders in shareBoardingPassText.
     */
    private fun updateShareIntent(boardingPass: BoardingPass?) {
        val flight = viewModel.flight.value
        val shareIntentBuilder = ShareCompat.IntentBuilder
            .from(this)
            .setType("text/plain")
        shareActionProvider.setShareIntent(
            shareIntentBuilder
                .setText(resources.getStringFormatted(
                    ResourceIds.shareBoardingPassText,
                    boardingPass?.shareName ?: "",
                    flight?.flightCode ?: "",
                    flight?.arrivalName ?: "",
                    flight?.flightDate ?: "",
                    boardingPass?.shareWebLink ?: ""
                ))
                .intent
        )
    }

    /**
     * Null colours are ignored, leaving the last background in place. The first use of a colour
     * stores backgroundDrawable.mutate() under it; later uses of the same colour reuse that entry.
     */
    private fun applyPrimaryColor(color: Int?) {
        if (color != null) {
            backgroundDrawable.color = color
            val cachedDrawable = drawableCache.getOrPut(color) { backgroundDrawable.mutate() }
            window.setBackgroundDrawable(cachedDrawable)
        }
    }

    private fun applySecondaryColor(color: Int?) {
        if (color != null) {
            // The gradient runs transparent, transparent, opaque: for 0xFFC0102A the first two
            // stops become 0x00C0102A, so the colour only fades in over the last half.
            val transparent = ColorUtils.setAlphaComponent(color, 0)
            diagonalGradientDrawable.colors = intArrayOf(
                transparent,
                transparent,
                color
            )
        }
    }

    /**
     * Inner so pageDescription can reach the activity's resources.
     */
    inner class DetailsPagerAdapter(pFragmentManager: FragmentManager) :
        FragmentPagerAdapter(pFragmentManager) {
        /**
         * Replaced as a whole by acceptPasses, which then calls notifyDataSetChanged.
         */
        var passes: List<BoardingPass> = emptyList()

        /**
         * FragmentPagerAdapter calls this only when no fragment exists yet for the item id; the
         * fragment receives just the passenger id.
         */
        override fun getItem(position: Int) =
            BoardingPassesFragment.newInstance(passes[position].passengerId)

        override fun getCount() = passes.size

        /**
         * The passenger id is the item id, so a passenger keeps the same fragment when the list
         * order changes.
         */
        override fun getItemId(position: Int) = passes[position].passengerId

        /**
         * Returns the fragment's passenger's index in the current list, or POSITION_NONE so the
         * pager drops it. With passes [A, B], B's fragment maps to 1; after the list becomes [B]
         * it maps to 0, A's fragment to POSITION_NONE, as does any other fragment type.
         */
        override fun getItemPosition(fragment: Any): Int {
            val passengerId = (fragment as? BoardingPassesFragment)?.passengerId
            return passes.indexOfFirst { passengerId != null && it.passengerId == passengerId }
                .takeIf { i -> i != -1 }
                ?: PagerAdapter.POSITION_NONE
        }

        fun pageDescription(position: Int) =
            resources.getStringFormatted(ResourceIds.passengerPageDescription, passes[position].fullName)
    }

    companion object {
        private fun BoardingPassesActivity.acceptPasses(boardingPasses: List<BoardingPass>?) {
            // A null list is treated as empty, and the flight header binds the first pass or null.
            binding.setFlightItem(boardingPasses?.firstOrNull())
            detailsAdapter.passes = boardingPasses.orEmpty()
            detailsAdapter.notifyDataSetChanged()
            // Reads the index after notifyDataSetChanged, so colours and selection follow the
            // shown page even though no page-change event fired.
            val position = binding.boardingPassesDetailsPager.currentItem
            viewModel.updateColors(position, false)
            viewModel.selectPassAt(position)
            title = resources.getQuantityString(DurationPluralIds.boardingPassesTitle, boardingPassCount(), boardingPassCount())
            // Tab descriptions are set after the adapter change so they apply to the tabs built
            // for the new list.
            for (pos in 0 until detailsAdapter.count) {
                binding.boardingPassesDetailsTablayout.getTabAt(pos)?.contentDescription = detailsAdapter.pageDescription(pos)
            }
        }

        private fun passCount(activity: BoardingPassesActivity) = activity.detailsAdapter.count

        /**
         * On null the activity finishes, yet the binding below still runs and receives null.
         */
        private val BoardingPassesActivity.flightObserver get() = Observer<Flight?> { flight ->
            if (flight == null) {
                finish()
            }
            binding.setBoardingPassItem(flight)
        }

        private val BoardingPassesActivity.boardingPassesObserver get() = Observer<List<BoardingPass>?> { acceptPasses(it) }

        private val BoardingPassesActivity.primaryColorObserver get() = Observer<Int?> { applyPrimaryColor(it) }

        private val BoardingPassesActivity.secondaryColorObserver get() = Observer<Int?> { applySecondaryColor(it) }

        private val BoardingPassesActivity.currentPassObserver get() = Observer<BoardingPass?> {
            // Every non-null selected pass, including each page change, starts a saveToGoogle
            // call.
            it?.let(viewModel::saveToGoogle)
        }

        /**
         * Every response is tracked; an error adds error.type such as "ConnectException Connection
         * refused", otherwise an empty map is sent.
         */
        private val BoardingPassesActivity.googleResponseObserver get() = Observer<GoogleResponse> {
            val error = it.throwable
            val map = if (error != null) {
                hashMapOf("error.type" to "${error.javaClass.simpleName} ${error.message.orEmpty()}")
            } else {
                HashMap()
            }
            TealiumTracker.trackAction(
                analyticsManager,
                trackingScreen,
                AnalyticsEvent.BOARDINGPASS_GOOGLE_PAY,
                map
            )

            val uri = it.uri
            // A uri wins over an error; with neither, nothing happens beyond the tracking above.
            when {
                /* 1. we managed to get to the Google website if url is not null, so open it */
                uri != null -> {
                    // If no custom tab could be opened, a default snackbar is shown on the root
                    // view instead.
                    if (!openCustomTab(uri)) {
                        binding.root.showDefaultSnackbar()
                    }
                }

                /* 2. we get an error while trying to get to Google response */
                it.throwable != null -> {
                    AppLogger.d(
                        BoardingPassesActivity::class.java.simpleName,
                        "googlePayLinkLiveData error observed $it"
                    )
                    // Connection failures offer the settings dialog, and every other error shows
                    // the generic Google Pay message.
                    val dialogBuilder =
                        if (it.throwable is ConnectException) createSettingsDialog()
                        else createMessageDialog(resources.getStringFormatted(ResourceIds.googlePayError))
                    dialogBuilder.show()
                }
            }
        }
    }
}
