package com.telmebex.vaapp.home

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import com.telmebex.vaapp.R
import o.CustomTabsSession
import o.getTrackTintMode
import o.performPanelShortcut

internal class TooltipResultObserver(
  private val fragment: HomeFragment,
  private val activity: FragmentActivity?
) : Observer<getTrackTintMode.asInterface?> {
  override fun onChanged(tooltipData: getTrackTintMode.asInterface?) {
    val id = tooltipData?.setDefaultImpl
    // The tooltip is only shown while the fragment is resumed and the activity can display it.
    val tooltipHost = if (fragment.isResumed) activity as? CustomTabsSession else null
    tooltipHost?.let { host ->
      id?.let {
        // The tooltip is anchored to the navigation view.
        host.getDefaultImpl(R.id.nav_view, it, performPanelShortcut.onTransact.END)
      }
    }
  }
}
