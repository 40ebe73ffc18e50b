/*
 * Backs a nullable Int property with one SharedPreferences key: an absent key reads as null,
 * assigning null removes it, and intPreference binds a delegate to a receiver's preferences.
 */
package com.raltevo.android.vhbuildertools.bindings

import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A property delegate for storing and retrieving nullable integer values in SharedPreferences.
 */
class IntPrefDelegate(
	private val prefs: SharedPreferences,
	private val key: String
) : ReadWriteProperty<Any, Int?> {

	override fun getValue(thisRef: Any, property: KProperty<*>): Int? {
		// Checking contains first keeps a stored 0 distinct from an absent key.
		return if (prefs.contains(key)) {
			prefs.getInt(key, 0)
		} else {
			null
		}
	}

	override fun setValue(thisRef: Any, property: KProperty<*>, value: Int?) {
		prefs.edit().apply {
			if (value == null) {
				remove(key).apply()
			} else {
				putInt(key, value).apply()
			}
		}
	}
}

fun SharedPreferences.intPreference(key: String): IntPrefDelegate = IntPrefDelegate(this, key)
