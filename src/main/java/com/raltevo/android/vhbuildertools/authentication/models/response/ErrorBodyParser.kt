package com.raltevo.android.vhbuildertools.authentication.models.response

import com.raltevo.android.vhbuildertools.auth.JsonConfig
import com.raltevo.android.vhbuildertools.authentication.PingError
import com.raltevo.android.vhbuildertools.authentication.PingErrorCode
import okhttp3.ResponseBody

/**
 * Never throws on a bad body; any decode failure becomes an UNKNOWN PingError.
 */
internal fun ResponseBody.parseError(): PingError {
    // The body can be read only once, so it is kept for the failure message.
    var body: String? = null
    return try {
        val json = JsonConfig.json
        body = string()
        json.decodeFromString<PingErrorResponse>(body).toErrorResult()
    } catch (e: Exception) {
        // If string() itself failed, body is still null and the message ends with "null".
        PingError(
            pingErrorCode = PingErrorCode.UNKNOWN,
            message = "Failed to parse error body - ${e.message} \n-- $body"
        )
    }
}
