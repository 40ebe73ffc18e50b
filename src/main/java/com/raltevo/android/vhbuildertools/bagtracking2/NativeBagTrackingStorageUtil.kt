/*
 * Stores when the push-notification nudge was last dismissed, in a private SharedPreferences file
 * read and written through a string preference delegate. Each value is JSON-encoded with Gson:
 * markDismissed writes a quoted ISO-8601 instant, clear writes the JSON literal null, and
 * getDismissedDate decodes either one back.
 */
package com.raltevo.android.vhbuildertools.bagtracking2

import android.content.Context
import android.content.SharedPreferences

import com.raltevo.android.vhbuildertools.bindings.PreferenceStringDelegate
import com.raltevo.android.vhbuildertools.bindings.stringPreference
import com.google.gson.Gson

import java.time.Instant

class NativeBagTrackingStorageUtil(context: Context) {
    private val prefs: SharedPreferences = context.getSharedPreferences("NativeBagTracking", Context.MODE_PRIVATE)
    private val dismissedNudgeDelegate: PreferenceStringDelegate = prefs.stringPreference("dismissed_push_nudge")

    // Holds the JSON-encoded ISO-8601 instant of the last dismissal, or "null" once cleared
    private var dismissedPushNotificationNudge by dismissedNudgeDelegate

    fun clear() {
        dismissedPushNotificationNudge = Gson().toJson(null)
    }

    fun getDismissedDate(): String? {
        // Decoding the stored null literal gives a Kotlin null, which PushNudgePolicy treats as
        // never dismissed.
        return Gson().fromJson(dismissedPushNotificationNudge, String::class.java)
    }

    fun markDismissed(date: Instant = Instant.now()) {
        dismissedPushNotificationNudge = Gson().toJson(date.toString())
    }
}
