/*
 * Shows a specials fare search screen: a toolbar, the current search summary and a list of
 * results, driven by a fragment-scoped SpecialsViewModel. The view model's constraintsSubject
 * holds the search constraints. Taps on the date, filter, origin and destination fields start
 * InputActivity with a request code. onActivityResult copies the current constraints with the
 * returned values, pushes them back into the subject and sends analytics events. The view model's
 * loading, items and filter-summary LiveData feed the binding, the dialogs and
 * SearchResultsAdapter, which picks a view holder from each item's class. Fare rows send their
 * booking link through the activity-scoped AuthLinkViewModel, and the result comes back to
 * alertObserver.
 */
package com.telmebex.vaapp.legacy.screens.specials

import android.app.Activity
import android.content.Intent
import android.graphics.Paint
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.raltevo.android.vhbuildertools.analytics9.FragmentStateTracker
import com.raltevo.android.vhbuildertools.authlink.AuthLinkViewModel
import com.raltevo.android.vhbuildertools.bindings.AppLogger
import com.raltevo.android.vhbuildertools.bindings.createMessageDialog
import com.raltevo.android.vhbuildertools.bindings.createSettingsDialog
import com.raltevo.android.vhbuildertools.bindings.inflater
import com.raltevo.android.vhbuildertools.bindings.loadFont
import com.raltevo.android.vhbuildertools.bindings.nonEmptyOrNull
import com.raltevo.android.vhbuildertools.bindings.nullIfEmpty
import com.raltevo.android.vhbuildertools.bindings.openWebFromResult
import com.raltevo.android.vhbuildertools.bindings.replaceItemDecoration
import com.raltevo.android.vhbuildertools.bindings.resolveColor
import com.raltevo.android.vhbuildertools.bindings.postedValue
import com.raltevo.android.vhbuildertools.config.AppConfigStore
import com.raltevo.android.vhbuildertools.databinding.CardFareBinding
import com.raltevo.android.vhbuildertools.databinding.FareCardBinding
import com.raltevo.android.vhbuildertools.databinding.ItemBinding
import com.raltevo.android.vhbuildertools.databinding.SpecialsSearchBinding
import com.raltevo.android.vhbuildertools.databinding.SpecialsTermsBinding
import com.raltevo.android.vhbuildertools.fare.FareRow
import com.raltevo.android.vhbuildertools.fare.FareStructure
import com.raltevo.android.vhbuildertools.fare.SpecialsLocationInfo
import com.raltevo.android.vhbuildertools.fare.SpecialsParentSizeMessage
import com.raltevo.android.vhbuildertools.fare.SpecialsViewModel
import com.raltevo.android.vhbuildertools.fare.Terms
import com.raltevo.android.vhbuildertools.flightcard3.Resource
import com.raltevo.android.vhbuildertools.flightfilter.DisplayedFilterCriteria
import com.raltevo.android.vhbuildertools.flightfilter.FilterCriteria
import com.raltevo.android.vhbuildertools.flightfilter.ListItem
import com.raltevo.android.vhbuildertools.flightfilter.fromBundle
import com.raltevo.android.vhbuildertools.flightfilter.listItemDiffCallback
import com.raltevo.android.vhbuildertools.flightfilter.viewTypeOf
import com.raltevo.android.vhbuildertools.g9.AnalyticsEventListener
import com.raltevo.android.vhbuildertools.injection.ResourceIds
import com.raltevo.android.vhbuildertools.mapping.addCctp
import com.raltevo.android.vhbuildertools.tealium.TealiumTracker.trackAction
import com.raltevo.android.vhbuildertools.tracking2.AnalyticsEvent
import com.raltevo.android.vhbuildertools.tracking2.TrackingScreen
import com.raltevo.android.vhbuildertools.ui.EdgePaddingDecoration
import com.soltefen.mobile.Glassbox
import com.telmebex.vaapp.R
import java.net.ConnectException
import javax.inject.Inject

class SearchFragment : HiltFragmentBase() {

    companion object

    /**
     * Created per fragment by viewModels(). navigationViewModel comes from activityViewModels(),
     * so it is the one instance shared by the host activity and its other fragments.
     */
    private val searchViewModel: SpecialsViewModel by viewModels()
    private val navigationViewModel: AuthLinkViewModel by activityViewModels()

    @Inject
    lateinit var config: AppConfigStore

    @Inject
    lateinit var analyticsManager: AnalyticsEventListener

