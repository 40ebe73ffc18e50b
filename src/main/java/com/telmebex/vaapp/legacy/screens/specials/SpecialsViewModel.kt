/*
 * Turns loaded sales into a searchable list of location rows for picking an origin or destination.
 * Sales with an active period are narrowed by the chosen origin in one stream. In observeSearch
 * that stream is combined with the search text, matched on name or code, and turned into
 * de-duplicated, name-sorted rows with the matched part styled, which are posted to results.
 * selectOrigin feeds the origin stream, so a new origin re-runs the whole chain, and results stays
 * empty until observeSearch has been called.
 */
package com.telmebex.vaapp.legacy.screens.specials

import android.content.res.Resources
import android.text.Spannable
import android.text.SpannableString
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.raltevo.android.vhbuildertools.bindings.AppLogger
import com.raltevo.android.vhbuildertools.bindings.toFlowableBuffered
import com.raltevo.android.vhbuildertools.bindings.getStringFormatted
import com.raltevo.android.vhbuildertools.bindings.toFlowable
import com.raltevo.android.vhbuildertools.bindings.postedValue
import com.raltevo.android.vhbuildertools.config.TripTheme
import io.reactivex.disposables.Disposable
import com.raltevo.android.vhbuildertools.fare.SpecialsLocationInfo
import com.raltevo.android.vhbuildertools.flightfilter.FilterCriteria
import com.raltevo.android.vhbuildertools.flightfilter.ListItem
import com.raltevo.android.vhbuildertools.flightfilter.matchesCriteria
import com.raltevo.android.vhbuildertools.injection.ResourceIds
import com.raltevo.android.vhbuildertools.model.SaleInfo
import com.raltevo.android.vhbuildertools.model.SaleItem
import io.reactivex.Flowable
import com.raltevo.android.vhbuildertools.repository.SalesRepository
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import com.raltevo.android.vhbuildertools.text.normalize

