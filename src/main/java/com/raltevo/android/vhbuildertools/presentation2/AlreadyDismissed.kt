/*
 * Internal singleton DismissFailure whose fixed reason says already dismissed.
 */
package com.raltevo.android.vhbuildertools.presentation2

internal object AlreadyDismissed : DismissFailure("Presentable is already dismissed.")