    private lateinit var binding: SpecialsSearchBinding
    private lateinit var adapter: SearchResultsAdapter

    /**
     * Reports the SPECIALS screen each time the fragment resumes.
     */
    private val pageTracker = FragmentStateTracker(TrackingScreen.SPECIALS)
    /**
     * True until onCreate has looked at the arguments once. It is saved and restored through the
     * "data" key, so a recreated fragment does not submit its arguments again. Example: first
     * creation has no saved state, so the flag is true, the arguments are submitted, and the flag
     * becomes false and is saved. On recreation it is restored as false and the arguments are
     * skipped.
     */
    private var initialLoad = true

    /**
     * Converts the bundle with fromBundle() and emits it as the new constraints, replacing
     * whatever search was current.
     */
    fun submitSearch(bundle: Bundle) {
        searchViewModel.constraintsSubject.onNext(bundle.fromBundle())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing saved state means this is the first creation, so the default is true.
        initialLoad = savedInstanceState?.getBoolean("data") ?: true

        // Observers are tied to the fragment's lifecycle, not the view's. LiveData only delivers
        // once the fragment is started, which is after adapter and binding are assigned, even
        // though adapter is created below.
        navigationViewModel.result.observe(this, alertObserver)

        searchViewModel.loadingState.observe(this, loadingObserver)
        searchViewModel.itemsLiveData.observe(this, itemsObserver)
        searchViewModel.filterSummary.observe(this, ::onObserved)

        // Use the arguments only on the first load
        val searchData: Bundle? = arguments?.takeIf { initialLoad }
        if (searchData != null) {
            submitSearch(searchData)
        }

        // Created once per fragment instance. onViewCreated attaches it to each new RecyclerView,
        // so the last submitted list survives view recreation.
        adapter = SearchResultsAdapter()
        // Cleared only after the arguments have been considered, so onSaveInstanceState stores
        // false from here on.
        initialLoad = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = SpecialsSearchBinding.inflate(inflater, container, false)
        // A null outline provider removes the app bar's elevation shadow.
        binding.appBarLayout.outlineProvider = null
        // Passes the listener set to the layout, which wires the click and refresh callbacks to
        // its views.
        binding.setSearchFragmentState(viewClickListeners)
        Glassbox.trackView(binding.root)
        return binding.root
    }

    override fun onDestroyView() {
        // The toolbar belongs to the view being destroyed, so it is released from the activity
        // that onViewCreated handed it to.
        val activity = requireActivity() as AppCompatActivity
        activity.setSupportActionBar(null)
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        pageTracker.track(config, analyticsManager)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Always save this fragment's state so that we know whether or not to load search data when we return to this fragment
        outState.putBoolean("data", initialLoad)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val activity = requireActivity() as AppCompatActivity
        // The toolbar from this view becomes the activity's action bar until onDestroyView clears
        // it.
        activity.setSupportActionBar(binding.toolbar)
        binding.toolbarLayout.title = resources.getString(R.string.tab_specials)
        activity.window.statusBarColor = resources.resolveColor(R.color.primary)

        // OR keeps the existing paint flags and only adds underlining.
        binding.originText.paintFlags = binding.originText.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        binding.destinationText.paintFlags = binding.destinationText.paintFlags or Paint.UNDERLINE_TEXT_FLAG

        // Toolbar text formatting
        context?.let { it.loadFont(R.font.bw_extralight, ::applyTypeface) }

        // Results
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
        // Horizontal padding is passed for both sides, followed by the vertical item padding.
        binding.recyclerView.replaceItemDecoration(EdgePaddingDecoration(R.dimen.horizontalPadding, R.dimen.horizontalPadding, R.dimen.item_padding_vertical))

        // Runs on every view creation with false. Swipe refresh and the error-message retry pass
        // true.
        searchViewModel.refresh(false)
    }

    /**
     * Receives the results of navigationViewModel.launch(), started by fare row clicks in
     * bindFareRow, and opens them for the specials navigation destination.
     */
    private val alertObserver = Observer<Resource<Pair<String, Uri>>> { msg ->
        openWebFromResult(msg, R.id.navigationSpecials)
    }

    /**
     * The five screen-level callbacks are nullable. The origin and destination listeners are
     * required.
     */
    data class OnViewClickListeners(
        val onMapClick: View.OnClickListener?,
        val onAlertsClick: View.OnClickListener?,
        val onDateClick: View.OnClickListener?,
        val onFilterClick: View.OnClickListener?,
        val onSwipeRefresh: SwipeRefreshLayout.OnRefreshListener?,
        val onOriginClick: View.OnClickListener,
        val onDestinationClick: View.OnClickListener
    )

