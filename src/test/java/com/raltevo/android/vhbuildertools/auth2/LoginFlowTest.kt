package com.raltevo.android.vhbuildertools.auth2

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.raltevo.android.vhbuildertools.auth.Either
import com.raltevo.android.vhbuildertools.auth.TokenStore
import com.raltevo.android.vhbuildertools.authentication.AuthResult
import com.raltevo.android.vhbuildertools.authentication.ClientAuthenticationConfig
import com.raltevo.android.vhbuildertools.authentication.PingErrorCode
import com.raltevo.android.vhbuildertools.authentication.UserCredentials
import com.telmebex.stubs.backend.BackendServer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/**
 * The CIAM sign-in as the login screens drive it: the app's LoginService (with its device-signals SDK) walks the
 * sign-in server's flow on the backend stand-in, which checks the member, password, MFA device and OTP.
 */
@RunWith(RobolectricTestRunner::class)
class LoginFlowTest {
    private lateinit var server: BackendServer
    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * SupervisorJob keeps one failing child from cancelling the collector; the whole scope is
     * cancelled in stop.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val states = LinkedBlockingQueue<AuthResult>()
    private lateinit var config: ClientAuthenticationConfig
    private lateinit var service: LoginService

    @Before
    fun start() {
        server = BackendServer.start(0, BackendServer.dataDir())
        config = ClientAuthenticationConfig(clientId = "app", transactionalMfaClientId = "app-mfa", baseUrl = server.url())
        service = LoginService(context, scope, config)
        // Unconfined starts collecting on this thread at once, so the collector is subscribed
        // before any test step can emit.
        scope.launch(Dispatchers.Unconfined) { service.getState().collect { states.put(it) } }
    }

    @After
    fun stop() {
        scope.cancel()
        server.stop()
    }

    /**
     * Waits up to ten seconds, so a flow that stalls fails the test instead of hanging it.
     */
    private fun next(): AuthResult = states.poll(10, TimeUnit.SECONDS) ?: throw AssertionError("no sign-in state")

    @Test
    fun membershipNumberPasswordOtpSignsIn() {
        // one usable default device: the code goes to it straight away; a wrong code first
        service.initiateAuthentication(UserCredentials("1234567890", "Velocity1!"))
        assertEquals(AuthResult.OTPRequired, next())
        // The flow id the service reports here is the id of the device the code went to.
        assertEquals("dev-sms-1", service.getFlowId())

        service.submitOtp("000000")
        val wrong = next() as AuthResult.AuthenticationError
        // A wrong code leaves the flow waiting, so the same flow takes the right code next.
        assertEquals(PingErrorCode.INVALID_OTP, wrong.pingError.pingErrorCode)

        service.submitOtp("135790")
        val success = next() as AuthResult.Success
        assertEquals(success.accessToken, TokenStore.getAccessToken())
        assertEquals(UserCredentials("1234567890", "Velocity1!"), TokenStore.getUserCredentials())
        // the saved credentials are not readable in the app's preferences file
        assertFalse(context.getSharedPreferences("InternalPrefs", 0).all.values.any { "Velocity1!" in it.toString() })
    }

    @Test
    fun choiceOfMfaDeviceThenOtp() {
        service.initiateAuthentication(UserCredentials("3456789012", "Bali2027!"))
        assertEquals(AuthResult.DeviceSelectionRequired, next())
        // Devices come in the server's order, and the user's choice is then made by id.
        assertEquals(listOf("dev-sms-3", "dev-email-3"), service.getDeviceList().map { it.id })

        service.selectDevice("dev-email-3")
        assertEquals(AuthResult.OTPRequired, next())
        service.submitOtp("112233")
        assertTrue(next() is AuthResult.Success)
    }

    @Test
    fun wrongPasswordIsRefused() {
        service.initiateAuthentication(UserCredentials("2345678901", "wrong"))
        val error = next() as AuthResult.AuthenticationError
        assertEquals(PingErrorCode.CREDENTIAL_VALIDATION_FAILED, error.pingError.pingErrorCode)
        // A refused password stores no token.
        assertNull(TokenStore.getAccessToken())
    }

    @Test
    fun logOutRevokesTheSession() {
        service.initiateAuthentication(UserCredentials("2345678901", "Sunshine2!"))
        val token = (next() as AuthResult.Success).accessToken
        val authManager = AuthManager(context, config)
        // A new AuthManager finds the token the sign-in stored.
        assertTrue(authManager.hasAccessToken())

        runBlocking { authManager.revokeToken() }
        assertNull(TokenStore.getAccessToken())
        // the revoked refresh token no longer signs in: the session has expired
        val refreshed = runBlocking { service.getRepository().refreshToken("app", config.requestedScopeGroup, token.refreshToken!!) }
        assertTrue(refreshed is Either.Left)
    }
}
