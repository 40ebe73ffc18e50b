/*
 * Input for setMediaHolder; the error image defaults to the placeholder.
 */
package com.raltevo.android.vhbuildertools.bindings

import androidx.annotation.DrawableRes

data class MediaHolder(val url: String?, @DrawableRes val placeholder: Int, @DrawableRes val error: Int = placeholder)
