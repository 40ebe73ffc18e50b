/*
 * Ignores the emitted value; every emission makes an analytics call with two resource ids, then
 * passes the book_flights text to a fragment helper.
 */
package com.telmebex.vaapp.home

import androidx.lifecycle.Observer
import com.telmebex.vaapp.R
import o.ensureNavButtonView
import o.setSwitchMinWidth

internal class BookFlightsObserver(
  private val fragment: HomeFragment
) : Observer<Any?> {
  override fun onChanged(value: Any?) {
    setSwitchMinWidth.getDefaultImpl(fragment.analyticsManager, 2131886213, 2131886151)
    HomeFragment.getDefaultImpl(fragment).onTransact(
      fragment.getString(R.string.book_flights),
      ensureNavButtonView.asBinder(fragment.config, HomeFragment.write(fragment).getDefaultImpl.getValue()?.onTransact_4)
    )
  }
}
