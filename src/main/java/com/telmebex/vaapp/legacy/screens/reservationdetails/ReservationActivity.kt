/*
 * Shows one reservation: a collapsing header with an image, a pull-to-refresh list of date, flight
 * and connection cards, and menus and sheets that open other screens, custom tabs and analytics
 * events. onCreate must run first. It sets up the bindings and the three activity-scoped
 * ViewModels, pushes the record locator from g0() into the first one, and subscribes observers
 * that turn each LiveData emission into navigation or view updates. FlightCardAdapter picks a
 * holder type from each item's class through the CardType ordinal. Every flight holder subscribes
 * to the same refresh-status, inventory-map and baggage streams, so one emission updates all
 * flight cards at once. Child screens report back through activityResultLauncher, and results with
 * a flight id go back to viewModel.N.
 */
package com.telmebex.vaapp.legacy.screens.reservationdetails

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityManager
import android.widget.ImageView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.browser.customtabs.CustomTabsIntent
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.forEach
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.soltefen.mobile.Glassbox
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.telmebex.vaapp.VirginApp
import com.telmebex.vaapp.legacy.common.views.GuestRoundLabelView
import com.telmebex.vaapp.legacy.common.views.PriorityTravelInventoryIndicator
import com.telmebex.vaapp.legacy.screens.boardingPass.BoardingPassesActivity
import com.telmebex.vaapp.legacy.screens.flightdetails.FlightDetailActivity
import com.telmebex.vaapp.legacy.screens.inflightmenu.MenuPdfActivity
import com.telmebex.vaapp.legacy.screens.navigation.NavigationActivity
import com.telmebex.vaapp.legacy.screens.passenger.PassengerDetailsActivity
import com.telmebex.vaapp.legacy.screens.seatselection.SeatSelectionActivity
import com.raltevo.android.vhbuildertools.bh.d
import com.raltevo.android.vhbuildertools.cc.c
import com.raltevo.android.vhbuildertools.ef.g
import com.raltevo.android.vhbuildertools.ff.e0
import com.raltevo.android.vhbuildertools.ff.f
import com.raltevo.android.vhbuildertools.ff.g1
import com.raltevo.android.vhbuildertools.ff.j0
import com.raltevo.android.vhbuildertools.ff.y0
import com.raltevo.android.vhbuildertools.hg.a1
import com.raltevo.android.vhbuildertools.if_.a
import com.raltevo.android.vhbuildertools.if_.k
import com.raltevo.android.vhbuildertools.if_.q
import com.raltevo.android.vhbuildertools.if_.u
import com.raltevo.android.vhbuildertools.nb.b0
import com.raltevo.android.vhbuildertools.nb.c0
import com.raltevo.android.vhbuildertools.nb.f0
import com.raltevo.android.vhbuildertools.nb.w
import com.raltevo.android.vhbuildertools.nb.x
import com.raltevo.android.vhbuildertools.nb.y
import com.raltevo.android.vhbuildertools.nb.z
import com.raltevo.android.vhbuildertools.rc.aa
import com.raltevo.android.vhbuildertools.rc.d7
import com.raltevo.android.vhbuildertools.rc.e1
import com.raltevo.android.vhbuildertools.rc.s2
import com.raltevo.android.vhbuildertools.rc.v6
import com.raltevo.android.vhbuildertools.rc.y9
import com.raltevo.android.vhbuildertools.sc.e
import com.raltevo.android.vhbuildertools.sc.h
import com.raltevo.android.vhbuildertools.sc.i
import com.raltevo.android.vhbuildertools.sc.j
import com.raltevo.android.vhbuildertools.sc.l
import com.raltevo.android.vhbuildertools.sc.m
import com.raltevo.android.vhbuildertools.sc.v
import java.time.ZonedDateTime
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject

/**
 * Screen for a single reservation. Every lateinit field below is assigned in onCreate, so no
 * callback may run before that method has finished.
 */
@SuppressLint("GoogleAppIndexingApiWarning")
class ReservationActivity : a() {

    /**
     * Data-binding object for layout b0.X0. All view access goes through it, so it must be
     * assigned before any listener or observer fires.
     */
    private lateinit var binding: v6
    /**
     * All three ViewModels come from ViewModelProvider with factory Q(), scoped to this activity,
     * so they outlive configuration changes. The observers that onCreate attaches again then
     * receive the values the ViewModels already hold.
     */
    private lateinit var viewModel: a1
    private lateinit var inventoryViewModel: d
    private lateinit var ancillaryViewModel: k
    private lateinit var adapter: FlightCardAdapter
    /**
     * Fallback inventory view data built in onCreate. It is handed to each flight holder and shown
     * when the inventory map is null or has no entry for the card's key.
     */
    private lateinit var defaultViewData: d.b
    /**
     * Written only by the app-bar offset listener and read by onCreateOptionsMenu, so the options
     * menu is inflated only while the header is fully collapsed.
     */
    private var mMenuVisible = false

    /**
     * One shared listener, attached to each flight card's carbon-offset item during binding. A
     * click passes Unit, with the stream from ancillaryViewModel.x(), to ff.a1.f.
     */
    private val carbonOffsetClickListener = View.OnClickListener {
        com.raltevo.android.vhbuildertools.ff.a1.f(ancillaryViewModel.x(), Unit)
    }

    /**
     * Lazy, so the extra is read on first use. A null intent or a missing extra gives 0, and with
     * 0 navigateBack only finishes this screen.
     */
    private val backNavigation: Int by lazy { intent?.getIntExtra("BACK_NAVIGATION", 0) ?: 0 }

    @Inject
    lateinit var accessibilityManager: AccessibilityManager

    @Inject
    lateinit var customTabsIntent: CustomTabsIntent

    @Inject
    lateinit var flightUpgradeProvider: com.raltevo.android.vhbuildertools.ac.e

    @Inject
    lateinit var manageBookingProvider: com.raltevo.android.vhbuildertools.ac.l

    @Inject
    lateinit var manageBookingBottomsheet: com.raltevo.android.vhbuildertools.ab.d

    @Inject
    lateinit var flightUpgradeActionSheet: com.raltevo.android.vhbuildertools.ab.d

    @Inject
    lateinit var inAppReviewService: com.raltevo.android.vhbuildertools.oa.a

