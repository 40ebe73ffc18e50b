/*
 * Maps a clock time to its DayPart by testing the noon and 18:00 boundaries in order.
 */
package com.raltevo.android.vhbuildertools.profiletopbar

import java.time.LocalTime

fun dayPartFor(currentTime: LocalTime): DayPart {
    return when {
        currentTime.isBefore(LocalTime.of(12, 0)) -> DayPart.Morning
        // isBefore is strict, so exactly 12:00 gives Afternoon and exactly 18:00 gives Evening.
        currentTime.isBefore(LocalTime.of(18, 0)) -> DayPart.Afternoon
        else -> DayPart.Evening
    }
}
