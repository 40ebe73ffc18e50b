/*
 * Builds the login, OTP and device-selection view models through LoginViewModelFactory on one
 * LoginService aimed at a local BackendServer, and drives them with events as the screens would.
 * Each test launches collectors on a main-dispatcher scope to connect a view model's results and
 * record its navigation or effects. It then pumps the Robolectric main looper until the expected
 * state appears. Sign-in calls run on IO threads, so every check polls instead of assuming the
 * answer has arrived. The server and the scope are torn down after each test.
 */
package com.raltevo.android.vhbuildertools.login

import android.content.Context
import android.os.Looper
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.viewModelScope
import androidx.test.core.app.ApplicationProvider
import com.raltevo.android.vhbuildertools.auth2.LoginService
import com.raltevo.android.vhbuildertools.authentication.AuthenticationInfo
import com.raltevo.android.vhbuildertools.authentication.AuthenticationStatus
import com.raltevo.android.vhbuildertools.authentication.PingErrorCode
import com.raltevo.android.vhbuildertools.authentication.ClientAuthenticationConfig
import com.raltevo.android.vhbuildertools.login2.LoadState
import com.raltevo.android.vhbuildertools.login2.LoginAction
import com.raltevo.android.vhbuildertools.login2.NavigationEffect
import com.raltevo.android.vhbuildertools.login2.ResultCollectJob
import com.raltevo.android.vhbuildertools.lazylist.MfaEvent
import com.raltevo.android.vhbuildertools.lazylist.MfaNavigationEvent
import com.raltevo.android.vhbuildertools.lazylist.StateCollectJob
import com.raltevo.android.vhbuildertools.loginnavigation.LoginViewModelFactory
import com.raltevo.android.vhbuildertools.mfaselection.MfaSelectionViewModel
import com.raltevo.android.vhbuildertools.mfa.otp.OtpEffect
import com.raltevo.android.vhbuildertools.mfa.otp.OtpEvent
import com.raltevo.android.vhbuildertools.oa.OtpViewModel
import com.telmebex.stubs.backend.BackendServer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The login screens' view models as the login flow's factory builds them, on the app's LoginService against the
 * backend stand-in: membership number and password (with the form's own checks and the server's refusal), then
 * the OTP (too short, wrong, right); the choice of MFA device.
 */
@RunWith(RobolectricTestRunner::class)
class LoginScreensTest {
    private lateinit var server: BackendServer
    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * Collectors launched here run on the main looper, which advances only when a test idles it.
     * The scope is cancelled after each test, so no collector outlives its test.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private lateinit var factory: LoginViewModelFactory
    /**
     * Kept as a field so a test can push an authentication result into the service directly.
     */
    private lateinit var service: LoginService

    @Before
    fun start() {
        // The service takes its address from url(), so it follows whatever port the server runs
        // on.
        server = BackendServer.start(0, BackendServer.dataDir())
        // The service gets its own IO scope, so its network work runs off the main looper and
        // reaches the view models only when the looper is pumped.
        service = LoginService(context, CoroutineScope(SupervisorJob() + Dispatchers.IO),
            ClientAuthenticationConfig(clientId = "app", baseUrl = server.url()))
        factory = LoginViewModelFactory(false, service, context)
    }

    @After
    fun stop() {
        scope.cancel()
        server.stop()
    }

    /** Runs the main looper (and its clock) until the condition holds (the sign-in calls run on the IO threads). */
    private fun waitFor(what: String, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000 // a loaded machine answers slowly
        while (System.currentTimeMillis() < deadline) {
            // Each pass moves the main looper's clock 25 ms so posted and delayed main-thread work
            // runs. The sleep then gives the IO threads time to progress.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25))
            if (condition()) return
            Thread.sleep(25)
        }
        // The message names the awaited step, which shows the stage that stalled.
        throw AssertionError("timed out waiting for $what")
    }

