/*
 * Exposes one SharedPreferences boolean key as a nullable property. Reading an absent key yields
 * null, and assigning null removes the key. Writes use apply, so they are saved asynchronously.
 */
package com.raltevo.android.vhbuildertools.bindings

import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class BooleanPreferenceDelegate(private val prefs: SharedPreferences, private val key: String)
    : ReadWriteProperty<Any?, Boolean?> {
    /**
     * contains is checked first, so the false default is never returned for a missing key.
     */
    override fun getValue(thisRef: Any?, property: KProperty<*>) =
        if (prefs.contains(key)) prefs.getBoolean(key, false) else null

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Boolean?) {
        val editor = prefs.edit()
        if (value == null) {
            editor.remove(key).apply()
        } else {
            editor.putBoolean(key, value).apply()
        }
    }

}
