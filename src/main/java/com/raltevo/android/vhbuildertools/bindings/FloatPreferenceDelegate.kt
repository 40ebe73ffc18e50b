/*
 * Unlike DoublePreferenceDelegate, the value is stored with putFloat, since SharedPreferences
 * keeps floats natively.
 */
package com.raltevo.android.vhbuildertools.bindings

import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A nullable Float under one key; null removes the key.
 */
class FloatPreferenceDelegate(private val prefs: SharedPreferences, private val key: String)
    : ReadWriteProperty<Any?, Float?> {
    /**
     * contains tells an absent key from a stored 0f. A key holding another type makes getFloat
     * throw ClassCastException.
     */
    override fun getValue(thisRef: Any?, property: KProperty<*>) =
        if (prefs.contains(key)) prefs.getFloat(key, 0f) else null

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Float?) {
        val editor = prefs.edit()
        if (value == null) editor.remove(key).apply() else editor.putFloat(key, value).apply()
    }
}
