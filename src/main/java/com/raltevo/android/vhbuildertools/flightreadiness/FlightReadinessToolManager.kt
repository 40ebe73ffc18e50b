/*
 * Keeps a flight-readiness session and the current flight's data in FrtSessionStorage and uses
 * them to decide which WorkManager jobs should be pending. onFlightUpdated takes fresh flight
 * data, stores the first copy, and either re-enqueues a one-minute check-in update worker or
 * clears the data and cancels that worker. handleNotification reads a push payload and enqueues a
 * single cancel worker tagged "8005", whose input type marks the flight as ended, ended as a
 * partner flight, or still running under a watchdog. Session and flight data are read from storage
 * on every property access, so callers always see what was last saved. The remaining helpers
 * derive analytics events, fare codes, check-in eligibility and support-mail text from the same
 * state.
 */
package com.raltevo.android.vhbuildertools.flightreadiness

import android.content.Context
import android.net.Uri
import androidx.annotation.VisibleForTesting
import androidx.work.Data
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import com.raltevo.android.vhbuildertools.g9.AnalyticsEventListener
import com.raltevo.android.vhbuildertools.featureflag.DeviceIdStore
import com.raltevo.android.vhbuildertools.flight.FlightData
import com.raltevo.android.vhbuildertools.flight2.FrtRegistrationRequest
import com.raltevo.android.vhbuildertools.flight2.FrtSession
import com.raltevo.android.vhbuildertools.flightcard2.FlightMapper
import com.raltevo.android.vhbuildertools.itinerary.Trip
import com.raltevo.android.vhbuildertools.itinerary.Trip.Extra
import com.raltevo.android.vhbuildertools.itinerary.Trip.Itinerary
import com.raltevo.android.vhbuildertools.itinerary.Trip.Itinerary.EmployeeType
import com.raltevo.android.vhbuildertools.itinerary.Trip.Itinerary.ItineraryStatus
import com.raltevo.android.vhbuildertools.utils.Logger2
import com.raltevo.android.vhbuildertools.notification2.NotificationData
import com.raltevo.android.vhbuildertools.tealium.TealiumTracker.trackAction
import com.raltevo.android.vhbuildertools.tracking2.AnalyticsEvent
import com.raltevo.android.vhbuildertools.tracking2.TrackingScreen
import com.telmebex.vaapp.domain.services.flightreadinesstool.worker.FlightReadinessToolCheckInUpdateWorker
import com.telmebex.vaapp.domain.services.flightreadinesstool.worker.FlightReadinessToolNotificationCancelWorker
import java.time.Duration
import java.time.ZonedDateTime

/**
 * Holds no cached state of its own: every read and write of the session or flight data goes
 * through the storage object passed in.
 */
