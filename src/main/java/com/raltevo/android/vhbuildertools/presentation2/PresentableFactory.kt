package com.raltevo.android.vhbuildertools.presentation2

/**
 * The self-bound T keeps the returned state typed to the same presentation class it was given.
 */
internal interface PresentableFactory {
    /**
     * Returns a [PresentationState] for the given [presentation].
     *
     * @param presentation The presentation instance configuration to use in creation.
     * @param presentationUtilityProvider The utilities that can be used at runtime.
     * @return A [PresentationState] instance configured with [presentation].
     */
    fun <T: Presentation<T>> createPresentable(
        presentation: T,
        presentationUtilityProvider: PresentationUtilityProvider
    ): PresentationState<T>
}
