/*
 * Builds the home screen by wiring view-model streams to navigation, analytics, bindings and
 * tooltips. In onCreate it injects dependencies, gets four fragment-scoped view models from the
 * injected factory and attaches observers that start other activities or update the data binding.
 * onCreateView inflates that binding but returns a separate layout, chosen by the tablet/landscape
 * flag, whose RecyclerView is filled by a GroupAdapter. That adapter is fed from the
 * activity-scoped viewModel's ads stream. A back-press callback registered in onAttach is switched
 * on or off by each ads update. onResume starts the video and onPause stops it, and reservation
 * lookups come back through onActivityResult.
 */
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
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import com.bumptech.glide.Glide
import com.telmebex.vaapp.VirginApp
import com.telmebex.vaapp.boardingPass.BoardingPassesActivity
import com.telmebex.vaapp.flightCard.FlightCardItem
import com.telmebex.vaapp.flightCard.HomeItem
import com.telmebex.vaapp.navigation.ToolTipDisplayInterface
import com.telmebex.vaapp.reservation.FetchReservationActivity
import com.telmebex.vaapp.legacy.screens.reservationdetails.ReservationActivity
import com.telmebex.vaapp.velocityAccount.VelocityActivity
import kotlinx.android.synthetic.main.home_fragment.*
import o.AnalyticsManager
import o.AppConfig
import o.AuthManager
import o.BoardingPassInfo
import o.HomeButtonsBinding
import o.HomeFlightBinding
import o.HomeFragmentBinding
import o.HomeItemDiff
import o.HomeLoginBinding
import o.HomeProfileBinding
import o.HomeViewModel
import o.LocalLinks
import o.NavigationViewModel
import o.ResourceUtils
import o.SsoRefreshTokenViewModel
import o.TargetViewModel
import o.ThemeHelper
import o.ThemeProvider
import o.ToolTipView

/**
 * The UI home fragment.
 */
class HomeFragment : Fragment(), ThemeProvider {
    /**
     * Built with R.string.icon_login and applied in every onResume with the injected config,
     * analytics manager and resources.
     */
    override val themeHelper = ThemeHelper(R.string.icon_login)
    /**
     * Filled by appComponent.inject(this) at the start of onCreate; reading it earlier throws
     * UninitializedPropertyAccessException, so the ViewModelProvider calls must follow the
     * injection.
     */
    @Inject lateinit var factory: androidx.lifecycle.ViewModelProvider.Factory
    /**
     * Scoped to this fragment through the injected factory, so it is a different instance from the
     * activity-scoped viewModel declared further down, even though both are HomeViewModel.
     */
    lateinit var homeViewModel: HomeViewModel
    private lateinit var navigationViewModel: NavigationViewModel
    private lateinit var ssoRefreshTokenViewModel: SsoRefreshTokenViewModel
    private lateinit var targetViewModel: TargetViewModel

    /**
     * Assigned in onCreateView; the title and error observers write into it, which works because
     * LiveData only delivers once the owner is STARTED, after the view exists.
     */
    private lateinit var binding: HomeFragmentBinding
    private lateinit var adapter: HomeAdapter

    @Inject lateinit var authManager: AuthManager
    @Inject lateinit var config: AppConfig

