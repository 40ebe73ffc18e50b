/*
 * A closed set of three cases, so a when over PinStatus is exhaustive without an else branch, and
 * only the error case carries data.
 */
package com.raltevo.android.vhbuildertools.status

import com.raltevo.android.vhbuildertools.session.PinError

/** The status of a PIN submit: idle, waiting for the session's answer, or failed with its error. */
sealed interface PinStatus {
    data object PinStatusIdle : PinStatus
    data object PinStatusLoading : PinStatus
    data class PinStatusError(val error: PinError) : PinStatus
}
