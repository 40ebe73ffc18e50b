/*
 * Hosts the bottom-navigation tabs in one container, showing one fragment per tab and sending deep
 * links and back-navigation extras to a tab. onCreate reads the selected tab id into the view
 * model, shows that tab's fragment, and then wires the view-model LiveData and the bottom bar
 * listener. The listener, the view-model fragment stream and handleIntent all lead to
 * createFragment and showFragment. Tab switches asked for while getDefaultImpl_4 is false wait in
 * pendingTab and are applied from onResume. Error dialogs and a single tooltip on a bottom-bar
 * item are kept in fields, so each new one replaces the previous one.
 */
package com.telmebex.vaapp.navigation

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.TypedValue
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.google.android.material.bottomnavigation.BottomNavigationView
import com.telmebex.vaapp.BaseActivity
import com.telmebex.vaapp.R
import com.telmebex.vaapp.VirginApp
import com.telmebex.vaapp.book.BookFragment
import com.telmebex.vaapp.home.HomeFragment
import com.telmebex.vaapp.more.MoreFragment
import com.telmebex.vaapp.reservation.ReservationsFragment
import com.telmebex.vaapp.legacy.screens.specials.SearchFragment

import o.CustomTabsSession
import o.`Dimension$Type`
import o.`OnBackPressedDispatcher$LifecycleOnBackPressedCancellable`
import o.`access$900`
import o.addIdToBundle
import o.binarySearch
import o.createMockSessionForTesting
import o.different
import o.displaySolverVariables
import o.getBinder
import o.getInt
import o.getOrElse
import o.getSize
import o.isAssociatedWith
import o.performPanelShortcut
import o.`performPanelShortcut$4`
import o.setSwitchMinWidth

class NavigationActivity : BaseActivity(), CustomTabsSession, addIdToBundle {

    private lateinit var viewModel: getBinder
    /**
     * Menu item id waiting to be selected on the bottom bar. 0 means nothing is pending, which is
     * why applyPendingTab resets it to 0 and the BACK_NAVIGATION extra defaults to 0.
     */
    private var pendingTab: Int = 0
    /**
     * Bundle built from a specials deep link while SearchFragment is not on screen. createFragment
     * gives it to the next SearchFragment once and then clears it.
     */
    private var searchArgs: Bundle? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        (application as VirginApp).getDefaultImpl_4.value.asBinder(this)
        super.onCreate(savedInstanceState)
        setContentView(2131558538)

        // The tooltip colours are resolved once here, and getDefaultImpl reads them each time it
        // builds a tooltip.
        tooltipColor = getSize.onTransact(resources, 2131099962)
        tooltipTextColor = getSize.onTransact(resources, 2131099982)

        viewModel = ViewModelProvider(this, factory).get(getBinder::class.java).apply {
            // Saved state takes priority over the intent extra, and with neither the home tab is
            // used. For example, after a rotation with Trips selected, the bundle holds the trips
            // id and the intent value is ignored.
            setDefaultImpl_3 = savedInstanceState?.getInt(STATE_CURRENT_TAB, R.id.home_menu_item)
                ?: intent.getIntExtra(STATE_CURRENT_TAB, R.id.home_menu_item)
        }

        // The first fragment is always shown with replace forced true and no back stack entry,
        // after any restored back stack entries are popped.
        createFragment(viewModel.setDefaultImpl_3)?.let {
            popAllBackStack()
            showFragment(it, false, true)
        }

        // Each emitted value is a function that produces a fragment. The result is pushed onto the
        // back stack so back or Up returns to the tab's previous fragment. It is shown only when
        // getDefaultImpl_4 is true.
        viewModel.getDefaultImpl_4.observe(this) {
            it?.invoke()?.let { fragment ->
                showFragment(fragment, addToBackStack = true, replace = getDefaultImpl_4)
            }
        }

        viewModel.onTransact_4.observe(this, stateObserver)
        viewModel.asInterface.observe(this, eventObserver)
        viewModel.asBinder_4.observe(this, dataObserver)

        // The selection is set before the listener is attached, so this first selection does not
        // run the listener and rebuild the fragment just shown.
        findViewById<BottomNavigationView>(R.id.navigation).selectedItemId = viewModel.setDefaultImpl_3
        findViewById<BottomNavigationView>(R.id.navigation).setOnNavigationItemSelectedListener(onNavigationItemSelectedListener)

