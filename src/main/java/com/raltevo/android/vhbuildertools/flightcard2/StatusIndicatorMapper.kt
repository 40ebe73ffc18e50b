/*
 * Gives only an in-flight status a styled icon, with a background gradient and jet colour chosen
 * by dark mode; all other statuses get null and no styled indicator.
 */
package com.raltevo.android.vhbuildertools.flightcard2

import com.raltevo.android.vhbuildertools.flight.FlightStatus
import com.raltevo.android.vhbuildertools.flight.StatusIconStyle
import com.raltevo.android.vhbuildertools.injection.IdIds

object StatusIndicatorMapper {

    fun createStatusIndicator(
        flightStatus: FlightStatus,
        isDarkMode: Boolean
    ): StatusIconStyle? {
        return when (flightStatus) {
            FlightStatus.IN_FLIGHT -> {
                // Both resource IDs switch together, so dark mode pairs the dark gradient with the
                // tertiary brand jet colour.
                StatusIconStyle(
                    gradientResId = if (isDarkMode) IdIds.ic_vh_status_airplane_background_dark
                    else IdIds.ic_vh_status_airplane_background,
                    jetColorResId = if (isDarkMode) IdIds.fg_brand_tertiary else IdIds.charcoal
                )
            }
            else -> null
        }
    }
}
