/*
 * Converts flight data between the notification Bundle, the FlightData model and the
 * FlightContentState shown on a flight card, and also parses and formats times for it. fromBundle
 * reads string extras into FlightData and replaces the status with PARTNER for partner flights.
 * toNotificationData writes the same fields back into a Bundle so a notification can carry them.
 * toFlightCard turns the status string into a FlightStatus once and hands it, with the FlightData
 * and the dark-mode flag, to each section mapper, then collects their results into one state. All
 * time helpers go through parseZonedDateTime, so every date string they receive must use its
 * pattern.
 */
package com.raltevo.android.vhbuildertools.flightcard2

import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import com.raltevo.android.vhbuildertools.bindings.AppLogger
import com.raltevo.android.vhbuildertools.bindings.formatHoursMinutesCompact
import com.raltevo.android.vhbuildertools.bindings.time12Formatter
import com.raltevo.android.vhbuildertools.flight.Carrier
import com.raltevo.android.vhbuildertools.flight.FlightContentState
import com.raltevo.android.vhbuildertools.flight.FlightData
import com.raltevo.android.vhbuildertools.flight.FlightStatus
import com.raltevo.android.vhbuildertools.flight.StatusLabel
import com.raltevo.android.vhbuildertools.injection.ResourceIds
import com.raltevo.android.vhbuildertools.notification2.NotificationData
import com.telmebex.vaapp.legacy.screens.navigation.NavigationActivity
import java.time.Duration
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale

object FlightMapper {

    /**
     * The comparison is case-sensitive, so "va" maps to PARTNER, unlike isPartnerFlight, which
     * ignores case. toFlightCard uses this only for the carrier badge, and passes it the marketing
     * code.
     */
    private fun carrierTypeOf(carrier: String): Carrier {
        return when {
            carrier == "VA" -> Carrier.VA
            else -> Carrier.PARTNER
        }
    }

    /**
     * A null operating code gives false. Otherwise the flight is a partner flight when the
     * operating code is not VA in any case, or when either port is DOH, even on VA. Example: "va"
     * from DOH to SYD gives true, "VA" from SYD to MEL gives false, and "XY" on any route gives
     * true.
     */
    fun isPartnerFlight(
        operatingCarrierCode: String?,
        departurePortCode: String,
        arrivalPortCode: String,
    ): Boolean {
        return operatingCarrierCode != null &&
                (!operatingCarrierCode.equals("VA", true)
                        || (departurePortCode.equals("DOH", true) || arrivalPortCode.equals("DOH", true)))
    }

    /**
     * Returns the departure instant moved earlier by the given minutes, expressed in
     * departureTimeZone. Example: a 10:00 departure with minutes 45 gives 09:15 in that zone, and
     * a negative value moves it later. Parse errors from parseZonedDateTime propagate to the
     * caller.
     */
    fun getTimeBeforeDeparture(
        departureString: String,
        departureTimeZone: String,
        minutes: Long,
    ): ZonedDateTime {
        // Inherits parseZonedDateTime's handling, so the offset written in departureString is
        // honoured.
        val departure = parseZonedDateTime(departureString, departureTimeZone)
        return departure.minusMinutes(minutes)
    }

