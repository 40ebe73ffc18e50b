/*
 * Module-internal immutable value holding a zoom scale, focus point and nullable scale type.
 */
package com.raltevo.android.vhbuildertools.resources

import android.widget.ImageView

internal data class ZoomVariables(val scale: Float,val focusX: Float,val focusY: Float,val scaleType: ImageView.ScaleType?)
