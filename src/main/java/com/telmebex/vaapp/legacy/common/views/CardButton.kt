/*
 * A Button whose background is built either from XML attributes or from a direct applyStyle call:
 * readAttributes reads four styleable values, init passes them to applyStyle, and applyStyle picks
 * one of four drawables, tints it and sets it as the background. Non-transparent buttons get a
 * StateListDrawable that switches between the enabled tint and the disabled color. Transparent
 * ones get a single tinted drawable that looks the same whether the button is enabled or not.
 */
package com.telmebex.vaapp.legacy.common.views

import android.content.Context
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import android.widget.Button
import com.raltevo.android.vhbuildertools.bindings.requireDrawable
import com.raltevo.android.vhbuildertools.bindings.resolveColor
import com.raltevo.android.vhbuildertools.resources.R
import com.raltevo.android.vhbuildertools.strings.ColorIds

class CardButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : Button(context, attrs, defStyleAttr, 0) {

    data class Attributes(
        val isTransparent: Boolean,
        val enabledStateColor: Int,
        val noRadius: Boolean,
        val noBorder: Boolean
    )

    private fun readAttributes(context: Context, attrs: AttributeSet?): Attributes {
        /**
         * The TypedArray is recycled in finally, so it is returned even if a read throws. A
         * missing enabledStateColor reads as 0.
         */
        val array = context.theme.obtainStyledAttributes(attrs, R.styleable.CardButton, 0, 0)
        try {
            val enabledColor = array.getColor(R.styleable.CardButton_enabledStateColor, 0)
            val isTransparent = array.getBoolean(R.styleable.CardButton_isTransparent, false)
            val noBorder = array.getBoolean(R.styleable.CardButton_noBorder, false)
            val noRadius = array.getBoolean(R.styleable.CardButton_noRadius, false)
            return Attributes(isTransparent, enabledColor, noRadius, noBorder)
        } finally {
            array.recycle()
        }
    }

    init {
        val attributes = readAttributes(context, attrs)
        applyStyle(attributes.isTransparent, attributes.enabledStateColor, attributes.noRadius, attributes.noBorder)
    }

    fun applyStyle(isTransparent: Boolean, enabledStateColor: Int, noRadius: Boolean, noBorder: Boolean = false) {
        // The first match wins, so noRadius overrides isTransparent and noBorder. For example,
        // isTransparent=true with noRadius=true uses card_button_no_radius but still takes the
        // single-drawable branch below.
        val bgId = when {
            noRadius -> R.drawable.card_button_no_radius
            isTransparent -> R.drawable.card_button_transparent
            noBorder -> R.drawable.card_button_no_border
            else -> R.drawable.card_button_background
        }
        val backgroundDrawable = if (isTransparent) {
            resources.requireDrawable(bgId).mutate().also { it.setTint(enabledStateColor) }
        } else {
            // Two separate mutate() copies are needed so the enabled and disabled tints stay apart
            // instead of writing over each other through shared drawable state.
            val enabled = resources.requireDrawable(bgId).mutate()
                .apply { setTint(enabledStateColor) }
            val disabled = resources.requireDrawable(bgId).mutate()
                .apply { setTint(resources.resolveColor(ColorIds.disabled)) }
            StateListDrawable().apply {
                addState(
                    intArrayOf(android.R.attr.state_enabled),
                    enabled
                )
                addState(
                    intArrayOf(-android.R.attr.state_enabled),
                    disabled
                )
            }
        }
        background = backgroundDrawable
    }

}