    fun toFlightCard(
        flightData: FlightData,
        context: Context,
        isDarkMode: Boolean,
    ): FlightContentState {
        // Unrecognised status strings become ON_TIME, so every section gets a valid status even
        // when the payload held an unexpected value.
        val flightStatus = toFlightStatus(flightData.flightStatus)

        // The badge uses the marketing carrier, while fromBundle derives a PARTNER status from the
        // operating carrier. A VA-marketed partner flight can therefore get the VA carrier type
        // alongside a PARTNER status.
        val carrier = carrierTypeOf(flightData.marketingCarrierCode)

        /* 1.Carrier Tag */
        val carrierInfo = CarrierMapper.createCarrierInfo(
            flightCarrier = carrier,
            flightNumber = flightData.flightNumber,
            isDarkMode = isDarkMode
        )

        /* 2. status */
        val statusInfo = FlightStatusStyler.styleFor(flightStatus,isDarkMode)

        val statusMessage = FlightCardMapper2.createFlightCard(
            flightStatus, flightData, context, isDarkMode
        )
        /* 3. status indicator */
        val statusIndicator = StatusIndicatorMapper.createStatusIndicator(
            flightStatus,
            isDarkMode
        )
        /* 4. info messages */
        val statusMsg = FlightStatusMessageMapper.getArrivalMessage(
            flightStatus = flightStatus,
            arrivalPort = flightData.arrivalPortName,
            context,
            isDarkMode
        )
        /* 1. Flight Data */
        val flightCardInfo = FlightCardMapper.buildFlightCard(
            flightStatus = flightStatus,
            flightData,
            isDarkMode,
            context
        )

        /* 2. Banner */
        val banner = FlightBannerMapper.buildFlightBanner(
            flightStatus = flightStatus,
            flightData = flightData,
            context = context,
            isDarkMode = isDarkMode
        )
        /* 3. Information messages */
        val information = FlightBannerMapper2.createBanner(
            flightStatus = flightStatus,
            flightData = flightData,
            context = context,
            isDarkMode = isDarkMode
        )

        val subtitle = FlightSubtitleMapper.buildFlightSubtitle(
            flightStatus = flightStatus,
            flightData = flightData,
            context = context,
            isDarkMode = isDarkMode
        )

        // Local names differ from the fields they fill: the FlightCardMapper2 result goes to
        // flightDepartureArrivalViewData, the FlightCardMapper result to
        // flightBoardingDetailsViewData, the FlightBannerMapper result to
        // flightCallToActionViewData and the subtitle to flightCheckInMessageViewData.
        // flightWelcomeMessageViewData is null unless the status is LANDED.
        return FlightContentState(
            flightNumberBadgeViewData = carrierInfo,
            flightStatusViewData = statusInfo,
            flightProgressBarViewData = statusIndicator,
            flightWelcomeMessageViewData = statusMsg,
            flightDepartureArrivalViewData = statusMessage,
            flightBoardingDetailsViewData = flightCardInfo,
            flightCallToActionViewData = banner,
            flightCheckInMessageViewData = subtitle,
            flightInformationMessageViewData = information,
        )
    }

    /**
     * Each StatusLabel is matched case-insensitively, so "landed" and "LANDED" both give LANDED.
     * DEPARTED maps to IN_FLIGHT, and anything unmatched falls back to ON_TIME. Kotlin's
     * lowercase() ignores the device locale, so the match is the same in every language setting.
     */
    fun toFlightStatus(status: String): FlightStatus = when {
        status.lowercase() == StatusLabel.DEPARTED.label.lowercase() -> FlightStatus.IN_FLIGHT
        status.lowercase() == StatusLabel.DELAYED.label.lowercase() -> FlightStatus.DELAYED
        status.lowercase() == StatusLabel.CANCELLED.label.lowercase() -> FlightStatus.CANCELLED
        status.lowercase() == StatusLabel.LANDED.label.lowercase() -> FlightStatus.LANDED
        status.lowercase() == StatusLabel.PARTNER.label.lowercase() -> FlightStatus.PARTNER
        else -> FlightStatus.ON_TIME
    }

    /**
     * Returns the time left until check-in closes, formatted by formatHoursMinutesCompact and
     * lowercased. Once the close time is now or already past, it returns the check_in_closed
     * string instead.
     */
    fun getCheckInCountdown(checkInCloses: ZonedDateTime, resources: Resources): String {
        if (checkInCloses.isAfter(ZonedDateTime.now())) {
            val duration = Duration.between(ZonedDateTime.now(), checkInCloses)
            val returnValue = duration.formatHoursMinutesCompact(resources)
            return returnValue.lowercase(Locale.ROOT)
        } else {
            return resources.getString(ResourceIds.check_in_closed)
        }
    }

    /**
     * Input must match "yyyy-MM-dd'T'HH:mm:ssXXX", otherwise DateTimeParseException is thrown; an
     * unknown zone id throws from ZoneId.of. For example, "2024-01-01T10:00:00+10:00" with zone
     * "Australia/Brisbane" is read as 00:00 UTC and returns 10:00 Brisbane time.
     */
    fun parseZonedDateTime(date: String?, timeZone: String?): ZonedDateTime {
        // A null date or zone throws instead of giving a default, so callers must pass present
        // values.
        val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssXXX")

        // The parsed offset is kept; the same instant is expressed in the given zone.
        return ZonedDateTime.parse(date, formatter)
            .withZoneSameInstant(ZoneId.of(timeZone))
    }

