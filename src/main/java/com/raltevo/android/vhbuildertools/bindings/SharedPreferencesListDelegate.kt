/*
 * Stores a list as one JSON string under a SharedPreferences key and exposes it as a nullable List
 * property. Writes serialize with Gson through New Relic's instrumentation wrapper, using the
 * parameterized list type. Reads hand the stored string and the array class to parseJsonArray. A
 * null write removes the key, and applied edits are saved asynchronously.
 */
package com.raltevo.android.vhbuildertools.bindings

import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

@Instrumented
class SharedPreferencesListDelegate<T>(
    private val prefs: SharedPreferences,
    private val key: String,
    private val clazz: Class<Array<T>>,
) : ReadWriteProperty<Any?, List<T>?> {
    /**
     * The List type with the element class that clazz names: Gson needs the element type, which the type
     * variable T alone does not carry at runtime.
     */
    private val listType = TypeToken.getParameterized(List::class.java, clazz.componentType).type

    /**
     * A missing key gives null without parsing; otherwise the result is whatever parseJsonArray
     * returns.
     */
    override fun getValue(thisRef: Any?, property: KProperty<*>) =
        prefs.getString(key, null)?.parseJsonArray(clazz)

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: List<T>?) {
        val editor = prefs.edit()
        if (value == null) {
            editor.remove(key).apply()
        } else {
            editor.putString(key, GsonInstrumentation.toJson(Gson(), value, listType)).apply()
        }
    }
}

fun <T> SharedPreferences.listPreference(key: String, clazz: Class<Array<T>>): SharedPreferencesListDelegate<T> =
    SharedPreferencesListDelegate(this, key, clazz)
