/*
 * Callback that reports a dismissal by passing false to onResult.
 */
package com.raltevo.android.vhbuildertools.sheets

class DismissCallback(
    private val onResult: (Boolean) -> Unit,
) : () -> Unit {

    override fun invoke() = dismiss()

    fun dismiss() {
        onResult(false)
    }

}
