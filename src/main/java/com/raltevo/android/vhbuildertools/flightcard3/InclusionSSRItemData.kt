package com.raltevo.android.vhbuildertools.flightcard3

import android.graphics.drawable.Drawable
import android.net.Uri
import com.raltevo.android.vhbuildertools.model.Passenger
import com.raltevo.android.vhbuildertools.strings.ColorIds

/**
 * Equality, hashCode and copy include the private subTitle and uri. Each instance built without a
 * guestList gets its own new empty list.
 */
data class InclusionSSRItemData(
    val title: String?,
    private val subTitle: String? = "",
    val modalSubHeading: String?,
    val content: String?,
    private val uri: Uri?,
    val ssrImage: Drawable?,
    val guestList: ArrayList<Passenger> = arrayListOf(),
    val enabled: Boolean = true
) {
    // First value is the inverse of [enabled]; the inner pair holds the colour id for that state and a flag.
    fun getStatusPair(): Pair<Boolean, Pair<Int, Boolean>> {
        // The inner flag is false in both branches, so only the colour id and outer flag depend on
        // enabled.
        return when (enabled) {
            true -> Pair(false, Pair(ColorIds.enabledColor, false))
            else -> {
                Pair(true, Pair(ColorIds.disabledColor, false))
            }
        }
    }
}
