/*
 * Removes the SDK's log files from the app's internal files directory, then clears the stored
 * logging key. cleanUp hands this cleaner to LogCleanerTask and returns it for chaining, while
 * clearLogs does the deletion directly.
 */
package com.raltevo.android.vhbuildertools.attestation

import android.content.Context
import java.io.File
import java.util.Locale

class LogFileCleaner(internal val context: Context) {
    private val mMaximumLogFiles = 2
    private val mCurrentLoggingKey: Int =
        SdkPreferences
            .getDataVersion(context)

    fun cleanUp(): LogFileCleaner {
        LogCleanerTask(this@LogFileCleaner).invoke(Constants())
        return this
    }

    internal fun clearLogs(context: Context) {
        deleteLogFiles(context)
    }

    private fun deleteLogFiles(context: Context) {
        // listFiles yields null when the directory can't be read, and the early return then also
        // leaves the logging key in place.
        val logFiles =
            context.filesDir.listFiles { dir, name ->
                isPingLogFile(dir, name)
            }
                ?: return
        for (logFile in logFiles) {
            logFile.delete()
        }
        SdkPreferences.clearLoggingKey(context)
    }

    /**
     * Matching ignores case: "PingOne_app.LOG" passes, while "pingidsdk.txt" and "app.log" do not.
     */
    private fun isPingLogFile(
        filesDir: File?,
        name: String,
    ): Boolean =
        if (name.lowercase(Locale.getDefault()).startsWith(
                "pingone",
            ) || name.lowercase(Locale.getDefault()).startsWith("pingidsdk")
        ) {
            if (name.lowercase(Locale.getDefault()).endsWith(".log")) {
                true
            } else {
                false
            }
        } else {
            false
        }
}
