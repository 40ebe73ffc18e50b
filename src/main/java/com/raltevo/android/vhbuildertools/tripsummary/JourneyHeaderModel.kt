package com.raltevo.android.vhbuildertools.tripsummary

import androidx.annotation.StringRes

/**
 * The head of a trip's summary: the trip-type title, the place the trip goes to (empty for a
 * multi-city trip), its booking reference and the destination's image (none for a multi-city trip).
 */
data class JourneyHeaderModel(
    @StringRes val tripTypeTitle: Int,
    val locationName: String,
    val pnr: String,
    val imageUrl: String?,
)
