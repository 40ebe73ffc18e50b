/*
 * Plain vals read once when the object is first touched; each holds an Int resource id, not a
 * drawable.
 */
package com.raltevo.android.vhbuildertools.retrievebooking

import com.telmebex.vaapp.R

/**
 * Drawable ids of the retrieve-booking screen, under the names its code reads.
 */
object IconConstants {
    val icon = R.drawable.icon
    val close = R.drawable.ic_close
}
