/*
 * Builds a feedback survey link by adding flight, booking and passenger query parameters to a
 * DeepLinkUrlBuilder. buildSurveyUrl reads the Trip.Itinerary directly for most fields. It uses
 * the two date helpers for departure and arrival moments, each written out as separate DATE and
 * TIME parameters.
 */
package com.raltevo.android.vhbuildertools.config

import android.annotation.SuppressLint
import android.net.Uri
import com.raltevo.android.vhbuildertools.deeplink.DeepLinkUrlBuilder
import com.raltevo.android.vhbuildertools.itinerary.Trip
import java.time.ZoneId
import java.time.ZonedDateTime

class SurveyUrlBuilder {

    companion object {
        /**
         * A new builder over the fixed survey address is made on each call, so callers never share
         * one.
         */
        fun getDefaultSurveyUrl(): DeepLinkUrlBuilder =
            DeepLinkUrlBuilder(Uri.parse("https://feedback.airline.example/jfe/form/YOUR_SURVEY_ID"))

        /**
         * This suppresses lint's API-level check for the java.time calls used below.
         */
        @SuppressLint("NewApi")
        fun buildSurveyUrl(
            surveyUrl: DeepLinkUrlBuilder,
            pnr: String?,
            itinerary: Trip.Itinerary,
            reservationCreatedDate: String?,
            reservationType: String?,
            passenger: Trip.Itinerary.Passenger?
        ): DeepLinkUrlBuilder {
            // apply changes the builder passed in and returns that same instance, so parameters
            // are added to the caller's object in the order listed.
            return surveyUrl.apply {
                appendDateParam("scheduledDepartureDate", getDepartureDateTime(itinerary), "DATE")
                appendDateParam("scheduledDepartureTime", getDepartureDateTime(itinerary), "TIME")
                appendParam("operatingCarrier", itinerary.operatingCarrier?.code)
                appendParam("operatingFlightNumber", itinerary.operatingCarrier?.flightNumber)
                appendParam("origin", itinerary.departure.port.code)
                appendParam("destination", itinerary.arrival.port.code)
                appendParam("fareClass", itinerary.fare.fareClass)
                appendParam("cabinClass", itinerary.cabin?.name)
                appendDateParam("scheduledArrivalDate", getArrivalDateTime(itinerary), "DATE")
                appendDateParam("scheduledArrivalTime", getArrivalDateTime(itinerary), "TIME")
                appendParam("aircraftEquipmentType", itinerary.aircraft.name)
                appendParam("route", itinerary.journey.route)
                appendParam("originText", itinerary.departure.port.name)
                appendParam("destinationText", itinerary.arrival.port.name)
                appendParam("marketingCarrier", itinerary.marketingCarrier.code)
                appendParam("marketingFlightNumber", itinerary.marketingFlightNumber)
                // The flag is the inverse of isInternational, so an international journey sends
                // false.
                appendBooleanParam("domesticIndicator", !itinerary.journey.isInternational)
                appendParam("pnrCreateDate", reservationCreatedDate)
                // This counts every passenger on the itinerary, whether or not a single passenger
                // is given.
                appendIntParam("passengersCount", itinerary.passengers.size)
                appendParam("pnr", pnr)
                appendParam("reservationType", reservationType)
                // With a null passenger, the four name and loyalty parameters are not appended at
                // all.
                passenger?.let {
                    appendParam("surname", it.name.surname)
                    appendParam("givenName", it.name.firstname)
                    appendParam("ffNumber", it.loyaltyMembership?.membershipIdentifier)
                    appendParam("tier", it.loyaltyMembership?.tier?.name)
                }
            }
        }


        @SuppressLint("NewApi")
        fun getArrivalDateTime(itinerary: Trip.Itinerary): ZonedDateTime {
            // The estimated time wins when present, and the scheduled time is used otherwise. The
            // text form is parsed to local wall-clock fields, which are then tied to ZoneId.of the
            // value's zone id. The result keeps local time in that zone. A string
            // ZonedDateTime.parse cannot read throws DateTimeParseException.
            return (itinerary.arrival.schedule.estimatedDate
                ?: itinerary.arrival.schedule.scheduledDate).let { zonedTime ->
                val dateTime = ZonedDateTime.parse(zonedTime.toString())
                    .toLocalDateTime()
                ZonedDateTime.of(dateTime, ZoneId.of(zonedTime.zone.id))
            }

        }

        /**
         * Departure follows the same rule, estimated before scheduled, and keeps the wall-clock
         * time in the departure zone.
         */
        @SuppressLint("NewApi")
        fun getDepartureDateTime(itinerary: Trip.Itinerary): ZonedDateTime {
            return (
                itinerary.departure.schedule.estimatedDate
                    ?: itinerary.departure.schedule.scheduledDate
                ).let { zonedTime ->
                val dateTime = ZonedDateTime.parse(zonedTime.toString())
                    .toLocalDateTime()
                ZonedDateTime.of(dateTime, ZoneId.of(zonedTime.zone.id))
            }
        }
    }

}
