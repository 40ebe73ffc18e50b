package com.raltevo.android.vhbuildertools.attestation

import com.teltatec.pingidsdkv2.PingOneSDKError
import com.teltatec.pingidsdkv2.error.PingOneSDKErrorType
import java.net.HttpURLConnection

/**
 * Helper class used to check if an error is retryable. This is the case if the error indicates no network connectivity, a 408 server timeout, or a 5xx server error.
 */
internal abstract class ErrorRetryHelper {

    companion object {

        /**
         * Helper method to determine if the error is retryable
         *
         * @return true if the error is retryable
         */
        @JvmStatic
        fun isRetryable(error: PingOneSDKError): Boolean {
            val errorCode = error.code
            return when {
                errorCode == PingOneSDKErrorType.NO_CONNECTIVITY.errorCode -> true
                // httpStatus is read as a String and parsed with toInt, so any other type or a
                // non-numeric value throws.
                error.userInfo.containsKey("httpStatus") -> {
                    val userInfo = error.userInfo["httpStatus"] as String
                    val httpStatusCode = userInfo.toInt()
                    // 408 client timeout or any status of 500 and above may be retried; other
                    // statuses may not.
                    httpStatusCode == HttpURLConnection.HTTP_CLIENT_TIMEOUT || httpStatusCode >= 500
                }
                else -> false
            }
        }
    }
}
