/*
 * Defines the immutable value a flight card is drawn from. It bundles the header, duration and
 * details sub-models with an optional check-in action, management menu and disclosure text. Nested
 * types describe the primary action variants and the click payload they carry.
 */
package com.raltevo.android.vhbuildertools.flightdetails3

import kotlinx.collections.immutable.ImmutableMap
import com.raltevo.android.vhbuildertools.flightduration2.FlightDurationDisplayModel
import com.raltevo.android.vhbuildertools.flightheader.FlightHeaderDisplayModel
import com.raltevo.android.vhbuildertools.flightmenu22.FlightMenuListDisplayModel
import com.raltevo.android.vhbuildertools.tracking2.TrackingKey
import java.time.ZonedDateTime

/**
 * Encapsulates all the display information related to a flight. This class doesn't perform any work i.e. loading the display values.
 */
data class FlightCardDisplayModel(
    val flightIdentifier: String,
    val flightDisplayState: FlightDisplayState,
    val headerDisplayModel: FlightHeaderDisplayModel,
    val durationDisplayModel: FlightDurationDisplayModel,
    val primaryAction: CheckInOption?,
    val flightManagementList: FlightMenuListDisplayModel?,
    val checkInDisclosure: CheckInDisclosure?,
    val flightDetailsDisplayModel: FlightDetailsDisplayModel,
    val isFlightCancelled: Boolean,
    val analyticsContextData: ImmutableMap<String, String>
) {

    /**
     * Being sealed, a when over CheckInOption must cover all three variants, so adding a variant
     * forces every such when to change.
     */
    sealed interface CheckInOption {
        data class DefaultCheckin(override val onClick: ItemClickData?) : CheckInOption
        /**
         * Only the boarding variant carries its own passenger count, separate from the optional
         * passengerCount inside its click data.
         */
        data class DefaultBoarding(override val onClick: ItemClickData?, val passengerCount: Int) : CheckInOption
        data class QatarOnlineCheckIn(override val onClick: ItemClickData?) : CheckInOption

        /**
         * Shared by every variant so callers can read the click payload without checking the type;
         * null means the option has no payload.
         */
        val onClick: ItemClickData?
    }

    data class CheckInDisclosure(val displayText: String)

    /**
     * Every field has a default, so callers set only what a target needs. icmpId can never be
     * null, while screenId defaults to "dashboard" but may still be passed as null.
     */
    data class ItemClickData(
        val recordLocator: String? = null,
        val destination: String? = null,
        val arrivalTime: ZonedDateTime? = null,
        val destinationCode: String? = null,
        val flightIdentifier: String? = null,
        val passengerCount: Int? = null,
        val surname: String? = null,
        val port: String? = null,
        val icmpId: TrackingKey = TrackingKey.URL_DASHBOARD_CHECK_IN,
        val screenId: String? = "dashboard"
    )
}
