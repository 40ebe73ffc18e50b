/*
 * Builds the display model for a flight card from an itinerary. createFlightCard gathers the
 * status badge, the boarding time, gates and terminals, the partner airline block and a disruption
 * banner. getDisruptMessage picks that banner by an ordered set of checks. Every banner string
 * comes from the Resources passed in. The only state held is the injected partner airline mapper.
 */
package com.raltevo.android.vhbuildertools.checkin

import android.content.res.Resources
import androidx.annotation.VisibleForTesting
import androidx.compose.runtime.internal.StabilityInferred
import com.raltevo.android.vhbuildertools.Pe.FlightStatusBadgeDisplayModel
import com.raltevo.android.vhbuildertools.flightstatus.FlightStatusDisplayModel
import com.raltevo.android.vhbuildertools.bindings.UriParser
import com.raltevo.android.vhbuildertools.bindings.time12Formatter
import com.raltevo.android.vhbuildertools.checkin2.ItineraryStatusHelper
import com.raltevo.android.vhbuildertools.flightdetails3.DisruptionLink
import com.raltevo.android.vhbuildertools.flightdetails3.DisruptionType
import com.raltevo.android.vhbuildertools.flightdetails3.FlightDetailsDisplayModel
import com.raltevo.android.vhbuildertools.flightdetails3.FlightDisplayState
import com.raltevo.android.vhbuildertools.flightdetails3.FlightDisruptionMessageData
import com.raltevo.android.vhbuildertools.flightdetails3.FlightStatus
import com.raltevo.android.vhbuildertools.injection.ResourceIds
import com.raltevo.android.vhbuildertools.itinerary.Trip
import com.raltevo.android.vhbuildertools.mapping.addCctp
import com.raltevo.android.vhbuildertools.partnerairline.PartnerAirlineInfoMapper
import java.util.Locale
import java.util.concurrent.CancellationException

