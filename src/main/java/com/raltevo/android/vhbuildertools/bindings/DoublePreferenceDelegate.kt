/*
 * SharedPreferences has no Double type, so the value goes in as its raw bits in a Long and comes
 * back bit for bit.
 */
package com.raltevo.android.vhbuildertools.bindings

import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A nullable Double under one key (stored as the Long of its bits); null removes the key.
 */
class DoublePreferenceDelegate(private val prefs: SharedPreferences, private val key: String)
    : ReadWriteProperty<Any?, Double?> {
    /**
     * contains tells an absent key from a stored 0.0, whose bits are the Long 0. A key holding
     * another type makes getLong throw ClassCastException.
     */
    override fun getValue(thisRef: Any?, property: KProperty<*>) =
        if (prefs.contains(key)) Double.fromBits(prefs.getLong(key, 0)) else null

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Double?) {
        val editor = prefs.edit()
        if (value == null) editor.remove(key).apply() else editor.putLong(key, value.toRawBits()).apply()
    }
}
