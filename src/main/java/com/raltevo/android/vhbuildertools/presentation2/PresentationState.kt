package com.raltevo.android.vhbuildertools.presentation2

/**
 * A presentable built from a [Presentation] that can be shown, hidden and dismissed.
 */
interface PresentationState<T : Presentation<*>> {
    /**
     * The various states a presentation can be in.
     */
    enum class Visibility {
        /**
         * Reordering these constants changes their ordinal values and compareTo results.
         */
        VISIBLE,
        HIDDEN,
        /**
         * Separate from HIDDEN, matching the separate hide and dismiss actions.
         */
        DETACHED
    }

    /**
     * The [Presentation] this [PresentationState] works with.
     */
    val presentation: T
    /**
     * The current [Visibility] of the [PresentationState].
     */
    val state: Visibility

    /**
     * Shows the presentation.
     */
    fun show()

    /**
     * Hides the presentation.
     */
    fun hide()

    /**
     * Dismisses the presentation.
     */
    fun dismiss()
}