    /**
     * Returns null only for a null payload. Minute windows that are absent or not whole numbers
     * fall back to 2880, 45, 120 and 30. The two check-in flags are true only for the text "true"
     * in any case, so absent flags read as false.
     */
    fun fromBundle(payload: Bundle?, context: Context): FlightData? = payload?.run {
        // The status must match exactly, including case; any other value leaves both isCheckedIn
        // and partialCheckin false.
        val checkinCompleted =
            getString("metaDataActivityStatus") == "CHECKED_IN"
        val partialCheckin =
            getString("metaDataActivityStatus") == "PARTIALLY_CHECKED_IN"
        val operatingCarrierCode = getString("operatingCarrierCode")
        // The two-argument getString returns the default when the key is absent or holds null, so
        // these locals are never null, unlike operatingCarrierCode.
        val marketingCarrierCode = getString("marketingCarrierCode", "")
        val departurePortCode = getString("departurePortCode", "")
        val arrivalPortCode = getString("arrivalPortCode", "")

        // Partner flights override the status sent in the payload.
        val carrier = if (
            isPartnerFlight(
                operatingCarrierCode = operatingCarrierCode,
                departurePortCode = departurePortCode,
                arrivalPortCode = arrivalPortCode
            )
        ) {
            "PARTNER"
        } else {
            // Null here lets the payload's status through to the FlightData below, or ON_TIME when
            // the payload has none.
            null
        }

        val onlineCheckinOpenMinutes =
            getString("onlineCheckinOpenMinutes")
                ?.toIntOrNull()
                ?: 2880

        val onlineCheckinCloseMinutes =
            getString("onlineCheckinCloseMinutes")
                ?.toIntOrNull()
                ?: 45

        val counterCheckinOpenMinutes =
            getString("counterCheckinOpenMinutes")
                ?.toIntOrNull()
                ?: 120

        val counterCheckinCloseMinutes =
            getString("counterCheckinCloseMinutes")
                ?.toIntOrNull()
                ?: 30

        val onlineCheckinIsInternational =
            getString("onlineCheckinIsInternational").toBoolean()

        val onlineCheckinCheckinAllowed =
            getString("onlineCheckinCheckinAllowed").toBoolean()

        val operatingFlightNumber = getString("operatingFlightNumber", "")

        // Leading zeros are dropped, so "0423" becomes "423". This value fills flightNumber and,
        // prefixed with the marketing code, also fills operatingFlightNumber as "VA 423".
        val validFlightNumber = operatingFlightNumber.trimStart('0')

        // Blank text becomes null, so formatBoardingTime later returns null instead of failing to
        // parse it.
        val boardingTime = getString("departureBoardingTime")?.takeIf { it.isNotEmpty() }

        // Gate and terminal fields default to a dash when absent, while the estimated and actual
        // times and the operating carrier name stay nullable.
        FlightData(
            recordLocator = getString("recordLocator", ""),
            recordLocatorCreatedDate = getString("recordLocatorCreatedDate", ""),
            tripId = getString("tripId", ""),
            departurePortCode = getString("departurePortCode", ""),
            departurePortName = getString("departurePortName", ""),
            departureScheduledDateTime = getString("departureScheduledDateTime", ""),
            departureTimezone = getString("departureTimezone", ""),
            arrivalPortCode = getString("arrivalPortCode", ""),
            arrivalPortName = getString("arrivalPortName", ""),
            arrivalScheduledDateTime = getString("arrivalScheduledDateTime", ""),
            arrivalTimezone = getString("arrivalTimezone", ""),
            marketingCarrierCode = marketingCarrierCode,
            flightNumber = validFlightNumber,
            partialCheckin = partialCheckin,

            metaDataEventTimeStamp = getString("metaDataEventTimeStamp", ""),
            metaDataActivityStatus = getString("metaDataActivityStatus", ""),

            marketingCarrierName = getString("marketingCarrierName", ""),
            operatingFlightNumber = getString(
                "marketingCarrierCode",
                ""
            ) + " " + validFlightNumber,
            operatingCarrierName = getString("operatingCarrierName"),
            operatingCarrierCode = operatingCarrierCode,

            flightStatus = carrier ?: getString("status", "ON_TIME"),
            isCheckedIn = checkinCompleted,

            onlineCheckinOpenMinutes = onlineCheckinOpenMinutes,
            onlineCheckinCloseMinutes = onlineCheckinCloseMinutes,
            counterCheckinOpenMinutes = counterCheckinOpenMinutes,
            counterCheckinCloseMinutes = counterCheckinCloseMinutes,
            onlineCheckinIsInternational = onlineCheckinIsInternational,
            onlineCheckinCheckinAllowed = onlineCheckinCheckinAllowed,

            departureEstimatedDateTime = getString("departureEstimatedDateTime"),
            arrivalEstimatedDateTime = getString("arrivalEstimatedDateTime"),
            departureBoardingTime = boardingTime,
            arrivalGate = getString("arrivalGate", "-"),
            arrivalTerminal = getString("arrivalTerminal", "-"),
            arrivalActualDateTime = getString("arrivalActualDateTime"),
            departureActualDateTime = getString("departureActualDateTime"),
            departureTerminal = getString("departureTerminal", "-"),
            departureGate = getString("departureGate", "-"),

            flightInformationMessage = context.getString(ResourceIds.check_in_label)
        )
    }

