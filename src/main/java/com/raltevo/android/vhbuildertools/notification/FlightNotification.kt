/*
 * Builds an Android notification for a single flight from two RemoteViews layouts. The collapsed
 * layout shows the flight number, a status label and one status sentence. The expanded layout is
 * filled section by section from the card state that FlightMapper derives from the flight data and
 * the night-mode flag. build is the only public entry point: it creates both views fresh and gives
 * them to a NotificationCompat.Builder with the decorated custom-view style. In the expanded view,
 * each optional section is either bound and made VISIBLE or set to GONE, so every container ends
 * with an explicit visibility.
 */
package com.raltevo.android.vhbuildertools.notification

import android.app.PendingIntent
import android.content.Context
import android.content.res.Configuration
import android.view.View
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.raltevo.android.vhbuildertools.flight.FlightBoardingDetailsViewData
import com.raltevo.android.vhbuildertools.flight.FlightContentState
import com.raltevo.android.vhbuildertools.flight.FlightData
import com.raltevo.android.vhbuildertools.flight.FlightStatus
import com.raltevo.android.vhbuildertools.flightcard2.FlightMapper
import com.raltevo.android.vhbuildertools.injection.IdIds
import com.raltevo.android.vhbuildertools.injection.LayoutIds
import com.raltevo.android.vhbuildertools.injection.ResourceIds
import com.raltevo.android.vhbuildertools.strings.ColorIds
import java.time.ZonedDateTime

/**
 * Holds everything one notification needs. versionId is passed to NotificationCompat.Builder as
 * the channel id, name is used as the group key, and priority is handed to setPriority.
 * pendingIntent may be null; in that case the call-to-action section is hidden even when the
 * mapped state provides one.
 */
