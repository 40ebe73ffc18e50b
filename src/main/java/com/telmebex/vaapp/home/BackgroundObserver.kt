/*
 * Converts each emitted value with the fragment's resources and, when that gives a non-null
 * result, hands it to a helper with the home_background ImageView and a callback.
 */
package com.telmebex.vaapp.home

import android.widget.ImageView
import androidx.lifecycle.Observer
import com.telmebex.vaapp.R
import o.getTrackTintMode
import o.replace

internal class BackgroundObserver(
  val fragment: HomeFragment
) : Observer<getTrackTintMode.asInterface?> {
  override fun onChanged(background: getTrackTintMode.asInterface?) {
    // Values that arrive while the fragment is not resumed are dropped, not retried.
    if (fragment.isResumed) {
      background?.asInterface(fragment.resources)?.let {
        val homeBackground = fragment.setDefaultImpl(R.id.home_background) as ImageView
        // The callback holds this observer so the posted runnable can reach the fragment later.
        replace.asBinder(homeBackground, it, OnConnectedBackgroundLambda(this))
      }
    }
  }
}
