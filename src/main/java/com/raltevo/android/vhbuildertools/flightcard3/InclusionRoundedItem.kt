/*
 * Describes one rounded inclusion tile with its texts, optional icons and three color ints. The
 * listener is the only mutable field, so it can be attached after construction. It also takes part
 * in the data-class equality.
 */
package com.raltevo.android.vhbuildertools.flightcard3

import android.graphics.drawable.Drawable
import android.view.View

import androidx.annotation.ColorInt

data class InclusionRoundedItem(
    val title: String,
    private val caption: String = "",
    val description: String = "",
    val drawable: Drawable? = null,
    @ColorInt private val borderColor: Int,
    @ColorInt private val backgroundColor: Int,
    @ColorInt private val textColor: Int,
    private val rightDrawable: Drawable? = null,
    var listener: View.OnClickListener? = null
)
