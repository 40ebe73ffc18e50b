/*
 * Builds the flight search address from a booking URL model, the chosen ports, dates and passenger
 * counts, and the screen the search came from. buildFlightSearchUri works out each query value,
 * then buildUrl joins them after the base URL and a leading cctp parameter. Optional tracking ids
 * are left out when null, while empty strings still produce a parameter with an empty value.
 */
package com.raltevo.android.vhbuildertools.util

import android.net.Uri
import com.raltevo.android.vhbuildertools.L9.NFSPort
import com.raltevo.android.vhbuildertools.nfs.BookFlightUrlModel
import com.raltevo.android.vhbuildertools.nfs.NfsViewType
import com.raltevo.android.vhbuildertools.nfs.PassengersDisplayModel
import com.raltevo.android.vhbuildertools.tracking.SearchAppId
import java.time.ZonedDateTime

internal object NfsUrlBuilder {
    fun buildFlightSearchUri(
        nfsViewType: NfsViewType,
        promoCode: String,
        bookFlightUrlModel: BookFlightUrlModel,
        origin: NFSPort?,
        destination: NFSPort?,
        departureDate: ZonedDateTime,
        returnDate: ZonedDateTime?,
        passengers: PassengersDisplayModel,
        usePoints: Boolean
    ): Uri {
        // tabId becomes cctp and must be non-null, while icmpId, cmpId and sourceApp may be null
        // and are then omitted from the query.
        val nfsUrl = bookFlightUrlModel.nfsUrl
        val tabId = bookFlightUrlModel.tabId
        val icmpId = bookFlightUrlModel.icmpId
        val cmpId = bookFlightUrlModel.cmpId
        val sourceApp = bookFlightUrlModel.sourceApp
        // Points are forced when either port only allows Velocity points bookings
        val isVelocityPointsBooking =
            usePoints || origin?.velocityPointRequired == true || destination?.velocityPointRequired == true

        // Null ports give empty origin and destination values. With no return date, trip_type is 1
        // and the end fields are empty; with a return date, trip_type is 0. The start day has no
        // leading zero, so the 5th gives date_start_day=5, while date_start_month uses the yyyyMM
        // form.
        return buildUrl(
            baseUrl = nfsUrl,
            cctp = tabId,
            icmpid = icmpId,
            usePoints = isVelocityPointsBooking,
            promoCode = promoCode,
            origin = origin?.code.orEmpty(),
            destination = destination?.code.orEmpty(),
            adults = passengers.adultsView.count,
            children = passengers.childrenView.count,
            infants = passengers.infantsView.count,
            showPromoCode = promoCode.isNotEmpty(),
            tripType = if (returnDate == null) 0x01 else 0x00,
            dateStartDay = departureDate.dayOfMonth.toString(),
            dateStartMonth = yearMonthFormatter.format(departureDate),
            dateEndDay = returnDate?.dayOfMonth?.toString().orEmpty(),
            dateEndMonth = returnDate?.let { yearMonthFormatter.format(it) } ?: "",
            channel = when (nfsViewType) {
                // This when has no else branch, so it must cover every NfsViewType value to
                // compile; each view type sends its own search app id as channel.
                NfsViewType.FLIGHTS -> SearchAppId.SEARCH_NFS.getValue()
                NfsViewType.NFS_SCREEN -> SearchAppId.SEARCH_NAV_NFS.getValue()
                NfsViewType.NFS_WIDGET -> SearchAppId.SEARCH_MLP_NFS.getValue()
            },
            cmpid = cmpId,
            sourceApp = sourceApp,
        )
    }

    /**
     * Puts cctp first after the question mark, then joins the other parameters with ampersands in
     * this fixed order; filterNotNull drops only the three nullable ids. For example, null icmpid
     * and cmpid with sourceApp S give ?cctp=T&sourceApp=S&travel_class=E and so on.
     */
    private fun buildUrl(
        baseUrl: String,
        icmpid: String?,
        usePoints: Boolean,
        promoCode: String,
        origin: String,
        destination: String,
        adults: Int,
        children: Int,
        infants: Int,
        showPromoCode: Boolean,
        tripType: Int,
        dateStartDay: String,
        dateStartMonth: String,
        dateEndDay: String,
        dateEndMonth: String,
        channel: String,
        cmpid: String?,
        sourceApp: String?,
        cctp: String,
    ): Uri = Uri.parse(
        "$baseUrl?cctp=$cctp" + "&" +
            listOf(
                icmpid?.let { "icmpid=$it" },
                cmpid?.let { "cmpid=$it" },
                sourceApp?.let { "sourceApp=$it" },
                "travel_class=E",
                "bookingType=flights",
                "passthru=1",
                "use_points=${usePoints.toFlag()}",
                "promoCode=$promoCode",
                "trip_type=$tripType",
                "origin=$origin",
                "destination=$destination",
                "adults=$adults",
                "children=$children",
                "infants=$infants",
                "showPromoCode=${showPromoCode.toFlag()}",
                "date_start_day=$dateStartDay",
                "date_start_month=$dateStartMonth",
                "date_end_day=$dateEndDay",
                "date_end_month=$dateEndMonth",
                "channel=$channel",
                "tbOption=0",
                "dxSlot=0",
                "enable_preauth=true",
                "embedded=true",
            ).filterNotNull()
                .joinToString("&")
    )

    /**
     * Booleans are sent as 1 or 0 for use_points and showPromoCode.
     */
    private fun Boolean.toFlag() = if (this) 1 else 0
}
