/*
 * Sealed PresentationFailure for hiding; its reason stays private to this class.
 */
package com.raltevo.android.vhbuildertools.presentation2

sealed class HideFailure(private val reason: String) : PresentationFailure
