/*
 * Callbacks for a presentable's lifecycle: shown, hidden, dismissed, and an error that carries a
 * PresentationFailure.
 */
package com.raltevo.android.vhbuildertools.presentation2

interface PresentationListener<T : Presentation<T>> {
    fun onShown(presentable: PresentationState<T>)

    fun onDismissed(presentable: PresentationState<T>)

    fun onError(presentable: PresentationState<T>, error: PresentationFailure)

    fun onHidden(presentable: PresentationState<T>)
}