@StabilityInferred(parameters = 1)
class FlightCardMapper(
    private val partnerAirlineInfoTransformer: PartnerAirlineInfoMapper,
) {
    // Maps a flight status to its status text resource, if it has one
    private fun getStatusStringResId(status: FlightStatus): Int? {
        // Only these four statuses have text. For any other check-in state, getDisruptMessage
        // builds no banner.
        return when (status) {
            FlightStatus.DELAYED -> ResourceIds.flightStatusDelayed
            FlightStatus.CANCELLED -> ResourceIds.flightStatusCancelled
            FlightStatus.GO_TO_GATE -> ResourceIds.flightStatusGoToGate
            FlightStatus.BOARDING -> ResourceIds.flightStatusBoarding
            else -> null
        }
    }

    // Maps a flight status to its disruption type, if it has one
    private fun getStatusType(status: FlightStatus): DisruptionType? {
        // Covers the same four statuses as getStatusStringResId. The status branch of
        // getDisruptMessage needs both results to be non-null, so the two mappings must be changed
        // together.
        return when (status) {
            FlightStatus.DELAYED -> DisruptionType.DELAYED
            FlightStatus.CANCELLED -> DisruptionType.CANCELLED
            FlightStatus.GO_TO_GATE -> DisruptionType.GO_TO_GATE
            FlightStatus.BOARDING -> DisruptionType.BOARDING
            else -> null
        }
    }

    fun createFlightCard(
        itinerary: Trip.Itinerary,
        resources: Resources,
        flightDisplayState: FlightDisplayState,
        status: FlightStatus,
        isQRWetLeaseStatusEnabled: Boolean,
    ): FlightDetailsDisplayModel {
        // The badge pairs the display state with the status, and the card shows the marketing
        // flight number.
        val flightStatusDisplayModel = FlightStatusDisplayModel(
            flightStatusBadgeDisplayModel = FlightStatusBadgeDisplayModel(flightDisplayState, status),
            flightNumber = itinerary.marketingFlightNumber
        )
        // A null boarding time stays null. The formatted time is lowercased with Locale.ROOT, so
        // the device locale's case rules do not change the text.
        val boardingTime =
            itinerary.boardingTime?.format(time12Formatter)?.lowercase(Locale.ROOT)

        // Gates and terminals are passed through as nullable values with no fallback text.
        val arrivalGate: String? = itinerary.arrival.port.gate
        val arrivalTerminal: String? = itinerary.arrival.port.terminal
        val departureGate: String? = itinerary.departure.port.gate
        val departureTerminal: String? = itinerary.departure.port.terminal

        val disruptionMessageData =
            getDisruptMessage(flightDisplayState, itinerary, resources)

        // The partner airline block is built entirely by the injected mapper, which also receives
        // the wet lease flag.
        val partnerAirlineInfo = partnerAirlineInfoTransformer.createDisplayModel(
            itinerary = itinerary,
            resources = resources,
            isQRWetLeaseStatusEnabled = isQRWetLeaseStatusEnabled
        )

        return FlightDetailsDisplayModel(
            flightDisplayState = flightDisplayState,
            flightStatusDisplayModel = flightStatusDisplayModel,
            flightStatus = status,
            boardingTime = boardingTime,
            departureTerminalDetails = departureTerminal,
            departureGateDetails = departureGate,
            arrivalTerminalDetails = arrivalTerminal,
            arrivalGateDetails = arrivalGate,
            disruptionMessage = disruptionMessageData,
            partnerAirlineInfo = partnerAirlineInfo
        )
    }

    @VisibleForTesting
    fun getDisruptMessage(
        flightDisplayState: FlightDisplayState,
        itinerary: Trip.Itinerary,
        resources: Resources,
    ): FlightDisruptionMessageData? {
        // Once boarding has finished, no banner is shown. For example, IN_FLIGHT returns null even
        // for a cancelled itinerary, because this check runs before the cancellation check.
        val shouldHide = flightDisplayState == FlightDisplayState.IN_FLIGHT ||
                flightDisplayState == FlightDisplayState.ON_BOARD ||
                flightDisplayState == FlightDisplayState.RECENTLY_LANDED ||
                flightDisplayState == FlightDisplayState.POST_FLIGHT

        if (shouldHide) return null

        // The reason gets a trailing space before it is used as a format argument. For example,
        // "Weather" becomes "Weather ", and a null reason becomes "".
        val reason = itinerary.statusReason?.let { "$it " } ?: ""
        // A bad or unparsable URL resource drops only the link; the banner is still built
        // without it. Cancellation is rethrown so coroutine cancellation is not swallowed.
        val compensationUrl: String? = try {
            val rawUrl = resources.getString(ResourceIds.disruptionCompensationUrl)
            // The URL is tagged with the three cctp values "flightCard", "disruptMessage" and
            // "disrupt" before it is turned back into a string.
            UriParser.parseUri(rawUrl).addCctp("flightCard", "disruptMessage", "disrupt").toString()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            null
        }

        // Same failure handling as the compensation URL. A failure here drops only the FAQ link.
        val faqUrl: String? = try {
            val rawUrl = resources.getString(ResourceIds.disruptionFaqUrl)
            UriParser.parseUri(rawUrl).addCctp("flightCard", "disruptMessage", "disrupt").toString()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            null
        }

        // Priority 1: Cancelled
        if (itinerary.status == Trip.Itinerary.ItineraryStatus.CANCELLED) {
            // Cancellation is checked before the time-based checks, so a cancelled itinerary
            // always gets the cancelled banner, even when its arrival is after departure.
            val type = DisruptionType.CANCELLED
            val statusText = resources.getString(ResourceIds.disruptionCancelledTitle)
            // The reason fills the message's format argument. The trailing space keeps the message
            // apart from the link text that follows it.
            val message = resources.getString(ResourceIds.disruptionCancelledMessage, reason) + " "
            val faqLinkText = resources.getString(ResourceIds.disruptionFaqLinkText)
            // The separator is padded with a space on each side so it reads between the two links.
            val andOr = " " + resources.getString(ResourceIds.disruptionLinkSeparator) + " "
            val claimCompensation = resources.getString(ResourceIds.disruptionClaimCompensation)
            val claimCompensationLinkText = resources.getString(ResourceIds.disruptionClaimCompensationLinkText)
            // When the URL could not be built, the link is null and the banner is still returned
            // without it.
            val secondLink = compensationUrl?.let { DisruptionLink(claimCompensationLinkText, it) }
            val faqLinkLabel = resources.getString(ResourceIds.disruptionFaqLinkLabel)
            val faqDisruptionLink = faqUrl?.let { DisruptionLink(faqLinkLabel, it) }
            // The constructor arguments are positional, so their order must match
            // FlightDisruptionMessageData's parameters. The same order is used in all three banner
            // branches.
            return FlightDisruptionMessageData(
                type, statusText, message, faqLinkText, andOr,
                claimCompensation, secondLink, faqDisruptionLink
            )
        }

        // Priority 2: Arrival after departure → check-in state
        val arrivalAfterDeparture = ItineraryStatusHelper.isArrivalAfterDeparture(itinerary)
        // When this check holds, the method returns inside the block either way. Such itineraries
        // never reach the rebooked check below.
        if (arrivalAfterDeparture) {
            // For example, a DELAYED check-in state gives DisruptionType.DELAYED and the delayed
            // status text. A state with no mapping gives null for both, so no banner is built.
            val checkInState = ItineraryStatusHelper.getCheckInState(itinerary)
            val type = getStatusType(checkInState)
            val statusTextResId = getStatusStringResId(checkInState)
            val statusText = statusTextResId?.let { resources.getString(it) }

            if (type != null && statusText != null) {
                // Uses the generic status message rather than the cancelled one, but it still
                // takes the reason argument.
                val message = resources.getString(ResourceIds.disruptionStatusMessage, reason) + " "
                val faqLinkText = resources.getString(ResourceIds.disruptionFaqLinkText)
                val andOr = " " + resources.getString(ResourceIds.disruptionLinkSeparator) + " "
                val claimCompensation = resources.getString(ResourceIds.disruptionClaimCompensation)
                val claimCompensationLinkText = resources.getString(ResourceIds.disruptionClaimCompensationLinkText)
                val secondLink = compensationUrl?.let { DisruptionLink(claimCompensationLinkText, it) }
                val faqLinkLabel = resources.getString(ResourceIds.disruptionFaqLinkLabel)
                val faqDisruptionLink = faqUrl?.let { DisruptionLink(faqLinkLabel, it) }
                return FlightDisruptionMessageData(
                    type, statusText, message, faqLinkText, andOr,
                    claimCompensation, secondLink, faqDisruptionLink
                )
            }
            // When the check-in state has no disruption mapping, no banner is shown, even if the
            // itinerary carries a re-accommodated extra.
            return null
        }

        // Priority 3: Re-accommodated extra
        val hasReAccommodation = itinerary.ssrs.any { it == Trip.Extra.RE_ACCOMMODATED }
        if (hasReAccommodation) {
            // Unlike the other two branches, the rebooked message takes no reason argument.
            val type = DisruptionType.REBOOKED
            val statusText = resources.getString(ResourceIds.disruptionRebookedTitle)
            val message = resources.getString(ResourceIds.disruptionRebookedMessage) + " "
            val faqLinkText = resources.getString(ResourceIds.disruptionFaqLinkText)
            val andOr = " " + resources.getString(ResourceIds.disruptionLinkSeparator) + " "
            val claimCompensation = resources.getString(ResourceIds.disruptionClaimCompensation)
            val claimCompensationLinkText = resources.getString(ResourceIds.disruptionClaimCompensationLinkText)
            val secondLink = compensationUrl?.let { DisruptionLink(claimCompensationLinkText, it) }
            val faqLinkLabel = resources.getString(ResourceIds.disruptionFaqLinkLabel)
            val faqDisruptionLink = faqUrl?.let { DisruptionLink(faqLinkLabel, it) }
            return FlightDisruptionMessageData(
                type, statusText, message, faqLinkText, andOr,
                claimCompensation, secondLink, faqDisruptionLink
            )
        }

        // Reached only when the itinerary is not cancelled, its arrival is not after departure,
        // and it has no re-accommodated extra.
        return null
    }
}
