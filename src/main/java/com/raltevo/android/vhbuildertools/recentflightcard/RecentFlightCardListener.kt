/*
 * Callbacks a recent flight card uses to report trip, details, share and dismiss clicks, each
 * passing along the card's click data.
 */
package com.raltevo.android.vhbuildertools.recentflightcard

import com.raltevo.android.vhbuildertools.recentflight.RecentFlightCardDisplayModel

interface RecentFlightCardListener {

    fun onTripClicked(data: RecentFlightCardDisplayModel.ClickData)

    fun onDetailsClicked(data: RecentFlightCardDisplayModel.ClickData)

    fun onShareClicked(data: RecentFlightCardDisplayModel.ClickData)

    fun onDismissClicked(data: RecentFlightCardDisplayModel.ClickData)
}