    @Inject
    lateinit var featureToggleService: com.raltevo.android.vhbuildertools.la.a

    /**
     * Builds the q value the base class asks for. The two lambdas call i0() only when they are
     * invoked, not when q is built.
     */
    override fun d0(): q {
        return q(false, NavigateBackReference(this), { i0().l() }, { i0().e() })
    }

    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the activity reaches STARTED; registering later throws.
     */
    private val activityResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK && result.data?.hasExtra("flightId") == true) {
                viewModel.N(
                    g0(),
                    result.data?.getStringExtra("flightId") ?: "",
                    FlightCheckAction(this)
                )
            }
        }

    /**
     * Each observer is kept in a field so one stable instance exists per activity. onCreate
     * attaches each of them once to its LiveData.
     */
    private val colorObserver = Observer<Pair<Int, Int>> { applyColorScheme(it) }
    private val disruptionObserver = Observer<String> { openDisruptionFaqs(it) }
    private val seatSelectionObserver = Observer<j> { onFlightUpgradeSelected(it) }
    private val webLinkObserver = Observer<Pair<String, String>> { openUrlFromPair(it) }
    private val menuObserver = Observer<j> { openMenuPdf(it) }
    private val rateFlightObserver = Observer<j> { logRateMyFlight(it) }
    private val upgradeBidObserver = Observer<v> { onUpgradeBidReceived(it) }
    private val flightDetailsObserver = Observer<i> { openFlightDetails(it) }
    private val checkInObserver = Observer<Uri> { openCheckIn(it) }
    private val boardingPassObserver = Observer<Pair<String, f>> { openBoardingPasses(it) }
    private val flightListObserver = Observer<List<e>> { onFlightsLoaded(it) }

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun onCreate(savedInstanceState: Bundle?) {
        (application as VirginApp).G().Z(this)

        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, b0.X0)

        // Neutral inventory data: state IRRELEVANT, no values, and an empty list. It is used until
        // real inventory for a card arrives.
        defaultViewData = d.b(com.raltevo.android.vhbuildertools.kd.a.IRRELEVANT, null, null, resources, emptyList())

        viewModel = ViewModelProvider(this, Q()).get(a1::class.java)
        inventoryViewModel = ViewModelProvider(this, Q()).get(d::class.java)
        // Called once, before the inventory LiveData is observed by any flight card.
        inventoryViewModel.j()
        ancillaryViewModel = ViewModelProvider(this, Q()).get(k::class.java)

        setSupportActionBar(binding.r0)
        // Passes e0() to the layout binding. The same value is formatted into the image's content
        // description and the manage-booking sheet title.
        binding.b(e0())
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Loaded once and reused in both branches of the offset listener, so every offset change
        // sets the same drawable again.
        val upIndicator = resources.getDrawable(x.C0, null)
        supportActionBar?.setHomeAsUpIndicator(upIndicator)

        // verticalOffset is 0 when the bar is expanded and -totalScrollRange when it is fully
        // collapsed. Example: with a range of 400, an offset of -400 gives 400 + (-400) = 0, which
        // takes the collapsed branch (t0 shown, toolbar coloured, menu allowed). An offset of -399
        // still takes the expanded branch.
        binding.k0.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            // -1 marks "not read yet". The range is taken from the first callback and cached for
            // the listener's lifetime.
            private var scrollRange = -1
            override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
                if (scrollRange == -1) {
                    scrollRange = appBarLayout.totalScrollRange
                }

                if (scrollRange + verticalOffset == 0) {
                    supportActionBar?.setHomeAsUpIndicator(upIndicator)
                    mMenuVisible = true
                    binding.t0.visibility = View.VISIBLE
                    binding.r0.setBackgroundColor(ContextCompat.getColor(
                        this@ReservationActivity,
                        com.raltevo.android.vhbuildertools.nb.v.q0
                    ))
                } else {
                    supportActionBar?.setHomeAsUpIndicator(upIndicator)
                    setTitle("")
                    mMenuVisible = false
                    binding.t0.visibility = View.GONE
                    binding.r0.setBackgroundColor(ContextCompat.getColor(
                        this@ReservationActivity,
                        android.R.color.transparent
                    ))
                }
                // Runs on every offset change, so onCreateOptionsMenu reads the new mMenuVisible
                // value and adds or drops the menu.
                invalidateOptionsMenu()
            }
        })

        binding.m0.setOnClickListener { onManageBookingClick(it) }

        // Initial status-bar colour. applyColorScheme overwrites it once the view model emits a
        // colour pair.
        window.statusBarColor = O().J()
        binding.o0.contentDescription = getString(f0.k9, e0())

        adapter = FlightCardAdapter()
        binding.p0.layoutManager = LinearLayoutManager(this)
        binding.p0.adapter = adapter
        g1.x(binding.p0, com.raltevo.android.vhbuildertools.gf.j(w.c))
        // Each scroll re-checks every child currently attached to the list. Only CardView children
        // are passed on, so each flight card's inventory indicator learns whether that card is at
        // least partly on screen.
        binding.p0.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                recyclerView.layoutManager?.let {
                    recyclerView.forEach { view ->
                        if (view is CardView) {
                            updateInventoryIndicator(it, view)
                        }
                    }
                }
            }
        })


        // Spreads the colour resource array from N().f() into the vararg parameter of the refresh
        // spinner.
        binding.q0.setColorSchemeResources(*N().f())
        binding.q0.setOnRefreshListener { refreshReservation() }

        // Header image request. The placeholder is a solid ColorDrawable from O().K(), x.v is the
        // fallback resource, and the loaded bitmap goes to ReservationImageTarget, which shows it
        // in o0 and gives it to the view model.
        val bitmapRequest = com.raltevo.android.vhbuildertools.zb.a.b(this)
                .g()
                .B0(f0())

        val placeholderColor = O().K()
        bitmapRequest.X(ColorDrawable(placeholderColor))
            .i(x.v)
            .E0(com.raltevo.android.vhbuildertools.i4.h.i())
            .H0().t0(ReservationImageTarget(binding.o0))

        // Emitted before the observers below are attached. An observer attached later still
        // receives the LiveData's current value once it becomes active, so a result produced in
        // between is not lost.
        viewModel.k0().onNext(g0())

        // A true emission clears the pull-to-refresh spinner. A false emission changes nothing.
        viewModel.a0().observe(this) { isLoading ->
            if (isLoading) {
                binding.q0.isRefreshing = false
            }
        }

        // On a true value, the spinner is cleared and the ancillary and inventory data are
        // reloaded for the same record locator. The same X() stream also drives each flight card's
        // fetchStatusObserver.
        viewModel.X().observe(this) { refreshed ->
            if (refreshed == true) {
                binding.q0.isRefreshing = false
                ancillaryViewModel.n(g0(), false)
                inventoryViewModel.k(g0())
            }
        }

        // The emitted value is ignored; any emission leaves the screen through navigateBack.
        viewModel.l0().observe(this) {
            navigateBack()
        }

        viewModel.V().observe(this, colorObserver)
        viewModel.Z().observe(this, flightListObserver)
        viewModel.h0().observe(this, seatSelectionObserver)

        viewModel.d0().observe(this, flightDetailsObserver)
        viewModel.i0().observe(this, webLinkObserver)
        viewModel.f0().observe(this, menuObserver)
        viewModel.g0().observe(this, rateFlightObserver)
        viewModel.j0().observe(this, upgradeBidObserver)
        viewModel.c0().observe(this, checkInObserver)
        viewModel.b0().observe(this, boardingPassObserver)
        viewModel.e0().observe(this, disruptionObserver)
    }

    /**
     * The spinner is switched on before the request. The X() and a0() observers in onCreate switch
     * it off again.
     */
    private fun refreshReservation() {
        binding.q0.isRefreshing = true
        viewModel.Q(g0())
    }

    /**
     * Finishes first. When a non-zero back-navigation code was passed in, NavigationActivity is
     * started with CLEAR_TOP | SINGLE_TOP, so an existing instance is brought forward with the
     * activities above it removed, and it receives the same code.
     */
    private fun navigateBack() {
        finish()
        if (backNavigation != 0) {
            startActivity(
                Intent(
                    this,
                    NavigationActivity::class.java
                ).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    .putExtra(
                        "BACK_NAVIGATION",
                        backNavigation
                    )
            )
        }
    }

    /**
     * Reacts only to a deep link whose host is "departure" and whose path is exactly "/check-in".
     * For example, .../departure/check-in matches, but a trailing slash ("/check-in/") or any
     * other host is ignored. On a match it logs check-in completion and asks the view model for
     * boarding passes. An in-app review is requested only when qc.a.a.a accepts the returned
     * passes.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        j0.b(ReservationActivity::class.java.simpleName, "===== intent data ${intent.data}")
        if (intent.data != null &&
            intent.data?.host == "departure" &&
            intent.data?.path == "/check-in"
        ) {
            com.raltevo.android.vhbuildertools.bc.a.g(
                K(),
                com.raltevo.android.vhbuildertools.cc.e.MYTRIPS_SUMMARY,
                c.MYTRIPS_SUMMARY_CHECKIN_COMPLETE
            )
            viewModel.I(g0(), { boardingPasses ->
                if (com.raltevo.android.vhbuildertools.qc.a.a.a(boardingPasses)) {
                    requestInAppReview()
                }
            })
        }
    }

    /**
     * Logs the summary screen view on every resume, including returns from child screens.
     */
    override fun onResume() {
        super.onResume()
        com.raltevo.android.vhbuildertools.bc.a.i(K(), com.raltevo.android.vhbuildertools.cc.e.MYTRIPS_SUMMARY)
    }

    private fun requestInAppReview() {
        inAppReviewService.a(this)
    }

    /**
     * When O().M() is null the screen is left directly. Otherwise ABANDONING is passed with
     * i0().g() to ff.a1.f and this screen stays open.
     */
    override fun onBackPressed() {
        if (O().M() == null) {
            navigateBack()
        } else {
            com.raltevo.android.vhbuildertools.ff.a1.f(i0().g(), u.a.ABANDONING)
        }
    }

    /**
     * The toolbar Up button behaves exactly like system back. Item z.z1 opens the manage-booking
     * sheet with the same steps as onManageBookingClick.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when {
            item.itemId == android.R.id.home -> {
                onBackPressed()
                true
            }
            item.itemId == z.z1 -> {
                com.raltevo.android.vhbuildertools.bc.a.g(
                    K(),
                    com.raltevo.android.vhbuildertools.cc.e.MYTRIPS_SUMMARY,
                    c.MYTRIPS_MANAGE_OPEN
                )
                manageBookingProvider.b(this)
                val title = resources.getString(f0.D5, e0())
                // A new sheet is built on every open and replaces the field's previous instance.
                manageBookingBottomsheet = com.raltevo.android.vhbuildertools.ab.d(title, manageBookingProvider)
                resources.getString(f0.D5, e0())
                manageBookingBottomsheet.show(supportFragmentManager, "ActionSheet")
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    /**
     * Returning true keeps the options menu shown. While the header is expanded, nothing is
     * inflated, so the menu stays empty.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        if (mMenuVisible) {
            menuInflater.inflate(c0.b, menu)
        }
        return true
    }

    /**
     * The first colour becomes the collapsing toolbar's scrim and the second becomes the status
     * bar.
     */
    private fun applyColorScheme(colorPair: Pair<Int, Int>) {
        binding.s0.setContentScrimColor(colorPair.component1())
        window.statusBarColor = colorPair.component2()
    }

    /**
     * Opens the flight detail screen with the record locator plus the fields of the emitted value
     * as extras, passed as name-to-value pairs.
     */
    private fun openFlightDetails(it: i) {
        com.raltevo.android.vhbuildertools.yn.a.c(
            this,
            FlightDetailActivity::class.java,
            arrayOf(
                "recordLocator" to g0(),
                "duration" to it.f(),
                "terminal" to it.e(),
                "aircraft" to it.a(),
                "cabinClass" to it.b(),
                "cabinLayout" to it.c(),
                "fareType" to it.g(),
                "carrierCode" to it.d()
            )
        )
    }

    /**
     * The emitted status string is used only as an analytics attribute. The page opened in the
     * custom tab always comes from T().l().
     */
    private fun openDisruptionFaqs(it: String) {
        K().f(
            com.raltevo.android.vhbuildertools.cc.e.MYTRIPS_SUMMARY,
            c.MYTRIPS_DISRUPT_FAQS_OPEN,
            hashMapOf(
                com.raltevo.android.vhbuildertools.cc.d.KEY_DISRUPT_FLIGHT_STATUS.c() to it
            )
        )
        com.raltevo.android.vhbuildertools.ff.h.b(this, T().l(), customTabsIntent)
    }

    /**
     * Logs the check-in event, then hands the URI to ff.d.e with shouldNavigate false.
     * OpenWebContentAction, built with 0, the f0.h1 title and two empty strings, runs when that
     * content is closed.
     */
    private fun openCheckIn(it: Uri) {
        com.raltevo.android.vhbuildertools.bc.a.g(
            K(),
            com.raltevo.android.vhbuildertools.cc.e.MYTRIPS_SUMMARY,
            c.MYTRIPS_SUMMARY_CHECKIN
        )
        val title = getString(f0.h1)
        com.raltevo.android.vhbuildertools.ff.d.e(
            it,
            shouldNavigate = false,
            onActivityClosed = OpenWebContentAction(0, this, title, "", "")
        )
    }

    /**
     * component2().d() must not be null; the !! throws NullPointerException otherwise.
     */
    private fun openBoardingPasses(it: Pair<String, f>) {
        com.raltevo.android.vhbuildertools.yn.a.c(
            this,
            BoardingPassesActivity::class.java,
            arrayOf(
                "recordLocator" to it.component1(),
                "flightId" to it.component2().d()!!,
                "boardingPassCount" to it.component2().b()
            )
        )
    }

    /**
     * Both halves of the pair go to O().u0, which builds the URI string opened in the custom tab.
     */
    private fun openUrlFromPair(it: Pair<String, String>) {
        val (first, second) = it
        val uriString = O().u0(first, second)
        com.raltevo.android.vhbuildertools.ff.h.b(this, uriString, customTabsIntent)
    }

    /**
     * Starts MenuPdfActivity with an empty extras array.
     */
    private fun openMenuPdf(it: j) {
        com.raltevo.android.vhbuildertools.yn.a.c(
            this,
            MenuPdfActivity::class.java,
            arrayOf()
        )
    }

    /**
     * A non-blank e() text is shown through the view g1.A builds on n0, and no screen opens. A
     * null or blank e() starts seat selection through activityResultLauncher, so a returned flight
     * id comes back to viewModel.N.
     */
    private fun onFlightUpgradeSelected(it: j) {
        if (it.e().isNullOrBlank().not()) {
            g1.A(binding.n0, it.e()).show()
        } else {
            j0.b(ReservationActivity::class.java.simpleName, "===== selection startActivity ($it)")
            val intent = Intent(applicationContext, SeatSelectionActivity::class.java)
            intent.putExtra("recordLocator", it.f())
            intent.putExtra("flightId", it.b())
            intent.putExtra("passengerId", it.d())
            intent.putExtra("destination", it.a())
            intent.putExtra("mediaUrl", it.c())
            activityResultLauncher.launch(intent)
        }
    }

    /**
     * The provider always receives the new bid data. The sheet is shown, and the event logged,
     * only when it is not already added, because showing an already added fragment throws
     * IllegalStateException.
     */
    private fun onUpgradeBidReceived(data: v) {
        flightUpgradeProvider.l(this, data.c(), data.b(), data.a())
        if (!flightUpgradeActionSheet.isAdded) {
            com.raltevo.android.vhbuildertools.bc.a.g(
                K(),
                com.raltevo.android.vhbuildertools.cc.e.MYTRIPS_SUMMARY,
                c.MYTRIPS_SUMMARY_UPGRADE_BID
            )
            flightUpgradeActionSheet.n(UpgradeBidCloseAction(this))
            flightUpgradeActionSheet.show(supportFragmentManager, "ActionSheet")
        }
    }

    /**
     * Only logs the rate-my-flight analytics event.
     */
    private fun logRateMyFlight(it: j) {
        com.raltevo.android.vhbuildertools.bc.a.g(
            K(),
            com.raltevo.android.vhbuildertools.cc.e.MYTRIPS_SUMMARY,
            c.RATE_MY_FLIGHT
        )
    }

    /**
     * Inflates layout M1 only to get a ViewGroup parent for the y9 binding. Because attach is
     * false, only sheetBinding.o0 becomes the dialog content. The sheet opens fully expanded, and
     * its baggage row scrolls horizontally.
     */
    private fun showSsrBottomSheet(inclusionSSRItemData: m) {
        val sheetView = layoutInflater.inflate(b0.M1, null)
        val sheetBinding = y9.b(layoutInflater, sheetView as ViewGroup, false)
        Glassbox.setViewAsSensitive(sheetBinding.o0)

        sheetBinding.e(inclusionSSRItemData)

        val mBottomSheet = BottomSheetDialog(this)
        mBottomSheet.setContentView(sheetBinding.o0)
        mBottomSheet.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        sheetBinding.s0.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        val baggageAdapter = BaggageAdapter()
        // A null or empty d() leaves the adapter with its initial empty list.
        if (inclusionSSRItemData.d().isNullOrEmpty().not()) {
            baggageAdapter.items = inclusionSSRItemData.d()
        }
        sheetBinding.s0.adapter = baggageAdapter

        val activity = this
        // When h() is null the click does nothing and the sheet stays open. Otherwise the URL is
        // tagged by wc.c.b with "trips", "ssrBottomSheet" and "moreInfo", opened in a custom tab,
        // and the sheet is dismissed.
        sheetBinding.r0.setOnClickListener {
            inclusionSSRItemData.h()?.let {
                val originalUrl = com.raltevo.android.vhbuildertools.wc.c.b(it, "trips", "ssrBottomSheet", "moreInfo")
                com.raltevo.android.vhbuildertools.ff.h.b(
                    activity,
                    originalUrl,
                    customTabsIntent
                )
                mBottomSheet.dismiss()
            }
        }
        sheetBinding.l0.setOnClickListener { mBottomSheet.dismiss() }

        mBottomSheet.show()
    }

    /**
     * Holds one GuestRoundLabelView created in code rather than inflated.
     */
    class GuestLabelViewHolder(view: GuestRoundLabelView): RecyclerView.ViewHolder(view)

    /**
     * Items are replaced by PassengerLabelObserver.bindGuests, which then calls
     * notifyDataSetChanged. Each view gets font y.c and is marked sensitive through
     * setViewAsSensitive once, at creation.
     */
    inner class GuestLabelAdapter: RecyclerView.Adapter<GuestLabelViewHolder>() {
        var items: List<e0> = emptyList()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GuestLabelViewHolder {
            return GuestLabelViewHolder(
                GuestRoundLabelView(parent.context)
            ).apply {
                itemView.apply {
                    this as GuestRoundLabelView
                    this.setTypeface(ResourcesCompat.getFont(this@ReservationActivity, y.c))
                    Glassbox.setViewAsSensitive(rootView)
                }
            }
        }

        override fun onBindViewHolder(holder: GuestLabelViewHolder, position: Int) {
            // Guards against a position past the current list. This can occur if items shrinks
            // before the list lays out again.
            if (position >= items.size) return

            with(this@ReservationActivity) {
                (holder.itemView as GuestRoundLabelView).apply {
                    // Passes the w.o pixel offset, the item's m() value, a fixed 9.0F and
                    // j()?.c(), which may be null.
                    b(
                        this@ReservationActivity.resources.getDimensionPixelOffset(w.o),
                        items[position].m(),
                        9.0F,
                        items[position].j()?.c()
                    )
                }
            }
        }

        override fun getItemCount(): Int {
            return items.size
        }
    }

    /**
     * One observer per flight holder, subscribed to the inventory map. onBindViewHolder rewrites
     * inventoryKey, guestCounts and inventoryEnabled whenever the holder shows another flight, so
     * later map emissions update the card for that flight. Until then the empty key matches no
     * entry.
     */
    class PassengerLabelObserver(
        private val defaultViewData: d.b,
        private val binding: d7,
        private val maxPassengerDisplay: Int
    ): Observer<ConcurrentHashMap<String, d.b>> {

        var inventoryEnabled: Boolean = false
        var inventoryKey: String = ""

        var guestCounts: List<h> = emptyList()

        /**
         * Every map emission refreshes both the indicator and the guest labels.
         */
        override fun onChanged(value: ConcurrentHashMap<String, d.b>) {
            bindIndicator(value)
            bindGuests(value)
        }

        /**
         * Inventory entries reach ff.f0.e only while inventoryEnabled is true. For example, with
         * inventoryEnabled false the third argument is an empty list, even if the map holds
         * entries for the key. The view work is posted to the root's message queue, so it runs
         * after the current layout pass.
         */
        fun bindGuests(data: Map<String, d.b>?) {
            val viewData = data?.get(inventoryKey)

            val guests = com.raltevo.android.vhbuildertools.ff.f0.e(
                guestCounts,
                binding.root.resources,
                viewData?.d()?.takeIf { inventoryEnabled } ?: emptyList(),
                viewData?.a() ?: ""
            )

            // The cast needs the GuestLabelAdapter that FlightCardAdapter installs in
            // onCreateViewHolder. The second component of the pair from ff.f0.a becomes that
            // adapter's list.
            binding.root.post {
                com.raltevo.android.vhbuildertools.ff.f0.c(
                    maxPassengerDisplay,
                    binding.p0.l0,
                    binding.p0.m0,
                    guests,
                    viewData?.c(),
                    viewData?.f()
                )

                (binding.p0.n0.adapter as GuestLabelAdapter).apply {
                    items = com.raltevo.android.vhbuildertools.ff.f0.a(
                        guests,
                        maxPassengerDisplay
                    ).component2()
                    notifyDataSetChanged()
                }
            }
        }

        /**
         * Falls back to defaultViewData when the map is null or has no entry for inventoryKey.
         */
        fun bindIndicator(data: Map<String, d.b>?) {
            binding.q0.c(data?.get(inventoryKey) ?: defaultViewData, inventoryEnabled)
        }
    }

    /**
     * Calls super.k first so the bitmap is shown in the image view, then gives the same bitmap to
     * viewModel.s0.
     */
    inner class ReservationImageTarget(view: ImageView): com.raltevo.android.vhbuildertools.s4.b(view) {
        override fun k(resource: Bitmap, transition: com.raltevo.android.vhbuildertools.t4.f<in Bitmap>?) {
            super.k(resource, transition)
            viewModel.s0(resource)
        }
    }

    /**
     * Binds a fixed icon (x.t1), three fixed colours and the item's g() and f() values. A click
     * calls the listener with the bound item.
     */
    class SsrViewHolder(private val binding: s2): RecyclerView.ViewHolder(binding.root) {
        fun bind(resources: Resources, ssrItem: m, clickListener: (m) -> Unit) {
            binding.apply {
                m(y0.c(resources, x.t1))
                k(ssrItem.g())
                j(ssrItem.f())
                f(y0.b(resources, com.raltevo.android.vhbuildertools.nb.v.q0))
                g(y0.b(resources, com.raltevo.android.vhbuildertools.nb.v.F))
                n(y0.b(resources, com.raltevo.android.vhbuildertools.nb.v.G))
                l { clickListener(ssrItem) }
            }
        }
    }

    /**
     * Built anew for every flight-card bind. Clicks go to the callback given at construction,
     * which from the flight card is SsrSelectionAction for this activity.
     */
    inner class SsrAdapter(
        private var ssrItems: List<m>,
        private val clickListener: (m) -> Unit
    ) : RecyclerView.Adapter<SsrViewHolder>() {

        override fun onBindViewHolder(holder: SsrViewHolder, position: Int) {
            val ssrItem = ssrItems[position]
            holder.bind(resources, ssrItem, clickListener)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SsrViewHolder {
            val view = s2.d(
                g1.f(parent),
                parent,
                false
            )
            Glassbox.setViewAsSensitive(view.root)
            return SsrViewHolder(view)
        }

        override fun getItemCount(): Int {
            return ssrItems.size
        }
    }

    class BaggageViewHolder(val binding: aa): RecyclerView.ViewHolder(binding.root)

    /**
     * Starts empty. showSsrBottomSheet replaces the list only when the item's d() has entries.
     */
    inner class BaggageAdapter: RecyclerView.Adapter<BaggageViewHolder>() {
        var items = ArrayList<com.raltevo.android.vhbuildertools.bd.k>()
        override fun onBindViewHolder(holder: BaggageViewHolder, position: Int) {
            with(holder.binding) {
                k0.apply {
                    // Same label call as the guest list, but with the w.e offset, 10.0F, and a
                    // value taken two steps down (x()?.c()?.c()), which may be null.
                    b(
                        this@ReservationActivity.resources.getDimensionPixelOffset(w.e),
                        items[position].y(),
                        10.0F,
                        items[position].x()?.c()?.c()
                    )
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaggageViewHolder {
            return BaggageViewHolder(
                aa.b(
                    g1.f(parent),
                    parent,
                    false
                )
            )
        }

        override fun getItemCount(): Int {
            return items.size
        }
    }

    /**
     * Cards without a z.y3 indicator are skipped by the safe call. The two booleans ask for
     * partial visibility with the edge counted as visible, so a card showing any part on screen
     * reports true.
     */
    fun updateInventoryIndicator(layoutManager: RecyclerView.LayoutManager, view: View) {
        view.findViewById<PriorityTravelInventoryIndicator>(z.y3)
            ?.a(layoutManager.isViewPartiallyVisible(view, false, true))
    }

    /**
     * The ordinal is the RecyclerView view type. getItemViewType writes it and getCardType reads
     * it back, for example e.d to FLIGHT (ordinal 1) to values()[1].
     */
    enum class CardType { DATE, FLIGHT, CONNECTION, UNKNOWN }

    sealed class CardViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        class EmptyViewHolder(view: View): CardViewHolder(view)

        class DateViewHolder(val binding: e1): CardViewHolder(binding.root)

        class ConnectionViewHolder(
            val binding: com.raltevo.android.vhbuildertools.rc.a1
        ): CardViewHolder(binding.root)

        /**
         * Besides the binding, it holds three observers that FlightCardAdapter subscribes for the
         * activity's lifetime. It also holds the two fixed baggage items used to pick and rewrite
         * what the baggage row shows.
         */
        class FlightViewHolder(
            val binding: d7,
            defaultViewData: d.b,
            maxPassengerDisplay: Int,
            defaultBaggageAvailableInclusionRoundedItem: l,
            baggageNotAvailableInclusionRoundedItem: l
        ): CardViewHolder(binding.root) {
            val passengerLabelObserver = PassengerLabelObserver(defaultViewData, binding, maxPassengerDisplay)

            /**
             * Follows the view model's X() stream: true shows n0 and false hides it.
             */
            val fetchStatusObserver = Observer<Boolean> { observed ->
                j0.b(FlightViewHolder::class.java.simpleName, "===== updateFetchStatus observed $observed")
                if (observed) {
                    binding.n0.visibility = View.VISIBLE
                } else {
                    binding.n0.visibility = View.GONE
                }
            }

            // Past flights always show the "not available" baggage item; the default item gets a
            // description built from the flight's route.
            val baggageObserver = Observer<l> { inclusionRoundedItem ->
                var next = if (binding.b()?.b() == true) {
                    baggageNotAvailableInclusionRoundedItem
                } else {
                    inclusionRoundedItem
                }

                // A bound item that is null counts as not past, because the check compares b()
                // with true.
                j0.b(FlightViewHolder::class.java.simpleName, "===== baggageObserver past = ${binding.b()?.b()} observer = ${inclusionRoundedItem.e()} next = ${next.e()}")

                // The replacement happens only when next equals the default item under l's equals.
                // A null result from b(...) leaves next as chosen. The route text passed to f0.a0
                // comes from ob.b.a with the bound item's w() and K().
                next.takeIf { it == defaultBaggageAvailableInclusionRoundedItem }
                    ?.b(
                        description = binding.root.context.getString(
                            f0.a0,
                            com.raltevo.android.vhbuildertools.ob.b.a(
                                binding.b()?.w(),
                                binding.b()?.K()
                            ).c()
                        )
                    )
                    ?.let { next = it }
                bindInclusion(next, binding.s0.k0)
            }

            /**
             * Copies eight fields of the item into the inclusion binding. executePendingBindings
             * applies them at once rather than on the next frame, which matters because observers
             * call this outside the adapter's bind pass.
             */
            fun bindInclusion(
                inclusionRoundedItem: l,
                inclusionItemBinding: s2
            ) {
                with(inclusionItemBinding) {
                    j(inclusionRoundedItem.g())
                    i(inclusionRoundedItem.f())
                    k(inclusionRoundedItem.j())
                    h(inclusionRoundedItem.e())
                    g(inclusionRoundedItem.d())
                    f(inclusionRoundedItem.c())
                    n(inclusionRoundedItem.i())
                    l(inclusionRoundedItem.h())
                    executePendingBindings()
                }
            }
        }
    }

    /**
     * Items are a sealed list of date (e.c), flight (e.d) and connection (e.b) entries. Any other
     * subclass falls back to an empty view.
     */
    inner class FlightCardAdapter: RecyclerView.Adapter<CardViewHolder>() {
        var items: List<g> = emptyList()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardViewHolder {
            return when (getCardType(viewType)) {
                CardType.DATE ->
                    CardViewHolder.DateViewHolder(
                        e1.b(
                            g1.f(parent),
                            parent,
                            false
                        )
                    )
                CardType.FLIGHT -> {
                    val binding = d7.d(
                        g1.f(parent),
                        parent,
                        false
                    )

                    // Each flight card gets its own horizontal guest-label list backed by a new
                    // GuestLabelAdapter, which PassengerLabelObserver later casts to.
                    binding.p0.n0.apply {
                        adapter = GuestLabelAdapter()
                        layoutManager = LinearLayoutManager(
                            this@ReservationActivity,
                            LinearLayoutManager.HORIZONTAL,
                            false
                        )
                        g1.x(this, com.raltevo.android.vhbuildertools.gf.h(w.p))
                    }

                    // maxPassengerDisplay and both baggage items are read once, when the holder is
                    // created, not on each bind.
                    val flightViewHolder = CardViewHolder.FlightViewHolder(
                        binding = binding,
                        defaultViewData = defaultViewData,
                        maxPassengerDisplay = O().D(),
                        defaultBaggageAvailableInclusionRoundedItem = ancillaryViewModel.t(),
                        baggageNotAvailableInclusionRoundedItem = ancillaryViewModel.v()
                    )

                    // with(activity) makes the activity, not the adapter, the LifecycleOwner
                    // passed to observe. Each created flight holder therefore stays subscribed
                    // until the activity is destroyed and also receives updates while off screen
                    // or recycled.
                    with(this@ReservationActivity) {
                        viewModel.X().observe(this, flightViewHolder.fetchStatusObserver)
                        inventoryViewModel.o().observe(this, flightViewHolder.passengerLabelObserver)
                        ancillaryViewModel.u().observe(this, flightViewHolder.baggageObserver)
                    }

                    flightViewHolder
                }
                CardType.CONNECTION ->
                    CardViewHolder.ConnectionViewHolder(
                        com.raltevo.android.vhbuildertools.rc.a1.b(
                            g1.f(parent),
                            parent,
                            false
                        )
                    )
                // An empty plain View, so unknown item types take no space and bind nothing.
                CardType.UNKNOWN ->
                    CardViewHolder.EmptyViewHolder(
                        View(this@ReservationActivity)
                    )
            }
        }

        /**
         * Each branch casts the item to the class that getItemViewType mapped to this holder type,
         * so items must not change without a matching notify call.
         */
        override fun onBindViewHolder(holder: CardViewHolder, position: Int) {
            when(holder) {
                is CardViewHolder.DateViewHolder ->
                    (items[position] as e.c).let {
                        holder.binding.e(it.d())
                        holder.binding.f(it.b())
                    }
                is CardViewHolder.ConnectionViewHolder ->
                    (items[position] as e.b).let { holder.binding.e(it) }
                is CardViewHolder.EmptyViewHolder -> {}
                is CardViewHolder.FlightViewHolder -> {
                    holder.binding.apply {
                        r0.k0.apply {
                            g1.q(
                                this, (items[position] as e.d).t(), (items[position] as e.d).b()
                            )
                        }

                        // Hides r0.l0 when the flight's B() list is empty.
                        r0.l0.visibility =
                            if ((items[position] as e.d).B().isEmpty()) View.GONE else View.VISIBLE

                        j0.b(
                            ReservationActivity.FlightCardAdapter::class.java.simpleName,
                            "===== FlightCardItem.Flight.seatItem = ${(items[position] as e.d).H()}"
                        )

                        // The holder may have shown another flight before, so key, guest counts
                        // and the enabled flag are replaced first. The current map value is then
                        // bound right away, because LiveData only calls the observer on later
                        // changes. A null value uses the fallbacks.
                        holder.passengerLabelObserver.apply {
                            inventoryKey = (items[position] as e.d).D()
                            guestCounts = (items[position] as e.d).y()
                            inventoryEnabled = (items[position] as e.d).m()
                            bindIndicator(
                                inventoryViewModel.o().value
                            )
                            bindGuests(
                                inventoryViewModel.o().value
                            )
                        }

                        (items[position] as e.d).J()?.let {  ssrItems ->
                            val ssrList = u0.apply {
                                layoutManager = LinearLayoutManager(this@ReservationActivity)
                            }
                            ssrList.adapter = SsrAdapter(ssrItems, SsrSelectionAction(this@ReservationActivity))
                            g1.x(ssrList, com.raltevo.android.vhbuildertools.gf.j(w.k))
                        }

                        (items[position] as e.d).let {
                            // The H() and N() rows are bound whenever present. Their visibility is
                            // never changed here.
                            it.H()?.also {
                                val binding = holder.binding.s0.s0
                                holder.bindInclusion(it, binding)
                            }

                            it.N()?.also {
                                val binding = holder.binding.s0.l0
                                holder.bindInclusion(it, binding)
                            }

                            // The M() and A() rows are shown only when the item exists and are
                            // hidden when it is null.
                            it.M()?.also {
                                val binding = holder.binding.s0.t0
                                holder.bindInclusion(it, binding)
                                holder.binding.s0.t0.k0.visibility = View.VISIBLE
                            } ?: run {
                                holder.binding.s0.t0.k0.visibility = View.GONE
                            }

                            it.A()?.also {
                                holder.bindInclusion(it, holder.binding.s0.q0)
                                holder.binding.s0.q0.k0.visibility = View.VISIBLE
                            } ?: run {
                                holder.binding.s0.q0.k0.visibility = View.GONE
                            }

                            // The row appears only when the feature toggle is on, Q() is true, the
                            // flight is within the rating window, and the view model's n0() is
                            // false. In every other case it is GONE. ff.a.b is applied to l0 only
                            // when the bound b() text equals string f0.I8.
                            it.E()?.also { rateMyFlightItem ->
                                var rFlightVisibility = View.GONE
                                if (featureToggleService.a(com.raltevo.android.vhbuildertools.yc.g.RATE_MY_FLIGHT.c()) && it.Q() && isRatableFlight(it)) {
                                    if (!viewModel.n0()) {
                                        holder.bindInclusion(rateMyFlightItem, holder.binding.s0.r0)

                                        with(holder.binding.s0.r0) {
                                            when (b()) {
                                                getString(f0.I8) ->
                                                    com.raltevo.android.vhbuildertools.ff.a.b(l0)
                                            }
                                        }

                                        rFlightVisibility = View.VISIBLE
                                    }
                                }

                                holder.binding.s0.r0.k0.visibility = rFlightVisibility
                            }

                            it.z()

                            // The shared carbon-offset listener is attached with k() before
                            // binding, so the click handler is included in what bindInclusion
                            // copies.
                            it.h()?.also { item ->
                                item.k(carbonOffsetClickListener)
                                holder.bindInclusion(item, holder.binding.s0.m0)
                            }

                            it.r()?.also { item ->
                                holder.bindInclusion(item, holder.binding.s0.n0)
                            }
                        }

                        // The first flag comes from the view model's Y() map keyed by the flight's
                        // s() value, and is false when absent. ToggleFlagAction receives this
                        // holder, and the flight item itself is bound last.
                        holder.binding.run {
                            f(
                                viewModel.Y().get(
                                    ((items[position] as e.d).s())
                                ) ?: false
                            )

                            h(ToggleFlagAction(this@ReservationActivity, holder))

                            g(
                                (items[position] as e.d)
                            )
                        }
                    }
                }
            }
        }

        override fun getItemViewType(position: Int): Int {
            return when (items[position]) {
                is e.c -> { CardType.DATE.ordinal }
                is e.d -> { CardType.FLIGHT.ordinal }
                is e.b -> { CardType.CONNECTION.ordinal }
                else -> { CardType.UNKNOWN.ordinal }
            }
        }

        override fun getItemCount(): Int {
            return items.size
        }
    }

    /**
     * Logs the manage-booking open event, prepares the provider with this activity, and shows a
     * new action sheet titled with e().
     */
    private fun onManageBookingClick(view: View) {
        com.raltevo.android.vhbuildertools.bc.a.g(
            K(),
            com.raltevo.android.vhbuildertools.cc.e.MYTRIPS_SUMMARY,
            c.MYTRIPS_MANAGE_OPEN
        )
        manageBookingProvider.b(this)
        val title = resources.getString(f0.D5, e0())
        manageBookingBottomsheet = com.raltevo.android.vhbuildertools.ab.d(title, manageBookingProvider)
        resources.getString(f0.D5, e0())
        manageBookingBottomsheet.show(supportFragmentManager, "ActionSheet")
    }

    /**
     * Ratable while now is before the flight's G().e() time plus five days. For example, an e() of
     * Monday 10:00 allows rating until Saturday 10:00 in that zone. A null time gives false.
     */
    private fun isRatableFlight(item: e.d): Boolean {
        with(ZonedDateTime.now()) {
            return item.G().e()?.plusDays(5)?.let { isBefore(it) } ?: false
        }
    }

    /**
     * Public entry point that opens the SSR details sheet.
     */
    fun showSsrItem(
        ssrItem: m
    ) {
        showSsrBottomSheet(ssrItem)
    }

    /**
     * Indexes the enum by ordinal. A view type outside 0 to 3 throws
     * ArrayIndexOutOfBoundsException.
     */
    fun getCardType(index: Int): CardType {
        return CardType.values()[index]
    }

    /**
     * Always logs the event with the manage-booking channel. A page opens only when the list has a
     * flight item and the first entry of its y() list yields a non-null c()?.b() value. That
     * value, the record locator and the channel are formatted by O().Y into the URL.
     */
    fun openManageBooking() {
        K().f(
            com.raltevo.android.vhbuildertools.cc.e.MYTRIPS_SUMMARY,
            c.MYTRIPS_OPEN_MANAGE_BOOKING,
            hashMapOf(
                com.raltevo.android.vhbuildertools.cc.d.KEY_DATA_CHANNEL.c() to
                    com.raltevo.android.vhbuildertools.cc.d.MYTRIPS_OPEN_MANAGE_BOOKING_CHANNEL.c()
            )
        )
        val reservationDetails = viewModel.Z()
        val flight = reservationDetails.value?.firstOrNull { item -> item is e.d }
        val booking = (flight as? e.d)

        val lastName = booking?.y()?.firstOrNull()?.c()?.b()
        lastName?.also {
            com.raltevo.android.vhbuildertools.ff.h.a(
                this,
                O().Y(
                    g0(),
                    it,
                    com.raltevo.android.vhbuildertools.cc.d.MYTRIPS_OPEN_MANAGE_BOOKING_CHANNEL.c()
                ),
                customTabsIntent,
                true
            )
        }
    }

    /**
     * Returns without logging or navigating when the loaded list has no flight item. Otherwise the
     * first flight's s() and b() values and the view model's n0() flag go along as extras.
     */
    fun openPassengerDetails() {
        val reservationDetails = viewModel.Z()
        val flight = reservationDetails.value?.firstOrNull { item -> item is e.d }
            ?: return
        com.raltevo.android.vhbuildertools.bc.a.g(
            K(),
            com.raltevo.android.vhbuildertools.cc.e.MYTRIPS_SUMMARY,
            c.MYTRIPS_EDIT_GUEST
        )
        com.raltevo.android.vhbuildertools.yn.a.c(
            this,
            PassengerDetailsActivity::class.java,
            arrayOf(
                "recordLocator" to g0(),
                "flightId" to (flight as e.d).s(),
                "pastFlight" to flight.b(),
                "isCharter" to viewModel.n0()
            )
        )
    }

    /**
     * Nothing happens when R() is false. The confirm button checks R() again at click time before
     * calling D0, and hands the dialog to RemoveTripConfirmAction. Cancel logs the event and
     * dismisses the dialog.
     */
    fun showRemoveTripDialog() {
        if (R()) {
            com.raltevo.android.vhbuildertools.bc.a.i(
                K(),
                com.raltevo.android.vhbuildertools.cc.e.MYTRIPS_ELLIPSISMENU_REMOVETRIP_WARNING
            )

            com.raltevo.android.vhbuildertools.ff.u.i(this)
                .setPositiveButton(f0.U8) { di: DialogInterface, which: Int ->
                    if (R()) viewModel.D0(RemoveTripConfirmAction(this, di))
                }
                .setNegativeButton(f0.R0) { di: DialogInterface, which: Int ->
                    com.raltevo.android.vhbuildertools.bc.a.g(
                        K(),
                        com.raltevo.android.vhbuildertools.cc.e.MYTRIPS_ELLIPSISMENU_REMOVETRIP_WARNING,
                        c.MYTRIPS_REMOVE_CANCEL
                    )
                    di.dismiss()
                }
                .setMessage(f0.V8)
                .show()
        }

    }

    /**
     * An empty list finishes the screen. Otherwise the whole list replaces the adapter's items.
     * The first flight whose v().c() text is non-empty is announced through the accessibility
     * manager; for a list with a date card and two flights where only the second has text, the
     * second flight's text is announced.
     */
    private fun onFlightsLoaded(items: List<e>) {
        if (items.isNotEmpty()) {
            adapter.items = items
            adapter.notifyDataSetChanged()

            items.filterIsInstance<e.d>().firstOrNull { it.v().c().isNotEmpty() }?.let { item ->
                com.raltevo.android.vhbuildertools.ff.a.a(accessibilityManager, item.v().c())
            }
        } else {
            finish()
        }

        // Runs whether or not the list was empty, and starts a refresh whenever the view model's
        // o0() is false.
        if (viewModel.o0().not()) {
            refreshReservation()
        }
    }

    companion object
}
