/*
 * Turns the loyalty provider's transaction-history stream into HistoryUiModel states for the
 * history screen. Each Resource from transactionHistory first passes through scan, where
 * pickLatestResource may keep an earlier success. mapResourceToUiModel then maps loading to an
 * empty model and error to an error model. A success becomes a flat list of date headers and
 * transaction rows built by buildItems.
 */
package com.raltevo.android.vhbuildertools.history

import android.content.res.Resources
import androidx.lifecycle.ViewModel
import com.raltevo.android.vhbuildertools.bindings.longTextDateFormatter
import com.raltevo.android.vhbuildertools.bindings.nonEmptyOrNull
import com.raltevo.android.vhbuildertools.bindings.resolveColor
import com.raltevo.android.vhbuildertools.flightcard3.Resource
import com.raltevo.android.vhbuildertools.flightfilter.ListItem
import io.reactivex.Flowable as h
import com.raltevo.android.vhbuildertools.injection.ResourceIds
import com.raltevo.android.vhbuildertools.loyalty.LoyaltyApi.History as HistoryEntry
import com.raltevo.android.vhbuildertools.loyalty.LoyaltyApi.TransactionsResponse
import com.raltevo.android.vhbuildertools.loyalty.LoyaltyDataProvider
import com.raltevo.android.vhbuildertools.strings.ColorIds
import java.text.NumberFormat
import java.util.Locale

internal class HistoryViewModel(
    private val profileRepository: LoyaltyDataProvider,
    private val resources: Resources,
) : ViewModel() {

    /**
     * Created once with the default locale at construction, so grouping separators follow that
     * locale for the ViewModel's lifetime.
     */
    private val numberFormat = NumberFormat.getNumberInstance(Locale.getDefault())

    fun getHistory(): h<HistoryUiModel> =
        createHistoryFlow()

    /**
     * scan has no seed, so the first Resource passes through unchanged; after SUCCESS then ERROR
     * the accumulator stays SUCCESS, so further errors are also hidden until a LOADING or SUCCESS
     * arrives.
     */
    private fun createHistoryFlow(): h<HistoryUiModel> =
        profileRepository.transactionHistory
            .scan(::pickLatestResource)
            .map(::mapResourceToUiModel)

    // Keeps the last successful result when a later load fails.
    private fun pickLatestResource(
        prev: Resource<TransactionsResponse>,
        current: Resource<TransactionsResponse>,
    ): Resource<TransactionsResponse> =
        if (prev.status == Resource.Status.SUCCESS && current.status == Resource.Status.ERROR) prev else current

    private fun mapResourceToUiModel(
        response: Resource<TransactionsResponse>,
    ): HistoryUiModel =
        when (response.status) {
            Resource.Status.LOADING -> HistoryUiModel()
            Resource.Status.ERROR -> HistoryUiModel(error = response.error)
            Resource.Status.SUCCESS -> {
                // If the inner data is null, or nonEmptyOrNull yields null, the list becomes a
                // single Description row carrying the no-history message.
                val historyItems = response.data!!.data?.let {
                    it.history.filterNotNull().buildItems().nonEmptyOrNull()
                } ?: listOf(Description(ResourceIds.noHistoryMessage))

                HistoryUiModel(items = historyItems)
            }
        }

    private fun List<HistoryEntry>.buildItems(): ArrayList<ListItem> {
        // Entries with no date or a blank description are dropped. sortedWith is stable and
        // groupBy keeps first-seen key order, so groups run newest date first. For two entries on
        // date A and one on an older date B, the result is DateText(A), rows 0 and 1, DateText(B),
        // row 0.
        return filter { it.parsedDate != null && it.description.isNullOrBlank().not() }
            .sortedWith(DateDescendingComparator())
            .groupBy { it.parsedDate }
            .flatMapTo(ArrayList()) { (date, transactions) ->
                val transactionDetails = ArrayList<ListItem>(transactions.size)
                // index restarts at 0 in each date group; a missing awardPoints or statusCredits
                // becomes an empty string.
                transactions.forEachIndexed { index, history ->
                    transactionDetails.add(
                        TransactionDetails(
                            index = index,
                            backgroundColor = resources.resolveColor(ColorIds.transactionBackground),
                            description = history.description!!,
                            points = history.points?.awardPoints?.formatPoints().orEmpty(),
                            credits = history.points?.statusCredits?.formatPoints().orEmpty()
                        )
                    )
                }

                listOf(
                    DateText(date!!.format(longTextDateFormatter).replace(",", ""))
                ) + transactionDetails
            }
    }

    /**
     * Only positive values get a plus sign: 1500 gives "+1,500" in an English locale, 0 gives "0"
     * and -20 gives "-20".
     */
    private fun Int.formatPoints(): String =
        (if (this > 0) "+" else "") + numberFormat.format(this)

    /**
     * The arguments are swapped in compareValues so that later dates sort first.
     */
    private class DateDescendingComparator : Comparator<HistoryEntry> {
        override fun compare(lhs: HistoryEntry, rhs: HistoryEntry): Int =
            compareValues(rhs.parsedDate, lhs.parsedDate)
    }
}
