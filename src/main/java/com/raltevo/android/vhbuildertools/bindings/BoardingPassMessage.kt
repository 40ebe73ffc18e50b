/*
 * Builds, for one flight, the check-in status text and the states of a check-in button and a
 * boarding-pass button, returned together as a Triple. checkInMessage tries a fixed sequence of
 * private builders. Each builder returns null when its condition does not apply, and the first
 * non-null Triple wins. The builders share the hidden default buttons, the special-service rule in
 * ssrState, and the counts from countBoardingPasses. Because order decides the outcome, a flight
 * that matches several conditions gets only the earliest builder's result.
 */
package com.raltevo.android.vhbuildertools.bindings

import android.content.res.Resources
import android.net.Uri
import com.raltevo.android.vhbuildertools.config.AppConfigStore
import com.raltevo.android.vhbuildertools.injection.DurationPluralIds
import com.raltevo.android.vhbuildertools.injection.ResourceIds
import com.raltevo.android.vhbuildertools.model.BoardingPass
import com.raltevo.android.vhbuildertools.model.Flight
import com.raltevo.android.vhbuildertools.model.Passenger
import com.raltevo.android.vhbuildertools.model.SpecialServiceRequest
import com.raltevo.android.vhbuildertools.model.firstSurname
import com.raltevo.android.vhbuildertools.tracking2.TrackingKey

/**
 * True when any request's code equals one of the six listed SpecialServiceCode values; an empty
 * list gives false.
 */
private fun List<SpecialServiceRequest>.hasSpecialSsr(): Boolean {
    return any {
        it.code == SpecialServiceRequest.SpecialServiceCode.SVAN.value ||
                it.code == SpecialServiceRequest.SpecialServiceCode.EXST.value ||
                it.code == SpecialServiceRequest.SpecialServiceCode.DPNA.value ||
                it.code == SpecialServiceRequest.SpecialServiceCode.UMNR.value ||
                it.code == SpecialServiceRequest.SpecialServiceCode.CBBG.value ||
                it.code == SpecialServiceRequest.SpecialServiceCode.WEAP.value
    }
}

/**
 * For example, a flight with isArrivalOlderThanDay gets the ticketed label even if check-in is
 * open. A flight whose isOperatingCarrierVa is false gets the operating-carrier text before any
 * SSR or boarding-pass check runs.
 */
fun Flight.checkInMessage(
    passengers: List<Passenger>,
    boardingPasses: List<BoardingPass>,
    ssrs: List<SpecialServiceRequest>,
    resources: Resources,
    config: AppConfigStore,
    icmpId: TrackingKey,
    screenId: String?,
): Triple<String, CheckInButton, BoardingPassButton> {
    // Only passes for this flight count, so passes on other legs change neither the totals nor the
    // empty checks below.
    val filteredBoardingPasses: List<BoardingPass> =
        boardingPasses.filter { it.flightId == flightId }
    // Built once and handed to the builders that show a check-in button; it is computed even when
    // the chosen branch never uses it.
    val checkInUri = config.buildCheckInUri(recordLocator, passengers.firstSurname(), departureAirport, icmpId, screenId)
    return ticketedMessage(resources)
        ?: documentMessage(resources, passengers)
        ?: ssrMessage(resources, ssrs)
        ?: checkedInMessage(resources)
        ?: boardingPassDateMessage(resources, filteredBoardingPasses, checkInUri, ssrs)
        ?: boardingPassCountMessage(resources, filteredBoardingPasses)
        ?: passengerCountMessage(resources, filteredBoardingPasses, checkInUri, ssrs)
        ?: defaultResult
}

/**
 * Hidden, disabled buttons shared by every builder that shows text only.
 */
private val defaultState = CheckInButton(enabled = false, visible = false)
private val defaultInfo = BoardingPassButton(visible = false, enabled = false)
/**
 * Empty text with both buttons hidden, used when every builder returns null.
 */
private val defaultResult = Triple(
    "",
    defaultState,
    defaultInfo,
)

private fun Flight.ticketedMessage(resources: Resources): Triple<String, CheckInButton, BoardingPassButton>? {
    // Applies only when isArrivalOlderThanDay is true; otherwise null lets the chain continue.
    return this.takeIf { isArrivalOlderThanDay }?.run {
        Triple(
            resources.getString(ResourceIds.ticketedLabel),
            defaultState,
            defaultInfo,
        )
    }
}

