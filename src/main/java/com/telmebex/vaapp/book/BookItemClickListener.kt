/*
 * Click handler that tries to open its converted url in the view's context and calls
 * setIndex.asBinder on the view when that attempt returns false.
 */
package com.telmebex.vaapp.book

import android.view.View
import o.`MediaSessionCompat$QueueItem`
import o.getOrElse
import o.setIndex

internal class BookItemClickListener(private val url: String) : View.OnClickListener {


    override fun onClick(view: View) {
        val context = view.context
        val readUrl = getOrElse.read(url)
        if (!`MediaSessionCompat$QueueItem`.asBinder(context, readUrl, null)) {
            setIndex.asBinder(view)
        }
    }

}
