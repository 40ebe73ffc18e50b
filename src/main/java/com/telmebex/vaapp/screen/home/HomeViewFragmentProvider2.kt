/*
 * Exposes the Fragment given at construction as a no-argument function.
 */
package com.telmebex.vaapp.screen.home

import androidx.fragment.app.Fragment

class HomeViewFragmentProvider2(
  private val fragment: Fragment
) : () -> Fragment {

  override fun invoke(): Fragment {
    return fragment
  }
}
