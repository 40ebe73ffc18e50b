/*
 * OkHttp authenticator that lets LoginManager build the retry request after an authentication
 * challenge; a null return tells OkHttp to stop retrying and deliver the response as it is.
 */
package com.raltevo.android.vhbuildertools.interceptors

import com.raltevo.android.vhbuildertools.login4.LoginManager
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

class TokenAuthenticator(private val authManager: LoginManager) : Authenticator {


    override fun authenticate(route: Route?, response: Response): Request? {
        return authManager.addAuthHeader(response)
    }
}
