/*
 * Builds the CreationExtras used to create a ViewModel, preferring the given producer, then the
 * owner's default extras, and finally CreationExtras.Empty.
 */
package com.telmebex.vaapp.screen.home

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class HomeViewCreationExtrasProvider2(
  private val extrasProducer: (() -> CreationExtras)?,
  private val ownerLazy: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {

  /**
   * ownerLazy is resolved only when extrasProducer is null; an owner that does not implement
   * HasDefaultViewModelProviderFactory falls through to Empty.
   */
  override fun invoke(): CreationExtras {
    return extrasProducer?.invoke()
        ?: (ownerLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
        ?: CreationExtras.Empty
  }
}
