package com.raltevo.android.vhbuildertools.auth3

import com.raltevo.android.vhbuildertools.auth.ApiError
import com.raltevo.android.vhbuildertools.auth.Either
import com.raltevo.android.vhbuildertools.authentication.AccessToken
import com.raltevo.android.vhbuildertools.authentication.AuthenticationInfo
import com.raltevo.android.vhbuildertools.authentication.AuthenticationStatus
import com.raltevo.android.vhbuildertools.authentication.ClientAuthenticationConfig
import com.raltevo.android.vhbuildertools.authentication.PingErrorCode
import com.raltevo.android.vhbuildertools.authentication.models.response.parseError
import com.raltevo.android.vhbuildertools.request.OtpRequest
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import java.net.InetSocketAddress

/** The token and flow calls of the CIAM sign-in against a local authorization server. */
class AuthRepositoryImplTest {
    private lateinit var server: HttpServer
    private val requests = mutableListOf<String>()
    private val answers = mutableMapOf<String, Pair<Int, String>>()
    private lateinit var repository: AuthRepositoryImpl

    @Before
    fun start() {
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            val body = exchange.requestBody.readBytes().decodeToString()
            requests += "${exchange.requestMethod} ${exchange.requestURI.path} ${exchange.requestHeaders.getFirst("Content-Type")} $body"
            val (code, text) = answers[exchange.requestURI.path] ?: (404 to "")
            val bytes = text.encodeToByteArray()
            exchange.sendResponseHeaders(code, if (bytes.isEmpty()) -1 else bytes.size.toLong())
            if (bytes.isNotEmpty()) exchange.responseBody.use { it.write(bytes) }
            exchange.close()
        }
        server.start()
        val config = ClientAuthenticationConfig(clientId = "app", baseUrl = "http://127.0.0.1:${server.address.port}/")
        repository = AuthRepositoryImpl(config)
    }

    @After
    fun stop() = server.stop(0)

    @Test
    fun tokensAreExchangedRefreshedAndRevoked() = runBlocking {
        answers["/as/token.oauth2"] = 200 to """{"access_token":"A1","refresh_token":"R1","token_type":"Bearer","expires_in":300}"""
        val token = (repository.exchangeCodeForToken("app", "code-7", "scopes") as Either.Right<AccessToken>).value
        assertEquals("A1", token.accessToken)
        assertEquals("R1", token.refreshToken)
        assertEquals("Bearer A1", token.getAuthorization())
        assertTrue(requests.last(), requests.last().contains("grant_type=authorization_code") && requests.last().contains("code=code-7"))

        // A refresh token that the server refuses comes back as the HTTP error with its readable body.
        answers["/as/token.oauth2"] = 400 to """{"code":"UNKNOWN","details":[{"code":"INVALID_OTP","userMessage":"Session ended"}]}"""
        val refused = (repository.refreshToken("app", "scopes", "R1") as Either.Left<ApiError>).value as ApiError.HttpError
        assertEquals(400, refused.code)
        assertTrue(requests.last().contains("grant_type=refresh_token") && requests.last().contains("refresh_token=R1"))
        val error = refused.errorBody!!.parseError()
        assertEquals(PingErrorCode.INVALID_OTP, error.pingErrorCode)
        assertEquals("Session ended", error.userMessage)

        // Revocation answers with an empty body: that is a success; a server failure is not.
        answers["/as/revoke_token.oauth2"] = 200 to ""
        assertEquals(Either.Right(Unit), repository.revokeToken("app", "R1"))
        answers["/as/revoke_token.oauth2"] = 500 to "down"
        assertEquals(500, ((repository.revokeToken("app", "R1") as Either.Left<ApiError>).value as ApiError.HttpError).code)
    }

    @Test
    fun flowStepsCarryTheirActionAndMapTheStatus() = runBlocking {
        answers["/as/authorization.oauth2"] = 200 to """{"id":"F1","status":"username_password_required"}"""
        val started = (repository.getFlowId("app", "scopes", true) as Either.Right<AuthenticationInfo>).value
        assertEquals("F1", started.flowId)
        assertEquals(AuthenticationStatus.USERNAME_PASSWORD_REQUIRED, started.authenticationStatus)

        answers["/pf-ws/authn/flows/F1"] = 200 to
            """{"id":"F1","status":"MFA_FAILED","code":"OTP_ATTEMPTS_LIMIT","message":"locked","secondsUntilUnlock":90,"authorizeResponse":{"authorizeCode":"C9"}}"""
        val failed = (repository.submitOtp("F1", OtpRequest("123456")) as Either.Right<AuthenticationInfo>).value
        assertTrue(requests.last(), requests.last().startsWith("POST /pf-ws/authn/flows/F1 application/vnd.teltatec.checkOtp+json"))
        assertTrue(requests.last().contains("\"otp\":\"123456\""))
        assertEquals(AuthenticationStatus.MFA_FAILED, failed.authenticationStatus)
        assertEquals(PingErrorCode.OTP_ATTEMPTS_LIMIT, failed.pingErrorCode)
        assertEquals(90L, failed.secondsUntilUnlock)
        assertEquals("C9", failed.authorizeCode)

        // A status that the app does not know leaves the flow at its start.
        answers["/pf-ws/authn/flows/F1"] = 200 to """{"id":"F1","status":"SOMETHING_NEW"}"""
        val unknown = (repository.updateFlowStatus("F1", AuthenticationStatus.AUTHENTICATION_REQUIRED) as Either.Right<AuthenticationInfo>).value
        assertEquals(AuthenticationStatus.FLOW_ID, unknown.authenticationStatus)
        assertTrue(requests.last().contains("application/vnd.teltatec.authenticate+json"))
    }
}
