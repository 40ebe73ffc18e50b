package com.raltevo.android.vhbuildertools.pin

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.raltevo.android.vhbuildertools.session.SessionEnvironment

/**
 * Factory for creating [PinViewModel] instances with required dependencies.
 * Used by [androidx.lifecycle.ViewModelProvider] to construct the ViewModel.
 *
 * @param sessionId The active session identifier
 * @param environment Session environment passed to H during PIN submission
 */
class PinViewModelFactory(
    private val sessionId: String,
    private val environment: SessionEnvironment
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {

        // Accepts PinViewModel or any supertype of it, such as ViewModel itself.
        if (modelClass.isAssignableFrom(PinViewModel::class.java)) {

            @Suppress("UNCHECKED_CAST")
            return PinViewModel(sessionId, environment) as T
        }

        // Any other requested class is unsupported by this factory and fails fast.
        throw IllegalArgumentException("Unknown ViewModel class")
    }

}
