/*
 * Forwards invoke to producer; nothing is stored, so each call produces afresh.
 */
package com.telmebex.vaapp.screen.home

import androidx.lifecycle.ViewModelStoreOwner

class HomeViewOwnerProducer2(
  private val producer: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner by producer
