/*
 * Shows the More tab as a list of menu rows and turns the view model's one-off events into
 * navigation: activities, custom tabs, dialogs, an email chooser and a promotion sheet. Rows flow
 * from viewModel.menuItems through listObserver into MoreAdapter, which picks a view holder per
 * ListItem class. Clicks come back as MoreScreenUiEvent values on actionEventsFlow and are routed
 * by handleUiEvent to one private method each, most of which record an analytics action before
 * opening anything. Each emission of refreshTriggerData starts the delete-account flow, whose
 * activity result returns through resultLauncher and can end in a logout. The adapter is built in
 * onCreate, before onViewCreated wires the observers, and the toolbar set up in onViewCreated is
 * released again in onDestroyView.
 */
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
import com.raltevo.android.vhbuildertools.bindings.ActivityLauncher
import com.raltevo.android.vhbuildertools.bindings.appendAdobeParams
import com.raltevo.android.vhbuildertools.bindings.createDialogBuilder
import com.raltevo.android.vhbuildertools.bindings.createMessageDialog
import com.raltevo.android.vhbuildertools.bindings.inflater
import com.raltevo.android.vhbuildertools.bindings.loadFont
import com.raltevo.android.vhbuildertools.bindings.openCustomTab
import com.raltevo.android.vhbuildertools.bindings.replaceItemDecoration
import com.raltevo.android.vhbuildertools.bindings.resolveColor
import com.raltevo.android.vhbuildertools.bindings.showDefaultSnackbar
import com.raltevo.android.vhbuildertools.injection.DimenIds
import com.raltevo.android.vhbuildertools.injection.ResourceIds
import com.raltevo.android.vhbuildertools.mapping.addCctp
import com.raltevo.android.vhbuildertools.promotion2.PromotionBottomSheet
import com.raltevo.android.vhbuildertools.tealium.TealiumTracker
import com.raltevo.android.vhbuildertools.tracking2.AnalyticsEvent
import com.raltevo.android.vhbuildertools.tracking2.TrackingScreen
import com.raltevo.android.vhbuildertools.databinding.MoreScreenBinding
import com.raltevo.android.vhbuildertools.databinding.DoubleTitleBinding
import com.raltevo.android.vhbuildertools.databinding.TripSelectorItemBinding
import com.raltevo.android.vhbuildertools.databinding.ItemDataBinding
import com.raltevo.android.vhbuildertools.databinding.FlightCardActionsBinding
import com.raltevo.android.vhbuildertools.flightfilter.ListItem
import com.raltevo.android.vhbuildertools.flightfilter.listItemDiffCallback
import com.raltevo.android.vhbuildertools.flightfilter.viewTypeOf
import com.raltevo.android.vhbuildertools.ui.GridPaddingDecoration
import com.soltefen.mobile.Glassbox
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity
import com.telmebex.core.data.service.featurepromotion.models.FeaturePromotion
import com.telmebex.vaapp.screen.changeAppIcon.ChangeAppIconActivity
import com.telmebex.vaapp.screen.developmentflag.DevelopmentFlagView
import com.telmebex.vaapp.screen.launchDarkly.LaunchDarklyMBoxView
import com.telmebex.vaapp.R
import com.telmebex.vaapp.screen.pastTripsList.PastTripsListView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class MoreFragment : MoreFragmentBase() {

    companion object

    /**
     * Scoped to this fragment and created lazily on first access, so the same view model instance
     * serves every view this fragment creates across configuration changes.
     */
    internal val viewModel: MoreViewModel by viewModels()
    @Inject lateinit var customTabsIntent: CustomTabsIntent
    @Inject lateinit var urlConfig: com.raltevo.android.vhbuildertools.config.NavigationLinks
    @Inject lateinit var analyticsManager: com.raltevo.android.vhbuildertools.g9.AnalyticsEventListener
    @Inject lateinit var flightReadinessToolUtil: com.raltevo.android.vhbuildertools.flightreadiness.FlightReadinessToolManager

    /**
     * Assigned in onCreateView and never cleared, so after onDestroyView it still points at the
     * last inflated view; dialog callbacks and onActivityResult use its root when logging out.
     */
    private lateinit var binding: MoreScreenBinding

    /**
     * Created once in onCreate rather than per view, so the last submitted list survives view
     * recreation and is reattached to each new RecyclerView in onViewCreated.
     */
    private lateinit var adapter: MoreAdapter

    /**
     * Assigned only in showWhatsNew; each call replaces it with the newly shown sheet.
     */
    private var whatsNewSheet: PromotionBottomSheet? = null

    /**
     * ListAdapter diffs each new list against the current one with listItemDiffCallback, so only
     * rows whose items changed are rebound; this relies on adapter already being set, which
     * onCreate guarantees.
     */
    private val listObserver = Observer<List<ListItem>> {
        adapter.submitList(it)
    }

    /**
     * Attached to refreshTriggerData in onViewCreated; the emitted value is ignored and each
     * emission simply starts onDeleteAccountRequested.
     */
    private val deleteAccountObserver = Observer<Unit> {
        onDeleteAccountRequested()
    }

    /**
     * Registered in a field initializer because activity-result launchers must be registered
     * before the fragment is created; any result it receives is passed to onActivityResult.
     */
    private val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        onActivityResult(it)
    }

    /**
     * One subclass per ListItem kind, each holding the generated binding for that row layout, so
     * onBindViewHolder can branch on the holder type and know which binding setter to call.
     */
    sealed class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        class EmptyViewHolder(itemView: View) : ItemViewHolder(itemView) // fallback for unknown view types

        class SubheaderViewHolder(val binding: ItemDataBinding) : ItemViewHolder(binding.root)
        class SingleViewHolder(val binding: FlightCardActionsBinding) : ItemViewHolder(binding.root)
        class DoubleViewHolder(val binding: DoubleTitleBinding) : ItemViewHolder(binding.root)
        class ButtonViewHolder(val binding: TripSelectorItemBinding) : ItemViewHolder(binding.root)
    }

    /**
     * Declared inner so that context in onCreateViewHolder resolves to the enclosing fragment's
     * context for the fallback view.
     */
    inner class MoreAdapter : ListAdapter<ListItem, ItemViewHolder>(
        listItemDiffCallback()
    ) {

        /**
         * The view type is derived from the item's class, so every item of one ListItem subclass
         * shares a view type and can reuse the same holders.
         */
        override fun getItemViewType(position: Int): Int =
            viewTypeOf(getItem(position)::class)

        /**
         * Example: an item of class ListItem.DoubleItem yields viewTypeOf(DoubleItem::class),
         * which matches the third branch and inflates DoubleTitleBinding; a type matching none of
         * the four branches gets an empty plain View that shows nothing.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder =
            when {
                viewType == viewTypeOf(ListItem.SubheaderItem::class) ->
                    ItemViewHolder.SubheaderViewHolder(
                        ItemDataBinding.inflate(parent.inflater, parent, false)
                    )

                viewType == viewTypeOf(ListItem.SingleItem::class) ->
                    ItemViewHolder.SingleViewHolder(
                        FlightCardActionsBinding.inflate(parent.inflater, parent, false)
                    )

                viewType == viewTypeOf(ListItem.DoubleItem::class) ->
                    ItemViewHolder.DoubleViewHolder(
                        DoubleTitleBinding.inflate(parent.inflater, parent, false)
                    )

                viewType == viewTypeOf(ListItem.ButtonItem::class) ->
                    ItemViewHolder.ButtonViewHolder(
                        TripSelectorItemBinding.inflate(parent.inflater, parent, false)
                    )

                else -> ItemViewHolder.EmptyViewHolder(View(context))
            }

        /**
         * The casts hold because each holder was created from the view type of an item of the same
         * class, so a DoubleViewHolder is only ever bound to a DoubleItem; EmptyViewHolder rows
         * are left unbound.
         */
        override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
            when (holder) {
                is ItemViewHolder.SubheaderViewHolder -> holder.binding.setData(getItem(position) as ListItem.SubheaderItem)

                is ItemViewHolder.SingleViewHolder -> holder.binding.setItem(getItem(position) as ListItem.SingleItem)

                is ItemViewHolder.DoubleViewHolder -> holder.binding.setItem(getItem(position) as ListItem.DoubleItem)

                is ItemViewHolder.ButtonViewHolder -> holder.binding.setViewModel(getItem(position) as ListItem.ButtonItem)

                else -> {
                } // no binding
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run before onViewCreated, because listObserver calls submitList on this adapter as
        // soon as menuItems delivers a value.
        adapter = MoreAdapter()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned view to the
        // container itself.
        binding = MoreScreenBinding.inflate(inflater, container, false)

        // Each newly created root view is passed to Glassbox.trackView, so recreated views are
        // registered again.
        Glassbox.trackView(binding.root)

        return binding.root
    }

    /**
     * Clears the activity's support action bar because the toolbar it points to belongs to the
     * binding being torn down, and detaches the adapter so the destroyed RecyclerView stays
     * unbound from the fragment-scoped adapter.
     */
    override fun onDestroyView() {
        (requireActivity() as AppCompatActivity).setSupportActionBar(null)
        binding.moreRecycler.adapter = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Records the MORE screen state on every resume, including returns from activities and
        // custom tabs opened from this screen.
        TealiumTracker.trackState(analyticsManager, TrackingScreen.MORE)

        // Asks the view model to reload on every resume, so rows can change after the user returns
        // from another screen.
        viewModel.refresh()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Bound to viewLifecycleOwner so the observer is removed with the view; on a new view,
        // LiveData delivers the latest list to it right away.
        viewModel.menuItems.observe(viewLifecycleOwner, listObserver)

        (requireActivity() as AppCompatActivity).let {
            // The toolbar from this view becomes the activity's action bar until onDestroyView
            // sets it back to null.
            it.setSupportActionBar(binding.moreToolbar)

            binding.moreToolbarLayout.title = resources.getString(R.string.tab_more)

            // Overrides the window's status bar color while this screen's view is set up; nothing
            // in this class restores it.
            it.window.statusBarColor = resources.resolveColor(R.color.primary)
        }

        context?.let {
            // The font loads through a callback; when it arrives, it is applied to both the
            // expanded and collapsed titles so the title keeps one typeface while collapsing; with
            // no context, the default typeface stays.
            it.loadFont(R.font.bw_extralight) { typeface ->
                binding.moreToolbarLayout.setExpandedTitleTypeface(typeface)
                binding.moreToolbarLayout.setCollapsedTitleTypeface(typeface)
            }
        }

        // A new LinearLayoutManager is needed for each view, since a layout manager cannot be
        // shared between RecyclerViews.
        binding.moreRecycler.adapter = adapter
        binding.moreRecycler.layoutManager = LinearLayoutManager(activity)

        binding.moreRecycler.replaceItemDecoration(
            GridPaddingDecoration(DimenIds.gridPadding, DimenIds.gridSeparationPadding)
        )

        // repeatOnLifecycle cancels the collection when the view drops below STARTED and restarts
        // it when it returns, so events are only handled while the screen is visible.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.actionEventsFlow.collect { handleUiEvent(it) }
            }
        }

        // Despite its name, this observation drives the delete-account flow through
        // deleteAccountObserver for as long as the view exists.
        viewModel.refreshTriggerData.observe(
            viewLifecycleOwner,
            deleteAccountObserver
        )
    }

    /**
     * Maps each event to exactly one action; the dialog-showing branches also require the fragment
     * to be resumed, so an event handled while only started is dropped without a dialog.
     */
    internal fun handleUiEvent(event: MoreScreenUiEvent) {
        when (event) {
            is MoreScreenUiEvent.WhatsNewClick -> showWhatsNew(event.featurePromotion)

            MoreScreenUiEvent.InformationAirportGuidesClick -> openAirportGuides()

            MoreScreenUiEvent.InformationBaggageClick -> openBaggageInfo()

            MoreScreenUiEvent.ChangeAppIconClick -> openChangeAppIcon()

            MoreScreenUiEvent.AppFeedbackClick -> logFeedbackEvent()

            MoreScreenUiEvent.AppUpdateInfoClick -> openAppUpdate()

            MoreScreenUiEvent.ClearClick -> showClearDataDialog()

            MoreScreenUiEvent.ContactClick -> openContactScreen()

            MoreScreenUiEvent.DevelopmentFlagClick -> openDevelopmentFlags()

            MoreScreenUiEvent.ExperienceClick -> openExperiences()

            MoreScreenUiEvent.InformationFlightStatusClick -> openFlightStatus()

            MoreScreenUiEvent.InformationIFEClick -> openInflightServices()

            MoreScreenUiEvent.InformationLoungesClick -> openLounges()

            MoreScreenUiEvent.FrtSendFeedbackClick -> sendEmail()

            MoreScreenUiEvent.InformationSpecificAssistanceClick -> openSpecificAssistance()

            MoreScreenUiEvent.TravelInsuranceClick -> openTravelInsurance()

            MoreScreenUiEvent.InformationUpgradeOptionsClick -> openUpgradeOptions()

            MoreScreenUiEvent.LaunchDarklyMBoxClick -> openLaunchDarklyMBox()

            MoreScreenUiEvent.LicensesClick -> openThirdPartyLicenses()

            MoreScreenUiEvent.PastTripsClick -> openPastTrips()

            MoreScreenUiEvent.PrivacyClick -> openPrivacyPolicy()

            MoreScreenUiEvent.TermsClick -> openTermsOfUse()

            MoreScreenUiEvent.VelocityFrequentFlyerInfoClick -> openVelocityInfo()

            MoreScreenUiEvent.LogoutClick -> showVelocityLogoutWarning()
        }
    }

    /**
     * Records the action first, then starts ChangeAppIconActivity from the host activity.
     */
    private fun openChangeAppIcon() {
        TealiumTracker.trackAction(
            analyticsManager,
            TrackingScreen.MORE,
            AnalyticsEvent.CHANGE_APP_ICON
        )
        ActivityLauncher.startActivity(requireActivity(), ChangeAppIconActivity::class.java)
    }

    /**
     * The CLEAR_DATA state is recorded even when the dialog is not shown because the fragment is
     * not resumed or there is no activity; a null builder from createDialogBuilder also shows
     * nothing.
     */
    private fun showClearDataDialog() {
        TealiumTracker.trackState(analyticsManager, TrackingScreen.CLEAR_DATA)

        activity?.let {
            if (isResumed) {
                it.createDialogBuilder()
                    ?.setTitle(R.string.clear_data_title)
                    ?.setMessage(R.string.clear_data_message)
                    ?.setPositiveButton(R.string.clear_data_confirm) { _, _ ->
                        TealiumTracker.trackAction(analyticsManager, TrackingScreen.CLEAR_DATA, AnalyticsEvent.CLEAR_DATA_CONTINUE)
                        // Only this confirm path resets data; the cancel button and dismissing the
                        // dialog both record the same CLEAR_DATA_CANCEL action and change nothing.
                        viewModel.resetData(true)
                    }
                    ?.setNegativeButton(ResourceIds.cancel) { _, _ ->
                        TealiumTracker.trackAction(analyticsManager, TrackingScreen.CLEAR_DATA, AnalyticsEvent.CLEAR_DATA_CANCEL)
                    }
                    ?.setOnCancelListener {
                        TealiumTracker.trackAction(analyticsManager, TrackingScreen.CLEAR_DATA, AnalyticsEvent.CLEAR_DATA_CANCEL)
                    }
                    ?.show()
            }
        }
    }

    /**
     * Plain launch with no analytics, as for the development flag, LaunchDarkly and past trips
     * screens.
     */
    private fun openContactScreen() {
        ActivityLauncher.startActivity(requireActivity(), ContactActivity::class.java)
    }

    private fun openDevelopmentFlags() {
        ActivityLauncher.startActivity(requireActivity(), DevelopmentFlagView::class.java)
    }

    /**
     * Pattern shared by the link openers: record the action, tag the configured URL with three
     * addCctp segments, try the injected custom tab intent, and show the default snackbar when
     * openCustomTab returns false; with no context nothing opens, and with no view no snackbar
     * appears.
     */
    private fun openExperiences() {
        TealiumTracker.trackAction(analyticsManager, TrackingScreen.MORE, AnalyticsEvent.INFORMATION_EXPERIENCES)
        context?.let {
            if (
                !it.openCustomTab(
                    urlConfig.experiencesUrl.addCctp("more", "travelAddOn", "experiences"),
                    customTabsIntent
                )
            ) {
                view?.let { _view -> _view.showDefaultSnackbar() }
            }
        }
    }

    /**
     * The mailto-style data URI comes from flightReadinessToolUtil.buildSupportMailUri; wrapping
     * the intent in a chooser lets the user pick the mail app, and nothing is tracked for this
     * event.
     */
    private fun sendEmail() {
        context?.let {
            val sendEmail = Intent(Intent.ACTION_SENDTO).apply {
                data = flightReadinessToolUtil.buildSupportMailUri(it)
            }
            it.startActivity(Intent.createChooser(sendEmail, "Send mail..."))
        }
    }

    /**
     * Same flow as openExperiences, tagged under the "info" segment like the other information
     * links.
     */
    private fun openAirportGuides() {
        TealiumTracker.trackAction(analyticsManager, TrackingScreen.MORE, AnalyticsEvent.INFORMATION_AIRPORT_GUIDES)
        context?.let {
            if (!it.openCustomTab(urlConfig.airportGuidesUrl.addCctp("more", "info", "airportGuides"), customTabsIntent)) {
                view?.let { _view -> _view.showDefaultSnackbar() }
            }
        }
    }

    private fun openBaggageInfo() {
        TealiumTracker.trackAction(analyticsManager, TrackingScreen.MORE, AnalyticsEvent.INFORMATION_BAGGAGE)
        context?.let {
            if (!it.openCustomTab(urlConfig.baggageUrl.addCctp("more", "info", "baggage"), customTabsIntent)) {
                view?.let { _view -> _view.showDefaultSnackbar() }
            }
        }
    }

    private fun openFlightStatus() {
        TealiumTracker.trackAction(analyticsManager, TrackingScreen.MORE, AnalyticsEvent.INFORMATION_FLIGHT_STATUS)
        context?.let {
            if (!it.openCustomTab(urlConfig.flightStatusUrl.addCctp("more", "info", "flightStatus"), customTabsIntent)) {
                view?.let { _view -> _view.showDefaultSnackbar() }
            }
        }
    }

    /**
     * Unlike the sibling link openers, the analytics action here is only recorded when a context
     * is present.
     */
    private fun openInflightServices() {
        context?.let {
            TealiumTracker.trackAction(analyticsManager, TrackingScreen.MORE, AnalyticsEvent.INFORMATION_IFS)
            context?.let {
                if (!it.openCustomTab(urlConfig.inflightServicesUrl.addCctp("more", "info", "inflightServices"), customTabsIntent)) {
                    view?.let { _view -> _view.showDefaultSnackbar() }
                }
            }
        }
    }

    private fun openLounges() {
        TealiumTracker.trackAction(analyticsManager, TrackingScreen.MORE, AnalyticsEvent.INFORMATION_LOUNGES)
        context?.let {
            if (!it.openCustomTab(urlConfig.loungeUrl.addCctp("more", "info", "lounges"), customTabsIntent)) {
                view?.let { _view -> _view.showDefaultSnackbar() }
            }
        }
    }

    private fun openSpecificAssistance() {
        TealiumTracker.trackAction(analyticsManager, TrackingScreen.MORE, AnalyticsEvent.INFORMATION_SPECIFIC_ASSISTANCE)
        context?.let {
            if (!it.openCustomTab(urlConfig.specificAssistanceUrl.addCctp("more", "info", "specificAssistance"), customTabsIntent)) {
                view?.let { _view -> _view.showDefaultSnackbar() }
            }
        }
    }

    private fun openUpgradeOptions() {
        TealiumTracker.trackAction(analyticsManager, TrackingScreen.MORE, AnalyticsEvent.INFORMATION_UPGRADE_OPTIONS)
        context?.let {
            // This is the only link opened with shouldDoubleEncode true; the others take the
            // default.
            if (!it.openCustomTab(
                    urlConfig.upgradeUrl.addCctp("more", "info", "upgradeOptions"),
                    customTabsIntent,
                    true
                )
            ) {
                view?.let { _view -> _view.showDefaultSnackbar() }
            }
        }
    }

    private fun openLaunchDarklyMBox() {
        ActivityLauncher.startActivity(requireActivity(), LaunchDarklyMBoxView::class.java)
    }

    /**
     * The licenses screen title is set before launch, since OssLicensesMenuActivity reads it when
     * it starts.
     */
    private fun openThirdPartyLicenses() {
        TealiumTracker.trackAction(analyticsManager, TrackingScreen.MORE, AnalyticsEvent.THIRD_PARTY_LICENSES)
        OssLicensesMenuActivity.setActivityTitle(getString(ResourceIds.aboutLicenses))
        ActivityLauncher.startActivity(requireActivity(), OssLicensesMenuActivity::class.java)
    }

    /**
     * Mirrors showClearDataDialog: the state is recorded before the resume check, and cancel and
     * dismissal record the same CANCEL action.
     */
    private fun showVelocityLogoutWarning() {
        TealiumTracker.trackState(analyticsManager, TrackingScreen.VELOCITY_LOGOUT_WARNING)

        activity?.let {
            if (isResumed) {
                it.createDialogBuilder()
                    ?.setTitle(R.string.logout_warning_title)
                    ?.setMessage(R.string.logout_warning_message)
                    ?.setPositiveButton(R.string.logout_warning_confirm) { _, _ ->
                        TealiumTracker.trackAction(analyticsManager, TrackingScreen.VELOCITY_LOGOUT_WARNING, AnalyticsEvent.VELOCITY_LOGOUT_WARNING_CONTINUE)

                        // Logout is handed the current root view; this is the same call
                        // onActivityResult makes after a successful delete-account result.
                        viewModel.performLogout(binding.root) }
                    ?.setNegativeButton(ResourceIds.cancel) { _, _ ->
                        TealiumTracker.trackAction(analyticsManager, TrackingScreen.VELOCITY_LOGOUT_WARNING, AnalyticsEvent.VELOCITY_LOGOUT_WARNING_CANCEL)
                    }
                    ?.setOnCancelListener {
                        TealiumTracker.trackAction(analyticsManager, TrackingScreen.VELOCITY_LOGOUT_WARNING, AnalyticsEvent.VELOCITY_LOGOUT_WARNING_CANCEL)
                    }
                    ?.show()
            }
        }
    }

    private fun openPastTrips() {
        ActivityLauncher.startActivity(requireActivity(), PastTripsListView::class.java)
    }

    /**
     * Privacy policy and terms of use are tagged under the "about" segment rather than "info".
     */
    private fun openPrivacyPolicy() {
        TealiumTracker.trackAction(analyticsManager, TrackingScreen.MORE, AnalyticsEvent.PRIVACY)
        context?.let {
            if (!it.openCustomTab(urlConfig.privacyUrl.addCctp("more", "about", "privacyPolicy"), customTabsIntent)) {
                view?.let { _view -> _view.showDefaultSnackbar() }
            }
        }
    }

    private fun openTermsOfUse() {
        TealiumTracker.trackAction(analyticsManager, TrackingScreen.MORE, AnalyticsEvent.TERMS_USE)
        context?.let {
            if (!it.openCustomTab(urlConfig.termsUrl.addCctp("more", "about", "termsOfUse"), customTabsIntent)) {
                view?.let { _view -> _view.showDefaultSnackbar() }
            }
        }
    }

    /**
     * Tagged under "travelAddOn", the same segment openExperiences uses.
     */
    private fun openTravelInsurance() {
        TealiumTracker.trackAction(analyticsManager, TrackingScreen.MORE, AnalyticsEvent.INFORMATION_TRAVEL_INSURANCE)
        context?.let {
            if (!it.openCustomTab(urlConfig.insuranceUrl.addCctp("more", "travelAddOn", "insurance"), customTabsIntent)) {
                view?.let { _view -> _view.showDefaultSnackbar() }
            }
        }
    }

    /**
     * This event only records the analytics action; nothing is opened or shown here.
     */
    private fun logFeedbackEvent() {
        TealiumTracker.trackAction(analyticsManager, TrackingScreen.MORE, AnalyticsEvent.APP_FEEDBACK)
    }

    /**
     * Unlike the other links, both URLs open without the injected customTabsIntent or addCctp
     * tags; with no context both checks yield null rather than false, so no snackbar is shown.
     */
    private fun openAppUpdate() {
        TealiumTracker.trackAction(analyticsManager, TrackingScreen.MORE, AnalyticsEvent.INFORMATION_APP_UPDATE)
        // the second url is only tried when the first one failed to open
        if (
            context?.let { ctx -> ctx.openCustomTab(urlConfig.packageUrl) } == false &&
            context?.let { ctx -> ctx.openCustomTab(urlConfig.appStoreUrl) } == false
        ) {
            view?.let { _view -> _view.showDefaultSnackbar() }
        }
    }

    private fun openVelocityInfo() {
        TealiumTracker.trackAction(analyticsManager, TrackingScreen.MORE, AnalyticsEvent.INFORMATION_VELOCITY)
        context?.let {
            if (!it.openCustomTab(urlConfig.ffUrl.addCctp("more", "velocity", "velocityApp"), customTabsIntent)) {
                view?.let { _view -> _view.showDefaultSnackbar() }
            }
        }
    }

    /**
     * A new sheet is built for every click and shown on the parent fragment manager, so repeated
     * clicks can stack several sheets.
     */
    private fun showWhatsNew(featurePromotion: FeaturePromotion) {
        TealiumTracker.trackAction(analyticsManager, TrackingScreen.MORE, AnalyticsEvent.WHATS_NEW)

        PromotionBottomSheet(
            featurePromotion,
            analyticsManager
        ).apply {
            whatsNewSheet = this
            show(this@MoreFragment.parentFragmentManager, "")
        }
    }

    /**
     * The action is recorded before the resume check; the URL starts from profileUrl, gets cctp
     * and icmpid query parameters, and is then passed through addCctp, whose result can be null.
     */
    private fun onDeleteAccountRequested() {
        TealiumTracker.trackAction(analyticsManager, TrackingScreen.MORE, AnalyticsEvent.VELOCITY_DELETE_ACCOUNT)
        activity?.let {
            if (isResumed) {
                val url = urlConfig.profileUrl.buildUpon()
                    .appendQueryParameter("cctp", "vaapp:android:more:deleteAccount:deleteAccount")
                    .appendQueryParameter("icmpid", "va:dig:vaapp:more_delacc:more_ao:na")
                    .build()
                    .addCctp("profile", "deleteAccount", "deleteAccount")
                // Captured before the branch so the launcher can be handed to
                // AccountDeleteLauncher; any result obtained through it arrives in
                // onActivityResult.
                val launcher = resultLauncher
                val activity = requireActivity()

                // When addCctp yields no URL, the user sees the cannot-process message dialog
                // instead of the account page.
                if (url == null) {
                    activity.createMessageDialog(activity.getString(ResourceIds.cannot_process_message)).show()
                } else {
                    url.appendAdobeParams(
                        shouldDoubleEncode = false,
                        callbackString = AccountDeleteLauncher(
                            activity, launcher, activity.getString(ResourceIds.velocityDeleteAccount), "", "", "", true
                        ),
                    )
                }
            }
        }
    }

    /**
     * Only Activity.RESULT_OK leads to logout; any other code, such as RESULT_CANCELED, leaves the
     * user signed in and changes nothing.
     */
    private fun onActivityResult(result: ActivityResult) {
        when (result.resultCode) {
            Activity.RESULT_OK -> viewModel.performLogout(binding.root)
        }
    }
}
