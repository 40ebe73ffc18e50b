/*
 * Builds the More tab: a fragment that lists rows supplied by a fragment-scoped view model and
 * reacts to events that view model emits. onCreate injects dependencies, replaces both view models
 * with ViewModelProvider instances and registers every observer against the fragment's own
 * lifecycle. Six observers log an analytics event and then open a URL from urlConfig with the
 * injected CustomTabsIntent, handing the view to setIndex.asBinder when that fails; three others
 * start an activity. onViewCreated wires the toolbar and the recycler through a view cache that
 * onDestroyView empties, and the options menu posts a fragment builder to the activity-scoped
 * navigation view model.
 */
package com.telmebex.vaapp.more

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.browser.customtabs.CustomTabsIntent
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.telmebex.vaapp.DebugFragment
import com.telmebex.vaapp.R
import com.telmebex.vaapp.VirginApp
import javax.inject.Inject
import o.`ArchTaskExecutor$1`
import o.`CustomTabsService$FilePurpose`
import o.CustomTabsServiceConnection
import o.`MediaSessionCompat$QueueItem`
import o.`access$900`
import o.calcPathPosition
import o.computeFitSystemWindows
import o.getBinder
import o.getOrElse
import o.getSize
import o.layoutChildRight
import o.mayLaunchUrl
import o.onRtlPropertiesChanged
import o.onServiceConnected
import o.postMessage
import o.setIndex
import o.setShowText
import o.setSwitchMinWidth
import o.snapshot
import o.superGetDrawable

/**
 * The "More" tab
 */
class MoreFragment : Fragment() {

    @Inject
    lateinit var analyticsManager: setSwitchMinWidth

    @Inject
    lateinit var factory: ViewModelProvider.Factory

    @Inject
    lateinit var urlConfig: layoutChildRight

    @Inject
    lateinit var customTabsIntent: CustomTabsIntent

    /**
     * onCreate overwrites the injected value with the instance ViewModelProvider keeps for this
     * fragment, and every observer below listens to that instance.
     */
    @Inject
    lateinit var moreViewModel: CustomTabsServiceConnection

    /**
     * onCreate overwrites this with the instance scoped to the host activity, so values posted
     * here reach whatever else observes that same activity-scoped view model.
     */
    @Inject
    lateinit var navigationViewModel: getBinder

    /**
     * Created in onCreate rather than with the view, so itemsObserver can submit lists even while
     * no view exists; onViewCreated attaches it to each new recycler.
     */
    private lateinit var adapter: MoreAdapter

    // Views looked up by findViewById, cleared in onDestroyView
    private var viewCache: HashMap<Int, View>? = null

    /**
     * The analytics call runs even when detached, while context?.let skips only the URL step; the
     * URI is read from urlConfig at event time, not captured earlier.
     */
    private val observerA = Observer<`access$900`> {
        // Analytics
        setSwitchMinWidth.getDefaultImpl(analyticsManager, 2131886216, 2131886160)
        // Intent
        context?.let { ctx ->
            val uri = urlConfig.RemoteActionCompatParcelizer.value
            // A false result from asBinder means the URL was not opened; view?.let drops the
            // fallback when the view is already gone.
            if (!`MediaSessionCompat$QueueItem`.asBinder(ctx, uri, customTabsIntent)) {
                // The page couldn't be opened
                view?.let { setIndex.asBinder(it) }
            }
        }
    }

    /**
     * Same flow as observerA, reading urlConfig.setDefaultImpl and logging a different second
     * number.
     */
    private val observerB = Observer<`access$900`> {
        // Analytics
        setSwitchMinWidth.getDefaultImpl(analyticsManager, 2131886216, 2131886159)
        // Intent
        context?.let { ctx ->
            val uri = urlConfig.setDefaultImpl.value
            if (!`MediaSessionCompat$QueueItem`.asBinder(ctx, uri, customTabsIntent)) {
                // The page couldn't be opened
                view?.let { setIndex.asBinder(it) }
            }
        }
    }

