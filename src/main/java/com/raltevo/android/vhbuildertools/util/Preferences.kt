/*
 * Shortcut that creates a BooleanPrefDelegate bound to this preferences instance.
 */
package com.raltevo.android.vhbuildertools.util

import android.content.SharedPreferences

internal fun SharedPreferences.booleanPref(key: String): BooleanPrefDelegate {
    return BooleanPrefDelegate(this, key)
}
