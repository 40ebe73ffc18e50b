/*
 * Holds the points balance as a StateFlow scoped to the ViewModel and copies the interactor's
 * feature flag once.
 */
package com.raltevo.android.vhbuildertools.injection2

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

@StabilityInferred(parameters = 0)
class CountViewModel(interactor: CountInteractor) : ViewModel() {

    /**
     * Upstream is collected only while collectors exist. The value stays null until the first
     * balance arrives.
     */
    val count: StateFlow<Long?> = interactor.countFlow
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), null)

    val featureEnabled: Boolean? = interactor.featureEnabled
}
