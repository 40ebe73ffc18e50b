/*
 * Keeps one random UUID in private SharedPreferences under a fixed key. getOrCreateDeviceId writes
 * the UUID the first time it finds none, and both methods read that same entry.
 */
package com.raltevo.android.vhbuildertools.featureflag

import android.app.Application
import android.content.Context
import androidx.core.content.edit
import java.util.UUID

internal object DeviceIdStore {

    private const val PREF_KEY = "LDPreferences"
    private const val DEVICE_UUID_KEY = "LD_UUID"

    fun getOrCreateDeviceId(application: Application): String {
        val prefs = application.getSharedPreferences(
            PREF_KEY,
            Application.MODE_PRIVATE
        )

        // The edit updates the in-memory preferences at once, so the read at the return already
        // sees the new UUID while the disk write may still be pending.
        if (readDeviceId(application).isEmpty()) {
            val stored = UUID.randomUUID().toString()
            prefs.edit { putString(DEVICE_UUID_KEY, stored) }
        }
        return readDeviceId(application)
    }

    /**
     * Gives an empty string while no id is stored.
     */
    fun readDeviceId(context: Context): String {
        return context.getSharedPreferences(PREF_KEY, Context.MODE_PRIVATE)
            .getString(DEVICE_UUID_KEY, "") ?: ""
    }
}
