/*
 * Runs a multi-step sign-in flow against an AuthRepository and publishes each outcome as an
 * AuthResult on a shared flow. Every repository call returns an Either that is folded into
 * handleFailure or handleAuthenticationInfo. The second dispatches on the returned status and
 * launches the next request, so the flow keeps advancing by itself until it ends in a token, a
 * prompt for user input or an error. The fields lastAuthInfo, loginMode, devices and flowSessionId
 * are shared by coroutines launched on Dispatchers.IO. loginMode is Login, SilentLogin or
 * HeadlessMfa, and it decides the client id, where the token is stored and how errors are
 * reported.
 */
package com.raltevo.android.vhbuildertools.auth2

import android.content.Context
import com.raltevo.android.vhbuildertools.auth.ApiError
import com.raltevo.android.vhbuildertools.auth.Either
import com.raltevo.android.vhbuildertools.auth.TokenStore
import com.raltevo.android.vhbuildertools.auth3.AuthRepository
import com.raltevo.android.vhbuildertools.auth3.AuthRepositoryImpl
import com.raltevo.android.vhbuildertools.auth3.PingCookieJar
import com.raltevo.android.vhbuildertools.authentication.AccessToken
import com.raltevo.android.vhbuildertools.authentication.AuthMode
import com.raltevo.android.vhbuildertools.authentication.AuthResult
import com.raltevo.android.vhbuildertools.authentication.AuthenticationInfo
import com.raltevo.android.vhbuildertools.authentication.AuthenticationStatus
import com.raltevo.android.vhbuildertools.authentication.ClientAuthenticationConfig
import com.raltevo.android.vhbuildertools.authentication.MFADevice
import com.raltevo.android.vhbuildertools.authentication.PingError
import com.raltevo.android.vhbuildertools.authentication.UserCredentials
import com.raltevo.android.vhbuildertools.signals2.DataCallback
import com.raltevo.android.vhbuildertools.signals2.PingOneSignals
import com.raltevo.android.vhbuildertools.signals2.SdkConfig
import com.raltevo.android.vhbuildertools.request.SelectMFADeviceRequest
import com.raltevo.android.vhbuildertools.request.OtpRequest
import com.raltevo.android.vhbuildertools.authentication.models.response.parseError
import com.raltevo.android.vhbuildertools.service.ILoginService
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@Instrumented
internal class LoginService(
    context: Context,
    private val scope: CoroutineScope,
    private val authConfig: ClientAuthenticationConfig
) : ILoginService {

    /**
     * Set only by initiateAuthentication or startHeadlessMfa; submitUsernamePassword reads it, so
     * reaching that step before either call throws UninitializedPropertyAccessException.
     */
    private lateinit var userCredentials: UserCredentials
    /**
     * Filled from selectedDevice, not from the flow id, when a device-selection or OTP status
     * arrives; getFlowId returns this value.
     */
    private var flowSessionId: String? = null
    /**
     * Latest repository response; every follow-up step takes its flowId from here and silently
     * does nothing while it is null.
     */
    private var lastAuthInfo: AuthenticationInfo? = null
    private var devices = emptyList<MFADevice>()

    /**
     * With replay 0, collectors only see results emitted after they subscribe; the single extra
     * buffer slot lets one emission complete without waiting for a slow collector.
     */
    private val stateFlow: MutableSharedFlow<AuthResult> = MutableSharedFlow(replay = 0, extraBufferCapacity = 1)
    private var loginMode = AuthMode.Login
    /**
     * Written only when logging is enabled.
     */
    private val flowIdState: MutableStateFlow<AuthenticationStatus> = MutableStateFlow(AuthenticationStatus.FLOW_ID)

    /**
     * Kotlin runs init blocks and property initializers in the order written, so TokenStore is
     * initialized before the repository is built and PingOne signals are set up last.
     */
    init {
        TokenStore.initialize(context)
    }

    private var repository: AuthRepository = AuthRepositoryImpl(authConfig)

    init {
        initPingSignal(context, authConfig.pingSignalEnvironmentId)
    }

    private fun initPingSignal(context: Context, pingSignalEnvironmentId: String) {
        val config: SdkConfig = SdkConfig().apply {
            setEnvironmentId(pingSignalEnvironmentId)
        }
        PingOneSignals.initialize(context, config)
    }

    override fun getState(): SharedFlow<AuthResult> {
        return stateFlow
    }

    override fun getFlowId(): String? {
        return flowSessionId
    }

    override fun getStoredCredentials(): UserCredentials? = TokenStore.getUserCredentials()

    /**
     * An interactive login clears stored cookies first, and a silent login keeps them; the final
     * getFlowId argument is true only for interactive Login.
     */
    override fun initiateAuthentication(userCredentials: UserCredentials, isSilentLogin: Boolean) {
        logDebug("initiateAuthentication $isSilentLogin")
        loginMode = if (isSilentLogin) {
            AuthMode.SilentLogin
        } else {
            TokenStore.saveCookies(emptyMap())
            AuthMode.Login
        }
        this.userCredentials = userCredentials
        TokenStore.saveUserCredentials(userCredentials)
        scope.launch(Dispatchers.IO) {
            repository.getFlowId(authConfig.clientId, authConfig.requestedScopeGroup, loginMode == AuthMode.Login)
                .fold(
                    ::handleFailure,
                    ::handleAuthenticationInfo
                )
        }
    }

    /**
     * Continues the current flow with the chosen device; it is a no-op if no flow response has
     * been received yet.
     */
    override fun selectDevice(deviceId: String) {
        scope.launch(Dispatchers.IO) {
            val authInfo = this@LoginService.lastAuthInfo ?: return@launch
            repository.selectDevice(authInfo.flowId, SelectMFADeviceRequest(SelectMFADeviceRequest.DeviceRef(deviceId))).fold(
                ::handleFailure,
                ::handleAuthenticationInfo
            )
        }
    }

    override fun submitOtp(otp: String) {
        scope.launch(Dispatchers.IO) {
            val authInfo = this@LoginService.lastAuthInfo ?: return@launch
            repository.submitOtp(authInfo.flowId, OtpRequest(otp)).fold(
                ::handleFailure,
                ::handleAuthenticationInfo
            )
        }
    }

    override fun getDeviceList(): List<MFADevice> {
        return devices
    }

    /**
     * An empty token during a silent login returns an error without emitting anything; outside
     * silent login it also emits AuthenticationExpired. Either way the repository result is
     * returned to the caller unchanged.
     */
    override suspend fun refreshAccessToken(refreshToken: String): Either<ApiError, AccessToken> {
        if (refreshToken.isEmpty()) {
            if (loginMode == AuthMode.SilentLogin) {
                return Either.Left(ApiError.Message2("Silent login is in progress"))
            }
            val error = ApiError.Message2("Refresh token is null -> user has already logout")
            emitState(AuthResult.AuthenticationExpired(error))
            return Either.Left(error)
        }

        return withContext(Dispatchers.IO) {
            val tokenResult = repository.refreshToken(
                authConfig.clientId,
                authConfig.requestedScopeGroup,
                refreshToken
            )

            tokenResult.fold(
                { error ->
                    if (error is ApiError.HttpError && (error.code == 400 || error.code == 401 || error.code == 403)) {
                        handleLogoutFailure(error)
                    }
                },
                ::handleSilentAccessToken
            )

            return@withContext tokenResult
        }
    }

    /**
     * Marks the chosen device as the default for the current flow, then lets the returned status
     * drive the next step.
     */
    override fun confirmDevice(deviceId: String) {
        scope.launch(Dispatchers.IO) {
            val authInfo = this@LoginService.lastAuthInfo ?: return@launch
            repository.setDefaultDevice(authInfo.flowId, SelectMFADeviceRequest(SelectMFADeviceRequest.DeviceRef(deviceId))).fold(
                ::handleFailure,
                ::handleAuthenticationInfo
            )
        }
    }

    /**
     * Needs previously saved credentials, otherwise it reports expiry. The flow uses
     * transactionalMfaClientId, and HeadlessMfa mode stays set until handleAccessToken resets it.
     */
    override fun startHeadlessMfa() {
        val credentials = TokenStore.getUserCredentials()
        if (credentials == null) {
            emitState(AuthResult.AuthenticationExpired(ApiError.Message2("Account not found -> User already logout")))
            return
        }
        loginMode = AuthMode.HeadlessMfa
        this.userCredentials = credentials
        scope.launch(Dispatchers.IO) {
            repository.getHeadlessMfaFlowId(
                authConfig.transactionalMfaClientId,
                authConfig.requestedScopeGroup
            ).fold(
                ::handleFailure,
                ::handleAuthenticationInfo,
            )
        }
    }

    /**
     * The state machine's hub: it stores the response for later steps, then either launches the
     * next request or emits a state that waits for user input.
     */
    private fun handleAuthenticationInfo(authenticationInfo: AuthenticationInfo) {
        this.lastAuthInfo = authenticationInfo
        if (authConfig.enableLogging) {
            flowIdState.value = authenticationInfo.authenticationStatus
        }
        when (authenticationInfo.authenticationStatus) {
            AuthenticationStatus.DEVICE_PROFILE_REQUIRED -> requestDeviceProfile()
            AuthenticationStatus.USERNAME_PASSWORD_REQUIRED -> submitUsernamePassword()
            AuthenticationStatus.AUTHENTICATION_REQUIRED -> authenticate()
            // The devices are kept for getDeviceList. In silent mode nobody can pick a device, so
            // reportSilentLoginError also turns this state into an expiry.
            AuthenticationStatus.DEVICE_SELECTION_REQUIRED -> {
                this.devices = authenticationInfo.mfaDevices
                this.flowSessionId = authenticationInfo.selectedDevice
                emitState(AuthResult.DeviceSelectionRequired)
                reportSilentLoginError(authenticationInfo.authenticationStatus.name)
            }

            // Once MFA is done, the flow status is pushed again so the server can move the flow
            // towards COMPLETED.
            AuthenticationStatus.MFA_COMPLETED -> {
                authenticate()
            }

            AuthenticationStatus.OTP_REQUIRED -> run {
                this.devices = authenticationInfo.mfaDevices
                this.flowSessionId = authenticationInfo.selectedDevice
                emitState(AuthResult.OTPRequired)
                reportSilentLoginError(authenticationInfo.authenticationStatus.name)
            }

            // A completed flow carries an authorize code, which requestAccessToken exchanges for
            // tokens.
            AuthenticationStatus.COMPLETED -> requestAccessToken()
            AuthenticationStatus.FAILED -> {
                val pingError = PingError(
                    pingErrorCode = authenticationInfo.pingErrorCode,
                    message = authenticationInfo.message,
                )
                emitState(AuthResult.AuthenticationError(pingError))
                reportSilentLoginError(pingError.message)
            }

            // The unlock time is an absolute epoch value in milliseconds; for example,
            // secondsUntilUnlock = 30 gives the current time plus 30000.
            AuthenticationStatus.MFA_FAILED -> {
                val pingError = PingError(
                    pingErrorCode = authenticationInfo.pingErrorCode,
                    message = authenticationInfo.message,
                    mfaDeviceUnlockedAt = System.currentTimeMillis() + authenticationInfo.secondsUntilUnlock * 1000
                )
                emitState(AuthResult.AuthenticationError(pingError))
                reportSilentLoginError(pingError.message)
            }

            // The initial status needs no action.
            AuthenticationStatus.FLOW_ID -> {}
        }
    }

    /**
     * Collects device data through PingOneSignals. On success the profile and the current response
     * are handed to SaveCredentialsLambda on the IO dispatcher; on failure a GenericError is
     * emitted.
     */
    private fun requestDeviceProfile() {
        PingOneSignals.getData(object : DataCallback {
            override fun onSuccess(deviceProfile: String) {
                val authInfo = this@LoginService.lastAuthInfo ?: return
                scope.launch(Dispatchers.IO, block = SaveCredentialsLambda(this@LoginService, authInfo, deviceProfile))
            }

            override fun onFailure(error: String) {
                emitState(AuthResult.GenericError(error))
            }

        })
    }

    /**
     * Sends the stored credentials along with the current flowId and status; the response
     * re-enters handleAuthenticationInfo.
     */
    private fun submitUsernamePassword() {
        scope.launch(Dispatchers.IO) {
            val authInfo = this@LoginService.lastAuthInfo ?: return@launch
            repository.submitCredentials(userCredentials, authInfo.flowId, authInfo.authenticationStatus)
                .fold(
                    ::handleFailure,
                    ::handleAuthenticationInfo
                )
        }
    }

    /**
     * If there is no authorize code, it returns without emitting, and observers receive no result.
     */
    private fun requestAccessToken() {
        scope.launch(Dispatchers.IO) {
            val authInfo = this@LoginService.lastAuthInfo ?: return@launch
            val code = authInfo.authorizeCode ?: return@launch
            // The code must be exchanged under the same client that started the flow, and
            // startHeadlessMfa uses transactionalMfaClientId.
            val clientId = if (loginMode == AuthMode.HeadlessMfa) {
                authConfig.transactionalMfaClientId
            } else {
                authConfig.clientId
            }
            repository.exchangeCodeForToken(
                clientId = clientId,
                authorizeCode = code,
                requestedScopeGroup = authConfig.requestedScopeGroup
            ).fold(
                ::handleFailure,
                ::handleAccessToken
            )
        }
    }

    /**
     * Used for both AUTHENTICATION_REQUIRED and MFA_COMPLETED, with the current status passed back
     * to the repository.
     */
    private fun authenticate() {
        scope.launch(Dispatchers.IO) {
            val authInfo = this@LoginService.lastAuthInfo ?: return@launch
            repository.updateFlowStatus(authInfo.flowId, authInfo.authenticationStatus).fold(
                ::handleFailure,
                ::handleAuthenticationInfo,
            )
        }
    }

    /**
     * The login modes persist Ping cookies and the main token. HeadlessMfa stores its token
     * separately and leaves cookies untouched. The mode then returns to Login in every case.
     */
    private fun handleAccessToken(accessToken: AccessToken) {
        when (loginMode) {
            AuthMode.Login, AuthMode.SilentLogin -> {
                TokenStore.saveCookies(PingCookieJar.getPingCookies())
                TokenStore.saveAccessToken(accessToken)
                emitState(AuthResult.Success(accessToken))
            }
            AuthMode.HeadlessMfa -> {
                TokenStore.saveHeadlessAccessToken(accessToken)
                emitState(AuthResult.Success(accessToken))
            }
        }
        loginMode = AuthMode.Login
    }

    /**
     * Success path of refreshAccessToken; it always saves into the main token slot, whatever mode
     * was active.
     */
    private fun handleSilentAccessToken(accessToken: AccessToken) {
        TokenStore.saveAccessToken(accessToken)
        emitState(AuthResult.Success(accessToken))
        loginMode = AuthMode.Login
    }

    /**
     * Only acts in silent mode. It converts a state that needs a user into an expiry and drops
     * back to Login, so later errors are reported normally.
     */
    private fun reportSilentLoginError(errorMessage: String?) {
        if (loginMode == AuthMode.SilentLogin) {
            emitState(AuthResult.AuthenticationExpired(ApiError.Message2(errorMessage)))
            loginMode = AuthMode.Login
        }
    }

    override fun getRepository(): AuthRepository {
        return repository
    }

    override fun getLoginMode(): AuthMode {
        return loginMode
    }

    /**
     * Module-internal entry points to the private handlers, so the flow can be fed results from
     * outside this class.
     */
    internal fun callHandleFailure(failure: ApiError) = handleFailure(failure)

    internal fun callHandleAuthenticationInfo(authenticationInfo: AuthenticationInfo) = handleAuthenticationInfo(authenticationInfo)

    /**
     * The failure type picks the builder, and the builder's output depends on loginMode. Silent
     * mode is cleared afterwards, so a silent attempt fails only once.
     */
    private fun handleFailure(failure: ApiError) {
        emitState(
            when (failure) {
                is ApiError.HttpError -> buildHttpErrorState(failure)
                is ApiError.Message2 -> buildAuthErrorState(failure)
                else -> buildGenericErrorState()
            }
        )
        if (loginMode == AuthMode.SilentLogin) {
            loginMode = AuthMode.Login
        }
    }

    /**
     * For example, a Message2 failure becomes AuthenticationExpired when silent, GenericError for
     * Login and TransactionalMFAFailed for HeadlessMfa, with the same message each time.
     */
    private fun buildAuthErrorState(failure: ApiError.Message2) = when (loginMode) {
        AuthMode.SilentLogin -> AuthResult.AuthenticationExpired(ApiError.Message2(failure.message))
        AuthMode.Login -> AuthResult.GenericError(failure.message)
        AuthMode.HeadlessMfa -> AuthResult.TransactionalMFAFailed(null, failure.message)
    }

    private fun buildGenericErrorState(): AuthResult {
        return when (loginMode) {
            AuthMode.SilentLogin -> AuthResult.AuthenticationExpired(ApiError.Message2("Something went wrong"))
            AuthMode.Login -> AuthResult.GenericError()
            AuthMode.HeadlessMfa -> AuthResult.TransactionalMFAFailed(null, "Something went wrong")
        }
    }

    /**
     * A missing or unparsable error body falls back to a default PingError. Silent mode reports
     * its userMessage, or failing that the error code's name.
     */
    private fun buildHttpErrorState(failure: ApiError.HttpError): AuthResult {
        val error = failure.errorBody?.parseError()
            ?: PingError()
        return when (loginMode) {
            AuthMode.SilentLogin -> AuthResult.AuthenticationExpired(ApiError.Message2(error.userMessage ?: error.pingErrorCode.name))
            AuthMode.Login, AuthMode.HeadlessMfa -> AuthResult.AuthenticationError(error)
        }
    }

    /**
     * With silent login enabled, this clears the saved token and starts a silent login, but only
     * if credentials exist and no silent login is already running. If either condition fails, it
     * emits nothing.
     */
    private fun handleLogoutFailure(failure: ApiError) {
        if (authConfig.silentLoginIn) {
            val tempCredentials = getStoredCredentials()
            if (tempCredentials != null && loginMode != AuthMode.SilentLogin) {
                // Drop the stored token and log in again silently with the saved credentials
                TokenStore.saveAccessToken(null)
                initiateAuthentication(tempCredentials, true)
            }
        } else {
            emitState(AuthResult.AuthenticationExpired(failure))
        }
    }

    /**
     * Each emission runs in its own coroutine on the scope, so this returns before collectors
     * receive the state.
     */
    private fun emitState(state: AuthResult) {
        scope.launch {
            stateFlow.emit(state)
        }
    }

    /**
     * Log output is gated on the same enableLogging flag that controls flowIdState.
     */
    private fun logDebug(message: String) {
        if (authConfig.enableLogging) {
            LogInstrumentation.d("PingLoginService", "CIAM $message")
        }
    }
}
