/*
 * Declares the storage contract for baggage tracking. Blocking calls change saved trips and
 * activities, while suspending calls query trips or remove expired records.
 */
package com.raltevo.android.vhbuildertools.baggagetracking2

import android.content.Context
import com.raltevo.android.vhbuildertools.itinerary.Trip

interface BaggageTrackingRepository {
    fun removeActivity(activityId: String)

    fun clearTrips()

    suspend fun hasTrackedTrips(trips: List<Pair<Trip, Trip.Itinerary>>): Boolean

    suspend fun deleteExpiredRecords()

    fun saveRecordLocators(
        savedRecordLocators: List<String>,
        context: Context,
    )
}
