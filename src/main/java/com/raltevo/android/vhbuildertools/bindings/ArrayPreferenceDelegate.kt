/*
 * The owning object and property name are ignored, so delegates with the same prefs and key share
 * one value.
 */
package com.raltevo.android.vhbuildertools.bindings

import android.content.SharedPreferences
import com.google.gson.Gson
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A nullable array under one key, stored as JSON and read back as clazz; null removes the key.
 */
class ArrayPreferenceDelegate<T>(
    private val prefs: SharedPreferences,
    private val key: String,
    private val clazz: Class<Array<T>>
) : ReadWriteProperty<Any?, Array<T>?> {
    /**
     * clazz, such as Array<String>::class.java, gives Gson the element type that erasure hides
     * from T. Stored text that is not valid JSON for it throws JsonSyntaxException.
     */
    override fun getValue(thisRef: Any?, property: KProperty<*>): Array<T>? =
        prefs.getString(key, null)?.let { Gson().fromJson(it, clazz) }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Array<T>?) {
        val editor = prefs.edit()
        // apply writes to disk later, but a getValue right after already reads the new value.
        if (value == null) editor.remove(key).apply() else editor.putString(key, Gson().toJson(value)).apply()
    }
}
