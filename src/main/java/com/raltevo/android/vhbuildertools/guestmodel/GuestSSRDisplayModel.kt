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
) {
    /** The card form SsrCardMapper builds: its title is the label, the short text the content, the long one the link (if any). */
    constructor(
        @DrawableRes typeId: Int,
        title: String,
        shortDescription: String,
        longDescription: Uri? = null,
        iconDescription: String? = null
    ) : this(icon = typeId, label = title, content = shortDescription, uri = longDescription, modalSubHeading = iconDescription)
}
