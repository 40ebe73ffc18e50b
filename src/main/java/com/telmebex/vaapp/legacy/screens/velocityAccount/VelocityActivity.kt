/*
 * Shows the signed-in user's Velocity account as a single RecyclerView list built from view model
 * LiveData. Each list item's class is turned into a view type by viewTypeOf; onCreateViewHolder
 * inflates the matching binding, and onBindViewHolder casts the item back to that class to fill
 * it. Click events from the view model open the profile screen, open transaction history, or open
 * the claim-points web page in a custom tab. onCreate creates the adapter before it registers the
 * observers, so list updates always have an adapter to go to. An isFromShortcut query parameter on
 * the launch Uri adds a shortcut analytics action and changes what the Up button does.
 */
package com.telmebex.vaapp.legacy.screens.velocityAccount

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.browser.customtabs.CustomTabsIntent
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.soltefen.mobile.Glassbox
import com.soltefen.mobile.GlassboxDisplayable
import com.raltevo.android.vhbuildertools.bindings.ActivityLauncher
import com.raltevo.android.vhbuildertools.bindings.openCustomTab
import com.raltevo.android.vhbuildertools.bindings.AppLogger
import com.raltevo.android.vhbuildertools.bindings.inflater
import com.raltevo.android.vhbuildertools.bindings.resolveColor
import com.raltevo.android.vhbuildertools.bindings.showDefaultSnackbar
import com.raltevo.android.vhbuildertools.databinding.VelocityMoreBinding
import com.raltevo.android.vhbuildertools.databinding.VelocityPointsBinding2
import com.raltevo.android.vhbuildertools.databinding.TripSelectorItemBinding
import com.raltevo.android.vhbuildertools.databinding.VelocityActivityBinding
import com.raltevo.android.vhbuildertools.databinding.VelocityCardsBinding
import com.raltevo.android.vhbuildertools.databinding.VelocityPointsBinding
import com.raltevo.android.vhbuildertools.flightfilter.ListItem
import com.raltevo.android.vhbuildertools.flightfilter.ListItem.ButtonItem
import com.raltevo.android.vhbuildertools.flightfilter.listItemDiffCallback
import com.raltevo.android.vhbuildertools.flightfilter.viewTypeOf
import com.raltevo.android.vhbuildertools.login4.PointsAndCredits
import com.raltevo.android.vhbuildertools.login4.SinglesList
import com.raltevo.android.vhbuildertools.login4.VipAccount
import com.raltevo.android.vhbuildertools.mapping.addCctp
import com.raltevo.android.vhbuildertools.resources.R
import com.raltevo.android.vhbuildertools.strings.ColorIds
import com.raltevo.android.vhbuildertools.tealium.TealiumTracker
import com.raltevo.android.vhbuildertools.tiers.VelocityTier
import com.raltevo.android.vhbuildertools.tracking2.AnalyticsEvent
import com.raltevo.android.vhbuildertools.tracking2.TrackingScreen
import com.telmebex.vaapp.domain.services.nativeAuth.AuthManager
import com.telmebex.vaapp.legacy.screens.navigation.NavigationActivity
import com.telmebex.vaapp.legacy.screens.profile.VelocityProfileActivity
import com.telmebex.vaapp.legacy.screens.transactionHistory.TransactionHistoryActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Hilt entry point for the account screen; injected fields such as customTabsIntent are ready once
 * super.onCreate has run.
 */
@AndroidEntryPoint
class VelocityActivity : VelocityAccountHiltBase(), GlassboxDisplayable {

    /**
     * Activity-scoped view model from the viewModels() delegate, so the same instance and its
     * LiveData survive configuration changes.
     */
    private val viewModel: VelocityAccountViewModel by viewModels()

    private lateinit var binding: VelocityActivityBinding
    private lateinit var adapter: VelocityListAdapter
    @Inject
    lateinit var customTabsIntent: CustomTabsIntent
    /**
     * Screen name reported to Glassbox through GlassboxDisplayable.
     */
    override fun displayName(): String = "Velocity Screen"

    /**
     * Each observer only forwards the LiveData value to a handler method below.
     */
    private val tierObserver = Observer<VelocityTier> { onTierSelected(it) }
    private val transactionHistoryObserver = Observer<Unit> { onTransactionHistoryClicked() }
    private val claimPointsObserver = Observer<Unit> { onClaimPointsClicked() }
    private val listObserver = Observer<List<ListItem>> { onListChanged(it) }

    // Closes the screen once logout has cleared the session data
    private val logoutObserver = Observer<Boolean> { logoutComplete ->
        if (logoutComplete) {
            AppLogger.debug(
                VelocityActivity::class.java.simpleName,
                "logoutComplete== Data cleared"
            )
            finish()
        }
    }