    /**
     * Order matters here: injection first, then view models, then observers that capture the
     * injected analytics manager; super.onCreate is called only after all of this is registered.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        val hostActivity = requireActivity()
        val app = hostActivity.application as VirginApp
        val appComponent = app.appComponent.value
        appComponent.inject(this)
        // ViewModelProvider with this fragment as owner returns the same instance across
        // configuration changes for as long as the fragment is retained.
        homeViewModel = androidx.lifecycle.ViewModelProvider(
            this,
            factory
        ).get(HomeViewModel::class.java)
        navigationViewModel = androidx.lifecycle.ViewModelProvider(
            this,
            factory
        ).get(NavigationViewModel::class.java)
        ssoRefreshTokenViewModel = androidx.lifecycle.ViewModelProvider(
            this,
            factory
        ).get(SsoRefreshTokenViewModel::class.java)
        targetViewModel = androidx.lifecycle.ViewModelProvider(this, factory)
            .get(TargetViewModel::class.java)

        ResourceUtils.setColor(resources, R.color.blue_dark)
        ResourceUtils.setColor(resources, R.color.blue_light)
        // postValue delivers on the main thread later rather than immediately, so Flight holders
        // observing loading receive false once they subscribe.
        homeViewModel.loading.postValue(false)

        adapter = HomeAdapter()

        val titleObserver = androidx.lifecycle.Observer<String> {
            binding.title = it
        }
        // Observers built from classes that receive this fragment; each is attached to one stream
        // in the block below.
        val statusObserver = RemoteActionObserver(this)
        val reservationObserver = FailureObserver(this)
        val loginObserver = IconObserver(this)
        // The event payload is ignored; nothing happens when the fragment is detached (context is
        // null). Otherwise it tracks analytics and starts FetchReservationActivity for a result
        // with SKIP_BOARDINGPASS set to true, so the reply is handled in onActivityResult under
        // FETCH_RESERVATION_REQUEST.
        val boardingPassObserver = androidx.lifecycle.Observer<o.Event<Unit>> { event ->
            if (context != null) {
                val targetType = R.string.icon_login
                val viewId = R.string.text_appearance
                analyticsManager.track(targetType, viewId)
                val args = arrayOf("SKIP_BOARDINGPASS" to true)
                val intent = o.IntentBuilder.build(
                    requireActivity(),
                    FetchReservationActivity::class.java,
                    args
                )
                startActivityForResult(
                    intent,
                    FETCH_RESERVATION_REQUEST
                )
            }
        }
        // Every map entry becomes one intent extra for ReservationActivity; for example {"a" to
        // "b", "c" to "d"} becomes the array ["a" to "b", "c" to "d"]. A null map starts nothing.
        val velocityObserver = androidx.lifecycle.Observer<kotlin.collections.Map<String, String>> {
            if (it != null) {
                val args = it.entries.map {
                    it.key to it.value
                }.toTypedArray()
                val context = requireActivity()
                val intent = o.IntentBuilder.build(
                    context,
                    ReservationActivity::class.java,
                    args
                )
                context.startActivity(intent)
            }
        }
        // Only a value of exactly true opens VelocityActivity, with no extras; false and null are
        // both ignored.
        val profileObserver = androidx.lifecycle.Observer<Boolean> { event ->
            if (event == true) {
                val args = emptyArray<Pair<String, Any?>>()
                val context = requireActivity()
                val intent = o.IntentBuilder.build(context, VelocityActivity::class.java, args)
                context.startActivity(intent)
            }
        }
        // Skipped when the fragment has no activity or the URI is null; otherwise the URI is
        // tracked and opened through LocalLinks with the language code string resource.
        val langObserver = androidx.lifecycle.Observer<android.net.Uri> {
            val activity = activity
            if (activity != null && it != null) {
                val targetType = R.string.icon_login
                val viewId = R.string.text_hint
                analyticsManager.track(targetType, viewId)
                LocalLinks.open(
                    activity,
                    it,
                    getString(R.string.lang_code)
                )
            }
        }
        // The pair is destructured into a record locator and its boarding pass info. flightId is
        // forced non-null with !!, so an info without a flight id throws NullPointerException
        // before any activity starts.
        val buttonObserver = androidx.lifecycle.Observer<Pair<String, BoardingPassInfo>> {
            if (it != null) {
                val (recordLocator, info) = it
                val targetType = R.string.icon_login
                val viewId = R.string.text_boarding_pass
                analyticsManager.track(targetType, viewId)
                val args = arrayOf<Pair<String, Any?>>(
                    "recordLocator" to recordLocator,
                    "flightId" to info.flightId!!,
                    "boardingPassCount" to info.boardingPassCount
                )
                val context = requireActivity()
                val intent = o.IntentBuilder.build(
                    context,
                    BoardingPassesActivity::class.java,
                    args
                )
                context.startActivity(intent)
            }
        }
        val parameterObserver = androidx.lifecycle.Observer<String> {
            binding.error = it
        }

        val targetSettingsObserver = TargetObserver(this)
        // A tooltip that fails these checks is dropped, not queued, so a message arriving while
        // paused is lost. A later re-delivery of the same state on resume can still show it.
        val targetStateObserver = androidx.lifecycle.Observer<TargetViewModel.TargetState> {
            // The tooltip is only shown while resumed and when the host activity can display it
            it?.message?.takeIf { isResumed && hostActivity is ToolTipDisplayInterface }?.let { message ->
                val containerId = R.id.labelContainer
                // The tooltip is anchored to the labelContainer view at its start side.
                val alignment = ToolTipView.Position.START
                (hostActivity as ToolTipDisplayInterface).showTooltip(containerId, message, alignment)
            }
        }
        val targetMessageObserver = ActivityObserver(this, hostActivity)
        val ssoObserver = SsoObserver(this)

        // Every stream is observed with the fragment, not its view, as owner, so these
        // subscriptions last until onDestroy and each re-delivers its latest value whenever the
        // fragment returns to STARTED.
        homeViewModel.searchText.observe(this, titleObserver)
        homeViewModel.fetchStatus.observe(this, statusObserver)
        homeViewModel.reservationEvent.observe(this, reservationObserver)
        homeViewModel.loginEvent.observe(this, loginObserver)
        homeViewModel.boardingPassEvent.observe(this, boardingPassObserver)
        homeViewModel.velocityEvent.observe(this, velocityObserver)
        homeViewModel.profileEvent.observe(this, profileObserver)
        homeViewModel.flightListEvent.observe(this, langObserver)
        homeViewModel.buttonsEvent.observe(this, buttonObserver)
        homeViewModel.reservationParams.observe(this, parameterObserver)

        ssoRefreshTokenViewModel.ssoEvent.observe(this, ssoObserver)

        targetViewModel.targetSettings.observe(this, targetSettingsObserver)
        targetViewModel.targetState.observe(this, targetStateObserver)
        targetViewModel.targetMessage.observe(this, targetMessageObserver)

        super.onCreate(savedInstanceState)
    }

    /**
     * Loads only while resumed and does nothing otherwise, with no later retry; Glide scales the
     * drawable with centerCrop into the home_background view.
     */
    fun loadBackground() {
        if (isResumed) {
            val view = home_background
            val drawable = ResourceUtils.getDrawable(resources, R.drawable.home_background)
            Glide.with(view.context).load(drawable).centerCrop().into(view)
        }
    }

