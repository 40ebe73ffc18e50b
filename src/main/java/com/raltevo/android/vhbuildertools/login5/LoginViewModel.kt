/*
 * Backs a login form. It holds username and password LiveData, re-validates each field on every
 * change through ValidatedField rules, and exposes one-shot signals as Unit LiveData. attemptLogin
 * validates both fields and turns loading on when they pass. login then calls AuthManager, whose
 * success and failure callbacks report analytics, clear loading and post either the success event
 * or the error. Each subscription result is forwarded to AuthManager's resource subject, and the
 * returned Disposable belongs to the caller.
 */
package com.raltevo.android.vhbuildertools.login5

import android.content.res.Resources
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.raltevo.android.vhbuildertools.bindings.isValidChecksum
import com.raltevo.android.vhbuildertools.bindings.getStringFormatted
import com.raltevo.android.vhbuildertools.flightcard3.Resource
import com.raltevo.android.vhbuildertools.AppResources
import com.raltevo.android.vhbuildertools.tracking2.TrackingScreen
import com.telmebex.vaapp.domain.services.nativeAuth.AuthManager
import io.reactivex.disposables.Disposable
import java.net.ConnectException

class LoginViewModel(
    private val resources: Resources,
    private val authManager: AuthManager,
    private val loginAnalytics: LoginAnalytics,
) : ViewModel() {
    // region EVENTS

    val connectionErrorEvent = MutableLiveData<Unit>()
    val resetEvent = MutableLiveData<Unit>()
    val submitEvent = MutableLiveData<Unit>()
    val retryEvent = MutableLiveData<Unit>()
    val navigationEvent = MutableLiveData<Unit>()

    var password = MutableLiveData<String>()
        private set
    val passwordValid = MediatorLiveData<Boolean>()
    var username = MutableLiveData<String>()
        private set
    val usernameValid = MediatorLiveData<Boolean>()

    val loading = MutableLiveData(false)
    val error = MutableLiveData<Throwable>()
    val loginSuccessEvent = MutableLiveData<Unit>()
    val dismissEvent = MutableLiveData<Unit>()

    // endregion

    // region VALIDATION

    val passwordValidator = ValidatedField(password).apply {
        addValidator(resources.getStringFormatted(AppResources.invalidPasswordMessage)) { isUsernameInvalid(it) }
    }

    val usernameValidator = ValidatedField(username).apply {
        // Username fails when it is null, empty or only whitespace, and the empty-username message
        // is shown.
        addValidator(resources.getStringFormatted(AppResources.emptyUsernameMessage)) { isBlankOrNull(it) }
    }

    init {
        // Each new password or username value re-runs that field's validation and updates its
        // valid flag.
        passwordValid.addSource(password) { onPasswordChanged(it) }
        usernameValid.addSource(username) { onUsernameChanged(it) }
    }

    fun signalNavigateBack() {
        navigationEvent.postValue(Unit)
    }

    fun login(userName: String?, password: String?, analyticsState: TrackingScreen): Disposable {
        // Both arguments are force-unwrapped, so passing null throws before the request is made.
        val disposable = authManager.login(
            userName!!,
            password!!,
            onSuccess = {
                onLoginSuccess(analyticsState)
            },
            onFailure = { throwable ->
                onLoginFailure(analyticsState, throwable)
            },
        ).subscribe(
            { result ->
                authManager.resourceSubject.onNext(result)

                // Every emitted result is pushed to the resource subject first; a result whose
                // error is a ConnectException also raises the connection-error event.
                if (result.error is ConnectException) {
                    connectionErrorEvent.postValue(Unit)
                }
            },
            {
                // A stream error still reaches the subject as an error resource, so its observers
                // are not left without a result.
                authManager.resourceSubject.onNext(Resource.error())
            },
        )
        // The caller owns this Disposable and must dispose it to end the subscription.
        return disposable
    }

    fun attemptLogin(): Boolean {
        return if (isFormValid()) {
            // Only switches loading on; the request itself is started separately through login.
            loading.postValue(true)
            true
        } else {
            false
        }
    }

    private fun isFormValid(): Boolean {
        // Both validations run before they are combined, so each field's error message is
        // refreshed even when the other field has already failed.
        val isUserNameValid = validateUsername()
        val isPasswordValid = validatePassword()
        return isPasswordValid && isUserNameValid
    }

    private fun validateUsername(): Boolean {
        val valid = usernameValidator.validate()
        usernameValid.postValue(valid)
        return valid
    }

    fun validatePassword(): Boolean {
        val valid = passwordValidator.validate()
        passwordValid.postValue(valid)
        return valid
    }

    fun signalSubmit() {
        submitEvent.postValue(Unit)
    }

    fun signalReset() {
        resetEvent.postValue(Unit)
    }

    fun postConnectionError() {
        connectionErrorEvent.postValue(Unit)
    }

    fun postRetry() {
        retryEvent.postValue(Unit)
    }

    private fun onPasswordChanged(it: String?) {
        passwordValid.value = validatePassword()
    }

    private fun onUsernameChanged(it: String?) {
        usernameValid.value = validateUsername()
    }

    // endregion

    private fun onLoginSuccess(context: TrackingScreen) {
        // Success analytics run on a separate scope, so loading is cleared and the success event
        // posted without waiting for profile data.
        loginAnalytics.trackLoginSuccess(context)
        loading.postValue(false)
        loginSuccessEvent.postValue(Unit)
    }

    private fun onLoginFailure(context: TrackingScreen, throwable: Throwable?) {
        loginAnalytics.trackLoginFailure(context)
        loading.postValue(false)
        // The throwable may be null and is posted as it is.
        error.postValue(throwable)
    }
}

/**
 * True when the value fails isValidChecksum, so any validator using it reports that value as an
 * error.
 */
private fun isUsernameInvalid(it: String?) = !it.isValidChecksum()

private fun isBlankOrNull(it: String?) = it.isNullOrBlank()
