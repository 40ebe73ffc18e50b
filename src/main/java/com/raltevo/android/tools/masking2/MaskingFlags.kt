package com.raltevo.android.tools.masking2

import com.soltefen.mobile.VisibilityFlags

/**
 * Masking options for a single element: sensitivity, touch visibility mode and analytics omission.
 */
data class MaskingFlags(
    val isSensitive: Boolean,
    val touchMode: VisibilityFlags.TouchMode,
    val omitAnalytics: Boolean
)
