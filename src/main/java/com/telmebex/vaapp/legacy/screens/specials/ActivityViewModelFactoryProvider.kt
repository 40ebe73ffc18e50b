/*
 * Supplies the default ViewModel factory of the fragment's hosting activity, read anew on each
 * call; requireActivity throws while the fragment is detached.
 */
package com.telmebex.vaapp.legacy.screens.specials

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProvider(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
