/*
 * Backs a Set<String> property with one SharedPreferences key, and stringSetPreference is a
 * shorthand for use with by.
 */
package com.raltevo.android.vhbuildertools.bindings

import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class PreferenceStringSetDelegate(
    private val prefs: SharedPreferences,
    private val key: String
) : ReadWriteProperty<Any?, Set<String>?> {
    /**
     * A missing key reads as an empty set rather than null, so after null is assigned, which
     * removes the key, the property reads back as an empty set.
     */
    override fun getValue(thisRef: Any?, property: KProperty<*>): Set<String>? = prefs.getStringSet(key, emptySet())
    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Set<String>?) {
        if (value == null) prefs.edit().remove(key).apply() else prefs.edit().putStringSet(key, value).apply()
    }
}

fun SharedPreferences.stringSetPreference(key: String): PreferenceStringSetDelegate = PreferenceStringSetDelegate(this, key)
