package com.telmebex.stubs.backend

import com.raltevo.android.vhbuildertools.auth.ApiError
import com.raltevo.android.vhbuildertools.auth.Either
import com.raltevo.android.vhbuildertools.auth3.AuthRepositoryImpl
import com.raltevo.android.vhbuildertools.authentication.AccessToken
import com.raltevo.android.vhbuildertools.authentication.AuthenticationInfo
import com.raltevo.android.vhbuildertools.authentication.AuthenticationStatus
import com.raltevo.android.vhbuildertools.authentication.ClientAuthenticationConfig
import com.raltevo.android.vhbuildertools.authentication.PingErrorCode
import com.raltevo.android.vhbuildertools.authentication.UserCredentials
import com.raltevo.android.vhbuildertools.authentication.models.response.parseError
import com.raltevo.android.vhbuildertools.request.OtpRequest
import com.raltevo.android.vhbuildertools.request.SelectMFADeviceRequest
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test

/** The backend stand-in's sign-in server, through the app's own AuthRepositoryImpl: users are checked against members.json. */
class SignInTest {
    private lateinit var server: BackendServer
    private lateinit var repository: AuthRepositoryImpl

    @Before
    fun start() {
        server = BackendServer.start(0, BackendServer.dataDir())
        repository = AuthRepositoryImpl(ClientAuthenticationConfig(clientId = "app", baseUrl = server.url()))
    }

    @After
    fun stop() = server.stop()

    private fun <T> Either<ApiError, T>.right(): T = (this as Either.Right<T>).value

    private fun Either<ApiError, *>.refused(): Pair<Int, PingErrorCode> =
        ((this as Either.Left<ApiError>).value as ApiError.HttpError).let { it.code to it.errorBody!!.parseError().pingErrorCode }

    private suspend fun flow(): AuthenticationInfo = repository.getFlowId("app", "openid", true).right()

    @Test
    fun signInChecksTheUserAgainstTheMembers() = runBlocking {
        val flow = flow()
        assertEquals(AuthenticationStatus.USERNAME_PASSWORD_REQUIRED, flow.authenticationStatus)
        val password = AuthenticationStatus.USERNAME_PASSWORD_REQUIRED
        assertEquals(400 to PingErrorCode.CREDENTIAL_VALIDATION_FAILED,
            repository.submitCredentials(UserCredentials("1234567890", "nope"), flow.flowId, password).refused())

        // MFA on: the OTP goes to the default device; a wrong code is refused, the right one completes the flow
        val otp = repository.submitCredentials(UserCredentials("1234567890", "Velocity1!"), flow.flowId, password).right()
        assertEquals(AuthenticationStatus.OTP_REQUIRED, otp.authenticationStatus)
        assertEquals("dev-sms-1", otp.selectedDevice)
        assertEquals(400 to PingErrorCode.INVALID_OTP, repository.submitOtp(flow.flowId, OtpRequest("000000")).refused())
        val mfaDone = repository.submitOtp(flow.flowId, OtpRequest("135790")).right()
        assertEquals(AuthenticationStatus.MFA_COMPLETED, mfaDone.authenticationStatus)
        val completed = repository.updateFlowStatus(flow.flowId, AuthenticationStatus.MFA_COMPLETED).right()
        assertEquals(AuthenticationStatus.COMPLETED, completed.authenticationStatus)

        // the code buys one token pair; the refresh token is good once; a revoked token no longer works
        val token: AccessToken = repository.exchangeCodeForToken("app", completed.authorizeCode!!, "openid").right()
        assertEquals(400, ((repository.exchangeCodeForToken("app", completed.authorizeCode!!, "openid") as Either.Left).value as ApiError.HttpError).code)
        val refreshed = repository.refreshToken("app", "openid", token.refreshToken!!).right()
        assertEquals(400, ((repository.refreshToken("app", "openid", token.refreshToken!!) as Either.Left).value as ApiError.HttpError).code)
        assertEquals(Either.Right(Unit), repository.revokeToken("app", refreshed.refreshToken!!))
        assertEquals(400, ((repository.refreshToken("app", "openid", refreshed.refreshToken!!) as Either.Left).value as ApiError.HttpError).code)

        // several devices and no default: the member picks one, then the OTP step follows
        val other = flow()
        val choose = repository.submitCredentials(UserCredentials("pat.lee@example.com", "Bali2027!"), other.flowId, password).right()
        assertEquals(AuthenticationStatus.DEVICE_SELECTION_REQUIRED, choose.authenticationStatus)
        assertEquals(listOf("dev-sms-3", "dev-email-3"), choose.mfaDevices.map { it.id })
        assertEquals(400 to PingErrorCode.INVALID_DEVICE,
            repository.selectDevice(other.flowId, SelectMFADeviceRequest(SelectMFADeviceRequest.DeviceRef("dev-x"))).refused())
        val chosen = repository.selectDevice(other.flowId, SelectMFADeviceRequest(SelectMFADeviceRequest.DeviceRef("dev-email-3"))).right()
        assertEquals(AuthenticationStatus.OTP_REQUIRED, chosen.authenticationStatus)
        assertEquals("dev-email-3", chosen.selectedDevice)
    }
}
