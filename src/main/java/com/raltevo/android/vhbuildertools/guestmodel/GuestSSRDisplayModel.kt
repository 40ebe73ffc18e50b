package com.raltevo.android.vhbuildertools.guestmodel

import android.net.Uri
import androidx.annotation.DrawableRes

/**
 * A null uri or content is allowed; onUriClick defaults to a no-op, so a tap does nothing unless a
 * handler is given.
 */
data class GuestSsrDisplayModel(
    @DrawableRes val icon: Int,
    val label: String,
    val content: String? = null,
    val uri: Uri? = null,
    val modalSubHeading: String? = null,
    val onUriClick: () -> Unit = {}
)
