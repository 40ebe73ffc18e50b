/*
 * Lists the three modes an authentication attempt can run in.
 */
package com.raltevo.android.vhbuildertools.authentication

enum class AuthMode {
    Login,
    SilentLogin,
    HeadlessMfa
}
