/*
 * Internal singleton ShowFailure whose fixed reason says already being shown.
 */
package com.raltevo.android.vhbuildertools.presentation2

internal object AlreadyShowing : ShowFailure("Presentable is already being shown.")
