/*
 * Passes each emitted value, with the home fragment and the homeFragment id, to one helper call.
 */
package com.telmebex.vaapp.home

import androidx.lifecycle.Observer
import com.telmebex.vaapp.R
import o.`LongSparseArrayKt$keyIterator$1`
import o.isAssociatedWith

internal class ActionObserver(
  private val fragment: HomeFragment
) : Observer<isAssociatedWith?> {
  override fun onChanged(destination: isAssociatedWith?) {
    // The !! throws a NullPointerException if a null value is emitted.
    `LongSparseArrayKt$keyIterator$1`.getDefaultImpl(fragment, destination!!, R.id.homeFragment)
  }
}
