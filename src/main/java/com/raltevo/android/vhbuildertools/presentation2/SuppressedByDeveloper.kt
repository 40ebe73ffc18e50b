/*
 * Internal singleton ShowFailure with the fixed reason SuppressedByAppDeveloper.
 */
package com.raltevo.android.vhbuildertools.presentation2

internal object SuppressedByDeveloper : ShowFailure("SuppressedByAppDeveloper")
