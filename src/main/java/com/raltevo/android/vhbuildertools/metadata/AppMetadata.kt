/*
 * Holds app settings stored in a private SharedPreferences file named "MetadataPreferences", each
 * exposed as a delegated property, and derives update and date-validity checks from them. Writers
 * set properties and then call publish, which pushes this same instance to subject; subscribers
 * that join later receive it at once because the subject starts with it.
 */
package com.raltevo.android.vhbuildertools.metadata

import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import com.raltevo.android.vhbuildertools.baggage.MetadataApi
import com.raltevo.android.vhbuildertools.bindings.AppLogger
import com.raltevo.android.vhbuildertools.bindings.arrayFlow
import com.raltevo.android.vhbuildertools.bindings.booleanFlow
import com.raltevo.android.vhbuildertools.bindings.intFlow
import com.raltevo.android.vhbuildertools.bindings.stringPreference
import io.reactivex.subjects.BehaviorSubject as ValueSubject
import java.time.ZonedDateTime

@StabilityInferred(parameters = 0)
class AppMetadata(context: Context) {
    private val prefs = context.getSharedPreferences("MetadataPreferences", Context.MODE_PRIVATE)

    // This is simply a pub-sub convenience
    @Suppress("MemberVisibilityCanBePrivate")
    val subject: ValueSubject<AppMetadata> = ValueSubject.createDefault(this)

    var versionCode by prefs.intFlow("versionCode")
    var operational by prefs.booleanFlow("operational")
    var promptUpdate by prefs.booleanFlow("promptUpdate")
    var forceUpdate by prefs.booleanFlow("forceUpdate")
    var virginApi by prefs.stringPreference("virginApi")
    var velocityApi by prefs.stringPreference("velocityApi")

    var mslEndDate by prefs.stringPreference("mslEndDate")
    var activePorts by prefs.arrayFlow("baggageTracking", Array<MetadataApi.Port>::class.java)

    /**
     * Returns the stored forceUpdate flag only when versionCode equals 12557; any other
     * versionCode, or a null flag, gives false.
     */
    fun isForceUpdateActive(): Boolean {
        if (versionCode == 12557) {
            return forceUpdate ?: return false
        }

        return false
    }

    /**
     * True only when mslEndDate parses as a ZonedDateTime strictly later than now; an equal or
     * past instant gives false, and any exception from parsing is logged and turned into false
     * instead of being thrown.
     */
    fun isMslValid(): Boolean {
        return try {
            val date = ZonedDateTime.parse(mslEndDate)
            date.isAfter(ZonedDateTime.now())
        } catch (e: Exception) {
            AppLogger.error(
                AppMetadata::class.java.simpleName,
                "Error reading mslEndDate from Apigee",
                e
            )
            false
        }
    }

    /**
     * Emits the same instance again, so subscribers read whatever property values are current when
     * they handle it.
     */
    fun publish() {
        subject.onNext(this)
    }
}