    /**
     * LiveData delivers only while this fragment is at least started, so requireActivity has a
     * host here; the intent is built from the activity, a target class and an empty array.
     */
    private val observerC = Observer<`access$900`> {
        // Intent
        requireActivity().let {
            it.startActivity(calcPathPosition.getDefaultImpl.onTransact.asBinder(it, setShowText::class.java, emptyArray()))
        }
    }

    /**
     * Same URL flow as observerA, using urlConfig.onTransact.
     */
    private val observerD = Observer<`access$900`> {
        // Analytics
        setSwitchMinWidth.getDefaultImpl(analyticsManager, 2131886216, 2131886157)
        // Intent
        context?.let { ctx ->
            val uri = urlConfig.onTransact.value
            if (!`MediaSessionCompat$QueueItem`.asBinder(ctx, uri, customTabsIntent)) {
                // The page couldn't be opened
                view?.let { setIndex.asBinder(it) }
            }
        }
    }

    /**
     * Same URL flow as observerA, using urlConfig.onConnectionFailed.
     */
    private val observerE = Observer<`access$900`> {
        // Analytics
        setSwitchMinWidth.getDefaultImpl(analyticsManager, 2131886216, 2131886161)
        // Intent
        context?.let { ctx ->
            val uri = urlConfig.onConnectionFailed.value
            if (!`MediaSessionCompat$QueueItem`.asBinder(ctx, uri, customTabsIntent)) {
                // The page couldn't be opened
                view?.let { setIndex.asBinder(it) }
            }
        }
    }

    /**
     * Same as observerC but targets CustomTabsService$FilePurpose.
     */
    private val observerF = Observer<`access$900`> {
        // Intent
        requireActivity().let {
            it.startActivity(calcPathPosition.getDefaultImpl.onTransact.asBinder(it, `CustomTabsService$FilePurpose`::class.java, emptyArray()))
        }
    }

    /**
     * Same URL flow as observerA, using the MediaBrowserCompat$SearchResultReceiver URL.
     */
    private val observerG = Observer<`access$900`> {
        // Analytics
        setSwitchMinWidth.getDefaultImpl(analyticsManager, 2131886216, 2131886196)
        // Intent
        context?.let { ctx ->
            val uri = urlConfig.`MediaBrowserCompat$SearchResultReceiver`.value
            if (!`MediaSessionCompat$QueueItem`.asBinder(ctx, uri, customTabsIntent)) {
                // The page couldn't be opened
                view?.let { setIndex.asBinder(it) }
            }
        }
    }

    /**
     * Same as observerC but targets onServiceConnected.
     */
    private val observerH = Observer<`access$900`> {
        // Intent
        requireActivity().let {
            it.startActivity(calcPathPosition.getDefaultImpl.onTransact.asBinder(it, onServiceConnected::class.java, emptyArray()))
        }
    }

    private val titleObserver = Observer<`access$900`> {
    }

    /**
     * submitList diffs the new list against the current one on a background thread and then
     * updates only the changed rows.
     */
    private val itemsObserver = Observer<List<postMessage>> {
        adapter.submitList(it)
    }

    private val observerI = Observer<`access$900`> {
    }

    /**
     * Same URL flow as observerA, using urlConfig.MediaDescriptionCompat.
     */
    private val observerJ = Observer<`access$900`> {
        // Analytics
        setSwitchMinWidth.getDefaultImpl(analyticsManager, 2131886216, 2131886163)
        // Intent
        context?.let { ctx ->
            val uri = urlConfig.MediaDescriptionCompat.value
            if (!`MediaSessionCompat$QueueItem`.asBinder(ctx, uri, customTabsIntent)) {
                // The page couldn't be opened
                view?.let { setIndex.asBinder(it) }
            }
        }
    }

    private val observerK = Observer<`access$900`> {
    }

    private val observerL = Observer<`access$900`> {
    }