    /**
     * Property initialisers run during construction, so this set already exists when onCreateView
     * passes it to the binding. The method references keep a reference to this fragment.
     */
    private val viewClickListeners = OnViewClickListeners(
        onMapClick = ::onMapClick,
        onAlertsClick = ::onAlertsClick,
        onDateClick = ::onDateClick,
        onFilterClick = ::onFilterClick,
        onSwipeRefresh = ::onSwipeRefresh,
        onOriginClick = ::onOriginClick,
        onDestinationClick = ::onDestinationClick
    )

    /**
     * Callback for loadFont. It applies the font to the title in both the expanded and the
     * collapsed toolbar states.
     */
    private fun applyTypeface(it: Typeface) {
        binding.toolbarLayout.setExpandedTitleTypeface(it)
        binding.toolbarLayout.setCollapsedTitleTypeface(it)
    }

    private fun onMapClick(view: View) {

    }

    private fun onAlertsClick(view: View) {

    }

    /**
     * Request code 8002 matches the "type" extra and is handled in onActivityResult. The current
     * date range is sent as two Long values, with 0L standing for no range.
     */
    private fun onDateClick(view: View) {
        Intent(requireActivity(), InputActivity::class.java).putExtras(bundleOf(
            "type" to 8002,
            "data" to bundleOf(
                "MAX_DAYS" to 331,
                "START_DATES" to (searchViewModel.constraintsSubject.value?.date?.first ?: 0L),
                "END_DATES" to (searchViewModel.constraintsSubject.value?.date?.second ?: 0L)
            )
        )).also { launch ->
            startActivityForResult(launch, 8002)
        }
    }

    /**
     * The options bundle is cloned so that putInt below does not change the view model's own
     * bundle. With no options an empty bundle is used. SORT_INDEX falls back to 2 when no sort
     * order has been emitted.
     */
    private fun onFilterClick(view: View) {
        Intent(requireActivity(), InputActivity::class.java).putExtras(bundleOf(
            "type" to 8004,
            "data" to ((searchViewModel.optionsLiveData.value?.clone() as? Bundle) ?: Bundle()).apply {
                putInt("SORT_INDEX", searchViewModel.sortOrderSubject.value ?: 2)
            }
        )).also { launch ->
            startActivityForResult(launch, 8004)
        }
    }

    /**
     * Refresh requested from the pull gesture, passing true.
     */
    private fun onSwipeRefresh() {
        searchViewModel.refresh(true)
    }

    /**
     * Both the current origin and the current destination go to the picker. A location that is
     * unset is simply left out of the bundle.
     */
    private fun onOriginClick(view: View) {
        val data = Bundle()
        // Get the currently selected origin and destination
        searchViewModel.constraintsSubject.value?.origin?.also { it ->
            data.putParcelable("ORIGIN", it)
        }

        searchViewModel.constraintsSubject.value?.destination?.also { it ->
            data.putParcelable("DESTINATION", it)
        }

        // Request code 8005 is handled in onActivityResult by replacing only the origin.
        Intent(requireActivity(), InputActivity::class.java).putExtras(bundleOf(
            "type" to 8005,
            "data" to data
        )).also { launch ->
            startActivityForResult(launch, 8005)
        }
    }

    /**
     * Sends the same pair as onOriginClick, but under request code 8006, so the result replaces
     * only the destination.
     */
    private fun onDestinationClick(view: View) {
        val data = Bundle()
        // Get the currently selected origin and destination
        searchViewModel.constraintsSubject.value?.origin?.also { it ->
            data.putParcelable("ORIGIN", it)
        }

        searchViewModel.constraintsSubject.value?.destination?.also { it ->
            data.putParcelable("DESTINATION", it)
        }

        Intent(requireActivity(), InputActivity::class.java).putExtras(bundleOf(
            "type" to 8006,
            "data" to data
        )).also { launch ->
            startActivityForResult(launch, 8006)
        }
    }


