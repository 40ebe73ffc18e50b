/*
 * Drives a filterable, sortable list of sale specials and the filter options that go with it.
 * refresh() shows a loading row, then asks the repository for sales; an empty result or a failure
 * falls back to loadSpecials, which loads sales through loadSales and may show an error row
 * instead. Three subjects (items, filter criteria, sort index) are combined so that any change
 * re-runs filtering and sorting in combineFilters, then buildRows turns the result into
 * itemsLiveData. Each row emission also posts a filter summary and rebuilds the options bundle
 * from the unfiltered sales.
 */
package com.raltevo.android.vhbuildertools.fare

import android.content.res.Resources
import android.os.Bundle
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.toLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.raltevo.android.vhbuildertools.bindings.AppLogger
import com.raltevo.android.vhbuildertools.bindings.slashDateFormatter
import com.raltevo.android.vhbuildertools.bindings.getStringFormatted
import com.raltevo.android.vhbuildertools.bindings.time12Formatter
import com.raltevo.android.vhbuildertools.bindings.observableToFlowableBuffered
import com.raltevo.android.vhbuildertools.bindings.postedValue
import com.raltevo.android.vhbuildertools.bindings.toZonedDateTime
import com.raltevo.android.vhbuildertools.config.AppConfigStore
import com.raltevo.android.vhbuildertools.config.FlightImageHelper
import com.raltevo.android.vhbuildertools.flightcard3.Resource
import com.raltevo.android.vhbuildertools.flightfilter.DisplayedFilterCriteria
import com.raltevo.android.vhbuildertools.flightfilter.FilterCriteria
import com.raltevo.android.vhbuildertools.flightfilter.ListItem
import com.raltevo.android.vhbuildertools.flightfilter.isOutsidePeriod
import com.raltevo.android.vhbuildertools.flightfilter.matchesCriteria
import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import com.raltevo.android.vhbuildertools.injection.ResourceIds
import com.raltevo.android.vhbuildertools.model.SaleInfo
import com.raltevo.android.vhbuildertools.repository.SalesRepository
import com.raltevo.android.vhbuildertools.strings.ColorIds

