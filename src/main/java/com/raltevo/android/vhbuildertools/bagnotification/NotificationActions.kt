/*
 * Contract for showing a continue or warning prompt, each with a callback, or for dismissing.
 */
package com.raltevo.android.vhbuildertools.bagnotification

interface NotificationActions {
    fun showContinue(continueCallback: () -> Unit)
    fun showWarning(continueCallback: () -> Unit)
    fun dismiss()
}
