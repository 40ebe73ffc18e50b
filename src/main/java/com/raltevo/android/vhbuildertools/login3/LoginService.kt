package com.raltevo.android.vhbuildertools.login3

import android.content.Intent
import android.net.Uri
import com.raltevo.android.vhbuildertools.flightcard3.Resource
import io.reactivex.Completable
import io.reactivex.Flowable
import net.openid.appauth.AuthState

interface LoginService {

    /**
     * Blank defaults allow a retry call without credentials; results also arrive through the
     * callbacks.
     */
    @Throws(Exception::class)
    fun login(
        username: String = "",
        password: String = "",
        retryTimeout: Boolean = false,
        onSuccess: () -> Unit,
        onFailure: (Throwable?) -> Unit,
    ): Flowable<Resource<Any>>

    /** Signs in with the credentials; completion receives the new state or the error. */
    fun loginCompletable(
        username: String,
        password: String,
        timeout: Boolean,
        completion: (AuthState?, Exception?) -> Unit
    ): Completable

    /** The authorization response (or error) that the redirect to responseUri carries. */
    fun buildResponseIntent(responseUri: Uri): Intent
}
