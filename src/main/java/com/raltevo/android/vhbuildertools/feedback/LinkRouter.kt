package com.raltevo.android.vhbuildertools.feedback

import android.net.Uri

/**
 * An interface that is used to communicate openURL signals.
 */
interface LinkRouter {

    /**
     * @param url [Uri] associated with the link.
     */
    fun openUrl(url: Uri?)
}
