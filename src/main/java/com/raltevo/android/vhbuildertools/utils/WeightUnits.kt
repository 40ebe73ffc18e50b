package com.raltevo.android.vhbuildertools.utils

import java.util.Locale

/**
 * A weight unit as the booking gives it ("KG") in the form shown beside a number ("kg"); null or
 * blank stays null.
 */
fun String?.toDisplayUnit(): String? = this?.takeIf { it.isNotBlank() }?.lowercase(Locale.ROOT)
