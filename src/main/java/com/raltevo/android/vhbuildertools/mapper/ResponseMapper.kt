/*
 * Extracts the baggage event history from a response, substituting an empty one when none is
 * present.
 */
package com.raltevo.android.vhbuildertools.mapper

import com.raltevo.android.vhbuildertools.baggage5.BaggageEventHistory
import com.raltevo.android.vhbuildertools.baggage5.BaggageEventHistoryResponse

object ResponseMapper {

    fun mapOrEmpty(response: BaggageEventHistoryResponse): BaggageEventHistory {
        val item = response.getBaggageEventHistory()
        // A null history becomes two empty strings and an empty list.
        return item ?: BaggageEventHistory("", "", arrayListOf())
    }
}
