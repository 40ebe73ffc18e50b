/*
 * Returns the ViewModelStore of the lazily resolved owner, initializing ownerLazy on the first
 * call.
 */
package com.telmebex.vaapp.screen.home

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class HomeViewStoreProvider(
  private val ownerLazy: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {

  override fun invoke(): ViewModelStore {
    return ownerLazy.value.viewModelStore
  }
}
