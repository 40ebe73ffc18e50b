package com.raltevo.android.vhbuildertools.util

/**
 * A formatted time with plain spaces: the formatter may put a narrow or non-breaking space before "AM"/"PM".
 */
fun String.normalizeTimeText(): String = replace('\u202F', ' ').replace('\u00A0', ' ')
