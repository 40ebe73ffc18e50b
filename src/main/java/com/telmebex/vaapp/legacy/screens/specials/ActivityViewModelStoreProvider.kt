/*
 * Supplies the ViewModelStore of the fragment's hosting activity, so ViewModels kept in it live at
 * activity scope.
 */
package com.telmebex.vaapp.legacy.screens.specials

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
