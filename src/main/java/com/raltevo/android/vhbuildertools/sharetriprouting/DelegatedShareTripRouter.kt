/*
 * Turns a Context into a ShareTripRouter lambda; each share call builds a fresh send intent and
 * wraps it in a chooser with no title.
 */
package com.raltevo.android.vhbuildertools.sharetriprouting

import android.content.Context
import android.content.Intent

/**
 * Home's share router: the text goes to the system's share sheet as plain text.
 */
class DelegatedShareTripRouter(private val context: Context) {

    fun shareTripRouter(): ShareTripRouter = ShareTripRouter { text ->
        val send = Intent(Intent.ACTION_SEND)
            .setType("text/plain")
            .putExtra(Intent.EXTRA_TEXT, text)
        // NEW_TASK lets the chooser start from a context that is not an activity, such as the
        // application's.
        context.startActivity(Intent.createChooser(send, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
