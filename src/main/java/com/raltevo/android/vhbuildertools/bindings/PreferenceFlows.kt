/*
 * Extension functions on SharedPreferences that expose one key either as a delegate object or as a
 * Flow. The string and string-set Flows share getPreferencesFlow, which wraps a change listener in
 * a callbackFlow. The other types return delegate classes built from the preferences and the key.
 */
package com.raltevo.android.vhbuildertools.bindings

import android.content.Intent
import android.content.SharedPreferences
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

private val displaySettingsIntent = Intent("android.settings.DISPLAY_SETTINGS")

fun SharedPreferences.booleanFlow(key: String): BooleanPreferenceDelegate = BooleanPreferenceDelegate(this, key)

// Emits the current value, then the new value whenever the given key changes
private fun <T> SharedPreferences.getPreferencesFlow(
    key: String,
    getValue: SharedPreferences.() -> T,
): Flow<T> = callbackFlow {
    // Changes to other keys are ignored, and the value is reread from the preferences passed to
    // the callback.
    val listener = SharedPreferences.OnSharedPreferenceChangeListener { preferences, changedKey ->
        if (changedKey == key) {
            trySend(preferences!!.getValue())
        }
    }
    trySend(getValue())
    registerOnSharedPreferenceChangeListener(listener)
    // Keeps the flow open until the collector cancels, then removes the listener so it does not
    // outlive collection.
    awaitClose { unregisterOnSharedPreferenceChangeListener(listener) }
}

fun SharedPreferences.doubleFlow(key: String): DoublePreferenceDelegate = DoublePreferenceDelegate(this, key)

fun <T> SharedPreferences.arrayFlow(key: String, clazz: Class<Array<T>>): ArrayPreferenceDelegate<T> =
    ArrayPreferenceDelegate(this, key, clazz)

fun SharedPreferences.floatFlow(key: String): FloatPreferenceDelegate = FloatPreferenceDelegate(this, key)

fun SharedPreferences.intFlow(key: String): IntPrefDelegate = IntPrefDelegate(this, key)

/**
 * A missing key emits null.
 */
fun SharedPreferences.stringFlow(key: String): Flow<String?> =
    getPreferencesFlow(key) { getString(key, null) }

/**
 * A missing key emits an empty set.
 */
fun SharedPreferences.stringSetFlow(key: String): Flow<Set<String>?> =
    getPreferencesFlow(key) { getStringSet(key, emptySet()) }

fun SharedPreferences.longFlow(key: String): LongPreferenceDelegate = LongPreferenceDelegate(this, key)
