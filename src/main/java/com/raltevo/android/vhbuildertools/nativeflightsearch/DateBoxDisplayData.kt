/*
 * Plain value holder for one date box's text, focus state and whether its clear control is shown.
 */
package com.raltevo.android.vhbuildertools.nativeflightsearch

data class DateBoxDisplayData(
    val date: String = "",
    val isFocused: Boolean = false,
    val showClear: Boolean = false
)
