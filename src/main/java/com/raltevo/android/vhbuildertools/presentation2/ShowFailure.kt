/*
 * Sealed PresentationFailure for showing; unlike the dismiss and hide failures, its reason is
 * public.
 */
package com.raltevo.android.vhbuildertools.presentation2

sealed class ShowFailure(
    val reason: String
) : PresentationFailure
