/*
 * Data-less show or hide signal, and being sealed it allows an exhaustive when.
 */
package com.telmebex.vaapp.screen.home

sealed interface VisibilityEvent {
    data object Hide : VisibilityEvent
    data object Show : VisibilityEvent
}
