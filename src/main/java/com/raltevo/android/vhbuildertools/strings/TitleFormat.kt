package com.raltevo.android.vhbuildertools.strings

import com.raltevo.android.vhbuildertools.utils2.toTitleCase

/** A screen title in title case (each word capitalised); a missing title gives an empty one. */
fun String?.formatTitle(): String = this?.toTitleCase().orEmpty()
