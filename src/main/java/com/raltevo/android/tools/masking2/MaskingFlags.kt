/*
 * Holds one view's masking settings, exposed to Java as plain fields.
 */
package com.raltevo.android.tools.masking2

import com.soltefen.mobile.VisibilityFlags

data class MaskingFlags(
    @JvmField val isSensitive: Boolean,
    @JvmField val touchMode: VisibilityFlags.TouchMode,
    @JvmField val omitAnalytics: Boolean
)
