/*
 * Span that sets a fixed Typeface for both drawing and measuring, so measured widths match the
 * drawn text.
 */
package com.raltevo.android.vhbuildertools.bindings

import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.TypefaceSpan

class StyledTypefaceSpan(family: String, private val newType: Typeface) : TypefaceSpan(family) {
    private fun applyTypeface(paint: Paint, tf: Typeface) {
        val existingStyle = paint.typeface?.style ?: 0
        // Style bits the paint had but tf lacks are faked: a BOLD_ITALIC paint with a BOLD tf
        // keeps only ITALIC, giving a -0.25 skew.
        val fakeStyle = existingStyle and tf.style.inv()
        if (fakeStyle and Typeface.BOLD != 0) {
            paint.isFakeBoldText = true
        }
        if (fakeStyle and Typeface.ITALIC != 0) {
            paint.textSkewX = -0.25f
        }
        paint.typeface = tf
    }

    override fun updateDrawState(ds: TextPaint) = applyTypeface(ds, newType)

    override fun updateMeasureState(paint: TextPaint) = applyTypeface(paint, newType)
}
