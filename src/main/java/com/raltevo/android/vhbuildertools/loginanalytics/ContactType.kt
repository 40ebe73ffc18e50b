/*
 * Maps a contact type string to "email" (ignoring case) or otherwise "mobilePhone".
 */
package com.raltevo.android.vhbuildertools.loginanalytics

object ContactType {
    fun resolveContactType(type: String): String {
        return if (type.equals("email", ignoreCase = true)) {
            "email"
        } else {
            "mobilePhone"
        }
    }
}