    /**
     * Only RESULT_OK is handled here. Any other result code goes to super. Every OK result empties
     * the displayed list first, including request codes that fall through to super.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        AppLogger.d(SearchFragment::class.java.simpleName, "===== onActivityResult ${data?.getStringExtra("ORIGIN")}")

        when (resultCode) {
            Activity.RESULT_OK -> {
                adapter.submitList(emptyList())

                when (requestCode) {
                    8004 -> {
                        // Missing lists become empty lists, so the copied constraints never get
                        // null sale titles or cabins.
                        val sale = data?.getStringArrayListExtra("SALE") ?: arrayListOf<String>()
                        val cabin = data?.getStringArrayListExtra("CABIN") ?: arrayListOf<String>()
                        val pos = data?.getStringExtra("POS")
                        // Null when no intent came back, and -1 when the intent has no PRICE
                        // extra.
                        val price = data?.getIntExtra("PRICE", -1)
                        // The constraints are updated only if a current value exists. Analytics
                        // and the sort order below are sent either way.
                        searchViewModel.constraintsSubject.value?.also { existingSearch ->
                            val newSearch = existingSearch.copy(saleTitles = sale, cabins = cabin, pos = pos, price = price)
                            searchViewModel.constraintsSubject.onNext(newSearch)
                        }

                        // nonEmptyOrNull() decides whether the sale list is reported. When it returns null,
                        // no sale-type event is sent. The reported list is joined with "|".
                        sale.nonEmptyOrNull()?.let {
                            analyticsManager.trackAction(TrackingScreen.SPECIALS, AnalyticsEvent.SPECIALS_FILTER_SALETYPE,
                                hashMapOf<String, String?>("specials.filter.saletype" to it.joinToString("|")))
                        }
                        cabin.nonEmptyOrNull()?.let {
                            analyticsManager.trackAction(TrackingScreen.SPECIALS, AnalyticsEvent.SPECIALS_FILTER_TRAVELCLASS,
                                hashMapOf<String, String?>("specials.filter.travelclass" to it.joinToString("|")))
                        }
                        // The country is reported only when a POS code came back and nullIfEmpty() keeps
                        // it to a value.
                        pos?.let {
                            it.nullIfEmpty()?.let {
                                analyticsManager.trackAction(TrackingScreen.SPECIALS, AnalyticsEvent.SPECIALS_FILTER_POS,
                                    hashMapOf<String, String?>("specials.filter.country" to it))
                            }
                        }
                        // Falls back to sort index 2 both when the extra is absent and when no
                        // intent came back.
                        searchViewModel.sortOrderSubject.onNext(data?.getIntExtra("SORT_INDEX", 2) ?: 2)
                    }
                    8002 -> {
                        // A start of 0 means the date filter is cleared: date becomes null and the
                        // end value is ignored. Example: start 0, end 5000 gives date = null,
                        // while start 1000, end 5000 gives 1000 to 5000.
                        val selectedStart = data?.getLongExtra("START_DATES", 0L) ?: 0L
                        val selectedEnd = data?.getLongExtra("END_DATES", 0L) ?: 0L
                        searchViewModel.constraintsSubject.value?.also { existingSearch ->
                            val newSearch = existingSearch.copy(date = if (selectedStart == 0L) null else selectedStart to selectedEnd)
                            searchViewModel.constraintsSubject.onNext(newSearch)
                        }
                        // Sent for every OK date result, whether or not constraints existed.
                        analyticsManager.trackAction(TrackingScreen.SPECIALS, AnalyticsEvent.SPECIALS_FILTER_DATE)
                    }
                    8005 -> {
                        // A null origin clears the origin from the constraints.
                        val origin = data?.getParcelableExtra<SpecialsLocationInfo>("ORIGIN")

                        searchViewModel.constraintsSubject.value?.also { existingSearch ->
                            val newSearch = existingSearch.copy(origin = origin)
                            searchViewModel.constraintsSubject.onNext(newSearch)
                            // Sent only when constraints existed. The destination is read after
                            // onNext, so it is the value the copy kept, and absent codes are
                            // reported as empty strings.
                            analyticsManager.trackAction(TrackingScreen.SPECIALS, AnalyticsEvent.SPECIALS_FILTER_LOCATION,
                                hashMapOf<String, String?>("specials.filter.origin" to (origin?.code ?: ""),
                                    "specials.filter.destination" to (searchViewModel.constraintsSubject.value?.destination?.code ?: "")))
                        }

                    }
                    8006 -> {
                        // A null destination clears the destination from the constraints.
                        val destination = data?.getParcelableExtra<SpecialsLocationInfo>("DESTINATION")

                        searchViewModel.constraintsSubject.value?.also { existingSearch ->
                            val newSearch = existingSearch.copy(destination = destination)
                            searchViewModel.constraintsSubject.onNext(newSearch)
                        }
                        // Unlike the origin branch, this event is sent even when there were no
                        // constraints. The origin is read from the subject after the update.
                        analyticsManager.trackAction(TrackingScreen.SPECIALS, AnalyticsEvent.SPECIALS_FILTER_LOCATION,
                            hashMapOf<String, String?>("specials.filter.origin" to (searchViewModel.constraintsSubject.value?.origin?.code ?: ""),
                                "specials.filter.destination" to (destination?.code ?: "")))
                    }
                    else -> super.onActivityResult(requestCode, resultCode, data)
                }
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }

    }

    private fun onObserved(it: DisplayedFilterCriteria) {
        AppLogger.d(SearchFragment::class.java.simpleName, "===== on observed $it")
        // Hands the displayed filter summary to the layout's search model variable.
        binding.setSpecialsSearchModel(it)
    }

    /**
     * The status always reaches the layout. Errors show a dialog only while the fragment is
     * resumed and attached. A ConnectException shows the settings dialog whatever the data is.
     * Other errors show the general message only when data is false. Example: a non-connection
     * error with data true shows nothing and is not reset.
     */
    private fun onLoadingState(it: Resource<Boolean>) {
        binding.setSearchResultsState(it.status)

        if (it.status == Resource.Status.ERROR) {
            activity?.takeIf { isResumed }?.let { activity ->
                if (it.error is ConnectException) {
                    activity.createSettingsDialog().show()
                } else if (it.data == false) {
                    activity.createMessageDialog(getString(ResourceIds.generalError)).show()
                }

                // Reset the loading state
                if (it.data == false) {
                    // Only data == false resets the state to success, so the same error is not
                    // handled again.
                    searchViewModel.loadingState.postedValue = Resource.success()
                }
            }
        }
    }