private fun Flight.documentMessage(
    resources: Resources,
    passengers: List<Passenger>,
): Triple<String, CheckInButton, BoardingPassButton>? {
    // Flight operated by another carrier
    return this.takeUnless { isOperatingCarrierVa }?.run {
        // A null operatingCarrier gives an empty name, and the passenger count selects the plural
        // form.
        val operatingCarrierName = operatingCarrier?.name.orEmpty()
        val message = resources.getQuantityString(
            DurationPluralIds.operatingCarrierPassengers,
            passengers.size,
            operatingCarrierName,
        )
        Triple(
            message,
            defaultState,
            defaultInfo,
        )
    }
}

private fun Flight.ssrMessage(
    resources: Resources,
    ssrs: List<SpecialServiceRequest>,
): Triple<String, CheckInButton, BoardingPassButton>? {
    // Null outside the check-in window; inside it, a special SSR takes precedence over any time
    // text.
    return this.takeIf { isCheckInWindowOpen }?.run {
        if (ssrs.hasSpecialSsr()) {
            // hasSpecialSsr is already true, so ssrState always takes its special-service branch
            // here: the button is visible but disabled, has no uri, and ignores the empty text.
            Triple(
                "",
                ssrs.ssrState(resources, "", null),
                defaultInfo,
            )
        } else if (isWithinDayOfCheckInClose) {
            // Within a day of closing, the closing time replaces the day count.
            timeMessage(resources)
        } else {
            // A null daysUntilCheckIn falls back to 0. The same number picks the plural form and
            // fills the text, so 3 selects the form for 3 and shows 3.
            val message = resources.getQuantityString(
                DurationPluralIds.daysUntilCheckIn,
                daysUntilCheckIn?.toInt() ?: 0,
                daysUntilCheckIn?.toInt() ?: 0,
            )
            Triple(message, defaultState, defaultInfo)
        }
    }
}

private fun Flight.checkedInMessage(resources: Resources): Triple<String, CheckInButton, BoardingPassButton>? {
    // Only a true isInternational gives the checked-in label; false or null returns null and the
    // chain moves on.
    return isInternational?.takeIf { it }?.let {
        Triple(
            resources.getString(ResourceIds.checkedInLabel),
            defaultState,
            defaultInfo,
        )
    }
}

private fun Flight.boardingPassDateMessage(
    resources: Resources,
    boardingPassEntities: List<BoardingPass>,
    checkInUri: Uri?,
    ssrs: List<SpecialServiceRequest>,
): Triple<String, CheckInButton, BoardingPassButton>? {
    // Requires isCheckInClosed and at least one pass. With no passes, passengerCountMessage has
    // its own branch.
    return this.takeIf { isCheckInClosed }?.takeUnless { boardingPassEntities.isEmpty() }?.run {
        // Example: three passes with one CHECKED_IN give passengersNotCheckedIn = 2 and
        // passengersCheckedIn = 1, which lands in the mixed branch below.
        val (passengersNotCheckedIn, passengersCheckedIn) = boardingPassEntities.countBoardingPasses()
        // Computed here, but used only when some, not all, passengers are checked in.
        val pluralDownloads = resources.getQuantityString(
            DurationPluralIds.boardingPassDownloads,
            passengersCheckedIn,
            passengersCheckedIn,
        )

        // The opening date and time are joined with a space into the label's single argument.
        val message = resources.getStringFormatted(
            ResourceIds.checkInOpensAtLabel,
            "${checkInOpenTime?.format(weekdayLongYearFormatter)} ${checkInOpenTime?.format(
                shortTimeFormatter)}",
        )

        // When nobody is checked in, the opens-at text shows with an ordinary check-in button, or
        // with the special-service state when an SSR applies.
        if (passengersCheckedIn == 0) {
            val newMessage = message
            Triple(
                newMessage,
                ssrs.ssrState(resources, resources.getString(ResourceIds.checkInButtonLabel), checkInUri),
                defaultInfo,
            )
        } else if (passengersCheckedIn == boardingPassEntities.size) {
            // When everyone is checked in, the opens-at text is dropped and only the boarding-pass
            // button shows.
            allPassengersMessage(resources, passengersCheckedIn)
        } else {
            // This return exits the function directly, with the same effect as the values yielded
            // from run. The check-in label counts passengers still to check in, and the
            // boarding-pass button counts those already done.
            return Triple(
                message,
                ssrs.ssrState(
                    resources,
                    resources.getQuantityString(DurationPluralIds.passengersToCheckIn, passengersNotCheckedIn, passengersNotCheckedIn),
                    checkInUri,
                ),
                BoardingPassButton(
                    visible = true,
                    enabled = true,
                    text = pluralDownloads,
                    flightId = flightId,
                    count = passengersCheckedIn,
                ),
            )
        }
    }
}

