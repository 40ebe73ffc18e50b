/*
 * Sealed PresentationFailure for dismissal; its reason stays private to this class.
 */
package com.raltevo.android.vhbuildertools.presentation2

sealed class DismissFailure(private val reason: String) : PresentationFailure
