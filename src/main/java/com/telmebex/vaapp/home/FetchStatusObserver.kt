/*
 * Switches two of the owner's views by fetch state: while fetching, root is hidden and asBinder
 * shown; afterwards asBinder is hidden and root shown unless a flag is set.
 */
package com.telmebex.vaapp.home

import android.view.View
import androidx.lifecycle.Observer
import o.`Dimension$Type`
import o.cancelPendingShow

internal class FetchStatusObserver(
  private val owner: cancelPendingShow
) : Observer<Boolean?> {
  override fun onChanged(fetching: Boolean?) {
    `Dimension$Type`.setDefaultImpl("===== observed fetch Status $fetching ${owner.setDefaultImpl()}")
    // The !! throws on a null emission; false means fetching has ended.
    if (fetching!!.not()) {
      owner.asInterface.root.let {
        // Root is hidden only if the flag is exactly true; a null anywhere in the chain leaves it
        // visible.
        it.visibility = if (owner.setDefaultImpl()?.`MediaBrowserCompat$CustomActionResultReceiver`?.IconCompatParcelizer == true) {
          View.GONE
        } else {
          View.VISIBLE
        }
      }
      owner.asBinder.visibility = View.GONE
    } else {
      owner.asInterface.root.visibility = View.GONE
      owner.asBinder.visibility = View.VISIBLE
    }
  }
}
