/*
 * Wraps LogFileCleaner as a function of Constants, so cleanUp can run the log clearing as one of
 * its steps.
 */
package com.raltevo.android.vhbuildertools.attestation

/** The clean-up step that LogFileCleaner.cleanUp runs: it clears the SDK's log files of the cleaner's context. */
internal class LogCleanerTask(private val cleaner: LogFileCleaner) : (Constants) -> Unit {
    override fun invoke(constants: Constants) = cleaner.clearLogs(cleaner.context)
}