    /**
     * A null boarding string gives null. With timeOnly false, a boarding time at or before now
     * gives the boarding_time_passed string. Otherwise, and always with the default timeOnly true,
     * it returns the time in the departure zone formatted by time12Formatter and lowercased.
     */
    fun formatBoardingTime(
        boarding: String?,
        departureTimeZone: String,
        resources: Resources,
        timeOnly: Boolean = true,
    ): String? = boarding?.let {
        if (!parseZonedDateTime(it, departureTimeZone).isAfter(ZonedDateTime.now()) && !timeOnly) {
            resources.getString(ResourceIds.boarding_time_passed)
        } else {
            parseZonedDateTime(it, departureTimeZone)
                .format(time12Formatter).lowercase(
                    Locale.ROOT
                )
        }
    }

    /**
     * Writes the fields back as strings under the keys fromBundle reads, except that
     * partialCheckin is written while fromBundle derives it from metaDataActivityStatus, and
     * flightNumber is stored under the operatingFlightNumber key.
     */
    fun toNotificationData(flightData: FlightData): NotificationData {
        AppLogger.d("####", "toNotificationData - ${flightData}")
        val notificationType = NotificationData.NotificationType.CUSTOMNOTIFICATION
        // Every value, numbers and booleans included, is stored as a string. fromBundle reads the
        // minutes back with toIntOrNull and the flags with toBoolean, and the already trimmed
        // flight number comes back unchanged.
        val bundle = Bundle().apply {
            putString("recordLocator", flightData.recordLocator)
            putString("recordLocatorCreatedDate", flightData.recordLocatorCreatedDate)
            putString("tripId", flightData.tripId)
            putString("departurePortCode", flightData.departurePortCode)
            putString("departurePortName", flightData.departurePortName)
            putString("departureScheduledDateTime", flightData.departureScheduledDateTime)
            putString("departureTimezone", flightData.departureTimezone)
            putString("arrivalPortCode", flightData.arrivalPortCode)
            putString("arrivalPortName", flightData.arrivalPortName)
            putString("arrivalScheduledDateTime", flightData.arrivalScheduledDateTime)
            putString("arrivalTimezone", flightData.arrivalTimezone)
            putString("marketingCarrierName", flightData.marketingCarrierName)
            putString("marketingCarrierCode", flightData.marketingCarrierCode)
            putString("operatingFlightNumber", flightData.flightNumber)
            putString("partialCheckin", flightData.partialCheckin.toString())
            putString("metaDataEventTimeStamp", flightData.metaDataEventTimeStamp)
            putString("metaDataActivityStatus", flightData.metaDataActivityStatus)
            putString("departureTerminal", flightData.departureTerminal)
            putString("departureGate", flightData.departureGate)
            putString("departureBoardingTime", flightData.departureBoardingTime)
            putString("departureEstimatedDateTime", flightData.departureEstimatedDateTime)
            putString("departureActualDateTime", flightData.departureActualDateTime)
            putString("arrivalTerminal", flightData.arrivalTerminal)
            putString("arrivalGate", flightData.arrivalGate)
            putString("arrivalEstimatedDateTime", flightData.arrivalEstimatedDateTime)
            putString("arrivalActualDateTime", flightData.arrivalActualDateTime)
            putString("operatingCarrierName", flightData.operatingCarrierName)
            putString("operatingCarrierCode", flightData.operatingCarrierCode)
            // On reading back, fromBundle replaces this value with PARTNER whenever
            // isPartnerFlight holds, and otherwise uses it as written.
            putString("status", flightData.flightStatus)
            putString("onlineCheckinOpenMinutes", flightData.onlineCheckinOpenMinutes.toString())
            putString("onlineCheckinCloseMinutes", flightData.onlineCheckinCloseMinutes.toString())
            putString("counterCheckinOpenMinutes", flightData.counterCheckinOpenMinutes.toString())
            putString("counterCheckinCloseMinutes", flightData.counterCheckinCloseMinutes.toString())
            putString(
                "onlineCheckinIsInternational",
                flightData.onlineCheckinIsInternational.toString()
            )
            putString(
                "onlineCheckinCheckinAllowed",
                flightData.onlineCheckinCheckinAllowed.toString()
            )
        }

        // The id is the hash code of the same constant, so every call produces the same id. The
        // bundle is the only per-flight content: the two strings are empty and the last two
        // arguments are null.
        return NotificationData(
            notificationType.hashCode(),
            notificationType,
            NavigationActivity::class.java,
            "",
            "",
            bundle,
            null,
            null,
        )
    }
}
