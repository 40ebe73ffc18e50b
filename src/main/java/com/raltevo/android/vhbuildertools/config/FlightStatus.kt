/*
 * Maps flight status strings to a title resource and a colour resource, for display. Each constant
 * carries its raw value string plus two resource ids, all set in the constructor. The enum defines
 * no lookup or other behaviour of its own.
 */
package com.raltevo.android.vhbuildertools.config

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import com.raltevo.android.vhbuildertools.injection.ResourceIds
import com.raltevo.android.vhbuildertools.injection.StringIds

enum class FlightStatus(val value: String, @StringRes val displayTitleResId: Int, @ColorRes val colorResId: Int) {
    BOARDING(value = "Boarding", displayTitleResId = ResourceIds.flight_status_boarding, colorResId = StringIds.flight_status_boarding),
    /**
     * The value strings are not derived from the constant names and keep their own case and
     * punctuation, such as "On-Time" here against "Departing on-time" on the next line. Any exact
     * string match needs that text unchanged.
     */
    ON_TIME(value = "On-Time", displayTitleResId = ResourceIds.flight_status_on_time, colorResId = StringIds.flight_status_on_time),
    DEPARTING_ON_TIME(value = "Departing on-time", displayTitleResId = ResourceIds.flight_status_departing_on_time, colorResId = StringIds.flight_status_departing_on_time),
    ARRIVING_ON_TIME(value = "Arriving on-time", displayTitleResId = ResourceIds.flight_status_arriving_on_time, colorResId = StringIds.flight_status_arriving_on_time),
    DEPARTED(value = "Departed", displayTitleResId = ResourceIds.flight_status_departed, colorResId = StringIds.flight_status_departed),
    LANDED(value = "Landed", displayTitleResId = ResourceIds.flight_status_landed, colorResId = StringIds.flight_status_landed),
    FINAL_CALL(value = "Final Call", displayTitleResId = ResourceIds.flight_status_final_call, colorResId = StringIds.flight_status_final_call),
    DELAYED(value = "Delayed", displayTitleResId = ResourceIds.flight_status_delayed, colorResId = StringIds.flight_status_delayed),
    CANCELLED(value = "Cancelled", displayTitleResId = ResourceIds.flight_status_cancelled, colorResId = StringIds.flight_status_cancelled),
    DIVERTED(value = "Diverted", displayTitleResId = ResourceIds.flight_status_diverted, colorResId = StringIds.flight_status_diverted),
    DEPARTING_EARLY(value = "Departing early", displayTitleResId = ResourceIds.flight_status_departing_early, colorResId = StringIds.flight_status_departing_early),
    /**
     * The semicolon closes the entry list; adding members or functions goes after it.
     */
    ARRIVING_EARLY(value = "Arriving early", displayTitleResId = ResourceIds.flight_status_arriving_early, colorResId = StringIds.flight_status_arriving_early);
}
