/*
 * Internal singleton ShowFailure whose reason says no attachable activity is available.
 */
package com.raltevo.android.vhbuildertools.presentation2

internal object NoAttachableActivity : ShowFailure("No attachable activity available.")
