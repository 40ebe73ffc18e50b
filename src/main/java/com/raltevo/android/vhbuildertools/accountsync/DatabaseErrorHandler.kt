/*
 * Routes database failures: a SQLiteConstraintException whose message contains 787 is sent to the
 * remote logger and swallowed, and any other throwable is rethrown as a CancelledException that
 * keeps the original as its cause. TripRepositoryImpl passes failed local deletes here.
 */
package com.raltevo.android.vhbuildertools.accountsync

import android.database.sqlite.SQLiteConstraintException
import androidx.compose.runtime.internal.StabilityInferred
import com.raltevo.android.vhbuildertools.errors.AppException
import com.raltevo.android.vhbuildertools.logging.LogData
import com.raltevo.android.vhbuildertools.logging.RemoteLogger

@StabilityInferred(parameters = 0)
class DatabaseErrorHandler(
    private val remoteLogger: RemoteLogger
) {
    @Suppress("TooGenericExceptionThrown")
    fun handle(databaseError: Throwable) {
        when {
            // Foreign key constraint failures (SQLite code 787) are only logged.
            databaseError is SQLiteConstraintException &&
                databaseError.message?.contains("787") == true -> {
                remoteLogger.log(
                    LogData.ErrorLogData(
                        DatabaseErrorHandler::class.java.simpleName,
                        databaseError,
                    ),
                )
            }
            else -> throw AppException.CancelledException(databaseError.localizedMessage, databaseError)
        }
    }

    private companion object
}
