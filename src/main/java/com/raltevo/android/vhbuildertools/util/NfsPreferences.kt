/*
 * Keeps a save-search tooltip flag in a private preferences file through a nullable Boolean
 * delegate.
 */
package com.raltevo.android.vhbuildertools.util

import android.content.Context

internal class NfsPreferences(
    context: Context,
) {
    private val prefs = context.getSharedPreferences("NFSPreferences", Context.MODE_PRIVATE)

    private var isSaveSearchTooltipViewed: Boolean? by prefs.booleanPref("isSaveSearchTooltipViewed")

    /**
     * Null until the setter first runs, because the setter never clears the key.
     */
    public fun getSaveSearchTooltipViewed(): Boolean? = isSaveSearchTooltipViewed

    public fun setSaveSearchTooltipViewed(isTooltipViewed: Boolean) {
        isSaveSearchTooltipViewed = isTooltipViewed
    }
}
