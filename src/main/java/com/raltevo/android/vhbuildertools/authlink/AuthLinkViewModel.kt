/*
 * Turns a title and link into a Resource result, either posted to the result LiveData or handed to
 * a caller's callback. fetchLink reports success at once when CIAM is in use. Otherwise it runs
 * the connected() completable, adds a token refresh when logged in, and reports success or error
 * from the io scheduler. Only one subscription is kept: each new request disposes the previous
 * one, and onCleared disposes the last.
 */
package com.raltevo.android.vhbuildertools.authlink

import android.net.ConnectivityManager
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.raltevo.android.vhbuildertools.bindings.connected
import com.raltevo.android.vhbuildertools.bindings.postedValue
import com.raltevo.android.vhbuildertools.flightcard3.Resource
import com.raltevo.android.vhbuildertools.login4.LoginManager
import com.telmebex.vaapp.domain.services.nativeAuth.AuthManager
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class AuthLinkViewModel(
    private val authManager: AuthManager,
    private val connectivityManager: ConnectivityManager,
    private val loginManager: LoginManager
) : ViewModel() {

    val result: LiveData<Resource<Pair<String, Uri>>> = MutableLiveData()

    private var disposable: Disposable? = null

    private val isLoggedIn: Boolean get() = loginManager.isCiamLoggedIn()

    fun launch(title: String, uri: Uri) {
        // The cast holds because result is built as a MutableLiveData; this callback may run on an
        // io thread.
        fetchLink(title, uri) { (result as MutableLiveData<Resource<Pair<String, Uri>>>).postedValue = it }
    }

    fun launchWithCallback(
        title: String,
        uri: Uri,
        callback: (Resource<Pair<String, Uri>>) -> Unit
    ) {
        fetchLink(title, uri, callback)
    }

    private fun fetchLink(
        title: String,
        uri: Uri,
        onResult: (Resource<Pair<String, Uri>>) -> Unit
    ) {
        val args = title to uri
        // Under CIAM no connectivity check or refresh runs, and onResult is called on the calling
        // thread.
        if (loginManager.isUsingCiam()) {
            onResult(Resource.success(args))
            return
        }

        // A superseded request is disposed, so its result is never delivered.
        disposable?.dispose()
        var completable = connectivityManager.connected()
        // A logged-in user also needs the auth response and a session refresh before the link opens
        if (isLoggedIn) {
            completable = completable.andThen(authManager.refreshToken())
        }
        // The error case still carries args, so the caller knows which link failed.
        disposable = completable
            .subscribeOn(Schedulers.io())
            .subscribe({ onResult(Resource.success(args)) }) { onResult(Resource.error(it, args)) }
    }

    override fun onCleared() {
        disposable?.dispose()
        super.onCleared()
    }

}
