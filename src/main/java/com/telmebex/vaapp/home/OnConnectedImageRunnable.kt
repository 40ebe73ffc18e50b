/*
 * Calls a HomeFragment helper with the fragment reached through the observer.
 */
package com.telmebex.vaapp.home

internal class OnConnectedImageRunnable(private val parent: OnConnectedBackgroundLambda) :
  Runnable {
  override fun run() {
    HomeFragment.IconCompatParcelizer(parent.connected.fragment)
  }
}
