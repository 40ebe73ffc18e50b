/*
 * List row holding a formatted date header, passed to ListItem as its text.
 */
package com.raltevo.android.vhbuildertools.history

import com.raltevo.android.vhbuildertools.flightfilter.ListItem

data class DateText(val text: String) : ListItem(text)