internal class FlightNotification(
    private val context: Context,
    private val flightData: FlightData,
    private val priority: Int,
    private val versionId: String,
    private val name: String,
    private val pendingIntent: PendingIntent?,
) {

    /**
     * Read once, when the object is constructed, and passed to FlightMapper on every mapping. If
     * the configuration or its uiMode is null, the safe calls give null, null is not equal to
     * UI_MODE_NIGHT_YES, and the flag falls back to false (day mode). A configuration change after
     * construction is not picked up.
     */
    private val isNightMode: Boolean =
        context.resources.configuration?.uiMode?.and(Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES

    /**
     * Inflates the expanded layout and binds sections top to bottom: flight-number badge, status
     * badge, progress bar, departure/arrival, welcome, check-in, boarding details, call to action,
     * and information message. Each section with nullable view data toggles its container, so a
     * section that was hidden stays hidden only because GONE is set here, not by a layout default.
     */
    private fun createBigView(): RemoteViews {
        val view = RemoteViews(context.packageName, LayoutIds.flightNotificationExpanded)

        // The badge view data carries resource ids. Text colors are resolved with getColor(id,
        // null), with no theme. The background id goes to setBackgroundResource through setInt, so
        // it must be a drawable or color resource id, not a resolved color int.
        view.setTextViewText(com.raltevo.android.vhbuildertools.injection.Id.flightNumberText, getViewState().flightNumberBadgeViewData.text)
        view.setTextColor(com.raltevo.android.vhbuildertools.injection.Id.flightNumberText, context.resources.getColor(getViewState().flightNumberBadgeViewData.textColor, null))
        view.setInt(com.raltevo.android.vhbuildertools.injection.Id.flightNumberBadge, "setBackgroundResource", getViewState().flightNumberBadgeViewData.backgroundColor)
        view.setImageViewResource(com.raltevo.android.vhbuildertools.injection.Id.flightNumberIcon, getViewState().flightNumberBadgeViewData.drawable)

        view.setTextViewText(com.raltevo.android.vhbuildertools.injection.Id.flightStatusText, getViewState().flightStatusViewData.text)
        view.setTextColor(com.raltevo.android.vhbuildertools.injection.Id.flightStatusText, context.resources.getColor(getViewState().flightStatusViewData.textColor, null))
        view.setInt(com.raltevo.android.vhbuildertools.injection.Id.flightStatusBadge, "setBackgroundResource", getViewState().flightStatusViewData.backgroundColor)
        view.setImageViewResource(com.raltevo.android.vhbuildertools.injection.Id.flightStatusIcon, getViewState().flightStatusViewData.drawable)

        // No progress data hides the whole progress container; both icons take image resource ids
        // from the data.
        val progressData = getViewState().flightProgressBarViewData
        if (progressData != null) {
            view.setViewVisibility(com.raltevo.android.vhbuildertools.injection.Id.flightProgressContainer, View.VISIBLE)
            view.setImageViewResource(com.raltevo.android.vhbuildertools.injection.Id.progressPrimaryIcon, progressData.gradientResId)
            view.setImageViewResource(com.raltevo.android.vhbuildertools.injection.Id.progressSecondaryIcon, progressData.jetColorResId)
        } else {
            view.setViewVisibility(com.raltevo.android.vhbuildertools.injection.Id.flightProgressContainer, View.GONE)
        }

        // Both the plain and the struck-through time views get the same text and color. Only their
        // visibility differs, and that is chosen below by showLineThrough.
        val departureArrivalData = getViewState().flightDepartureArrivalViewData
        if (departureArrivalData != null) {
            view.setViewVisibility(com.raltevo.android.vhbuildertools.injection.Id.departureArrivalContainer, View.VISIBLE)
            view.setTextViewText(com.raltevo.android.vhbuildertools.injection.Id.departurePortText, departureArrivalData.departurePort)
            view.setTextViewText(com.raltevo.android.vhbuildertools.injection.Id.departureTimeText, departureArrivalData.travelTimes.departure)
            view.setTextViewText(com.raltevo.android.vhbuildertools.injection.Id.departureTimeStruckText, departureArrivalData.travelTimes.departure)
            // The port names take their color from durationColor, while the times use
            // travelTimes.color.
            view.setTextColor(com.raltevo.android.vhbuildertools.injection.Id.departurePortText, context.resources.getColor(departureArrivalData.durationColor, null))
            view.setTextColor(com.raltevo.android.vhbuildertools.injection.Id.departureTimeText, context.resources.getColor(departureArrivalData.travelTimes.color, null))
            view.setTextColor(com.raltevo.android.vhbuildertools.injection.Id.departureTimeStruckText, context.resources.getColor(departureArrivalData.travelTimes.color, null))
            view.setTextViewText(com.raltevo.android.vhbuildertools.injection.Id.arrivalPortText, departureArrivalData.arrivalPort)
            view.setTextViewText(com.raltevo.android.vhbuildertools.injection.Id.arrivalTimeText, departureArrivalData.travelTimes.arrival)
            view.setTextViewText(com.raltevo.android.vhbuildertools.injection.Id.arrivalTimeStruckText, departureArrivalData.travelTimes.arrival)
            view.setTextColor(com.raltevo.android.vhbuildertools.injection.Id.arrivalPortText, context.resources.getColor(departureArrivalData.durationColor, null))
            view.setTextColor(com.raltevo.android.vhbuildertools.injection.Id.arrivalTimeText, context.resources.getColor(departureArrivalData.travelTimes.color, null))
            view.setTextColor(com.raltevo.android.vhbuildertools.injection.Id.arrivalTimeStruckText, context.resources.getColor(departureArrivalData.travelTimes.color, null))
            // With showLineThrough true, the struck pair is shown and the plain pair hidden;
            // otherwise the reverse. Because the texts were set on both pairs above, switching
            // only visibility is enough.
            if (departureArrivalData.travelTimes.showLineThrough) {
                view.setViewVisibility(com.raltevo.android.vhbuildertools.injection.Id.arrivalTimeStruckText, View.VISIBLE)
                view.setViewVisibility(com.raltevo.android.vhbuildertools.injection.Id.departureTimeStruckText, View.VISIBLE)
                view.setViewVisibility(com.raltevo.android.vhbuildertools.injection.Id.arrivalTimeText, View.GONE)
                view.setViewVisibility(com.raltevo.android.vhbuildertools.injection.Id.departureTimeText, View.GONE)
            } else {
                view.setViewVisibility(com.raltevo.android.vhbuildertools.injection.Id.arrivalTimeStruckText, View.GONE)
                view.setViewVisibility(com.raltevo.android.vhbuildertools.injection.Id.departureTimeStruckText, View.GONE)
                view.setViewVisibility(com.raltevo.android.vhbuildertools.injection.Id.arrivalTimeText, View.VISIBLE)
                view.setViewVisibility(com.raltevo.android.vhbuildertools.injection.Id.departureTimeText, View.VISIBLE)
            }
            // The same graphicsColor resource is used as the image for both the departure and
            // arrival graphics.
            view.setImageViewResource(com.raltevo.android.vhbuildertools.injection.Id.departureGraphic, departureArrivalData.graphicsColor)
            view.setImageViewResource(com.raltevo.android.vhbuildertools.injection.Id.aeroplaneIcon, departureArrivalData.aeroplaneIcon)
            view.setImageViewResource(com.raltevo.android.vhbuildertools.injection.Id.arrivalGraphic, departureArrivalData.graphicsColor)
            val duration = departureArrivalData.duration
            // A non-null duration replaces the aeroplane icon with the duration container. The
            // duration text color comes from durationBackground and the container background from
            // portColor.
            if (duration != null) {
                view.setViewVisibility(com.raltevo.android.vhbuildertools.injection.Id.durationContainer, View.VISIBLE)
                view.setViewVisibility(com.raltevo.android.vhbuildertools.injection.Id.aeroplaneIcon, View.GONE)
                view.setTextViewText(com.raltevo.android.vhbuildertools.injection.Id.durationText, duration)
                view.setTextColor(com.raltevo.android.vhbuildertools.injection.Id.durationText, context.resources.getColor(departureArrivalData.durationBackground, null))
                view.setInt(com.raltevo.android.vhbuildertools.injection.Id.durationContainer, "setBackgroundResource", departureArrivalData.portColor)
            } else {
                // Otherwise the aeroplane icon is shown and the duration container is hidden.
                run {
                    view.setViewVisibility(com.raltevo.android.vhbuildertools.injection.Id.aeroplaneIcon, View.VISIBLE)
                    view.setViewVisibility(com.raltevo.android.vhbuildertools.injection.Id.durationContainer, View.GONE)
                }
            }
            // With no original times, both original time views are hidden.
            departureArrivalData.originalTimes?.run {
                view.setTextViewText(com.raltevo.android.vhbuildertools.injection.Id.originalDepartureTimeText, departure)
                view.setTextViewText(com.raltevo.android.vhbuildertools.injection.Id.originalArrivalTimeText, arrival)
                view.setTextColor(com.raltevo.android.vhbuildertools.injection.Id.originalDepartureTimeText, context.resources.getColor(color, null))
                view.setTextColor(com.raltevo.android.vhbuildertools.injection.Id.originalArrivalTimeText, context.resources.getColor(color, null))
                view.setViewVisibility(com.raltevo.android.vhbuildertools.injection.Id.originalDepartureTimeText, View.VISIBLE)
                view.setViewVisibility(com.raltevo.android.vhbuildertools.injection.Id.originalArrivalTimeText, View.VISIBLE)
            }?: run {
                view.setViewVisibility(com.raltevo.android.vhbuildertools.injection.Id.originalDepartureTimeText, View.GONE)
                view.setViewVisibility(com.raltevo.android.vhbuildertools.injection.Id.originalArrivalTimeText, View.GONE)
            }
        } else {
            view.setViewVisibility(com.raltevo.android.vhbuildertools.injection.Id.departureArrivalContainer, View.GONE)
        }

        val welcomeMessageData = getViewState().flightWelcomeMessageViewData
        if (welcomeMessageData != null) {
            view.setViewVisibility(com.raltevo.android.vhbuildertools.injection.Id.welcomeMessageContainer, View.VISIBLE)
            view.setTextViewText(com.raltevo.android.vhbuildertools.injection.Id.welcomeMessageText, welcomeMessageData.label)
            // The welcome text color is resolved from iconId as a color resource.
            view.setTextColor(com.raltevo.android.vhbuildertools.injection.Id.welcomeMessageText, context.resources.getColor(welcomeMessageData.iconId, null))
        } else {
            view.setViewVisibility(com.raltevo.android.vhbuildertools.injection.Id.welcomeMessageContainer, View.GONE)
        }

        // Only the close-time value text is set here; the label keeps its layout text and receives
        // just the key color.
        val checkInMessageData = getViewState().flightCheckInMessageViewData
        if (checkInMessageData != null) {
            view.setViewVisibility(com.raltevo.android.vhbuildertools.injection.Id.checkInMessageContainer, View.VISIBLE)
            view.setTextViewText(com.raltevo.android.vhbuildertools.injection.Id.checkInCloseTimeValue, checkInMessageData.checkInCloseTime)
            view.setTextColor(com.raltevo.android.vhbuildertools.injection.Id.checkInCloseTimeLabel, context.resources.getColor(checkInMessageData.keyColor, null))
            view.setTextColor(com.raltevo.android.vhbuildertools.injection.Id.checkInCloseTimeValue, context.resources.getColor(checkInMessageData.valueColor, null))
        } else {
            view.setViewVisibility(com.raltevo.android.vhbuildertools.injection.Id.checkInMessageContainer, View.GONE)
        }

        // Inside this section, the arriving-at-gate and terminal rows are each shown only when
        // their string is non-null. Inside those run blocks, this is that string.
        val boardingDetailsData = getViewState().flightBoardingDetailsViewData
        if (boardingDetailsData != null) {
            view.setViewVisibility(com.raltevo.android.vhbuildertools.injection.Id.boardingDetailsContainer, View.VISIBLE)
            boardingDetailsData.arrivingAtGate?.run {
                view.setViewVisibility(com.raltevo.android.vhbuildertools.injection.Id.arrivingAtGateContainer, View.VISIBLE)
                view.setTextViewText(com.raltevo.android.vhbuildertools.injection.Id.arrivingAtGateValue, this)
                view.setTextColor(com.raltevo.android.vhbuildertools.injection.Id.arrivingAtGateLabel, context.resources.getColor(boardingDetailsData.keyColor, null))
                view.setTextColor(com.raltevo.android.vhbuildertools.injection.Id.arrivingAtGateValue, context.resources.getColor(boardingDetailsData.valueColor, null))
            }?: run {
                view.setViewVisibility(com.raltevo.android.vhbuildertools.injection.Id.arrivingAtGateContainer, View.GONE)
            }
            boardingDetailsData.terminal?.run {
                view.setViewVisibility(com.raltevo.android.vhbuildertools.injection.Id.terminalContainer, View.VISIBLE)
                view.setTextViewText(com.raltevo.android.vhbuildertools.injection.Id.terminalValue, this)
                view.setTextColor(com.raltevo.android.vhbuildertools.injection.Id.terminalLabel, context.resources.getColor(boardingDetailsData.keyColor, null))
                view.setTextColor(com.raltevo.android.vhbuildertools.injection.Id.terminalValue, context.resources.getColor(boardingDetailsData.valueColor, null))
            }?: run {
                view.setViewVisibility(com.raltevo.android.vhbuildertools.injection.Id.terminalContainer, View.GONE)
            }
            // The online close row wins only when online check-in is allowed and a close time
            // exists. For example, allowed with close time present hides gate and boarding time
            // and shows the online row. Allowed with no close time, or not allowed at all, hides
            // the online row and binds gate and boarding time through bindExtraInfo.
            if (flightData.onlineCheckinCheckinAllowed) {
                boardingDetailsData.onlineCheckInCloseTime?.run {
                    view.setViewVisibility(com.raltevo.android.vhbuildertools.injection.Id.gateContainer, View.GONE)
                    view.setViewVisibility(com.raltevo.android.vhbuildertools.injection.Id.boardingTimeContainer, View.GONE)
                    view.setViewVisibility(com.raltevo.android.vhbuildertools.injection.Id.onlineCheckInCloseContainer, View.VISIBLE)
                    view.setTextViewText(com.raltevo.android.vhbuildertools.injection.Id.onlineCheckInCloseValue, this)
                    view.setTextColor(com.raltevo.android.vhbuildertools.injection.Id.onlineCheckInCloseLabel, context.resources.getColor(boardingDetailsData.keyColor, null))
                    view.setTextColor(com.raltevo.android.vhbuildertools.injection.Id.onlineCheckInCloseValue, context.resources.getColor(boardingDetailsData.valueColor, null))
                } ?: run {
                    view.setViewVisibility(com.raltevo.android.vhbuildertools.injection.Id.onlineCheckInCloseContainer, View.GONE)
                    bindExtraInfo(boardingDetailsData, view)
                }
            } else {
                view.setViewVisibility(com.raltevo.android.vhbuildertools.injection.Id.onlineCheckInCloseContainer, View.GONE)
                bindExtraInfo(boardingDetailsData, view)
            }
        } else {
            view.setViewVisibility(com.raltevo.android.vhbuildertools.injection.Id.boardingDetailsContainer, View.GONE)
        }

        // The section needs both view data and a pendingIntent. RemoteViews applies actions in the
        // order they were added, so when the intent is null the VISIBLE set first is overridden by
        // the later GONE. The click target is the text view, not the container.
        val callToActionData = getViewState().flightCallToActionViewData
        if (callToActionData != null) {
            view.setViewVisibility(com.raltevo.android.vhbuildertools.injection.Id.callToActionContainer, View.VISIBLE)
            view.setTextViewText(com.raltevo.android.vhbuildertools.injection.Id.callToActionText, callToActionData.text)
            view.setTextColor(com.raltevo.android.vhbuildertools.injection.Id.callToActionText, context.resources.getColor(callToActionData.textColor, null))
            pendingIntent?.run {
                view.setOnClickPendingIntent(com.raltevo.android.vhbuildertools.injection.Id.callToActionText, this)
            } ?: run {
                view.setViewVisibility(com.raltevo.android.vhbuildertools.injection.Id.callToActionContainer, View.GONE)
            }
        } else {
            view.setViewVisibility(com.raltevo.android.vhbuildertools.injection.Id.callToActionContainer, View.GONE)
        }

        // Top and bottom messages are bound together with their own colors; null data hides the
        // whole information block.
        val informationMessageData = getViewState().flightInformationMessageViewData
        if (informationMessageData != null) {
            view.setViewVisibility(com.raltevo.android.vhbuildertools.injection.Id.informationMessageContainer, View.VISIBLE)
            view.setTextViewText(com.raltevo.android.vhbuildertools.injection.Id.informationTopMessageText, informationMessageData.topMessage)
            view.setTextColor(com.raltevo.android.vhbuildertools.injection.Id.informationTopMessageText, context.resources.getColor(informationMessageData.topMessageColor, null))
            view.setTextViewText(com.raltevo.android.vhbuildertools.injection.Id.informationBottomMessageText, informationMessageData.bottomMessage)
            view.setTextColor(com.raltevo.android.vhbuildertools.injection.Id.informationBottomMessageText, context.resources.getColor(informationMessageData.bottomMessageColor, null))
        } else {
            view.setViewVisibility(com.raltevo.android.vhbuildertools.injection.Id.informationMessageContainer, View.GONE)
        }

        return view
    }

    /**
     * Sets only the three texts and no colors or visibility, so all styling comes from the
     * collapsed layout itself. The flight number comes straight from flightData rather than from
     * the mapped badge text.
     */
    private fun createCollapsedView(): RemoteViews {
        return RemoteViews(context.packageName, LayoutIds.flightNotificationCollapsed).apply {
            setTextViewText(com.raltevo.android.vhbuildertools.injection.Id.flightNumberText, flightData.flightNumber)
            setTextViewText(com.raltevo.android.vhbuildertools.injection.Id.flightStatusText, getStatus().label)
            setTextViewText(com.raltevo.android.vhbuildertools.injection.Id.statusMessageText, getStatusText())
        }
    }

    /**
     * Maps the raw flight data on every call without storing the result. createBigView calls it 15
     * times, so one build runs the mapping that many times.
     */
    private fun getViewState(): FlightContentState {
        return FlightMapper.toFlightCard(flightData, context, isNightMode)
    }

    /**
     * Converts the raw flight status into the FlightStatus used for the collapsed label and for
     * choosing the status sentence; a collapsed view computes it twice.
     */
    private fun getStatus(): FlightStatus {
        return FlightMapper.toFlightStatus(flightData.flightStatus)
    }

    /**
     * The when is used as an expression with no else branch, so it must cover every FlightStatus
     * value. Adding a status value will not compile until a branch is added here.
     */
    private fun getStatusText(): String =
        when (getStatus()) {
            // For ON_TIME flights the checks run in this order: partial check-in first, then full
            // check-in, then the check-in countdowns. A partially checked-in flight therefore
            // never shows a boarding time or countdown.
            FlightStatus.ON_TIME -> when {
                flightData.partialCheckin -> context.resources.getString(ResourceIds.partialCheckInStatus, flightData.flightNumber)
                // A null formatted boarding time gives the no-boarding-time message. A formatted
                // value containing the boarding-time keyword, matched ignoring case, gives the
                // plain checked-in message. Any other value is embedded with the flight number in
                // the message.
                flightData.isCheckedIn ->
                    FlightMapper.formatBoardingTime(
                        boarding = flightData.departureBoardingTime,
                        departureTimeZone = flightData.departureTimezone,
                        resources = context.resources
                    )?.let {
                        when {
                            it.contains(context.resources.getString(ResourceIds.boardingTimeKeyword), true) ->
                                context.resources.getString(ResourceIds.checkedInStatus, flightData.flightNumber)
                            else ->
                                context.resources.getString(
                                    ResourceIds.checkedInBoardingTimeStatus,
                                    flightData.flightNumber,
                                    it
                                )
                        }
                    } ?: context.resources.getString(ResourceIds.checkedInNoBoardingTimeStatus)
                else -> {
                    // The online and counter close moments are both derived by
                    // getTimeBeforeDeparture from the scheduled departure and its time zone. They
                    // differ only in the minutes passed.
                    val onlineCheckInCloseDateTime =
                        FlightMapper.getTimeBeforeDeparture(
                            departureString = flightData.departureScheduledDateTime,
                            departureTimeZone = flightData.departureTimezone,
                            minutes = flightData.onlineCheckinCloseMinutes.toLong()
                        )

                    val counterCheckInCloseDateTime =
                        FlightMapper.getTimeBeforeDeparture(
                            departureString = flightData.departureScheduledDateTime,
                            departureTimeZone = flightData.departureTimezone,
                            minutes = flightData.counterCheckinCloseMinutes.toLong()
                        )
                    // !isBefore(now) means the close moment is now or later, so an exactly-now
                    // close still counts as open. For example, with now 08:30, online close 09:00
                    // and online check-in allowed, the online countdown is shown. With online
                    // check-in not allowed, or now 09:10 and counter close 09:20, the counter
                    // countdown is shown. With both closes past, the closed message is shown. Each
                    // branch reads ZonedDateTime.now() separately.
                    when {
                        // The spread of arrayOf passes the flight number and countdown as two
                        // separate format arguments, the same as the direct arguments in the
                        // counter branch.
                        !onlineCheckInCloseDateTime.isBefore(ZonedDateTime.now()) && flightData.onlineCheckinCheckinAllowed ->
                            context.resources.getString(
                                ResourceIds.onlineCheckInCountdownStatus,
                                *arrayOf(
                                    flightData.flightNumber,
                                    FlightMapper.getCheckInCountdown(
                                        onlineCheckInCloseDateTime,
                                        context.resources
                                    )
                                )
                            )
                        !counterCheckInCloseDateTime.isBefore(ZonedDateTime.now()) ->
                            context.resources.getString(
                                ResourceIds.counterCheckInCountdownStatus,
                                flightData.flightNumber,
                                FlightMapper.getCheckInCountdown(
                                    counterCheckInCloseDateTime,
                                    context.resources
                                )
                            )
                        else -> context.resources.getString(ResourceIds.checkInClosedStatus)
                    }
                }
            }
            // In flight, the sentence names the arrival port instead of the flight number.
            FlightStatus.IN_FLIGHT -> context.resources.getString(ResourceIds.inFlightStatus, flightData.arrivalPortName)
            FlightStatus.DELAYED -> context.resources.getString(ResourceIds.delayedStatus, flightData.flightNumber)
            FlightStatus.CANCELLED -> context.resources.getString(ResourceIds.cancelledStatus, flightData.flightNumber)
            FlightStatus.LANDED -> context.resources.getString(ResourceIds.landedStatus, flightData.flightNumber)
            // The operating carrier name is used when present; otherwise the marketing carrier
            // name fills the partner message.
            FlightStatus.PARTNER -> context.resources.getString(ResourceIds.partnerStatus, flightData.operatingCarrierName ?: flightData.marketingCarrierName)
        }

    /**
     * Called from both fall-back paths of the boarding section. The gate row is shown only when a
     * gate exists. The boarding-time row is always made visible, showing "-" when the time is
     * null. Its value color comes from boardingTimeColor, while the gate value uses valueColor.
     */
    private fun bindExtraInfo(boardingDetailsData: FlightBoardingDetailsViewData, view: RemoteViews) {
        val gate = boardingDetailsData.gate
        if (gate != null) {
            view.setViewVisibility(com.raltevo.android.vhbuildertools.injection.Id.gateContainer, View.VISIBLE)
            view.setTextViewText(com.raltevo.android.vhbuildertools.injection.Id.gateValue, gate)
            view.setTextColor(com.raltevo.android.vhbuildertools.injection.Id.gateLabel, context.resources.getColor(boardingDetailsData.keyColor, null))
            view.setTextColor(com.raltevo.android.vhbuildertools.injection.Id.gateValue, context.resources.getColor(boardingDetailsData.valueColor, null))
        } else {
            view.setViewVisibility(com.raltevo.android.vhbuildertools.injection.Id.gateContainer, View.GONE)
        }

        val boardingTime = boardingDetailsData.boardingTime
        view.setViewVisibility(com.raltevo.android.vhbuildertools.injection.Id.boardingTimeContainer, View.VISIBLE)
        view.setTextViewText(com.raltevo.android.vhbuildertools.injection.Id.boardingTimeValue, boardingTime ?: "-" )
        view.setTextColor(com.raltevo.android.vhbuildertools.injection.Id.boardingTimeLabel, context.resources.getColor(boardingDetailsData.keyColor, null))
        view.setTextColor(com.raltevo.android.vhbuildertools.injection.Id.boardingTimeValue, context.resources.getColor(boardingDetailsData.boardingTimeColor, null))
    }

    /**
     * Each call builds both views anew, so the state is read again and the countdown text reflects
     * the current time. The builder is returned unbuilt; the caller builds and posts it. The
     * timestamp is set to the current time on every call. Auto-cancel dismisses the notification
     * on tap, and silent suppresses sound and vibration for this post.
     */
    fun build(isAutoCancel: Boolean, isSilent: Boolean): NotificationCompat.Builder =
        NotificationCompat.Builder(context, versionId)
            .setSmallIcon(IdIds.notificationSmallIcon)
            .setStyle(NotificationCompat.DecoratedCustomViewStyle())
            .setCustomContentView(createCollapsedView())
            .setCustomBigContentView(createBigView())
            .setPriority(priority)
            .setColor(ContextCompat.getColor(context, ColorIds.notificationColor))
            .setGroup(name)
            .setWhen(System.currentTimeMillis())
            .setAutoCancel(isAutoCancel)
            .setSilent(isSilent)
}