private fun Flight.boardingPassCountMessage(
    resources: Resources,
    boardingPassEntities: List<BoardingPass>,
): Triple<String, CheckInButton, BoardingPassButton>? {
    // Requires isCheckInStarted and at least one pass for this flight.
    return this.takeIf { isCheckInStarted && boardingPassEntities.isNotEmpty() }
        ?.run {
            // Only the checked-in count matters here; unlike the date builder, the check-in button
            // stays hidden in every branch.
            val (_, passengersCheckedIn) = boardingPassEntities.countBoardingPasses()

            val pluralDownloads = resources.getQuantityString(
                DurationPluralIds.boardingPassDownloads,
                passengersCheckedIn,
                passengersCheckedIn,
            )
            if (passengersCheckedIn == 0) {
                Triple(
                    resources.getString(ResourceIds.checkInStartedLabel),
                    defaultState,
                    defaultInfo,
                )
            } else if (passengersCheckedIn == boardingPassEntities.size) {
                allPassengersMessage(resources, passengersCheckedIn)
            } else {
                // When some are checked in, the started text shows with a primary boarding-pass
                // button; for example, 1 of 3 gives count 1.
                Triple(
                    resources.getString(ResourceIds.checkInStartedLabel),
                    defaultState,
                    BoardingPassButton(
                        visible = true,
                        enabled = true,
                        text = pluralDownloads,
                        flightId = flightId,
                        count = passengersCheckedIn,
                        isPrimary = true,
                    ),
                )
            }
        }
}

/**
 * Used by both boarding-pass builders when every pass is CHECKED_IN. The button's text and count
 * both come from passengersCheckedIn.
 */
private fun Flight.allPassengersMessage(resources: Resources, passengersCheckedIn: Int) =
    Triple(
        "",
        defaultState,
        BoardingPassButton(
            visible = true,
            enabled = true,
            text = resources.getQuantityString(
                DurationPluralIds.boardingPassDownloads,
                passengersCheckedIn,
                passengersCheckedIn,
            ),
            flightId = flightId,
            count = passengersCheckedIn,
            isPrimary = true,
        ),
    )

private fun Flight.passengerCountMessage(
    resources: Resources,
    boardingPassEntities: List<BoardingPass>,
    checkInUri: Uri?,
    ssrs: List<SpecialServiceRequest>,
): Triple<String, CheckInButton, BoardingPassButton>? {
    // Applies only to flights with isArrivedWithinTwoDays and no passes for this flight.
    return takeIf { isArrivedWithinTwoDays && boardingPassEntities.isEmpty() }?.run {
        if (isCheckInClosed) {
            Triple(
                "",
                ssrs.ssrState(resources, resources.getString(ResourceIds.checkInButtonLabel), checkInUri),
                defaultInfo,
            )
        } else if (isCheckInStarted) {
            Triple(
                resources.getString(ResourceIds.checkInStartedLabel),
                defaultState,
                defaultInfo,
            )
        } else {
            // A non-null default here ends the chain before its own fallback; the result is the
            // same.
            defaultResult
        }
    }
}

private fun Flight.timeMessage(resources: Resources): Triple<String, CheckInButton, BoardingPassButton> {
    // The close time is shown in the system time zone, and a null close time leaves the time
    // empty.
    val time = checkInCloseTime?.toSystemZone()?.format(shortTimeFormatter) ?: ""
    // Both labels take the time as their format argument; only the wording differs for today.
    val message = if (isCheckInCloseToday) {
        resources.getString(ResourceIds.checkInClosesTodayLabel, time)
    } else {
        resources.getString(ResourceIds.checkInClosesLabel, time)
    }
    return Triple(
        message,
        defaultState,
        defaultInfo,
    )
}

/**
 * Any special SSR yields a visible but disabled button with the special-service label; otherwise
 * the button is enabled with the caller's text. The uri is attached in both cases.
 */
private fun List<SpecialServiceRequest>.ssrState(
    resources: Resources,
    nonSsrText: String,
    checkInUri: Uri?,
): CheckInButton {
    return if (hasSpecialSsr()) {
        CheckInButton(
            enabled = false,
            visible = true,
            text = resources.getString(ResourceIds.specialServiceCheckInLabel),
            uri = checkInUri,
        )
    } else {
        CheckInButton(
            enabled = true,
            visible = true,
            text = nonSsrText,
            uri = checkInUri,
        )
    }
}

/**
 * Returns (not checked in, checked in), and any status other than CHECKED_IN counts as not checked
 * in. For example, four passes with three CHECKED_IN give (1, 3), and an empty list gives (0, 0).
 */
private fun List<BoardingPass>.countBoardingPasses(): Pair<Int, Int> {
    val checkedIn = filter { it.checkInStatus == BoardingPass.CheckInStatus.CHECKED_IN }.size
    return Pair(this.size - checkedIn, checkedIn)
}
