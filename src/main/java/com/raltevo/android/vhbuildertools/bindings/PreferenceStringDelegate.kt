/*
 * Backs a nullable String property with one SharedPreferences key. Reading returns the stored
 * value, or null when the key is absent. Each assignment opens a new editor and applies it, and
 * assigning null removes the key. stringPreference is a shorthand for use with by.
 */
package com.raltevo.android.vhbuildertools.bindings

import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class PreferenceStringDelegate(
    private val prefs: SharedPreferences,
    private val key: String
) : ReadWriteProperty<Any?, String?> {
    override fun getValue(thisRef: Any?, property: KProperty<*>): String? = prefs.getString(key, null)
    override fun setValue(thisRef: Any?, property: KProperty<*>, value: String?) {
        if (value == null) prefs.edit().remove(key).apply() else prefs.edit().putString(key, value).apply()
    }
}

fun SharedPreferences.stringPreference(key: String): PreferenceStringDelegate = PreferenceStringDelegate(this, key)
