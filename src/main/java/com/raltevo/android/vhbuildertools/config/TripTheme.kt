/*
 * Resolves the fonts and colours used for trips from a Context and caches them. Every property is
 * lazy, so each resource is loaded only when first read and at most once per instance, and the
 * Context stays referenced by the instance. The font builders assert a non-null result from
 * loadFont, so a font that fails to load throws on first access rather than at construction.
 */
package com.raltevo.android.vhbuildertools.config

import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import com.raltevo.android.vhbuildertools.bindings.StyledTypefaceSpan
import com.raltevo.android.vhbuildertools.bindings.loadFont
import com.raltevo.android.vhbuildertools.strings.ColorIds
import com.raltevo.android.vhbuildertools.strings.ViewIds

@StabilityInferred(parameters = 0)
class TripTheme(context: Context) {
    val regularFont: StyledTypefaceSpan by lazy { buildRegularFont(context) }
    private val mediumFont: StyledTypefaceSpan by lazy { buildMediumFont(context) }
    val boldFont: StyledTypefaceSpan by lazy { buildBoldFont(context) }
    val accentColor: Int by lazy { resolveAccentColor(context) }
    val primaryColor: Int by lazy { resolvePrimaryColor(context) }
    /**
     * Holds the accent colour id followed by the primary colour id, matching the resources behind
     * accentColor and primaryColor.
     */
    private val colorIds: IntArray by lazy { buildColorIds() }

    private fun resolvePrimaryColor(context: Context): Int =
        ContextCompat.getColor(context, ColorIds.colorRef40)

    private fun resolveAccentColor(context: Context): Int =
        ContextCompat.getColor(context, ColorIds.colorRef56)

    /**
     * All three fonts share the family name "gt america" and differ only in the font resource
     * loaded.
     */
    private fun buildRegularFont(context: Context): StyledTypefaceSpan = StyledTypefaceSpan(
        "gt america",
        context.loadFont(ViewIds.viewRef1)!!
    )

    private fun buildMediumFont(context: Context): StyledTypefaceSpan = StyledTypefaceSpan(
        "gt america",
        context.loadFont(ViewIds.viewRef2)!!
    )

    private fun buildBoldFont(context: Context): StyledTypefaceSpan =
        StyledTypefaceSpan("gt america", context.loadFont(ViewIds.viewRef3)!!)

    private fun buildColorIds(): IntArray =
        intArrayOf(ColorIds.colorRef56, ColorIds.colorRef40)

}
