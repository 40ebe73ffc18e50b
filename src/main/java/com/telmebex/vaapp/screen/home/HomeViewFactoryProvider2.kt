/*
 * Supplies a ViewModelProvider.Factory, taking the owner's default factory if the owner provides
 * one and the fragment's default factory if not.
 */
package com.telmebex.vaapp.screen.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class HomeViewFactoryProvider2(
  private val fragment: Fragment,
  private val ownerLazy: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {

  /**
   * Forcing ownerLazy here creates the owner on first use; the as? cast turns owners without a
   * default factory into the fragment fallback.
   */
  override fun invoke(): ViewModelProvider.Factory {
    return (ownerLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
  }
}
