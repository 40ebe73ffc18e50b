/*
 * Handles a tap by passing the view's context and the converted link to a helper.
 */
package com.telmebex.vaapp.home

import android.view.View
import o.`MediaSessionCompat$QueueItem`
import o.getOrElse
import o.setIndex

internal class LinkClickListener(
  private val link: String
) : View.OnClickListener {
  override fun onClick(view: View) {
    // A false result runs a fallback call on the tapped view.
    if (!`MediaSessionCompat$QueueItem`.asBinder(view.context, getOrElse.read(link), null)) {
      setIndex.asBinder(view)
    }
  }
}
