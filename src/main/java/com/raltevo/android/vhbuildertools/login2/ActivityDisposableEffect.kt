/*
 * When the effect is disposed, makes the status bar of the given activity transparent. The context
 * must be an Activity, or the cast throws ClassCastException.
 */
package com.raltevo.android.vhbuildertools.login2

import android.app.Activity
import android.content.Context
import androidx.compose.runtime.DisposableEffectResult
import com.raltevo.android.vhbuildertools.ciam.makeStatusBarTransparent

class ActivityDisposableEffect(
    private val context: Context
) : DisposableEffectResult {
    override fun dispose() {
        (context as Activity).makeStatusBarTransparent()
    }
}
