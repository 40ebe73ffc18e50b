/*
 * Holds an error body whose fields are mapped by Gson SerializedName names, and it extends
 * Throwable so it can be thrown directly. categorize turns it into one of four categories using
 * the type string, the numeric code or the nested fault error code.
 */
package com.raltevo.android.vhbuildertools.booking3

import com.google.gson.annotations.SerializedName as c

data class MSLEntryError(
    @c("code") val code: Int = 0,
    @c("fault") val fault: Fault? = null,
    @c("type") val typeString: String = "",
    @c("title") val title: String = "",
    @c("status") val status: String = "",
    @c("detail") val detail: String = "",
    @c("mid") val mid: String = "",
    @c("instance") val instance: String = ""
) : Throwable() {

    data class Fault(
        @c("faultstring") val faultstring: String = "",
        @c("detail") val detail: Detail? = null
    ) {
        data class Detail(
            @c("errorcode") val errorcode: String = ""
        )
    }

    enum class ErrorCategory {
        DUPLICATE,
        INVALID_ACCOUNT,
        VFF_ALREADY_EXISTS,
        UNKNOWN
    }

    /**
     * The type checks come first, so a type containing internal-server-error returns UNKNOWN even
     * when code is 37104.
     */
    fun categorize(): ErrorCategory {
        return when {
            typeString.contains("non-unique-competition-entry") -> ErrorCategory.DUPLICATE
            typeString.contains("internal-server-error") -> ErrorCategory.UNKNOWN
            typeString.contains("invalid-velocity-number") -> ErrorCategory.INVALID_ACCOUNT
            // The ignoreCase equals returns false for a null errorcode instead of throwing.
            code == 37104 || fault?.detail?.errorcode.equals("loyalty.MemberAlreadyExists", true) ->
                ErrorCategory.VFF_ALREADY_EXISTS
            else -> ErrorCategory.UNKNOWN
        }
    }
}
