package unnamed

import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Maps a nullable Boolean property onto one SharedPreferences key, with null meaning the key is
 * absent.
 */
class PreferenceBooleanDelegate(private val prefs: SharedPreferences, private val key: String) : ReadWriteProperty<Any?, Boolean?> {

    /**
     * Returns the boolean value for the given key in the preference. If the preference does not exist,
     * it will return null.
     *
     * @param thisRef The object declaring the preference.
     * @param property The metadata for the property.
     * @return The boolean value for the given key, or null if it does not exist.
     */
    override fun getValue(thisRef: Any?, property: KProperty<*>): Boolean? =
        if (prefs.contains(key)) {
            // The false default is never returned, because contains has already confirmed the key
            // exists.
            prefs.getBoolean(key, false)
        } else {
            null
        }

    /**
     * Sets the value of the preference with the given key.
     * If the value is null, the key is removed from the preference.
     * If the value is not null, the value is stored in the preference.
     *
     * @param thisRef The object from which the property is being accessed.
     * @param property The property being accessed.
     * @param value The Boolean value to be set for the key in the preference. Can be null to remove the key.
     */
    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Boolean?) {
        with(prefs.edit()) {
            // A null value removes the key, so a later read returns null instead of false.
            value?.let {
                putBoolean(key, it)
            } ?: remove(key)
            // apply writes asynchronously but updates the in-memory values at once, so a read
            // right after sees the new value.
            apply()
        }
    }
}
