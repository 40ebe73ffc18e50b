/*
 * Internal singleton DismissFailure whose reason says there is no activity to detach from.
 */
package com.raltevo.android.vhbuildertools.presentation2

internal object NoActivityToDetach : DismissFailure("No activity available to detach from.")