class FlightReadinessToolManager(
    private val flightReadinessToolStorageUtil: FrtSessionStorage
) {

    companion object {
        // Itineraries departing between now and the next [hoursToDepart] hours.
        fun getUpcomingItineraries(itineraries: List<Itinerary>, hoursToDepart: Long = 3L): List<Itinerary> {
            // Both bounds are strict and each calls now() separately. Example: at 10:00 with the
            // default 3 hours, a 12:59 departure is kept, while 13:00 and 10:00 are dropped.
            return itineraries.filter { itinerary ->
                itinerary.departure.schedule.scheduledDate.let {
                    it.isAfter(ZonedDateTime.now()) && it.isBefore(ZonedDateTime.now().plusHours(hoursToDepart))
                }
            }
        }
    }

    /**
     * Constants are compared by name against plain strings from FlightData and push payloads, so
     * renaming one changes which statuses match.
     */
    enum class FlightStatus {
        DELAYED,
        CANCELLED,
        DEPARTED,
        LANDED,
        PARTNER,
        ON_TIME

    }

    /**
     * Passed to the cancel worker as its name under the input key "KEY_FRT_WORKER_TYPE".
     */
    enum class NotificationWorkType {
        END_EVENT,
        IMMEDIATE,
        WATCHDOG,
        END_EVENT_PARTNER
    }

    // Extras on a trip that require special handling instead of online check-in.
    private val restrictedItemTypes = arrayOf(
        Extra.EXTRA_SEAT,
        Extra.MEDICAL_CASE,
        Extra.PET_IN_CABIN,
        Extra.SERVICE_ANIMAL_IN_CABIN,
        Extra.UNACCOMPANIED_MINOR,
        Extra.WEAPON
    )

    fun trackAnalytics(
        analyticsManager: AnalyticsEventListener,
        action: AnalyticsEvent,
        state: TrackingScreen = TrackingScreen.LIVE_ACTIVITIES
    ) {
        // Sends the screen and event tracking values both as the tracked pair and as the two
        // launch parameters.
        analyticsManager.trackAction(
            state,
            action,
            hashMapOf<String, String?>(
                "qp.launchMethod" to state.getTrackingValue(),
                "qp.launchDestination" to action.getTrackingValue()
            )
        )
    }

    fun trackFlightStatus(analyticsManager: AnalyticsEventListener, frtFlightStatus: String) {
        // Only DEPARTED, PARTNER and CANCELLED produce an event; ON_TIME, DELAYED, LANDED and
        // unknown strings are ignored.
        when (frtFlightStatus) {
            FlightStatus.DEPARTED.name -> {
                trackAnalytics(analyticsManager, AnalyticsEvent.IN_FLIGHT)
            }

            FlightStatus.PARTNER.name -> {
                trackAnalytics(analyticsManager, AnalyticsEvent.PARTNER)
            }

            FlightStatus.CANCELLED.name -> {
                trackAnalytics(analyticsManager, AnalyticsEvent.CANCELLED)
            }
        }
    }

    fun getFareCategoryCode(itinerary: Itinerary): String? {
        val carrierCode = itinerary.priorityCode
        val employeeType = itinerary.actionCode

        // Needs both a known code and an employee type. Example: "ST" with EMPLOYEE_STANDBY gives
        // "LE_STBY"; any other code, or a non-employee type, gives null.
        return when {
            carrierCode == "DT" && employeeType == EmployeeType.EMPLOYEE_FIRM -> "DT_FIRM"
            carrierCode == "DT" && employeeType == EmployeeType.EMPLOYEE_STANDBY -> "DT_STBY"
            carrierCode == "ST" && employeeType == EmployeeType.EMPLOYEE_FIRM -> "LE_FIRM"
            carrierCode == "ST" && employeeType == EmployeeType.EMPLOYEE_STANDBY -> "LE_STBY"
            else -> null
        }
    }

    /**
     * Re-read from storage on each access, so two reads can differ if data was saved or cleared in
     * between.
     */
    val flightData: FlightData? get() = flightReadinessToolStorageUtil.getFlightData2()

    val session: FrtSession? get() = flightReadinessToolStorageUtil.getFrtSession()

    /**
     * False when no flight data is stored; otherwise the same rule as isWithinCheckInWindow.
     */
    val isCheckInOpen: Boolean
        get() = flightData?.let {
            isWithinCheckInWindow(
                it.departureScheduledDateTime,
                it.departureTimezone,
                it.onlineCheckinCloseMinutes,
                it.counterCheckinCloseMinutes
            )
        } ?: false

    val hasStoredSession: Boolean
        get() = session != null

    fun onFlightUpdated(flightData: FlightData, context: Context) {

        // All three must hold: the flight is on time or delayed, not everyone is checked in, and
        // either check-in desk is still open.
        val shouldScheduleCheckInUpdate =
            (flightData.flightStatus == FlightStatus.ON_TIME.name || flightData.flightStatus == FlightStatus.DELAYED.name) &&
                    (flightData.metaDataActivityStatus == "NOT_CHECKED_IN" || flightData.metaDataActivityStatus == "PARTIALLY_CHECKED_IN") &&
                    isWithinCheckInWindow(
                        flightData.departureScheduledDateTime,
                        flightData.departureTimezone,
                        flightData.onlineCheckinCloseMinutes,
                        flightData.counterCheckinCloseMinutes
                    )

        if (shouldScheduleCheckInUpdate) {
            // Only the first update is stored; an existing record is kept as it is, not replaced
            // by the newer data.
            if(this.flightData == null){
                saveFlightData(flightData)
            }
            scheduleCheckInUpdate(context)
        } else {
            // Clears the stored flight data as well as the pending worker, so the next qualifying
            // update stores fresh data.
            stopCheckInUpdates(context)
        }
    }

    fun allowsOnlineCheckIn(trip: Trip, isInternational: Boolean): Boolean {
        return !requiresSpecialHandling(trip, isInternational)
    }

    /**
     * Any restricted extra forces true whatever isInternational is; with none, the result is
     * simply isInternational.
     */
    fun requiresSpecialHandling(trip: Trip, isInternational: Boolean): Boolean {
        if (trip.ssrs.isNotEmpty()) {
            for (type in restrictedItemTypes) {
                if (trip.ssrs.contains(type)) {
                    return true
                }
            }
        }

        return isInternational
    }

    /**
     * True until the later of the two close times passes. Example: departure 14:00, online close
     * 60, counter close 45 gives ends of 13:00 and 13:15; at 13:10 only the counter is open, so
     * the result is true.
     */
    fun isWithinCheckInWindow(
        departureScheduleTime: String,
        departureTimezone: String,
        onlineCheckinCloseMintues: Int,
        counterCheckinCloseMintues: Int
    ): Boolean {
        val departureTime = FlightMapper.parseZonedDateTime(departureScheduleTime, departureTimezone)

        val onlineEndTime = departureTime.minusMinutes(onlineCheckinCloseMintues.toLong())
        val counterEndTime = departureTime.minusMinutes(counterCheckinCloseMintues.toLong())

        val isWithinOnline = ZonedDateTime.now().isBefore(onlineEndTime)
        val isWithinCounter = ZonedDateTime.now().isBefore(counterEndTime)

        return isWithinOnline || isWithinCounter
    }

    /**
     * A null boarding time is treated as not departed.
     */
    fun hasDeparted(departureBoardingTime: String?, departureTimeZone: String) = departureBoardingTime?.let {
        FlightMapper.parseZonedDateTime(it, departureTimeZone)
            .isBefore(ZonedDateTime.now())
    } ?: false

    fun scheduleCancelNotification(context: Context, type: NotificationWorkType = NotificationWorkType.END_EVENT, cancelAfter: Long = 1800L) {
        val workManager = WorkManager.getInstance(context)

        // Removes any earlier "8005" job first, so at most one cancel job is pending; the default
        // delay of 1800 seconds is 30 minutes.
        cancelWorkByTag(context, "8005")

        val data = Data.Builder().apply {
            putString("KEY_FRT_WORKER_TYPE", type.name)
        }.build()

        val workRequest = OneTimeWorkRequestBuilder<FlightReadinessToolNotificationCancelWorker>()
            .addTag("8005")
            .setInitialDelay(Duration.ofSeconds(cancelAfter))
            .setInputData(data)
            .build()

        workManager.enqueue(workRequest)
        Logger2.logDebug("####", "WorkRequest Cancel notification ENQUEUED --------------- ${System.currentTimeMillis()}")
    }

    /**
     * One-time, not periodic: updates continue only while something calls this again, such as
     * onFlightUpdated. The earlier job with the same tag is cancelled first.
     */
    fun scheduleCheckInUpdate(context: Context) {
        val workManager = WorkManager.getInstance(context)

        cancelWorkByTag(context, "CheckInRemainingTimeUpdateWorker")

        val workRequest = OneTimeWorkRequestBuilder<FlightReadinessToolCheckInUpdateWorker>()
            .addTag("CheckInRemainingTimeUpdateWorker")
            .setInitialDelay(Duration.ofMinutes(1L))
            .build()

        workManager.enqueue(workRequest)
        Logger2.logDebug("####", "WorkRequest Update notification ENQUEUED --------------- ${System.currentTimeMillis()}")
    }

    fun stopCheckInUpdates(context: Context) {
        clearFlightData()
        cancelWorkByTag(context, "CheckInRemainingTimeUpdateWorker")
    }

    fun isNewRecordLocator(savedRecordLocators: List<String>): Boolean {
        // False when no session is stored; otherwise true unless the session's record locator is
        // already in the list.
        session?.let {
            if (savedRecordLocators.isEmpty()) {
                return true
            }
            for (locator in savedRecordLocators) {
                if (locator == it.recordLocator) {
                    return false
                }
            }
            return true
        }
        return false
    }

    /**
     * True only for the change from NOT_CHECKED_IN to CHECKED_IN on the same record locator.
     */
    fun isCheckedInSession(session: FrtSession, request: FrtRegistrationRequest) =
        session.lastActivityStatus == "NOT_CHECKED_IN"
                && request.activityStatus == "CHECKED_IN"
                && session.recordLocator == request.activity.recordLocator.value

    /**
     * Same as isWithinCheckInWindow but checks only the online close time.
     */
    fun isOnlineCheckInOpen(departureScheduleTime: String, departureTimezone: String, onlineCheckinCloseMintues: Int): Boolean {
        val departureTime = FlightMapper.parseZonedDateTime(departureScheduleTime, departureTimezone)

        val onlineEndTime = departureTime.minusMinutes(onlineCheckinCloseMintues.toLong())
        return ZonedDateTime.now().isBefore(onlineEndTime)

    }

    /**
     * Builds the session without saving it; callers must pass it to saveSession. The activity id
     * comes from contextId, which asks storage to generate an id.
     */
    fun createSession(recordLocator: String,surname:String?,reservationType:String?,staffTravelType:String?,pushToken: String?) = FrtSession(
        activityId = contextId,
        recordLocator = recordLocator,
        sessionStartDateTime = ZonedDateTime.now().toString(),
        surname = surname,
        sessionLastUpdated = ZonedDateTime.now().toString(),
        pushToken = pushToken,
        reservationType = reservationType,
        staffTravelType = staffTravelType
    )

    fun isCancelled(itinerary: Itinerary) = itinerary.status == ItineraryStatus.CANCELLED

    fun handleNotification(notificationData: NotificationData, context: Context, cancelAfter: Long = 1800L) {
        // This cancel is repeated inside scheduleCancelNotification, so the outcome is the same
        // job replacement either way.
        cancelWorkByTag(context, "8005")

        val (isFlightOver, isPartnerFlight) = resolveNotificationFlags(notificationData)

        // A partner flight that has ended keeps its session; a non-partner one clears it. A flight
        // still in progress gets a watchdog job after 28800 seconds, which is 8 hours.
        if (isFlightOver) {
            if(isPartnerFlight){
                scheduleCancelNotification(context,  NotificationWorkType.END_EVENT_PARTNER)
            } else {
                scheduleCancelNotification(context, NotificationWorkType.END_EVENT)
                clearSession()
            }
        } else {
            Logger2.logDebug("####", "WorkRequest Stating WatchDog --------------- ${System.currentTimeMillis()}")
            scheduleCancelNotification(context, NotificationWorkType.WATCHDOG, 28800L)
        }
    }

    // First: the flight is over (landed, cancelled or partner flight); second: it is a partner flight.
    @VisibleForTesting
    fun resolveNotificationFlags(notificationData: NotificationData): Pair<Boolean, Boolean> {
        // A missing payload or port code becomes an empty string, while the carrier code is passed
        // on as possibly null.
        val isPartner = FlightMapper.isPartnerFlight(
            operatingCarrierCode = notificationData.payload?.getString("operatingCarrierCode"),
            departurePortCode = notificationData.payload?.getString("departurePortCode", "").orEmpty(),
            arrivalPortCode = notificationData.payload?.getString("arrivalPortCode", "").orEmpty()
        )
        val status = notificationData.payload?.getString("status")
        // Example: status "LANDED" on a non-partner flight gives (true, false); a partner flight
        // gives (true, true) whatever its status.
        val isOver = status == FlightStatus.LANDED.name || status == FlightStatus.CANCELLED.name || isPartner
        return Pair(isOver, isPartner)
    }

    fun clearSession(){
        flightReadinessToolStorageUtil.clearFrtSession()
    }

    fun cancelWorkByTag(context: Context, tag: String) {
        val workManager = WorkManager.getInstance(context)

        // get() blocks until WorkManager returns the matching jobs; cancelling happens only when
        // at least one job has the tag.
        val scheduledWork = workManager.getWorkInfosByTag(tag).get()
        if (scheduledWork.isNotEmpty()) {
            workManager.cancelAllWorkByTag(tag)
        }
    }

    fun clearFlightData() = flightReadinessToolStorageUtil.clearFlightData()

    /**
     * The mail body is the buildDebugInfo text, which is empty when no session is stored.
     */
    fun buildSupportMailUri(context: Context) = Uri.parse("mailto:feedback@support.example?subject=FRT: Staff Testing&body=${buildDebugInfo(context)}")

    fun buildDebugInfo(context: Context): String {
        // Each session field reads storage separately, so the lines come from consecutive reads
        // rather than one snapshot.
        return if (hasStoredSession) {
            "LaunchDarkly Context ID: ${DeviceIdStore.readDeviceId(context)}\n\n" +
                    "ActivityId: ${session?.activityId}\n\n" +
                    "Push-token: ${session?.pushToken}\n\n" +
                    "Reservation Type: ${session?.reservationType}\n\n" +
                    "Staff Travel: ${session?.staffTravelType}\n"
        } else {
            ""
        }
    }

    /**
     * Each read calls generateSessionId on the storage.
     */
    val contextId: String get() = flightReadinessToolStorageUtil.generateSessionId()

    val platformName: String get() = "ANDROID"

    fun saveSession(session: FrtSession) = flightReadinessToolStorageUtil.saveFrtSession(session)

    /**
     * A null argument keeps the stored value, so no field can be reset to null this way. Without a
     * stored session nothing is saved, and all other fields are copied unchanged.
     */
    fun updateSession(timeStamp:String? = null,
                      lastUpdated:String? = null,
                      lastActivityStatus:String? = null,
                      lastFlightStatus:String? = null) {
        session?.let {
            val newSession = FrtSession(
                activityId = it.activityId,
                recordLocator = it.recordLocator,
                sessionStartDateTime = it.sessionStartDateTime,
                surname = it.surname,
                metaDataEventTimeStamp = timeStamp ?: it.metaDataEventTimeStamp,
                sessionLastUpdated = lastUpdated ?: it.sessionLastUpdated,
                lastActivityStatus = lastActivityStatus ?: it.lastActivityStatus,
                lastFlightStatus = lastFlightStatus ?: it.lastFlightStatus,
                pushToken = it.pushToken,
                reservationType = it.reservationType,
                staffTravelType = it.staffTravelType
            )
            saveSession(newSession)
        }
    }

    /**
     * onFlightUpdated calls this only when no flight data is stored yet.
     */
    fun saveFlightData(flightData: FlightData){
        flightReadinessToolStorageUtil.saveFlightData(flightData)
    }
}
