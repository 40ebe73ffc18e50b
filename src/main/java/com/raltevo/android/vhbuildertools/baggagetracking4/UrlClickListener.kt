/*
 * Callback contract for reporting a clicked URL, which may be null.
 */
package com.raltevo.android.vhbuildertools.baggagetracking4

import android.net.Uri

interface UrlClickListener {

    fun onUrlClicked(url: Uri?)
}