class SpecialsViewModel(
    private val config: AppConfigStore,
    private val mediaConfig: FlightImageHelper,
    private val resources: Resources,
    private val specialsRepository: SalesRepository,
) : ViewModel() {

    /**
     * In combineFilters, an origin or destination whose code equals this label counts as no
     * constraint.
     */
    private val allLabel = resources.getString(ResourceIds.specialsAll)
    private val nameComparator = EnumNameComparator()
    /**
     * Shared, mutable comparator: combineFilters sets its column on every emission just before
     * sorting with it.
     */
    private val sortTracker = SaleInfoComparator()

    /**
     * Shown when no placeholder is set and no sale produced a fare summary row.
     */
    private val emptyItem = SpecialsParentSizeMessage(
        _id = "ITEMS_ID_EMPTY",
        title = resources.getString(ResourceIds.specialsEmptyTitle),
        buttonText = resources.getString(ResourceIds.specialsEmptyButton),
        buttonTextColour = ResourcesCompat.getColor(resources, ColorIds.colorRef62, null)
    )

    /**
     * Pushed by refresh() so the list shows this single row while the repository call runs.
     */
    private val loadingItem = SpecialsParentSizeMessage(
        _id = "ITEMS_ID_LOADING",
        title = resources.getString(ResourceIds.specialsLoadingTitle),
        caption = resources.getString(ResourceIds.specialsLoadingCaption)
    )

    /**
     * Used by onSpecialsResult when an update was due or nothing could be loaded.
     */
    private val errorItem = SpecialsParentSizeMessage(
        _id = "ITEMS_ID_ERROR",
        title = resources.getString(ResourceIds.specialsErrorTitle),
        buttonText = resources.getString(ResourceIds.errorButtonText),
        buttonTextColour = ResourcesCompat.getColor(resources, ColorIds.colorRef62, null),
    )

    val loadingState = MutableLiveData<Resource<Boolean>>()
    /**
     * Starts with a default FilterCriteria so combineLatest can emit before any filter is chosen.
     */
    val constraintsSubject = BehaviorSubject.createDefault(FilterCriteria())
    /**
     * Index handed to sortTracker.setSortColumn; it starts at 2.
     */
    val sortOrderSubject = BehaviorSubject.createDefault(2)
    val filterSummary = MutableLiveData<DisplayedFilterCriteria>()

    /**
     * Pairs the sales with an optional placeholder row; a non-null placeholder replaces every row
     * in buildRows. The initial empty list with no placeholder yields just emptyItem.
     */
    private val itemsSubject =
        BehaviorSubject.createDefault<Pair<List<SaleInfo>, ListItem?>>(listOf<SaleInfo>() to null)
    /**
     * combineLatest needs one value from each source, which the subjects' defaults supply at once;
     * after that, a change to any one of the three re-runs combineFilters with the latest of the
     * other two.
     */
    private val combinedFlow = Flowable.combineLatest(
        constraintsSubject.observableToFlowableBuffered(),
        itemsSubject.observableToFlowableBuffered(),
        sortOrderSubject.observableToFlowableBuffered()
    ) { originConstraint, listPair, sortOrderIndex -> combineFilters(originConstraint, listPair, sortOrderIndex) }
        .subscribeOn(Schedulers.computation())

    /**
     * Each of these holds the in-flight subscription and is disposed before being replaced, so an
     * older response cannot overwrite a newer one.
     */
    private var refreshSubscription: Disposable? = null
    private var loadSubscription: Disposable? = null
    private var optionsSubscription: Disposable? = null

    /**
     * Rows are built off the main thread and each emission also triggers logItems, which refreshes
     * the filter summary and options.
     */
    val itemsLiveData: LiveData<List<ListItem>> = combinedFlow
            .subscribeOn(Schedulers.computation())
            .map(this::buildRows)
            .doOnNext(this::logItems)
            .doOnError { error -> AppLogger.e(SpecialsViewModel::class.java.simpleName, "failed to map", error) }
            .toLiveData()

    val optionsLiveData = MutableLiveData<Bundle>()

    fun refresh(swipeRefresh: Boolean) {
        refreshSubscription?.dispose()
        loadingState.postedValue = Resource.loading()
        itemsSubject.onNext(listOf<SaleInfo>() to loadingItem)

        // Read once so the success and error paths both see the same value.
        val updateDue = config.isSpecialsUpdateDue()
        refreshSubscription = specialsRepository.refreshSales(updateDue, swipeRefresh)
            .subscribe(
                { onSpecialsLoaded(updateDue, it) },
                { onSpecialsError(updateDue, it) }
            )
    }

    private fun onSpecialsLoaded(updateDue: Boolean, items: List<SaleInfo>) {
        // An empty result takes the same fallback path as a failure, with a new Exception as the
        // error.
        when (items.isEmpty()) {
            false -> {
                itemsSubject.onNext(items to null)
                loadingState.postedValue = Resource.success()
            }
            true -> loadSpecials(updateDue, Exception())
        }
    }

    private fun onSpecialsError(updateDue: Boolean, error: Throwable) {
        loadSpecials(updateDue, error)
    }

    private fun logItems(items: List<ListItem>) {
        val currentFilter = constraintsSubject.value?.toDisplayedFilterCriteria(resources)
        filterSummary.postedValue = currentFilter
        AppLogger.d(SpecialsViewModel::class.java.simpleName, "===== items doOnNext: $currentFilter")

        // Re-subscribes the options pipeline on every row emission.
        publishOptions()
    }

    /**
     * itemsSubject replays its latest pair, so the bundle is built right away and again on each
     * later items push, until the next call disposes this subscription.
     */
    private fun publishOptions() {
        optionsSubscription?.dispose()
        optionsSubscription = itemsSubject
            .subscribeOn(Schedulers.computation())
            .map(this::buildOptionsBundle)
            .subscribe(this::postOptions)
    }

    /**
     * Options come from the unfiltered sales: null values are dropped and duplicates collapse
     * through groupBy keys. For example, titles [B, null, A, B] give [A, B]. PRICE is -1 when no
     * price is set.
     */
    private fun buildOptionsBundle(pair: Pair<List<SaleInfo>, ListItem?>): Bundle {
        val list = pair.first

        val saleTitles = list.groupBy { it.saleItem?.saleTitle }
            .keys.filterNotNull().sortedBy { it }

        val cabins = list.groupBy { it.saleItem?.cabin }
            .keys.filterNotNull().sortedWith(nameComparator)

        val posGroups = list.groupBy { it.saleItem?.posRegion }
        val posCountries = posGroups.keys.filterNotNull().sorted()

        return bundleOf(
            "SALE_OPTIONS" to saleTitles,
            "CABIN_OPTIONS" to cabins,
            "POS_OPTIONS" to posCountries,
            "SALE" to constraintsSubject.value?.saleTitles,
            "CABIN" to constraintsSubject.value?.cabins,
            "POS" to constraintsSubject.value?.pos,
            "PRICE" to (constraintsSubject.value?.price ?: -1),
        )
    }

    private fun postOptions(bundle: Bundle) {
        optionsLiveData.postedValue = bundle
    }

    private fun buildRows(pair: Pair<List<SaleInfo>, ListItem?>): List<ListItem> {
        val (list, placeholder) = pair
        // Three outcomes: the placeholder alone; fare summaries followed by a Terms row; or
        // emptyItem when no sale yields a summary.
        val rows = emptyList<ListItem>().toMutableList()
        if (placeholder != null) {
            rows.add(placeholder)
        } else {
            list.mapNotNull {
                it.buildFareSummary(config, mediaConfig, resources)
            }.let(rows::addAll)
            if (rows.isNotEmpty()) {
                // With no stored last-update time, the Terms row still appears, with empty text.
                val lastUpdate = config.specialsLastUpdate?.toZonedDateTime()
                val updateText = if (lastUpdate != null) {
                    resources.getStringFormatted(
                        ResourceIds.specialsLastUpdated, lastUpdate.format(slashDateFormatter),
                        lastUpdate.format(time12Formatter)
                    )
                } else ""

                rows.add(Terms(lastUpdatedText = updateText))
            } else {
                rows.add(emptyItem)
            }
        }
        return rows.toList()
    }

    /**
     * Sales are filtered with the origin and destination that equal allLabel removed, then trimmed
     * by date, then sorted. The placeholder passes through unchanged.
     */
    private fun combineFilters(
        originConstraint: FilterCriteria,
        listPair: Pair<List<SaleInfo>, ListItem?>,
        sortOrderIndex: Int,
    ): Pair<List<SaleInfo>, ListItem?> {
        val saleItems = listPair.first
        AppLogger.d(
            SpecialsViewModel::class.java.simpleName,
            "===== filteredObject Function3: ${saleItems.size} $sortOrderIndex $originConstraint"
        )

        val homeCity = originConstraint.origin?.takeIf { it.code != allLabel }
        val destinationCity = originConstraint.destination?.takeIf { it.code != allLabel }
        val constraints = originConstraint.copy(origin = homeCity, destination = destinationCity)

        // Must come before sortedWith, because sortTracker keeps the column as state.
        sortTracker.setSortColumn(sortOrderIndex)

        val filteredItems = saleItems
            .filter { it.matchesCriteria(constraints) }
            .map { item ->
                var populatedItem = item
                val dateCriteria = constraints.date

                // Only a date filter trims travel periods; without one, each matching sale keeps
                // all of its periods.
                if (dateCriteria != null) {
                    // a negative price means no price limit
                    val dateRanges = item.travelPeriods
                        .filter {
                            // A travel period is kept only when it overlaps the chosen date
                            // range (as matchesCriteria asks of the sale) and its price is at or
                            // under the limit; a null or negative limit lets every price through.
                            !it.isOutsidePeriod(dateCriteria.first, dateCriteria.second) &&
                                (constraints.price?.takeIf { price -> price >= 0 }
                                    ?.let { price -> it.fromPrice <= price } ?: true)
                        }

                    // If copy returns null, the sale stays in the list with its untrimmed periods.
                    populatedItem = item.copy(travelPeriods = dateRanges) ?: populatedItem
                }

                populatedItem
            }

        return filteredItems.sortedWith(sortTracker) to listPair.second
    }

    /**
     * clearData receives the updateDue flag from refresh(). A load failure is handled as an empty
     * list, so the error row is always shown in that case.
     */
    private fun loadSpecials(clearData: Boolean, throwable: Throwable) {
        loadSubscription?.dispose()
        loadSubscription = specialsRepository.loadSales(clearData)
            .subscribe(
                { items -> onSpecialsResult(clearData, throwable, items) },
                { onSpecialsResult(clearData, throwable, listOf()) }
            )
    }

    private fun onSpecialsResult(updateDue: Boolean, error: Throwable, items: List<SaleInfo>) {
        // When an update was due, errorItem replaces the rows even if sales were loaded. For
        // example, updateDue true with 5 sales shows only the error row, yet those 5 sales still
        // feed the options bundle.
        val missingData = updateDue || items.isEmpty()
        val placeholder = when (missingData) {
            true -> errorItem
            false -> null
        }
        itemsSubject.onNext(items to placeholder)
        // Reported as an error even when cached sales are shown; the second argument repeats the
        // missing-data condition.
        loadingState.postedValue = Resource.error(error, updateDue || items.isEmpty())
    }

}
