/*
 * Persists dismissed baggage records as one JSON list in private shared preferences, with Gson
 * converting it to and from objects. save reads the list, drops any entry with the same PNR,
 * appends the new one and writes the list back. filter and getPnrList read the stored list, and
 * clear removes it.
 */
package com.raltevo.android.vhbuildertools.mishandledbaggage2

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Keeps the mishandled-baggage cards that the user dismissed, so that their bookings are not
 * shown or fetched again.
 */
class MishandledBaggageStorage(context: Context) {
    private val prefs: SharedPreferences =
        context.getSharedPreferences("MishandledBaggage", Context.MODE_PRIVATE)
    private val gson = Gson()

    private fun load(): List<IndividualMishandledBaggage> =
        prefs.getString(KEY_DISMISSED, null)
            ?.let { gson.fromJson<List<IndividualMishandledBaggage>>(it, listType) }
            .orEmpty()

    fun save(baggage: IndividualMishandledBaggage) {
        // There is at most one entry per PNR, newest last: saving PNR ABC123 twice leaves a single
        // record.
        val dismissed = load().filterNot { it.pnr == baggage.pnr } + baggage
        prefs.edit().putString(KEY_DISMISSED, gson.toJson(dismissed)).apply()
    }

    fun filter(list: List<IndividualMishandledBaggage>): List<IndividualMishandledBaggage> {
        val dismissed = getPnrList()
        return list.filterNot { it.pnr in dismissed }
    }

    fun getPnrList(): List<String> = load().map { it.pnr }

    fun clear() {
        prefs.edit().remove(KEY_DISMISSED).apply()
    }

    private companion object {
        const val KEY_DISMISSED = "dismissed_mishandled_baggage"
        /**
         * The TypeToken keeps the element type that a plain List class would lose to erasure.
         */
        val listType = object : TypeToken<List<IndividualMishandledBaggage>>() {}.type
    }
}