    /**
     * Only delegates; view-scoped observers are removed automatically because they were registered
     * with viewLifecycleOwner.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Handle activity result.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: android.content.Intent?) {
        // Only FETCH_RESERVATION_REQUEST is handled here; every other request code goes to the
        // superclass.
        when (requestCode) {
            FETCH_RESERVATION_REQUEST -> {
                // bypass is null when no data came back, and `bypass != true` treats null like
                // false. With null data the getStringExtra call below also yields null, so nothing
                // reaches the view model.
                val bypass = data?.getBooleanExtra("SKIP_BOARDINGPASS", false)
                if (resultCode == android.app.Activity.RESULT_OK && bypass != true) {
                    val key = "RECORD_LOCATOR"
                    data?.getStringExtra(key)?.let {
                        homeViewModel.onRecordLocator(it)
                    }
                }
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Diffs items with HomeItemDiff.callback() and maps each item's runtime class to a view type.
     * Items of the four known classes get matching holders; any other class gets an Empty holder,
     * which onBindViewHolder leaves untouched.
     */
    inner class HomeAdapter : ListAdapter<Any, HomeViewHolder>(HomeItemDiff.callback()) {

        override fun onBindViewHolder(holder: HomeViewHolder, position: Int) {
            when (holder) {
                is HomeViewHolder.Login -> holder.binding.login = getItem(position) as HomeItem.Login
                is HomeViewHolder.Profile -> holder.binding.profile = getItem(position) as HomeItem.Profile
                is HomeViewHolder.Buttons -> holder.binding.buttons = getItem(position) as HomeItem.Buttons
                is HomeViewHolder.Flight -> holder.binding.flight = getItem(position) as FlightCardItem.Flight
            }
        }

        /**
         * Buttons and Flight holders subscribe to view-model streams with viewLifecycleOwner when
         * created. Each new holder therefore adds one observer that lives until the view is
         * destroyed, even after the holder is recycled.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HomeViewHolder {
            return when (viewType) {
                HomeItemDiff.viewType(HomeItem.Login::class) -> {
                    val binding = HomeLoginBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                    HomeViewHolder.Login(binding)
                }
                HomeItemDiff.viewType(HomeItem.Profile::class) -> {
                    val binding = HomeProfileBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                    HomeViewHolder.Profile(binding)
                }
                HomeItemDiff.viewType(HomeItem.Buttons::class) -> {
                    val binding = HomeButtonsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                    val holder = HomeViewHolder.Buttons(binding)
                    // The holder receives the current target state on subscription and on every
                    // later change.
                    targetViewModel.targetSettings.observe(viewLifecycleOwner, holder.targetObserver)
                    holder
                }
                HomeItemDiff.viewType(FlightCardItem.Flight::class) -> {
                    val binding = HomeFlightBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                    val holder = HomeViewHolder.Flight(
                        binding,
                        androidx.lifecycle.Observer<Boolean> { binding.isLoading = it }
                    )
                    // Keeps the card's isLoading binding in step with homeViewModel.loading, which
                    // onCreate first posts as false.
                    homeViewModel.loading.observe(viewLifecycleOwner, holder.fetchStatusObserver)
                    holder
                }
                else -> HomeViewHolder.Empty(View(context))
            }
        }

        /**
         * The view type comes from the item's class, so two items of the same class always share a
         * holder type.
         */
        override fun getItemViewType(position: Int): Int {
            return HomeItemDiff.viewType(getItem(position)::class)
        }
    }