class SpecialsViewModel(
    private val colourFontConfig: TripTheme,
    private val resources: Resources,
    private val specialsRepository: SalesRepository
) : ViewModel() {

    /**
     * Holds the single active search pipeline; observeSearch disposes it before building a new
     * one, so switching between origin and destination search never leaves two pipelines posting
     * to results.
     */
    private var subscription: Disposable? = null

    private val anyLabel: String = resources.getString(ResourceIds.airport_any)

    val searchInput =
        MutableLiveData<String>()
            .apply {
                // Starting with an empty string lets the search stream emit at once, so the full
                // list shows before anything is typed.
                value = ""
            }

    /**
     * Seeded with the "any" entry as both code and name, so filteredResults can emit before any
     * selectOrigin call and starts with no origin filter.
     */
    private val originSubject =
        BehaviorSubject.createDefault(SpecialsLocationInfo(anyLabel, anyLabel))

    /**
     * A failed load becomes an empty list instead of an error, so downstream streams keep running
     * and simply show no rows.
     */
    private val filteredSales =
        specialsRepository.loadSales(false)
            .map { saleInfoList -> saleInfoList.filter { it.hasActivePeriod() } }
            .subscribeOn(Schedulers.io())
            .onErrorReturnItem(emptyList())
            .toFlowable()
            .doOnNext { AppLogger.d(TAG, "===== databaseObject doOnNext") }

    /**
     * combineLatest emits only after both the origin and the sales have emitted, then again
     * whenever either changes; distinctUntilChanged drops a list equal to the last one, so an
     * origin change that yields the same sales causes no rebuild.
     */
    private val filteredResults = Flowable.combineLatest(
        originSubject.toFlowableBuffered(), filteredSales
    ) { origin, list ->
        AppLogger.d(TAG, "===== origin = $origin")

        list
            .filter {
                it.matchesCriteria(
                    // The "any" entry applies no origin filter
                    FilterCriteria(origin = if (origin.code == anyLabel) null else origin)
                )
            }
    }
        .observeOn(Schedulers.io())
        .distinctUntilChanged()

    val results = MutableLiveData<List<ListItem>>()

    fun getAnyLabel(): String = anyLabel

    fun observeSearch(lifecycleOwner: LifecycleOwner, isInputOrigin: Boolean) {
        // Picks the pair of property references used both to match the search text and to label
        // rows: origin fields when isInputOrigin is true, destination fields otherwise.
        val (MUTATOR_LHS, MUTATOR_RHS) = if (isInputOrigin) {
            SaleItem::originName to SaleItem::originCode
        } else {
            SaleItem::destinationName to SaleItem::destinationCode
        }

        subscription?.dispose()

        subscription = Flowable.combineLatest(
            searchInput
                .toFlowable(lifecycleOwner)
                .doOnNext { input -> AppLogger.d(TAG, "===== inputFlowable $input") },
            filteredResults
        ) { userInput, sourceData ->
            AppLogger.d(TAG, "===== userInput = $userInput ${sourceData.size}")
            // An item is kept if its normalized name or code contains the normalized input, and
            // items without a saleItem are dropped; blank input keeps the whole list.
            userInput to (if (userInput.isNotBlank()) {
                sourceData
                    .filter { saleInfo ->
                        saleInfo.saleItem?.let { saleItem ->
                            MUTATOR_LHS(saleItem).normalize()
                                .contains(userInput.normalize()) ||
                                    MUTATOR_RHS(saleItem).normalize()
                                        .contains(userInput.normalize())
                        } ?: false
                    }
            } else {
                sourceData
            })
        }
            .map { (input, sourceData) ->
                buildResultRows(
                    inputText = input,
                    list = sourceData
                ) { saleItem ->
                    saleItem?.let {
                        MUTATOR_LHS(it) to MUTATOR_RHS(it)
                    } ?: ("" to "")
                }
            }

            .observeOn(Schedulers.computation())
            .subscribe { results.postedValue = it }
    }

    /**
     * De-duplicates on the whole triple, whose third part is built from name and code, so two
     * sales with the same name and code give one row while the same name with different codes
     * gives two; sorting then goes by name only.
     */
    private fun buildResultRows(
        inputText: String,
        list: List<SaleInfo>,
        getter: (SaleItem?) -> Pair<String, String>
    ): List<ListItem> = list.asSequence()
        .map { it.toNameTriple(getter) }
        .distinct()
        .filter(::hasName)
        .sortedWith(TripleFirstComparator())
        .map { (name, code, _) -> buildLocationRow(inputText, code, name) }
        .toList()
        .toMutableList<ListItem>()
        .apply {
            // Blank input lists the "any" entry and a divider first
            if (inputText.isBlank()) {
                // Both inserts go to index 0, divider first, so for rows A and B the result is the
                // "any" row, Divider, A, B.
                add(0, ListItem.IdOnlyItem("Divider"))
                add(
                    0,
                    buildLocationRow(
                        inputText,
                        anyLabel,
                        anyLabel
                    )
                )
            }
        }

    private fun SaleInfo.toNameTriple(getter: (SaleItem?) -> Pair<String, String>) =
        getter(saleItem).let { (name, code) ->
            Triple(
                name,
                code,
                resources.getStringFormatted(
                    ResourceIds.specials_location_name_city_code,
                    name,
                    code
                )
            )
        }

    /**
     * Items without a saleItem are mapped to an empty pair by the getter in observeSearch, so this
     * filter keeps them from becoming rows.
     */
    private fun hasName(triple: Triple<String, String, String>) =
        triple.first.isNotBlank()

    private fun buildLocationRow(
        inputText: String,
        code: String,
        name: String
    ): LocationRow {
        val title = SpannableString(name).apply {
            // The match position and span length come from normalized strings, so a highlight
            // only lines up when normalizing keeps lengths; the span is kept within the title,
            // and a miss gives null and the title stays plain.
            val start = name.normalize().indexOf(inputText.normalize()).let {
                if (it >= 0) {
                    it
                } else {
                    null
                }
            }

            start?.let {
                // For a match at 2 with a normalized input of length 3, the span covers 2 until 5;
                // an empty normalized input gives a start of 0 and an equal end, so nothing is
                // styled.
                val end = minOf(it + inputText.normalize().length, length)
                if (it < end) {
                    setSpan(
                        colourFontConfig.regularFont,
                        it,
                        end,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
        }

        // The name doubles as the row id, and the info takes the code first, matching how the
        // "any" entry is built for originSubject.
        return LocationRow(name, SpecialsLocationInfo(code, name), title)
    }

    /**
     * A new value makes filteredResults recompute, so any running observeSearch pipeline then
     * posts fresh rows.
     */
    fun selectOrigin(origin: SpecialsLocationInfo) {
        originSubject.onNext(origin)
    }

    data class LocationRow(
        private val _id: String,
        val info: SpecialsLocationInfo,
        val title: SpannableString
    ) : ListItem(_id) {
        /**
         * Declared in the body, so it is left out of the data class equals, hashCode and copy.
         */
        var onClick: (() -> Unit)? = null
    }

    /**
     * Ties on name keep their earlier order because sortedWith is stable.
     */
    class TripleFirstComparator : Comparator<Triple<String, String, String>> {
        override fun compare(
            o1: Triple<String, String, String>,
            o2: Triple<String, String, String>
        ): Int {
            return compareValues(o1.first, o2.first)
        }
    }

    private companion object {
        val TAG = SpecialsViewModel::class.java.simpleName
    }
}
