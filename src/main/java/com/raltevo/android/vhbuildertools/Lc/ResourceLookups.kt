package com.raltevo.android.vhbuildertools.Lc

import android.content.res.Resources
import android.graphics.drawable.Drawable
import androidx.core.content.res.ResourcesCompat

/** The colour of a colour resource. */
fun b(resources: Resources, id: Int): Int = ResourcesCompat.getColor(resources, id, null)

/** The drawable of a drawable resource. */
fun c(resources: Resources, id: Int): Drawable = ResourcesCompat.getDrawable(resources, id, null)!!
