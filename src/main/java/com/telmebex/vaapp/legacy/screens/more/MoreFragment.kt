package com.telmebex.vaapp.legacy.screens.more

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.browser.customtabs.CustomTabsIntent
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.raltevo.android.vhbuildertools.Lc.B0
import com.raltevo.android.vhbuildertools.Lc.S0
import com.raltevo.android.vhbuildertools.Lc.j
import com.raltevo.android.vhbuildertools.Lc.x
import com.raltevo.android.vhbuildertools.Xa.H
import com.raltevo.android.vhbuildertools.Xa.P
import com.raltevo.android.vhbuildertools.tealium.b
import com.raltevo.android.vhbuildertools.tracking2.a
import com.raltevo.android.vhbuildertools.tracking2.c
import com.raltevo.android.vhbuildertools.databinding.F1
import com.raltevo.android.vhbuildertools.databinding.H1
import com.raltevo.android.vhbuildertools.databinding.V0
import com.raltevo.android.vhbuildertools.databinding.j1
import com.raltevo.android.vhbuildertools.databinding.y
import com.raltevo.android.vhbuildertools.config.H0
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity
import com.telmebex.core.data.service.featurepromotion.models.FeaturePromotion
import com.telmebex.vaapp.screen.changeAppIcon.ChangeAppIconActivity
import com.telmebex.vaapp.screen.developmentflag.DevelopmentFlagView
import com.telmebex.vaapp.screen.launchDarkly.LaunchDarklyMBoxView
import com.telmebex.vaapp.screen.pastTripsList.PastTripsListView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class MoreFragment : MoreFragmentBase() {

    companion object

    private val viewModel: MoreViewModel by viewModels()
    @Inject lateinit var customTabsIntent: CustomTabsIntent
    @Inject lateinit var urlConfig: com.raltevo.android.vhbuildertools.config.NavigationLinks
    @Inject lateinit var analyticsManager: com.raltevo.android.vhbuildertools.g9.AnalyticsEventListener
    @Inject lateinit var flightReadinessToolUtil: com.raltevo.android.vhbuildertools.flightreadiness.FlightReadinessToolManager

    private lateinit var binding: F1

    private lateinit var adapter: MoreAdapter

    private var whatsNewSheet: com.raltevo.android.vhbuildertools.V8.f? = null

    /**
     * The adapter is created in onCreate, before any view exists, so this observer always has an
     * adapter by the time menuItems emits.
     */
    private val listObserver = Observer<List<com.raltevo.android.vhbuildertools.Kc.f>> {
        adapter.submitList(it)
    }

    private val deleteAccountObserver = Observer<Unit> {
        onDeleteAccountRequested()
    }

    /**
     * Registration must happen while the fragment is being created, which is why this is a
     * property initialiser rather than something done in onViewCreated.
     */
    private val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        onActivityResult(it)
    }

    sealed class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        class EmptyViewHolder(itemView: View) : ItemViewHolder(itemView) // fallback for unknown view types

        class SubheaderViewHolder(val binding: j1) : ItemViewHolder(binding.root)
        class SingleViewHolder(val binding: y) : ItemViewHolder(binding.root)
        class DoubleViewHolder(val binding: H1) : ItemViewHolder(binding.root)
        class ButtonViewHolder(val binding: V0) : ItemViewHolder(binding.root)
    }

    inner class MoreAdapter : ListAdapter<com.raltevo.android.vhbuildertools.Kc.f, ItemViewHolder>(
        com.raltevo.android.vhbuildertools.Kc.g.a()
    ) {

        /**
         * The view type is derived from the item's class, so every item of the same subclass
         * shares one type and one holder kind.
         */
        override fun getItemViewType(position: Int): Int =
            com.raltevo.android.vhbuildertools.Kc.g.b(getItem(position)::class)

        /**
         * Each branch must match the class checked in onBindViewHolder; a type with no branch
         * falls back to an empty view.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder =
            when {
                viewType == com.raltevo.android.vhbuildertools.Kc.g.b(com.raltevo.android.vhbuildertools.Kc.f.j::class) ->
                    ItemViewHolder.SubheaderViewHolder(
                        j1.c(S0.k(parent), parent, false)
                    )

                viewType == com.raltevo.android.vhbuildertools.Kc.g.b(com.raltevo.android.vhbuildertools.Kc.f.h::class) ->
                    ItemViewHolder.SingleViewHolder(
                        y.c(S0.k(parent), parent, false)
                    )

                viewType == com.raltevo.android.vhbuildertools.Kc.g.b(com.raltevo.android.vhbuildertools.Kc.f.d::class) ->
                    ItemViewHolder.DoubleViewHolder(
                        H1.c(S0.k(parent), parent, false)
                    )

                viewType == com.raltevo.android.vhbuildertools.Kc.g.b(com.raltevo.android.vhbuildertools.Kc.f.b::class) ->
                    ItemViewHolder.ButtonViewHolder(
                        V0.c(S0.k(parent), parent, false)
                    )

                else -> ItemViewHolder.EmptyViewHolder(View(context))
            }

        /**
         * The casts are safe only because holder kind and item class are paired by
         * getItemViewType; changing one without the other throws a ClassCastException.
         */
        override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
            when (holder) {
                is ItemViewHolder.SubheaderViewHolder -> holder.binding.e(getItem(position) as com.raltevo.android.vhbuildertools.Kc.f.j)

                is ItemViewHolder.SingleViewHolder -> holder.binding.e(getItem(position) as com.raltevo.android.vhbuildertools.Kc.f.h)

                is ItemViewHolder.DoubleViewHolder -> holder.binding.e(getItem(position) as com.raltevo.android.vhbuildertools.Kc.f.d)

                is ItemViewHolder.ButtonViewHolder -> holder.binding.e(getItem(position) as com.raltevo.android.vhbuildertools.Kc.f.b)

                else -> {
                } // no binding
            }
        }
    }

    /**
     * The adapter lives for the fragment, not the view, so the submitted list survives view
     * recreation.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        adapter = MoreAdapter()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = F1.c(inflater, container, false)

        com.raltevo.android.vhbuildertools.rb.b.b(binding.root)

        return binding.root
    }

    /**
     * The toolbar set as support action bar belongs to this view; clearing it before the view goes
     * away stops the activity keeping a reference to a destroyed toolbar.
     */
    override fun onDestroyView() {
        (requireActivity() as AppCompatActivity).setSupportActionBar(null)
        super.onDestroyView()
    }

    /**
     * Every resume logs a screen view and refreshes the menu, so returning from any opened screen
     * reloads the items.
     */
    override fun onResume() {
        super.onResume()
        b.f(analyticsManager, c.MORE)

        viewModel.refresh()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.menuItems.observe(viewLifecycleOwner, listObserver)

        (requireActivity() as AppCompatActivity).let {
            it.setSupportActionBar(binding.M)

            binding.N.title = com.raltevo.android.vhbuildertools.Wa.g.c(B0.h(resources, P.Od))

            // The status bar colour set here stays on the activity after this screen is left.
            it.window.statusBarColor = B0.b(resources, com.raltevo.android.vhbuildertools.sa.a.j0)
        }

        // The typeface is loaded asynchronously; the callback writes to binding, so it assumes the
        // view is still present when it fires.
        context?.let {
            B0.d(it, com.raltevo.android.vhbuildertools.sa.c.a) { typeface ->
                binding.N.setExpandedTitleTypeface(typeface)
                binding.N.setCollapsedTitleTypeface(typeface)
            }
        }

        binding.L.adapter = adapter
        binding.L.layoutManager = LinearLayoutManager(activity)

        S0.B(
            binding.L,
            com.raltevo.android.vhbuildertools.Mc.j(H.c, H.b)
        )

        // repeatOnLifecycle cancels collection below STARTED and restarts it on return, so events
        // are only handled while the view is visible and never against a destroyed binding.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.events.collect { handleEvent(it) }
            }
        }

        // Every emission of this trigger starts the delete-account flow.
        viewModel.refreshTriggerData.observe(
            viewLifecycleOwner,
            deleteAccountObserver
        )
    }

    private fun handleEvent(event: MoreEvent) {
        when (event) {
            is MoreEvent.WhatsNew -> showWhatsNew(event.featurePromotion)

            MoreEvent.AirportGuides -> openAirportGuides()

            MoreEvent.Baggage -> openBaggageInfo()

            MoreEvent.ChangeAppIcon -> openChangeAppIcon()

            MoreEvent.AppFeedback -> logFeedbackEvent()

            MoreEvent.AppUpdate -> openAppUpdate()

            MoreEvent.ClearData -> showClearDataDialog()

            MoreEvent.Contact -> openContactScreen()

            MoreEvent.DevelopmentFlags -> openDevelopmentFlags()

            MoreEvent.Experiences -> openExperiences()

            MoreEvent.FlightStatus -> openFlightStatus()

            MoreEvent.InflightServices -> openInflightServices()

            MoreEvent.Lounges -> openLounges()

            MoreEvent.SendEmail -> sendEmail()

            MoreEvent.SpecificAssistance -> openSpecificAssistance()

            MoreEvent.TravelInsurance -> openTravelInsurance()

            MoreEvent.UpgradeOptions -> openUpgradeOptions()

            MoreEvent.LaunchDarklyMBox -> openLaunchDarklyMBox()

            MoreEvent.ThirdPartyLicenses -> openThirdPartyLicenses()

            MoreEvent.PastTrips -> openPastTrips()

            MoreEvent.PrivacyPolicy -> openPrivacyPolicy()

            MoreEvent.TermsOfUse -> openTermsOfUse()

            MoreEvent.VelocityInfo -> openVelocityInfo()

            MoreEvent.VelocityLogoutWarning -> showVelocityLogoutWarning()
        }
    }

    private fun openChangeAppIcon() {
        b.b(
            analyticsManager,
            c.MORE,
            a.CHANGE_APP_ICON
        )
        com.raltevo.android.vhbuildertools.Lc.b.c(requireActivity(), ChangeAppIconActivity::class.java)
    }

    private fun showClearDataDialog() {
        b.f(analyticsManager, c.CLEAR_DATA)

        activity?.let {
            // The dialog is only shown while resumed; an event arriving in any other state is
            // dropped rather than showing a dialog over a fragment that is leaving.
            if (isResumed) {
                x.j(it)
                    ?.setTitle(P.A1)
                    ?.setMessage(P.z1)
                    ?.setPositiveButton(P.y1) { _, _ ->
                        b.b(analyticsManager, c.CLEAR_DATA, a.CLEAR_DATA_CONTINUE)
                        viewModel.resetData(true)
                    }
                    ?.setNegativeButton(P.L0) { _, _ ->
                        b.b(analyticsManager, c.CLEAR_DATA, a.CLEAR_DATA_CANCEL)
                    }
                    ?.setOnCancelListener {
                        b.b(analyticsManager, c.CLEAR_DATA, a.CLEAR_DATA_CANCEL)
                    }
                    ?.show()
            }
        }
    }

    private fun openContactScreen() {
        com.raltevo.android.vhbuildertools.Lc.b.c(requireActivity(), ContactActivity::class.java)
    }

    private fun openDevelopmentFlags() {
        com.raltevo.android.vhbuildertools.Lc.b.c(requireActivity(), DevelopmentFlagView::class.java)
    }

    private fun openExperiences() {
        b.b(analyticsManager, c.MORE, a.INFORMATION_EXPERIENCES)
        // When the URL cannot be opened, the view gets a fallback message; without a view nothing
        // is shown.
        context?.let {
            if (
                !j.d(
                    it,
                    com.raltevo.android.vhbuildertools.xb.d.f(urlConfig.J0(), "more", "travelAddOn", "experiences"),
                    customTabsIntent
                )
            ) {
                view?.let { _view -> S0.f(_view) }
            }
        }
    }

    private fun sendEmail() {
        context?.let {
            val sendEmail = Intent(Intent.ACTION_SENDTO).apply {
                data = flightReadinessToolUtil.j(it)
            }
            it.startActivity(Intent.createChooser(sendEmail, "Send mail..."))
        }
    }

    private fun openAirportGuides() {
        b.b(analyticsManager, c.MORE, a.INFORMATION_AIRPORT_GUIDES)
        context?.let {
            if (!j.d(it, com.raltevo.android.vhbuildertools.xb.d.f(urlConfig.w0(), "more", "info", "airportGuides"), customTabsIntent)) {
                view?.let { _view -> S0.f(_view) }
            }
        }
    }

    private fun openBaggageInfo() {
        b.b(analyticsManager, c.MORE, a.INFORMATION_BAGGAGE)
        context?.let {
            if (!j.d(it, com.raltevo.android.vhbuildertools.xb.d.f(urlConfig.z0(), "more", "info", "baggage"), customTabsIntent)) {
                view?.let { _view -> S0.f(_view) }
            }
        }
    }

    private fun openFlightStatus() {
        b.b(analyticsManager, c.MORE, a.INFORMATION_FLIGHT_STATUS)
        context?.let {
            if (!j.d(it, com.raltevo.android.vhbuildertools.xb.d.f(urlConfig.K0(), "more", "info", "flightStatus"), customTabsIntent)) {
                view?.let { _view -> S0.f(_view) }
            }
        }
    }

    /**
     * The outer and inner context checks are the same, so the analytics event is only logged when
     * a context exists, unlike the other info links.
     */
    private fun openInflightServices() {
        context?.let {
            b.b(analyticsManager, c.MORE, a.INFORMATION_IFS)
            context?.let {
                if (!j.d(it, com.raltevo.android.vhbuildertools.xb.d.f(urlConfig.O0(), "more", "info", "inflightServices"), customTabsIntent)) {
                    view?.let { _view -> S0.f(_view) }
                }
            }
        }
    }

    private fun openLounges() {
        b.b(analyticsManager, c.MORE, a.INFORMATION_LOUNGES)
        context?.let {
            if (!j.d(it, com.raltevo.android.vhbuildertools.xb.d.f(urlConfig.T0(), "more", "info", "lounges"), customTabsIntent)) {
                view?.let { _view -> S0.f(_view) }
            }
        }
    }

    private fun openSpecificAssistance() {
        b.b(analyticsManager, c.MORE, a.INFORMATION_SPECIFIC_ASSISTANCE)
        context?.let {
            if (!j.d(it, com.raltevo.android.vhbuildertools.xb.d.f(urlConfig.g1(), "more", "info", "specificAssistance"), customTabsIntent)) {
                view?.let { _view -> S0.f(_view) }
            }
        }
    }

    private fun openUpgradeOptions() {
        b.b(analyticsManager, c.MORE, a.INFORMATION_UPGRADE_OPTIONS)
        context?.let {
            // This is the only link that goes through j.c with an extra true argument instead of
            // j.d.
            if (!j.c(
                    it,
                    com.raltevo.android.vhbuildertools.xb.d.f(urlConfig.j1(), "more", "info", "upgradeOptions"),
                    customTabsIntent,
                    true
                )
            ) {
                view?.let { _view -> S0.f(_view) }
            }
        }
    }

    private fun openLaunchDarklyMBox() {
        com.raltevo.android.vhbuildertools.Lc.b.c(requireActivity(), LaunchDarklyMBoxView::class.java)
    }

    private fun openThirdPartyLicenses() {
        b.b(analyticsManager, c.MORE, a.THIRD_PARTY_LICENSES)
        // The title is set on the licenses activity before it starts, so it has to come before the
        // launch call.
        OssLicensesMenuActivity.setActivityTitle(getString(P.Md))
        com.raltevo.android.vhbuildertools.Lc.b.c(requireActivity(), OssLicensesMenuActivity::class.java)
    }

    private fun showVelocityLogoutWarning() {
        b.f(analyticsManager, c.VELOCITY_LOGOUT_WARNING)

        activity?.let {
            // Same resumed guard as the clear-data dialog: the warning is dropped when the
            // fragment is not resumed.
            if (isResumed) {
                x.j(it)
                    ?.setTitle(P.Z5)
                    ?.setMessage(P.Y5)
                    ?.setPositiveButton(P.X5) { _, _ ->
                        b.b(analyticsManager, c.VELOCITY_LOGOUT_WARNING, a.VELOCITY_LOGOUT_WARNING_CONTINUE)

                        // binding.root is read when the button is pressed, so this relies on the
                        // view still existing while the dialog is up.
                        viewModel.launchProtectedAction(binding.root) }
                    ?.setNegativeButton(P.L0) { _, _ ->
                        b.b(analyticsManager, c.VELOCITY_LOGOUT_WARNING, a.VELOCITY_LOGOUT_WARNING_CANCEL)
                    }
                    ?.setOnCancelListener {
                        b.b(analyticsManager, c.VELOCITY_LOGOUT_WARNING, a.VELOCITY_LOGOUT_WARNING_CANCEL)
                    }
                    ?.show()
            }
        }
    }

    private fun openPastTrips() {
        com.raltevo.android.vhbuildertools.Lc.b.c(requireActivity(), PastTripsListView::class.java)
    }

    private fun openPrivacyPolicy() {
        b.b(analyticsManager, c.MORE, a.PRIVACY)
        context?.let {
            if (!j.d(it, com.raltevo.android.vhbuildertools.xb.d.f(urlConfig.e1(), "more", "about", "privacyPolicy"), customTabsIntent)) {
                view?.let { _view -> S0.f(_view) }
            }
        }
    }

    private fun openTermsOfUse() {
        b.b(analyticsManager, c.MORE, a.TERMS_USE)
        context?.let {
            if (!j.d(it, com.raltevo.android.vhbuildertools.xb.d.f(urlConfig.h1(), "more", "about", "termsOfUse"), customTabsIntent)) {
                view?.let { _view -> S0.f(_view) }
            }
        }
    }

    private fun openTravelInsurance() {
        b.b(analyticsManager, c.MORE, a.INFORMATION_TRAVEL_INSURANCE)
        context?.let {
            if (!j.d(it, com.raltevo.android.vhbuildertools.xb.d.f(urlConfig.i1(), "more", "travelAddOn", "insurance"), customTabsIntent)) {
                view?.let { _view -> S0.f(_view) }
            }
        }
    }

    private fun logFeedbackEvent() {
        b.b(analyticsManager, c.MORE, a.APP_FEEDBACK)
    }

    private fun openAppUpdate() {
        b.b(analyticsManager, c.MORE, a.INFORMATION_APP_UPDATE)
        // the second url is only tried when the first one opened or there is no context
        if (
            context?.let { ctx -> j.d(ctx, urlConfig.U0()) } == false ||
            context?.let { ctx -> j.d(ctx, urlConfig.d1()) } == false
        ) {
            view?.let { _view -> S0.f(_view) }
        }
    }

    private fun openVelocityInfo() {
        b.b(analyticsManager, c.MORE, a.INFORMATION_VELOCITY)
        context?.let {
            if (!j.d(it, com.raltevo.android.vhbuildertools.xb.d.f(urlConfig.m1(), "more", "velocity", "velocityApp"), customTabsIntent)) {
                view?.let { _view -> S0.f(_view) }
            }
        }
    }

    /**
     * The sheet is kept in whatsNewSheet, replacing any earlier reference; it is shown with an
     * empty tag.
     */
    private fun showWhatsNew(featurePromotion: FeaturePromotion) {
        b.b(analyticsManager, c.MORE, a.WHATS_NEW)

        com.raltevo.android.vhbuildertools.V8.f(
            featurePromotion,
            analyticsManager
        ).apply {
            whatsNewSheet = this
            show(parentFragmentManager, "")
        }
    }

    private fun onDeleteAccountRequested() {
        b.b(analyticsManager, c.MORE, a.VELOCITY_DELETE_ACCOUNT)
        activity?.let {
            if (isResumed) {
                // Both query parameters are appended before the tracking builder runs, so they are
                // part of the URL it receives.
                val url = com.raltevo.android.vhbuildertools.xb.d.f(
                    urlConfig.I0().buildUpon()
                        .appendQueryParameter("cctp", "vaapp:android:more:deleteAccount:deleteAccount")
                        .appendQueryParameter("icmpid", "va:dig:vaapp:more_delacc:more_ao:na")
                        .build(),
                    "profile", "deleteAccount", "deleteAccount"
                )
                // Launcher and activity are captured here so the callback holds fixed references
                // rather than reading fragment state when the result arrives later.
                val launcher = resultLauncher
                val activity = requireActivity()

                // A null URL from the tracking builder means there is nothing to open, so the user
                // gets a message instead of a silent no-op.
                if (url == null) {
                    x.r(activity, activity.getString(P.b2)).show()
                } else {
                    com.raltevo.android.vhbuildertools.Lc.f.d(
                        url,
                        signOutEnabled = false,
                        callback = AdobeCallback(activity, launcher),
                    )
                }
            }
        }
    }

    private fun onActivityResult(result: ActivityResult) {
        when (result.resultCode) {
            // Only RESULT_OK continues into the protected action; any other result code, including
            // a cancelled flow, is ignored.
            Activity.RESULT_OK -> viewModel.launchProtectedAction(binding.root)
        }
    }
}
