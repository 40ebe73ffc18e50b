package com.raltevo.android.vhbuildertools.extensions

/**
 * The test tag for a visible text: lower case, each run of characters other than letters and
 * digits turned into one underscore, e.g. "Check in now!" gives "check_in_now".
 */
fun String.toTestTag(): String =
    lowercase().replace(Regex("[^\\p{L}\\p{Nd}]+"), "_").trim('_')