    private val loadingObserver = Observer<Resource<Boolean>> { loadingState ->
        onLoadingState(loadingState)
    }

    /**
     * ListAdapter diffs the new list against the current one in the background before updating
     * rows.
     */
    private val itemsObserver = Observer<List<ListItem>> { mutableList ->
        adapter.submitList(mutableList)
    }

    /**
     * Items are compared with listItemDiffCallback. Each item's class decides its view type and
     * holder.
     */
    inner class SearchResultsAdapter : ListAdapter<ListItem, SpecialsViewHolder>(listItemDiffCallback()) {

        /**
         * The view type is derived from the item's class, so onCreateViewHolder must match on the
         * same viewTypeOf() values for FareStructure, Terms and SpecialsParentSizeMessage.
         */
        override fun getItemViewType(position: Int): Int =
            viewTypeOf(getItem(position)::class)

        /**
         * Each bind replaces the item's onClick with a new listener that captures this holder.
         * PlainViewHolder matches no branch, so nothing is bound to it.
         */
        override fun onBindViewHolder(holder: SpecialsViewHolder, position: Int) {
            when (holder) {
                is SpecialsViewHolder.FareStructureViewHolder -> {
                    (getItem(position) as FareStructure).also { item ->
                        item.onClick = View.OnClickListener { view ->
                            item.setExpanded(!item.isExpanded())

                            // Runs after the expanded flag has been toggled. Only the expanding
                            // case touches the container. Collapsing relies on the setFareItem
                            // call below to update the card.
                            val container = holder.binding.cardContents
                            if (item.isExpanded()) {
                                // Reuse the existing row when there is exactly one
                                if (container.childCount == 1 && item.rows.size == 1) {
                                    // The cached CardFareBinding takes priority. Inflating a fresh one
                                    // is only a fallback.
                                    val binding = DataBindingUtil.getBinding<CardFareBinding>(container.getChildAt(0)) ?: CardFareBinding.inflate(container.inflater)
                                    // Exactly one child and one row means the existing row view
                                    // can be rebound in place rather than rebuilt.
                                    bindFareRow(binding, true, item.rows[0], item.color)
                                } else {
                                    // Any other layout is rebuilt from scratch, showing only the
                                    // first row.
                                    container.removeAllViews()
                                    val inflater = view.inflater
                                    val row = item.rows[0]
                                    val binding = CardFareBinding.inflate(inflater)
                                    bindFareRow(binding, true, row, item.color)
                                    container.addView(binding.root)
                                }
                            }

                            holder.binding.setFareItem(item)
                        }

                        // On bind, an expanded item has its container cleared first, so the
                        // recycled holder drops rows left from the item it showed before. A
                        // collapsed item leaves the container as it is.
                        val contents = holder.binding.cardContents
                        if (item.isExpanded()) {
                            contents.removeAllViews()
                            item.rows.firstOrNull()?.let { row ->
                                val rowBinding = CardFareBinding.inflate(contents.inflater)
                                bindFareRow(rowBinding, true, row, item.color)
                                contents.addView(rowBinding.root)
                            }
                        }

                        holder.binding.setFareItem(item)
                        // Applies the binding right away, so the row has its data before
                        // RecyclerView measures it.
                        holder.binding.executePendingBindings()
                    }
                }
                is SpecialsViewHolder.TermsViewHolder -> {
                    (getItem(position) as Terms).also { item ->
                        item.onClick = View.OnClickListener {
                            // Toggles the terms item and rebinds it so the layout reflects the new
                            // state.
                            item.setExpanded(!item.isExpanded())
                            holder.binding.setItem(item)
                        }

                        holder.binding.setItem(item)
                        holder.binding.executePendingBindings()
                    }
                }
                is SpecialsViewHolder.MessageViewHolder -> {
                    (getItem(position) as SpecialsParentSizeMessage).also { item ->
                        when (item.id) {
                            "ITEMS_ID_EMPTY" -> {
                                // The empty-results message resets the search to default
                                // FilterCriteria. The error message retries with refresh(true).
                                // Any other id gets no new listener.
                                item.onClick = View.OnClickListener {
                                    // Reset the search constraints
                                    searchViewModel.constraintsSubject.onNext(FilterCriteria())
                                }
                            }
                            "ITEMS_ID_ERROR" -> {
                                item.onClick = View.OnClickListener {
                                    searchViewModel.refresh(true)
                                }
                            }
                        }

                        holder.binding.setItem(item)
                        holder.binding.executePendingBindings()
                    }
                }
            }
        }

        /**
         * Matches on the same viewTypeOf() values that getItemViewType returns. Any other type
         * gets an empty plain View.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SpecialsViewHolder =
            when (viewType) {
                viewTypeOf(FareStructure::class) -> {
                    val binding: FareCardBinding = FareCardBinding.inflate(parent.inflater, parent, false)
                    SpecialsViewHolder.FareStructureViewHolder(binding)
                }
                viewTypeOf(Terms::class) -> {
                    val binding: SpecialsTermsBinding = SpecialsTermsBinding.inflate(parent.inflater, parent, false)
                    // LinkMovementMethod makes links inside the terms text respond to taps.
                    binding.specialsTermsContent.movementMethod = LinkMovementMethod.getInstance()
                    SpecialsViewHolder.TermsViewHolder(binding)
                }
                viewTypeOf(SpecialsParentSizeMessage::class) -> {
                    val binding: ItemBinding = ItemBinding.inflate(parent.inflater, parent, false)
                    SpecialsViewHolder.MessageViewHolder(binding)
                }
                else -> {
                    SpecialsViewHolder.PlainViewHolder(View(context))
                }
            }

        // Binds a single fare row
        private fun bindFareRow(binding: CardFareBinding, isFirstRow: Boolean, row: FareRow, color: Int) {
            // The row's click starts the booking link through navigationViewModel, with the
            // tracking parameters added by addCctp. The outcome returns to alertObserver. The row
            // is inflated without a parent, so explicit LinearLayout params make it fill the
            // card's width. Every caller passes true for isFirstRow, which becomes the row's
            // expanded flag.
            binding.setFare(row.also {
                it.onClick = View.OnClickListener {
                    // Dispatch open URL event
                    AppLogger.d(CardFareBinding::class.java.simpleName, "===== url = ${row.uri}")
                    navigationViewModel.launch(getString(ResourceIds.book_flights_title),
                        row.uri.addCctp("specials", "flights", "bookFlights"))
                }
            })
            binding.setTextColor(color)
            binding.setExpanded(isFirstRow)
            binding.root.layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
        }
    }

    /**
     * The private constructor means only the classes nested here can extend it. Each subclass
     * except PlainViewHolder keeps the binding that onBindViewHolder fills in.
     */
    abstract class SpecialsViewHolder private constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
        class PlainViewHolder(itemView: View) : SpecialsViewHolder(itemView)
        class FareStructureViewHolder(val binding: FareCardBinding) : SpecialsViewHolder(binding.root)
        class MessageViewHolder(val binding: ItemBinding) : SpecialsViewHolder(binding.root)
        class TermsViewHolder(val binding: SpecialsTermsBinding) : SpecialsViewHolder(binding.root)
    }
}
