package com.raltevo.android.vhbuildertools.presentation2

import java.util.UUID

/**
 * Presentation is the superclass of all presentation types that can be
 * displayed.
 */
sealed class Presentation<T : Presentation<T>>(
    /**
     * A listener where events from the presentation instance
     * (see [Presentation]) are delivered.
     */
    val listener: PresentationListener<T>?
) {

    /**
     * A unique id that differentiates this presentation from all others.
     */
    val id : String = UUID.randomUUID().toString()
}
