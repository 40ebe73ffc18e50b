/*
 * Binds one SharedPreferences long key to a nullable property. A missing key reads as null rather
 * than zero, and assigning null removes the key. longPreference builds the delegate for use with
 * "by".
 */
package com.raltevo.android.vhbuildertools.bindings

import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class LongPreferenceDelegate(private val prefs: SharedPreferences, private val key: String)
    : ReadWriteProperty<Any?, Long?> {
    /**
     * contains is checked first, so a stored 0 stays distinct from an absent key.
     */
    override fun getValue(thisRef: Any?, property: KProperty<*>) =
        if (prefs.contains(key)) prefs.getLong(key, 0) else null

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Long?) {
        val editor = prefs.edit()
        if (value == null) {
            editor.remove(key).apply()
        } else {
            editor.putLong(key, value).apply()
        }
    }
}

fun SharedPreferences.longPreference(key: String): LongPreferenceDelegate = LongPreferenceDelegate(this, key)
