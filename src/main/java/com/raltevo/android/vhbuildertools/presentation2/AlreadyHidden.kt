/*
 * Internal singleton HideFailure whose fixed reason says already hidden.
 */
package com.raltevo.android.vhbuildertools.presentation2

internal object AlreadyHidden : HideFailure("Presentable is already hidden.")
