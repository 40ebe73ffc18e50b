/*
 * List row holding only a string resource id, with a fixed "empty" argument to ListItem.
 */
package com.raltevo.android.vhbuildertools.history

import androidx.annotation.StringRes
import com.raltevo.android.vhbuildertools.flightfilter.ListItem

data class Description(
    @StringRes val textRes: Int
) : ListItem("empty")