    /**
     * The base class gets logoutObserver as its loading observer, so a true value delivered
     * through it finishes this activity.
     */
    override val loadingObserver: Observer<Boolean>
        get() = logoutObserver

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Created before the observers are registered, because listObserver calls
        // adapter.submitList.
        adapter = VelocityListAdapter()
        viewModel.getTier().observe(this, tierObserver)
        viewModel.historyClickEvent.observe(this, transactionHistoryObserver)
        viewModel.claimClickEvent.observe(this, claimPointsObserver)
        // getCards supplies the whole row list; each emission replaces the adapter contents
        // through a diff.
        viewModel.getCards().observe(this, listObserver)

        setContentView(R.layout.velocity_activity)
        binding = DataBindingUtil.setContentView(this, R.layout.velocity_activity)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        title = getString(R.string.velocity_account_title)
        binding.accountRecycler.adapter = adapter
        binding.accountRecycler.layoutManager = LinearLayoutManager(this)

        // Status bar colour is resolved from the shared colour ids rather than the theme.
        window.statusBarColor = resources.resolveColor(ColorIds.statusBar)
        // Reports the screen view with the account type that claim-points tracking also uses.
        TealiumTracker.trackState(analyticsManager, viewModel.getAccountType())
        val data: Uri? = intent.data
        // String?.toBoolean is true only for a non-null, case-insensitive "true";
        // "isFromShortcut=TRUE" counts, while a missing parameter or missing Uri gives false.
        if (data?.getQueryParameter("isFromShortcut").toBoolean()) {
            TealiumTracker.trackAction(
                analyticsManager,
                TrackingScreen.SHORTCUT,
                AnalyticsEvent.SHORTCUT_ACCOUNT
            )
        }
    }

    /**
     * Checked on each list emission: an expired login closes the screen. finish() does not return
     * from the method, so the list is still submitted below.
     */
    private fun onListChanged(list: List<ListItem>) {
        if (loginManager.combinedStatus.value == AuthManager.LoginState.LOGIN_EXPIRED) {
            AppLogger.debug(
                VelocityActivity::class.java.simpleName,
                "CIAM - loginManager.getLoginStatusFlow().value == KeycloakAuthProviderImpl.LoginStatus.LOGIN_EXPIRED"
            )
            finish()
        }
        adapter.submitList(list)
    }

    /**
     * Opens the profile screen with the tier's enum name as the "tier" extra.
     */
    private fun onTierSelected(tier: VelocityTier) {
        ActivityLauncher.startActivity(
            this,
            VelocityProfileActivity::class.java,
            "tier" to tier.name
        )
    }

    private fun onTransactionHistoryClicked() {
        ActivityLauncher.startActivity(this, TransactionHistoryActivity::class.java)
    }

    /**
     * Records the claim-points action, then opens the account URL with the profile and
     * claimMissingPoints values added through addCctp.
     */
    private fun onClaimPointsClicked() {
        TealiumTracker.trackAction(
            analyticsManager,
            viewModel.getAccountType(),
            AnalyticsEvent.VELOCITY_CLAIM_POINTS
        )
        val config = urlConfig
        val baseUrl =
            config.accountUrl.addCctp("profile", "claimMissingPoints", "claimMissingPoints")
        // When openCustomTab returns false, a snackbar is shown, but only while the screen is
        // resumed, since the recycler is the snackbar's anchor.
        if (!openCustomTab(baseUrl, customTabsIntent)) {
            if (isResumed) {
                binding.accountRecycler.showDefaultSnackbar()
            }
        }
    }

    /**
     * Up from a shortcut launch has no parent screen in its task, so it starts the main navigation
     * instead. Any other launch uses the default Up behaviour.
     */
    override fun onSupportNavigateUp(): Boolean {
        val data: Uri? = intent.data
        if (data?.getQueryParameter("isFromShortcut").toBoolean()) {
            // Opened from a launcher shortcut: start the main navigation as a fresh task
            val intent = Intent(this, NavigationActivity::class.java).apply {
                // NEW_TASK together with CLEAR_TASK drops the current task, so NavigationActivity
                // becomes the only activity in it.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }
            startActivity(intent)
            // Returning true marks Up as handled, so the default navigation does not also run.
            return true
        }
        return super.onSupportNavigateUp()
    }

    /**
     * One holder subclass per row layout, each keeping its binding. EmptyViewHolder holds a bare
     * View for view types the adapter does not know.
     */
    sealed class ListItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        class SinglesListViewHolder(val binding: VelocityMoreBinding) : ListItemViewHolder(binding.root)
        class PointsAndCreditsViewHolder(val binding: VelocityPointsBinding2) : ListItemViewHolder(binding.root)
        class EmptyViewHolder(itemView: View) : ListItemViewHolder(itemView)
        class VipAccountViewHolder(val binding: VelocityPointsBinding) : ListItemViewHolder(binding.root)
        class CardsViewHolder(val binding: VelocityCardsBinding) : ListItemViewHolder(binding.root)
        class ButtonViewHolder(val binding: TripSelectorItemBinding) : ListItemViewHolder(binding.root)
    }

    /**
     * Inner class so it can read the activity's resources and use the activity as a Context for
     * empty rows.
     */
    inner class VelocityListAdapter : ListAdapter<ListItem, ListItemViewHolder>(listItemDiffCallback()) {

        /**
         * Paddings are read once, when the adapter is created, and reused for every button row.
         */
        private val itemPaddingHorizontal = resources.getDimensionPixelOffset(R.dimen.item_padding_horizontal)
        private val itemPaddingVertical = resources.getDimensionPixelOffset(R.dimen.item_padding_vertical)

        /**
         * Dispatches on the holder subclass that onCreateViewHolder built; empty holders get no
         * binding.
         */
        override fun onBindViewHolder(holder: ListItemViewHolder, position: Int) {
            when (holder) {
                is ListItemViewHolder.PointsAndCreditsViewHolder -> {
                    holder.binding.setVelocityPoints(getItem(position) as PointsAndCredits)
                }
                is ListItemViewHolder.SinglesListViewHolder -> {
                    holder.binding.setProfile(getItem(position) as SinglesList)
                }
                is ListItemViewHolder.VipAccountViewHolder -> {
                    holder.binding.setPoints(getItem(position) as VipAccount)
                }
                is ListItemViewHolder.ButtonViewHolder -> {
                    holder.binding.viewModel = getItem(position) as ButtonItem
                }
                is ListItemViewHolder.CardsViewHolder -> {
                    // The cast holds because getItemViewType maps VelocityCards to this
                    // holder type; the same pairing of item class and view type backs every cast
                    // in this method.
                    holder.binding.velocityCardsContainer.setup((getItem(position) as VelocityCards).data)
                    // With one card or none, the tab strip is hidden; for example, a single card
                    // gives an adapter count of 1, so velocityCardsTab becomes GONE.
                    if (holder.binding.velocityCardsContainer.adapter!!.count <= 1) {
                        holder.binding.velocityCardsTab.visibility = View.GONE
                    }
                }
                else -> {}
            }
        }

        /**
         * viewType values come from viewTypeOf, the same function getItemViewType uses, so an item
         * class and its holder always agree. Unmatched types get an empty View.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListItemViewHolder {
            return when (viewType) {
                viewTypeOf(PointsAndCredits::class) -> {
                    ListItemViewHolder.PointsAndCreditsViewHolder(
                        VelocityPointsBinding2.inflate(parent.inflater, parent, false)
                    ).also {
                        // Points and credits text views are marked sensitive for Glassbox session
                        // capture.
                        Glassbox.setViewAsSensitive(it.binding.velocityPointsPointsText)
                        Glassbox.setViewAsSensitive(it.binding.velocityPointsCreditsText)
                    }
                }
                viewTypeOf(SinglesList::class) -> {
                    ListItemViewHolder.SinglesListViewHolder(
                        VelocityMoreBinding.inflate(parent.inflater, parent, false)
                    )
                }
                viewTypeOf(VipAccount::class) -> {
                    ListItemViewHolder.VipAccountViewHolder(
                        VelocityPointsBinding.inflate(parent.inflater, parent, false)
                    ).also {
                        Glassbox.setViewAsSensitive(it.binding.nameView)
                        Glassbox.setViewAsSensitive(it.binding.valueView)
                    }
                }
                viewTypeOf(ButtonItem::class) -> {
                    ListItemViewHolder.ButtonViewHolder(
                        TripSelectorItemBinding.inflate(parent.inflater, parent, false)
                    ).also {
                        // Button rows get the horizontal padding on left and right and the
                        // vertical padding on top.
                        it.binding.root.setPadding(
                            itemPaddingHorizontal, itemPaddingVertical,
                            itemPaddingHorizontal, itemPaddingHorizontal
                        )
                    }
                }
                viewTypeOf(VelocityCards::class) -> {
                    ListItemViewHolder.CardsViewHolder(
                        VelocityCardsBinding.inflate(parent.inflater, parent, false)
                    ).also {
                        // The card pager is marked sensitive as a whole, which covers the card
                        // details it shows.
                        Glassbox.setViewAsSensitive(it.binding.velocityCardsContainer)
                        // Links the tab strip to the card pager so tabs follow page changes and
                        // can select pages.
                        it.binding.velocityCardsTab.setupWithViewPager(it.binding.velocityCardsContainer)
                    }
                }
                else -> ListItemViewHolder.EmptyViewHolder(View(this@VelocityActivity))
            }
        }

        /**
         * The view type is taken from the runtime class of the item at this position, which is
         * what every cast in onBindViewHolder depends on.
         */
        override fun getItemViewType(position: Int): Int {
            return viewTypeOf(getItem(position)::class)
        }
    }
}
