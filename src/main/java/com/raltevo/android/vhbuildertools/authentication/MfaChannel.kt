/*
 * Names the two channels, SMS and Email, an MFA step can use.
 */
package com.raltevo.android.vhbuildertools.authentication

enum class MfaChannel {
    SMS,
    Email
}
