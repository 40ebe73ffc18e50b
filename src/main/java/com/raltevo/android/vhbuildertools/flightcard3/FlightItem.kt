/*
 * Models the rows of a flight list as a sealed hierarchy built on ListItem, so every row carries
 * an optional start date and a past flag. FlightSummaryItem holds the data for one flight. Its
 * flightStatus getter bundles the check-in text, status details, contextual message and the two
 * buttons into a FlightButtons object. isWithinHours compares the start date against the current
 * time. OptionItem and LinkItem are simpler rows with no date that are never marked past. Their
 * fields can only be assigned from inside their own class.
 */
package com.raltevo.android.vhbuildertools.flightcard3

import android.text.SpannableString
import android.view.View

import com.raltevo.android.vhbuildertools.bindings.BoardingPassButton
import com.raltevo.android.vhbuildertools.bindings.CheckInButton
import com.raltevo.android.vhbuildertools.bindings.FlightButtons
import com.raltevo.android.vhbuildertools.bindings.FlightStatusDisplayDetails
import com.raltevo.android.vhbuildertools.bindings.FlightTimeDisplayDetails
import com.raltevo.android.vhbuildertools.bindings.MediaHolder
import com.raltevo.android.vhbuildertools.flightfilter.FlightNode
import com.raltevo.android.vhbuildertools.flightfilter.ListItem
import com.raltevo.android.vhbuildertools.model.Passenger

import java.time.ZonedDateTime

/**
 * startDate may be null; every subclass passes it and past straight through from its own
 * constructor.
 */
sealed class FlightItem(val startDate: ZonedDateTime?, val past: Boolean) : ListItem("") {

    /**
     * The dateTime parameter becomes the inherited startDate, which isWithinHours later reads.
     */
    class FlightSummaryItem(
        val flightId: String,
        dateTime: ZonedDateTime?,
        past: Boolean,
        private val landed: Boolean,
        private val departed: Boolean,
        val date: SpannableString,
        private val mediaHolder: MediaHolder?,
        private val firstAdultOrChild: Passenger,
        private val flightCode: String,
        val flightNumber: String,
        private val operator: String,
        val isVirgin: Boolean,
        val isInternational: Boolean,
        private val fromPortCode: String,
        val fromPortName: String,
        val scheduledTimeDisplayDetails: FlightTimeDisplayDetails,
        private val toPortCode: String,
        val toPortName: String,
        val numberOfStops: String,
        private val trackBagsItem: InclusionRoundedItem?,
        private val shouldEnableSeatInclusion: Boolean,
        private val seatItem: InclusionRoundedItem?,
        private val loungeItem: InclusionRoundedItem?,
        private val carbonOffsetItem: InclusionRoundedItem?,
        private val flightDetailItem: InclusionRoundedItem?,
        private val menu: InclusionRoundedItem?,
        private val upgradeBid: InclusionRoundedItem?,
        private val rateMyFlight: InclusionRoundedItem?,
        val recordLocator: String,
        val duration: String,
        val departureTerminal: String?,
        val aircraft: String?,
        val cabinClass: String?,
        private val cabinClassCode: String?,
        val fareType: String?,
        val guestDataList: List<GuestData>,
        val checkInOpenCloseText: String,
        val boardingPassButton: BoardingPassButton,
        private val ssrInclusionList: List<InclusionSSRItemData>?,
        val checkInButton: CheckInButton,
        val flightStatusDisplayDetails: FlightStatusDisplayDetails,
        private val flightContextualMessage: FlightContextualMessage?,
        private val displayInventoryDetails: Boolean,
        private val priorityTravelFlightNumber: String,
        val showGuestsOthers: Boolean,
        private val description: String,
        val flightNodes: List<FlightNode>
    ) : FlightItem(dateTime, past) {

        // The private setter means only code inside this class can assign the listener; it stays
        // null until then.
        var clickListener: View.OnClickListener? = null
            private set

        // A new FlightButtons is built on every read, from the five constructor values, so callers
        // should not rely on getting the same instance twice.
        val flightStatus: FlightButtons
            get() = FlightButtons(
                    checkInOpenCloseText,
                    flightStatusDisplayDetails,
                    flightContextualMessage,
                    checkInButton,
                    boardingPassButton
            )

        // True when the start date lies less than the given number of hours before or after now.
        fun isWithinHours(hours: Int): Boolean {
            // A null start date gives false. The bounds are exclusive. For example, with hours =
            // 3, a start at 14:00 and now at 12:00, 11:00 is before 12:00 and 17:00 is after it,
            // so the result is true. With hours of zero or less, both conditions can never hold
            // together, so the result is false. The current time is read separately for each
            // comparison.
            return startDate?.let {
                it.minusHours(hours.toLong()).isBefore(ZonedDateTime.now()) && it.plusHours(hours.toLong()).isAfter(ZonedDateTime.now())
            } ?: false
        }
    }

    /**
     * Passes a null start date and past = false, so these rows have no date.
     */
    class OptionItem protected constructor() : FlightItem(null, false) {
        var label: String? = null
            private set
        /**
         * Holds 0 until it is assigned from inside the class.
         */
        var textColor: Int = 0
            private set
        var options: Pair<Boolean, Pair<Int, Boolean>>? = null
            private set
        var clickListener: View.OnClickListener? = null
            private set
    }

    /**
     * Like OptionItem, it is dateless and never past, and its fields keep their defaults unless
     * set from inside the class.
     */
    class LinkItem protected constructor() : FlightItem(null, false) {
        var header: String? = null
            private set
        var body: String? = null
            private set
        var isEnabled: Boolean = false
            private set
    }
}
