package com.raltevo.android.vhbuildertools.fare

import android.net.Uri
import android.view.View

/**
 * This is the data object representing a single row for a fare type
 */
data class FareRow(
    val scheduleText: String,
    val price: String,
    val uri: Uri,
    val textColor: Int,
    val currency: String,
    var onClick: View.OnClickListener? = null
)
