/*
 * Ignores null emissions; each non-null one is combined with the holder's current data into one
 * value, which is handed back to the holder.
 */
package com.telmebex.vaapp.home

import androidx.lifecycle.Observer
import o.getOrElse
import o.getTrackTintMode
import o.toBundle

internal class FlightCardObserver(
  private val holder: HomeFragment.asInterface.getDefaultImpl
) : Observer<getTrackTintMode.asInterface?> {
  override fun onChanged(flightData: getTrackTintMode.asInterface?) {
    flightData?.let {
      // onTransact() is read twice and may be null, giving null arguments; the click listener is
      // added only when write and its converted link are both non-null.
      holder.asInterface.getDefaultImpl(
        toBundle.getDefaultImpl(
          holder.asInterface.onTransact()?.onTransact,
          holder.asInterface.onTransact()?.asInterface,
          getOrElse.asInterface(it.setInternalConnectionCallback),
          getOrElse.asInterface(it.RemoteActionCompatParcelizer),
          getOrElse.asInterface(it.IconCompatParcelizer),
          it.write?.let { write -> getOrElse.onConnected(write) }?.let(::LinkClickListener)
        )
      )
    }
  }
}
