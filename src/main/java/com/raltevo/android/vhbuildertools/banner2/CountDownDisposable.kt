/*
 * Cancels the controller's timer when the Compose effect returning it is disposed.
 */
package com.raltevo.android.vhbuildertools.banner2

import androidx.compose.runtime.DisposableEffectResult

class CountDownDisposable(private val controller: CountDownController) : DisposableEffectResult {
    override fun dispose() {
        controller.cancel()
    }
}
