/*
 * Builds a nullable Boolean property delegate stored under key in these preferences.
 */
package unnamed

import android.content.SharedPreferences

fun SharedPreferences.booleanPreference(key: String) = PreferenceBooleanDelegate(this, key)