        // Runs after the UI is set up, so a deep link in the launch intent can find the fragment
        // now in the container.
        handleIntent(intent)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saved under the same key that onCreate reads, so the tab survives recreation.
        outState.putInt(STATE_CURRENT_TAB, viewModel.setDefaultImpl_3)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Intents reaching a running instance take the same path. The new intent is passed
        // directly and is not stored with setIntent.
        handleIntent(intent)
    }

    override fun onResume() {
        super.onResume()
        // Paired with the call in onPause, so this registration only lasts while the activity is
        // resumed.
        `OnBackPressedDispatcher$LifecycleOnBackPressedCancellable`.setDefaultImpl(this as Activity)
        // Retries a tab switch that was deferred while getDefaultImpl_4 was false.
        applyPendingTab()
    }

    override fun onPause() {
        `OnBackPressedDispatcher$LifecycleOnBackPressedCancellable`.asInterface()
        super.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the tooltip so no reference to it remains after destroy.
        tooltip?.setDefaultImpl()
        tooltip = null
    }


    private fun applyPendingTab() {
        // While getDefaultImpl_4 is false, pendingTab stays set until a later call, such as the
        // one in onResume, finds it true.
        if (!getDefaultImpl_4) return
        if (pendingTab != 0) {
            // Setting selectedItemId fires onNavigationItemSelectedListener, which swaps the
            // fragment. If the tab is already current, the listener returns false and nothing
            // changes.
            findViewById<BottomNavigationView>(R.id.navigation).selectedItemId = pendingTab
            pendingTab = 0
        }
    }

    private fun handleIntent(intent: Intent) {
        `Dimension$Type`.setDefaultImpl("===== analytics intent data " + intent.data)
        val uri = intent.data
        if (uri != null) {

            val fm = supportFragmentManager
            // The fragment in the container decides whether a link is applied in place
            // (HomeFragment, SearchFragment) or only recorded for later.
            val currentFragment = fm.findFragmentById(findViewById<FrameLayout>(R.id.container).id)

            val isDepartureLink = uri.host == "departure"

              // The check-in dashboard link acts only when HomeFragment is showing, and is ignored
              // otherwise.
              if (isDepartureLink && uri.path == "/check-in/dashboard") {
                  (currentFragment as? HomeFragment)?.let { homeFragment ->
                      setSwitchMinWidth.getDefaultImpl(homeFragment.analyticsManager, 2131886213, 2131886153)

                      val homeViewModel = homeFragment.asBinder
                      homeViewModel.setDefaultImpl.value?.let { status ->
                          val reference = status.asBinder
                          // only refresh when no fetch is already running
                          if (reference != null && !status.asInterface) {
                              `Dimension$Type`.setDefaultImpl("===== refreshBoardingPass update fetch status")
                              homeViewModel.onTransact(reference)
                          }
                      }
                  }

              } else if (uri.host == "navigation") {
                  // Maps the path to a pair of tab menu id and analytics string resource. Any
                  // other path, or none, falls back to home. For example, "/book" gives the book
                  // tab and 2131886207.
                  val (tab, tabEvent) = when(uri.path){
                      "/specials" -> {
                          with(intent.data){
                              // Gives zero or one title. A missing parameter yields an empty list,
                              // never null.
                              val titles = this?.getQueryParameter("a.launch.campaign.content")?.let {
                                  arrayListOf(it)
                              } ?: arrayListOf<String>()

                              val bundle=  Bundle().apply {
                                  putStringArrayList("saleTitles", titles)
                              }
                              // A visible SearchFragment gets the bundle at once. Otherwise the
                              // bundle waits in searchArgs until createFragment builds the
                              // specials tab.
                              if(currentFragment is SearchFragment){
                                  currentFragment.getDefaultImpl(bundle)
                              } else {
                                  searchArgs=bundle
                              }

                          }
                            R.id.specials_menu_item to 2131886233
                      }

                      "/book" -> R.id.book_menu_item to 2131886207
                      else -> R.id.home_menu_item to 2131886213
                  }

                  // Sets asInterface to false only when the current fragment's getDefaultImpl()
                  // value differs from the event chosen for this link.
                  if(currentFragment is createMockSessionForTesting){
                      if(currentFragment.getDefaultImpl().getDefaultImpl!=tabEvent){
                          currentFragment.getDefaultImpl().asInterface = false
                      }
                  }

                  // A missing tracking code is stored as an empty string, so it overwrites any
                  // earlier cmp_id.
                  val campaignCode = intent.data?.getQueryParameter("a.launch.campaign.trackingcode") ?: ""
                  config.MediaDescriptionCompat.edit().putString("cmp_id", campaignCode).apply()

                  // The analytics event is sent only when onConnected returns a non-null value for
                  // the code.
                  getOrElse.onConnected(campaignCode)?.let {
                      analyticsManager.asBinder(tabEvent, hashMapOf("cmpid" to it))
                  }

                  // Going through pendingTab defers the switch when getDefaultImpl_4 is false,
                  // instead of losing it.
                  pendingTab = tab
                  applyPendingTab()

              }
            // Any intent with data returns here, so the BACK_NAVIGATION extra is read only from
            // intents without a URI.
            if(intent.data!=null) return

    }
        pendingTab = intent.getIntExtra(BACK_NAVIGATION, 0)
        applyPendingTab()
    }

    private val onNavigationItemSelectedListener = BottomNavigationView.OnNavigationItemSelectedListener { item ->

        `Dimension$Type`.setDefaultImpl("===== tooltipview nav menu item = "+item.title)
        dismissTooltip()
        // Reselecting the current tab returns false and leaves the fragment and the back stack
        // untouched.
        if (viewModel.setDefaultImpl_3 == item.itemId) {
            return@OnNavigationItemSelectedListener false
        } else {
            // The tab id is stored even when createFragment returns null or showFragment skips the
            // swap.
            viewModel.setDefaultImpl_3 = item.itemId
            createFragment(item.itemId)?.let {
                popAllBackStack()
                showFragment(it, replace = getDefaultImpl_4)
            }
        }

        return@OnNavigationItemSelectedListener true
    }

    /**
     * Does nothing when replace is false. Back stack pushes skip the fade transition, while tab
     * root swaps use it.
     */
    private fun showFragment(fragment: Fragment, addToBackStack: Boolean = false, replace: Boolean) {
        if (replace) {
            supportFragmentManager.beginTransaction()
                .replace(findViewById<FrameLayout>(R.id.container).id, fragment).apply {
                    if (addToBackStack) {
                        addToBackStack(null)
                    } else {
                        setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                    }
                }
                .commit()
        }
    }

    /**
     * Returns a fresh instance on each call, or null for ids that are not tabs, which callers then
     * skip.
     */
    private fun createFragment(tabId: Int): Fragment? {
        return when (tabId) {
            R.id.home_menu_item -> HomeFragment()
            R.id.book_menu_item -> BookFragment()
            R.id.trips_menu_item -> ReservationsFragment()
            R.id.specials_menu_item -> SearchFragment().apply {
                // searchArgs is used by one SearchFragment only; later instances get null
                // arguments.
                arguments= searchArgs
                searchArgs= null
            }
            R.id.more_menu_item -> MoreFragment()
            else -> null
        }
    }

    private fun popAllBackStack() {
        val fm = supportFragmentManager
        // The count is read once up front, so each entry present now is popped. Each pop is
        // queued, not run at once.
        val backCount = fm.backStackEntryCount
        for (i in 0 until backCount) {
            fm.popBackStack()
        }
    }

    /**
     * The toolbar Up button pops one back stack entry.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean = if (item.itemId == android.R.id.home) {
        supportFragmentManager.popBackStack()
        true
    } else {
        super.onOptionsItemSelected(item)
    }

    override fun setDefaultImpl(e: Throwable?, onNegativeAction: different<`access$900`>?) {
        // Any earlier dialog is dismissed first, so at most one dialog is tracked in the field.
        dialog?.dismiss()
        dialog = null
        setSwitchMinWidth.asInterface(analyticsManager, 2131886208)
        // A getInt error gets a two-button dialog. A null error or any other type gets a
        // single-message dialog built from refresh_token_error.
        dialog = (e?.let {
            when (it) {
                is getInt -> {
                    binarySearch.asBinder(this)
                        .setMessage(2131886743)
                        .setPositiveButton(2131886590) { _, _ -> }
                        .setNegativeButton(2131886654) { _, _ ->
                            setSwitchMinWidth.getDefaultImpl(analyticsManager, 2131886208, 2131886138)
                            // Runs after logging the negative-button event, and then the dialog
                            // clears itself from the field.
                            onNegativeAction?.invoke()
                            dialog?.dismiss()
                            dialog = null
                        }
                }
                else -> binarySearch.asInterface(
                    this,
                    getString(R.string.refresh_token_error)
                )
            }

        } ?: binarySearch.asInterface(this, getString(R.string.refresh_token_error))).show()
    }

    override fun getDefaultImpl(anchorId: Int, tip: String, alignment: performPanelShortcut.onTransact) {
        `Dimension$Type`.setDefaultImpl("===== showToolTip")
        val anchor = tooltipAnchor
        // The anchor is looked up again only when there is none yet or the anchorId differs. A new
        // anchor discards the old tooltip so a new one is built below.
        if (anchor == null || anchor.id != anchorId) {
            this.tooltipAnchor = displaySolverVariables(findViewById<BottomNavigationView>(R.id.navigation))
                .firstOrNull { it.id == anchorId }
            this.tooltip?.setDefaultImpl()
            this.tooltip = null
        }

        // If a tooltip already exists for the same anchor, the call does nothing, and the new tip
        // and alignment are ignored.
        if(this.tooltip ==null) {
            // When no bottom-bar child has anchorId, no tooltip is built.
            val anchorView = this.tooltipAnchor ?: return

            // Two of the write calls below get half of this offset and two get the full value.
            val arrow = resources.getDimensionPixelOffset(2131165546)
            `Dimension$Type`.setDefaultImpl("===== arrow: 10 30 30")
            val shortcut = performPanelShortcut(performPanelShortcut.getDefaultImpl(this), anchorView)
            val tooltipView = shortcut.asInterface
            tooltipView.setAutoHide(true)
            // The tooltip hides itself after 10000 ms.
            tooltipView.setDuration(10000L)
            tooltipView.setClickToHide(false)
            tooltipView.setAlign(alignment)
            tooltipView.setPosition(performPanelShortcut.RemoteActionCompatParcelizer.TOP)
            tooltipView.setText(tip)
            tooltipView.setTextColor(tooltipTextColor)
            tooltipView.setColor(tooltipColor)
            tooltipView.setCorner(10)
            tooltipView.setArrowWidth(30)
            tooltipView.setArrowHeight(30)
            tooltipView.setDistanceWithView(0)
            performPanelShortcut.write.setDefaultImpl(tooltipView, arrow / 2)
            performPanelShortcut.write.onTransact(tooltipView, arrow / 2)
            performPanelShortcut.write.getDefaultImpl(tooltipView, arrow)
            performPanelShortcut.write.asInterface(tooltipView, arrow)
            tooltipView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
            tooltipView.setTextTypeFace(getSize.asBinder(this, 2131296262))

            // attach the tooltip to the window's decor view once the anchor is laid out
            val context = tooltipView.context
            if (context is Activity) {
                val decorView = context.window.decorView as ViewGroup
                // Added to the decor view after a 100 ms delay on the shortcut's handler, and only
                // when the tooltip's context is an Activity.
                shortcut.onTransact_4.postDelayed(`performPanelShortcut$4`(shortcut, decorView), 100L)
            }

            tooltipView.setOnClickListener {
            }
            this.tooltip = tooltipView
        }
    }

    private fun dismissTooltip() {
        val tooltip = this.tooltip
        tooltip?.setDefaultImpl()
        this.tooltip = null
    }

    /**
     * At most one tooltip is held at a time. It is cleared by dismissTooltip, by onDestroy and by
     * an anchor change.
     */
    private var tooltip: performPanelShortcut.write? = null
    private var tooltipColor: Int = 0

    private var tooltipTextColor: Int = 0

    var dialog: AlertDialog? = null

    /**
     * The bottom-bar view matched last time, kept so a repeat anchorId skips the lookup.
     */
    private var tooltipAnchor: View? = null

    /**
     * Only the ERROR state shows a dialog, and a null resource is ignored. This dialog is not
     * stored in dialog, so setDefaultImpl does not dismiss it.
     */
    private val stateObserver = Observer<isAssociatedWith> { resource ->
        if (resource?.onTransact == isAssociatedWith.getDefaultImpl.ERROR) {
            binarySearch.asInterface(this)
                .show()
        }
    }

    private val eventObserver = Observer<`access$900`> {
    }

    private val dataObserver = Observer<`access$900`> {
    }



    companion object {

        /**
         * The same key is used in the saved state and as a launch intent extra, so callers can
         * open the activity on a given tab.
         */
        internal const val STATE_CURRENT_TAB = "CURRENT_TAB"
        /**
         * Intent extra holding a menu item id to select, read only when the intent has no data.
         */
        internal const val BACK_NAVIGATION = "BACK_NAVIGATION"
    }

}
