/*
 * Binding adapter for drawableEndCompat: draws the drawable at its intrinsic size on the
 * TextView's right side.
 */
@file:JvmName("TextViewBindings")

package com.raltevo.android.vhbuildertools.presentation

import android.graphics.drawable.Drawable
import android.widget.TextView
import androidx.databinding.BindingAdapter

@BindingAdapter("drawableEndCompat")
fun setDrawableEnd(textView: TextView, drawable: Drawable?) {
    // Passing null for left, top and bottom removes any drawables already set there, and a null
    // drawable clears the right side too.
    textView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
}