    /**
     * Sealed so the when in onBindViewHolder can switch over exactly these subclasses.
     */
    sealed class HomeViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        class Buttons(val binding: HomeButtonsBinding) : HomeViewHolder(binding.root) {
            val targetObserver = androidx.lifecycle.Observer<TargetViewModel.TargetState> {
                binding.targetState = it
            }
        }

        class Empty(itemView: View) : HomeViewHolder(itemView)

        /**
         * Holds the loading observer so onCreateViewHolder can register it against
         * homeViewModel.loading.
         */
        class Flight(
            val binding: HomeFlightBinding,
            val fetchStatusObserver: androidx.lifecycle.Observer<Boolean>
        ) : HomeViewHolder(binding.root)

        class Login(val binding: HomeLoginBinding) : HomeViewHolder(binding.root)

        class Profile(val binding: HomeProfileBinding) : HomeViewHolder(binding.root)
    }

    /**
     * Used by the observers built in onCreate, which only fire after inject has filled this field.
     */
    @Inject
    lateinit var analyticsManager: setSwitchMinWidth

    @Inject
    lateinit var accessibilityManager: AccessibilityManager

    @Inject
    lateinit var loginAlertHelper: getBinder

    @Inject
    lateinit var tooltipManager: getTrackTintMode

    /**
     * Read from a boolean resource, so the value follows the resource qualifiers of the current
     * configuration; requireContext makes it usable only while attached.
     */
    private val isTabletAndLandscape: Boolean
        get() = requireContext().resources.getBoolean(R.bool.isTabletAndLandscape)

    /**
     * Activity-scoped, so it is shared with the host activity and outlives this fragment; it
     * drives the ads list and the video state.
     */
    val viewModel by activityViewModels<HomeViewModel>()

    private lateinit var groupAdapter: GroupAdapter<GroupieViewHolder>
    private lateinit var backPressCallback: OnBackPressedCallback

    /**
     * Registered with the fragment as lifecycle owner, so the callback is active only while the
     * fragment is started and is removed when the fragment is destroyed. It starts disabled.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        // backPressCallback will intercept the user's back press if they are currently
        // watching the homescreen takeover video. If no video is playing then
        // backPressCallback will not intercept the press.
        backPressCallback = requireActivity().onBackPressedDispatcher.addCallback(this, false) {
            // Passes goHome = true, unlike onPause, which passes false.
            viewModel.stopVideo(goHome = true)
        }
    }

    /**
     * The binding gets the view state but is not the returned view. The returned layout is cast to
     * RecyclerView in setupRecyclerView, so its root must be a RecyclerView or a
     * ClassCastException follows.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = HomeFragmentBinding.inflate(
            inflater,
            container,
            false
        )
        binding.viewState = homeViewModel.viewState
        val view = inflater.inflate(
            if (isTabletAndLandscape) R.layout.fragment_home_tablet_landscape else R.layout.fragment_home,
            container,
            false
        )
        setupRecyclerView(view)
        return view
    }

    /**
     * The ads and skip observers use viewLifecycleOwner, so they are dropped with the view and
     * re-added when the view is recreated.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.ads.observe(viewLifecycleOwner, AdsObserver())
        viewModel.videoSkipped().observe(viewLifecycleOwner, VideoSkippedObserver())
        // Throws if the host is not an AppCompatActivity or the fragment is detached.
        val appActivity = activity as androidx.appcompat.app.AppCompatActivity
        val window = (appActivity as android.app.Activity).window
        val colorResourceId = R.color.statusBarColor
        window.statusBarColor = androidx.core.content.res.ResourcesCompat.getColor(
            resources,
            colorResourceId,
            null
        )

        // Sets a vertical linear layout manager on the returned RecyclerView.
        val layoutManager = LinearLayoutManager(appActivity)
        (view as RecyclerView).layoutManager = layoutManager
    }

    /**
     * The video restarts on every resume, and theming is reapplied each time.
     */
    override fun onResume() {
        super.onResume()
        viewModel.startVideo()
        themeHelper.apply(config, analyticsManager, resources)
    }

    /**
     * Stops the video without the goHome flag that the back-press path sets.
     */
    override fun onPause() {
        super.onPause()
        viewModel.stopVideo(goHome = false)
    }

    /**
     * Builds the GroupAdapter that AdsObserver later fills; margins come from dimension resources,
     * three margin_default and one margin_compact.
     */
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
            // Allows the list's own size to change as its content changes.
            setHasFixedSize(false)
            setDefaultImpl(viewModel.listener())
        }
    }

    /**
     * A null update is ignored via return. Otherwise the new list is submitted and any non-empty
     * text is passed to the accessibility manager. The asInterface flag then enables the back
     * callback and picks the tooltips: true shows "homeScreenTakeover", false shows the two bottom
     * tooltips.
     */
    private inner class AdsObserver : Observer<extraCallback> {
        override fun onChanged(adsData: extraCallback?) {
            with(adsData ?: return) {
                val shouldScrollToStart = asInterface
                groupAdapter.submitList(getDefaultImpl)
                setDefaultImpl?.takeIf(String::isNotEmpty)?.let { text ->
                    accessibilityManager.getDefaultImpl(text)
                }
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

    /**
     * Reacts to any value, including null: it tracks analytics, then shows the login alert. Its
     * callback acts only if the fragment is still resumed and the activity is an addIdToBundle.
     */
    private inner class VideoSkippedObserver : Observer<Any?> {
        override fun onChanged(value: Any?) {
            analyticsManager.getDefaultImpl(2131886213, 2131886165)
            loginAlertHelper
                .getDefaultImpl(requireActivity(), 2131886213) {
                if (isResumed) {
                    (activity as? addIdToBundle)?.setDefaultImpl(null, null)
                }
            }
        }
    }

    companion object {
        /**
         * Request code used when starting FetchReservationActivity and matched in
         * onActivityResult.
         */
        private const val FETCH_RESERVATION_REQUEST = 7001
    }
}
