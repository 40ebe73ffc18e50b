/*
 * Names three parts of the day, each carrying the string resource for its label; dayPartFor picks
 * one of them from a clock time.
 */
package com.raltevo.android.vhbuildertools.profiletopbar

import androidx.annotation.StringRes
import com.raltevo.android.vhbuildertools.strings.StringIds

sealed class DayPart(@StringRes val labelRes: Int) {
    data object Morning : DayPart(StringIds.profile_topbar_part_of_day_morning)
    data object Afternoon : DayPart(StringIds.profile_topbar_part_of_day_afternoon)
    data object Evening : DayPart(StringIds.profile_topbar_part_of_day_evening)
}
