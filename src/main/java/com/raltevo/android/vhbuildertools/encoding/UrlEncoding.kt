package com.raltevo.android.vhbuildertools.encoding

import java.net.URLEncoder

/**
 * The text in the application/x-www-form-urlencoded form of UTF-8, as a query value takes it.
 */
fun String.encodeURL(): String = URLEncoder.encode(this, "UTF-8")
