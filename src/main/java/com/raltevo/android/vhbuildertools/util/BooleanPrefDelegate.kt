/*
 * Maps a nullable Boolean property onto one SharedPreferences key, reading and writing through on
 * each access.
 */
package com.raltevo.android.vhbuildertools.util

import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/** Nullable boolean preference: a missing key reads as null, writing null removes the key. */
internal class BooleanPrefDelegate(
    private val prefs: SharedPreferences,
    private val key: String,
) : ReadWriteProperty<Any?, Boolean?> {

    override fun getValue(thisRef: Any?, property: KProperty<*>): Boolean? {
        // The contains check is needed because getBoolean's default of false cannot tell a stored
        // false from a missing key.
        return if (prefs.contains(key)) prefs.getBoolean(key, false) else null
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Boolean?) {
        // The outer apply is Kotlin's scope function; each branch ends with the editor's apply,
        // which writes asynchronously.
        prefs.edit().apply {
            if (value == null) {
                remove(key).apply()
            } else {
                putBoolean(key, value).apply()
            }
        }
    }
}
