/*
 * Checks two mappings: a sign-in server AuthenticationResponse to its domain model, and an error
 * response body to a parsed error. Status strings become AuthenticationStatus, code strings become
 * PingErrorCode, and parseError must also cope with a body that is not JSON.
 */
package com.raltevo.android.vhbuildertools.authentication

import com.raltevo.android.vhbuildertools.authentication.models.response.AuthenticationResponse
import com.raltevo.android.vhbuildertools.authentication.models.response.parseError
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** How the sign-in server's answers become the flow's state and its errors. */
class AuthenticationResponseTest {

    @Test
    fun flowAnswersMapToStatusErrorAndLockTime() {
        // The lower-case status mfa_failed maps to MFA_FAILED, and the Int 90 seconds until unlock
        // comes back as the Long 90L.
        val locked = AuthenticationResponse(id = "F1", status = "mfa_failed", code = "OTP_ATTEMPTS_LIMIT",
            message = "locked", secondsUntilUnlock = 90).toDomainModel()
        assertEquals(AuthenticationStatus.MFA_FAILED, locked.authenticationStatus)
        assertEquals(PingErrorCode.OTP_ATTEMPTS_LIMIT, locked.pingErrorCode)
        assertEquals("locked", locked.message)
        assertEquals(90L, locked.secondsUntilUnlock)

        // An unknown status leaves the flow at its start; an unknown code is UNKNOWN.
        val unknown = AuthenticationResponse(id = "F1", status = "SOMETHING_NEW", code = "NEW_CODE").toDomainModel()
        assertEquals(AuthenticationStatus.FLOW_ID, unknown.authenticationStatus)
        assertEquals(PingErrorCode.UNKNOWN, unknown.pingErrorCode)
    }

    @Test
    fun errorBodiesPreferTheirFirstDetailAndSurviveBadJson() {
        // The top-level code is UNKNOWN, but the first detail's INVALID_OTP wins and its
        // userMessage becomes displayMessage.
        val error = """{"code":"UNKNOWN","message":"top","details":[{"code":"INVALID_OTP","userMessage":"The code is incorrect"}]}"""
            .toResponseBody().parseError()
        assertEquals(PingErrorCode.INVALID_OTP, error.pingErrorCode)
        assertEquals("The code is incorrect", error.displayMessage)

        // A non-JSON body does not throw: the code falls back to UNKNOWN and the raw body text is
        // kept in message.
        val broken = "<html>down</html>".toResponseBody().parseError()
        assertEquals(PingErrorCode.UNKNOWN, broken.pingErrorCode)
        assertTrue(broken.message!!.contains("<html>down</html>"))
    }
}