    @Test
    fun passwordThenOtpSignsIn() {
        val login = factory.create(LoginViewModel::class.java)
        val navigation = mutableListOf<NavigationEffect>()
        // Both collectors run on the test scope, so they share the main looper with the view
        // model's own work.
        scope.launch { ResultCollectJob(login).invoke(this) }
        scope.launch { login.events.collect { navigation += it } }

        // the form's own checks: no sign-in starts
        login.onEvent(LoginAction.OnVelocityNumberChanged("12345"))
        login.onEvent(LoginAction.LoginButtonClicked)
        // A five-digit number and an empty password set both form flags, and a loadingState of
        // NONE shows that no sign-in request was started.
        waitFor("form flags") { login.uiStateFlow.value.velocityNumberIncorrect && login.uiStateFlow.value.passwordEmpty }
        assertEquals(LoadState.NONE, login.uiStateFlow.value.loadingState)

        // the server refuses a wrong password: an error shows and the password is cleared
        login.onEvent(LoginAction.OnVelocityNumberChanged("1234567890"))
        login.onEvent(LoginAction.OnVelocityPasswordChanged("wrong"))
        login.onEvent(LoginAction.LoginButtonClicked)
        waitFor("refusal") { login.uiStateFlow.value.error != null }
        // Besides showing the error, the refusal empties the password field.
        assertEquals("", login.uiStateFlow.value.velocityPassword)

        // The error dialog is dismissed before the next attempt, as a member would do.
        login.onEvent(LoginAction.DialogConfirmClicked)
        login.onEvent(LoginAction.OnVelocityPasswordChanged("Velocity1!"))
        login.onEvent(LoginAction.LoginButtonClicked)
        waitFor("the OTP screen") { NavigationEffect.NavigateToOtpScreen in navigation }

        // Built by the same factory after navigation, so it works from the same service. It
        // already shows the masked phone target before any event is sent.
        val otp = factory.create(OtpViewModel::class.java)
        val effects = mutableListOf<OtpEffect>()
        // Feeds each login state back into the OTP view model, as the screen does.
        scope.launch { otp.loginStateFlow.collect { otp.onEvent(OtpEvent.OnLoginResultChanged(it)) } }
        scope.launch { otp.eventFlow.collect { effects += it } }
        assertEquals("+61 4** *** 321", otp.uiStateFlow.value.target)

        // A three-digit code produces an error without leaving a loading state behind.
        otp.onEvent(OtpEvent.OnOtpValueChanged(TextFieldValue("123")))
        otp.onEvent(OtpEvent.OnSubmitOTPTapped)
        waitFor("the short-code error") { otp.uiStateFlow.value.pingError != null }
        assertFalse(otp.uiStateFlow.value.isLoading)

        otp.onEvent(OtpEvent.OnOtpValueChanged(TextFieldValue("000000")))
        otp.onEvent(OtpEvent.OnSubmitOTPTapped)
        // A wrong six-digit code ends loading and clears the entered code. The wait requires both
        // before the error message is checked.
        waitFor("the wrong-code error") { !otp.uiStateFlow.value.isLoading && otp.uiStateFlow.value.otpValue.text.isEmpty() }
        assertNotNull(otp.uiStateFlow.value.pingError?.userMessage)

        otp.onEvent(OtpEvent.OnOtpValueChanged(TextFieldValue("135790")))
        otp.onEvent(OtpEvent.OnSubmitOTPTapped)
        // Success must arrive with no transactional MFA failure effect alongside it.
        waitFor("sign-in") { effects.any { it is OtpEffect.LoginSuccess } }
        assertTrue(effects.none { it is OtpEffect.TransactionalMfaFailed })
    }

    @Test
    fun choiceOfDeviceLeadsToTheOtpScreen() {
        val login = factory.create(LoginViewModel::class.java)
        val navigation = mutableListOf<NavigationEffect>()
        scope.launch { ResultCollectJob(login).invoke(this) }
        scope.launch { login.events.collect { navigation += it } }
        login.onEvent(LoginAction.OnVelocityNumberChanged("3456789012"))
        login.onEvent(LoginAction.OnVelocityPasswordChanged("Bali2027!"))
        login.onEvent(LoginAction.LoginButtonClicked)
        // This member's sign-in leads to a device choice instead of going straight to the OTP
        // screen.
        waitFor("the device choice") { NavigationEffect.NavigateToDeviceSelectionScreen in navigation }

        val selection = factory.create(MfaSelectionViewModel::class.java)
        val effects = mutableListOf<MfaNavigationEvent>()
        scope.launch { StateCollectJob(selection).invoke(this) }
        scope.launch { selection.effects.collect { effects += it } }
        // The devices come as SMS then EMAIL, so index 1 below is the e-mail device.
        assertEquals(listOf("SMS", "EMAIL"), selection.uiState.value.devices.map { it.type })
        // as on the screen, the replayed device-selection result is handled (with no overlay, so dropped) before the tap
        shadowOf(Looper.getMainLooper()).idle()
        // No child jobs left in viewModelScope means the replayed result has been handled, so the
        // tap that follows is not mixed up with it.
        waitFor("the replayed result") { selection.viewModelScope.coroutineContext.job.children.none() }

        // the member taps the e-mail device: the overlay shows while the code is sent
        selection.onEvent(MfaEvent.OnUserSelectedDevice(selection.uiState.value.devices[1]))
        shadowOf(Looper.getMainLooper()).idle()
        waitFor("the OTP screen") { MfaNavigationEvent.NavigateToOTPScreen in effects }
        // A freshly built OTP view model shows the masked e-mail address, so the chosen device
        // carries over through the shared service.
        assertEquals("p***@example.com", factory.create(OtpViewModel::class.java).uiStateFlow.value.target)
    }

    @Test
    fun lockedDevicesShowTheErrorWhileTheCountdownRuns() {
        val login = factory.create(LoginViewModel::class.java)
        scope.launch { ResultCollectJob(login).invoke(this) }
        // Idling first lets the result collector subscribe before the service emits.
        shadowOf(Looper.getMainLooper()).idle()
        // the sign-in server's answer when no MFA device can take a code for a minute
        service.callHandleAuthenticationInfo(AuthenticationInfo(authenticationStatus = AuthenticationStatus.MFA_FAILED,
            pingErrorCode = PingErrorCode.NO_USABLE_DEVICES, message = "No device can receive a code", secondsUntilUnlock = 60))
        // The locked-device answer shows an error, and loadingState is left at NONE.
        waitFor("the error") { login.uiStateFlow.value.error != null }
        assertEquals(LoadState.NONE, login.uiStateFlow.value.loadingState)
    }
}
