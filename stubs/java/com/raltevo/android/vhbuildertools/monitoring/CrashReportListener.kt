package com.raltevo.android.vhbuildertools.monitoring

import android.util.Log
import com.raltevo.android.vhbuildertools.data2.DataListener
import com.raltevo.android.vhbuildertools.data2.Payload
import com.raltevo.android.vhbuildertools.telemetry.ClickEvent
import com.raltevo.android.vhbuildertools.telemetry.ImpressionEvent
import com.raltevo.android.vhbuildertools.telemetry.ScreenEvent

/**
 * Stand-in for the crash-reporting SDK's listener (the crash-reporting service is monitoring, not
 * rebuilt, and no repository here serves its SDK): what the remote logger hands it (crashes,
 * breadcrumbs, custom keys) goes to the process log only; nothing is sent out of the process.
 */
class CrashReportListener : DataListener {
    override fun onData(data: Payload) {
        when (data) {
            is ImpressionEvent -> Log.e(TAG, data.tag, data.exception)
            is ScreenEvent -> Log.i(TAG, data.message)
            is ClickEvent -> Log.i(TAG, "${data.key}=${data.value}")
        }
    }

    private companion object {
        const val TAG = "CrashReport"
    }
}
