/*
 * Holds a presentation's visibility as observable Compose state, paired with a transition state
 * that drives its enter and exit animation. Each of `detach`, `hide` and `show` updates both
 * values so they stay in step.
 */
package com.raltevo.android.vhbuildertools.lifecycle

import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf

import com.raltevo.android.vhbuildertools.presentation2.PresentationState

class PresentationStateHolder {

    private val mutableVisibility = mutableStateOf(PresentationState.Visibility.DETACHED)

    val visibility: State<PresentationState.Visibility> = mutableVisibility

    /**
     * Starts false to match the initial DETACHED visibility; only `show` targets true, while
     * DETACHED and HIDDEN differ only in `visibility`.
     */
    val transitionState = MutableTransitionState(false)

    fun detach() {
        mutableVisibility.value = PresentationState.Visibility.DETACHED
        transitionState.targetState = false
    }

    fun hide() {
        mutableVisibility.value = PresentationState.Visibility.HIDDEN
        transitionState.targetState = false
    }

    fun show() {
        mutableVisibility.value = PresentationState.Visibility.VISIBLE
        transitionState.targetState = true
    }
}