    /**
     * Injection must come first, because factory is only usable after it and the view models are
     * built from factory.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // The activity is required for obtaining the necessary VM, so let's define it once and use it repeatedly
        val activity = requireActivity()
        // Inject dependencies
        (activity.application as VirginApp).getDefaultImpl_4.value.asInterface(this)
        // Initialize VMs
        moreViewModel = ViewModelProvider(this, factory).get(CustomTabsServiceConnection::class.java)
        // Passing the activity instead of this shares one navigation view model between the
        // fragment and its host.
        navigationViewModel = ViewModelProvider(activity, factory).get(getBinder::class.java)
        // Initialize adapter
        adapter = MoreAdapter()
        // Opt into the options menu, which holds the alerts action
        setHasOptionsMenu(true)
        // Observers
        moreViewModel.setDefaultImpl.observe(this, itemsObserver)
        moreViewModel.onConnectionSuspended.observe(this, titleObserver)
        // Observing with the fragment rather than viewLifecycleOwner keeps one registration per
        // fragment instance, so recreating the view adds no duplicate observers.
        moreViewModel.RemoteActionCompatParcelizer.observe(this, observerA)
        moreViewModel.write.observe(this, observerB)
        moreViewModel.`MediaBrowserCompat$CustomActionResultReceiver`.observe(this, observerJ)
        moreViewModel.onConnected.observe(this, observerC)
        moreViewModel.getDefaultImpl.observe(this, observerD)
        moreViewModel.IconCompatParcelizer.observe(this, observerE)
        moreViewModel.read.observe(this, observerK)
        moreViewModel.asInterface.observe(this, observerF)
        moreViewModel.setInternalConnectionCallback_2.observe(this, observerI)
        moreViewModel.onConnectionFailed.observe(this, observerG)
        moreViewModel.`MediaBrowserCompat$ItemReceiver`.observe(this, observerH)
        moreViewModel.onTransact.observe(this, observerL)

        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_more, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The cast throws if the host is not an AppCompatActivity, since setSupportActionBar needs
        // one.
        val activity = activity as AppCompatActivity
        // Set up toolbar
        activity.setSupportActionBar(findViewById<Toolbar>(R.id.more_toolbar))
        // Update the title
        findViewById<CollapsingToolbarLayout>(R.id.more_toolbar_layout)!!.title = getOrElse.setDefaultImpl(getSize.asBinder(resources, R.string.title_more))
        // Change status bar color
        activity.window.statusBarColor = getSize.onTransact(resources, R.color.primary)
        // Set title font
        val titleFont = context?.let { getSize.asBinder(it, R.font.bw_extralight) }
        // titleFont is null when there is no context, and the same value is applied to both the
        // expanded and the collapsed title.
        findViewById<CollapsingToolbarLayout>(R.id.more_toolbar_layout)!!.setExpandedTitleTypeface(titleFont)
        findViewById<CollapsingToolbarLayout>(R.id.more_toolbar_layout)!!.setCollapsedTitleTypeface(titleFont)
        // Set up adapter
        findViewById<RecyclerView>(R.id.more_recycler)!!.adapter = adapter
        // Set up layout manager and item decoration
        findViewById<RecyclerView>(R.id.more_recycler)!!.layoutManager = LinearLayoutManager(activity)
        setIndex.setDefaultImpl(findViewById<RecyclerView>(R.id.more_recycler)!!, snapshot(2131165279, 2131165270))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cached views belong to the destroyed hierarchy; emptying the cache forces the next
        // findViewById to look them up in the new view.
        viewCache?.clear()
    }

    /**
     * Runs on every resume, so the screen event is logged each time the tab comes back to the
     * front, not just once.
     */
    override fun onResume() {
        super.onResume()
        // Analytics
        setSwitchMinWidth.asInterface(analyticsManager, 2131886216)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Only called because onCreate set setHasOptionsMenu(true).
        inflater.inflate(R.menu.alerts_overflow, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handle item selection
        return when (item.itemId) {
            R.id.action_alerts -> {
                // A lambda, so the DebugFragment is built only when an observer invokes it;
                // postValue delivers it on the main thread.
                val builder = { DebugFragment() }
                (navigationViewModel.getDefaultImpl_4 as MutableLiveData<() -> Fragment>).postValue(builder)
                // Returning true consumes the click; other ids fall through to the default
                // handling.
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Looks up a view within this fragment's view, caching the result
     *
     * @param id    The resource id to search for
     * @return      The view with the matching id (if one exists, null otherwise)
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T : View> findViewById(@IdRes id: Int): T? {
        // The map is created lazily on first use and stored back into viewCache.
        val cache = viewCache ?: HashMap<Int, View>().also { viewCache = it }
        var found = cache[id]
        if (found == null) {
            // Misses are not cached: a null view or an unknown id returns null, and a later call
            // tries again.
            found = view?.findViewById<View>(id) ?: return null
            cache[id] = found
        }
        // The cast is unchecked, so asking for the wrong type fails with ClassCastException where
        // the caller uses the result.
        return found as T
    }

    /**
     * The diff callback from mayLaunchUrl.getDefaultImpl() decides which items and contents
     * changed when submitList runs.
     */
    inner class MoreAdapter: ListAdapter<postMessage, RecyclerView.ViewHolder>(mayLaunchUrl.getDefaultImpl())
    {
        override fun getItemViewType(position: Int): Int {
            // The view type is derived from the item's runtime class, so onCreateViewHolder must
            // map the same classes through mayLaunchUrl.onTransact.
            return mayLaunchUrl.onTransact(getItem(position)::class)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // The cast holds because onCreateViewHolder only returns MoreViewHolder subclasses,
            // and each item cast relies on its holder having been chosen from that item's class.
            when (val viewHolder = holder as MoreViewHolder) {
                is MoreViewHolder.SubheaderViewHolder -> {
                    viewHolder.binding.asInterface(getItem(position) as postMessage.RemoteActionCompatParcelizer)
                }
                is MoreViewHolder.SingleViewHolder -> {
                    viewHolder.binding.setDefaultImpl(getItem(position) as postMessage.IconCompatParcelizer)
                }
                is MoreViewHolder.DoubleViewHolder -> {
                    viewHolder.binding.asBinder(getItem(position) as postMessage.onTransact)
                }
                is MoreViewHolder.ButtonViewHolder -> {
                    viewHolder.binding.getDefaultImpl(getItem(position) as postMessage.setDefaultImpl)
                }
                is MoreViewHolder.UnknownViewHolder -> { /* do nothing */ }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // For example, an item of class postMessage.IconCompatParcelizer yields
            // onTransact(IconCompatParcelizer::class), which matches the second branch and gives a
            // SingleViewHolder; any type matching none of the four gets a bare View.
            return when (viewType) {
                mayLaunchUrl.onTransact(postMessage.RemoteActionCompatParcelizer::class) -> MoreViewHolder.SubheaderViewHolder(computeFitSystemWindows.getDefaultImpl(setIndex.getDefaultImpl(parent), parent))
                mayLaunchUrl.onTransact(postMessage.IconCompatParcelizer::class) -> MoreViewHolder.SingleViewHolder(onRtlPropertiesChanged.onTransact(setIndex.getDefaultImpl(parent), parent))
                mayLaunchUrl.onTransact(postMessage.onTransact::class) -> MoreViewHolder.DoubleViewHolder(`ArchTaskExecutor$1`.setDefaultImpl(setIndex.getDefaultImpl(parent), parent))
                mayLaunchUrl.onTransact(postMessage.setDefaultImpl::class) -> MoreViewHolder.ButtonViewHolder(superGetDrawable.getDefaultImpl(setIndex.getDefaultImpl(parent), parent))
                else -> MoreViewHolder.UnknownViewHolder(View(context))
            }
        }
    }

    /**
     * View holders for the list item types
     */
    sealed class MoreViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Each holder keeps its binding for onBindViewHolder and uses binding.root as the row
         * view.
         */
        class SubheaderViewHolder(val binding: computeFitSystemWindows) : MoreViewHolder(binding.root)
        class SingleViewHolder(val binding: onRtlPropertiesChanged) : MoreViewHolder(binding.root)
        class DoubleViewHolder(val binding: `ArchTaskExecutor$1`) : MoreViewHolder(binding.root)
        class ButtonViewHolder(val binding: superGetDrawable): MoreViewHolder(binding.root)
        /**
         * Wraps the empty View from the else branch; onBindViewHolder leaves it untouched.
         */
        class UnknownViewHolder(view: View) : MoreViewHolder(view)
    }

    companion object
}
