package com.raltevo.android.vhbuildertools.presentation2

/**
 * Represents a failure that occurs while performing an [PresentationState] action.
 */
interface PresentationFailure
