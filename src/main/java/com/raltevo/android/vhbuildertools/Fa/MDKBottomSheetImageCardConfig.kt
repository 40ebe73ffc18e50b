package com.raltevo.android.vhbuildertools.Fa

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Immutable

/**
 * Configuration class for defining properties of the Image Card in Bottom Sheet.
 *
 * @property imageRes Resource ID of the image to be displayed in the image card.
 * @property label Optional label for the image card.
 */

@Immutable
data class MDKBottomSheetImageCardConfig(
    @DrawableRes val imageRes: Int,
    val label: String?,
)
