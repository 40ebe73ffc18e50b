/*
 * Drives an OpenID Connect login without a visible browser: an AppAuth authorization request is
 * loaded in an off-screen WebView, the username and password are typed into the returned form by
 * script, and the redirect to the check-in URL is turned into an authorization response and
 * exchanged for tokens. Progress and results flow through loginStateSubject, which is persisted
 * after each change, together with the AuthState and the credentials kept in AppConfigStore.
 * refreshToken renews tokens later and, on an expired grant, reruns the same web login with the
 * stored credentials. A login always runs in one order: loginCompletable or handleRefreshResponse
 * sets the completion callback, then startAuthorization builds authRequest, and then the WebView
 * callbacks end up in completeLogin.
 */
package com.telmebex.vaapp.domain.services.nativeAuth

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Handler
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.browser.customtabs.CustomTabsIntent
import com.soltefen.mobile.Glassbox
import com.raltevo.android.vhbuildertools.bindings.UriParser
import com.raltevo.android.vhbuildertools.bindings.connected
import com.raltevo.android.vhbuildertools.bindings.openCustomTab
import com.raltevo.android.vhbuildertools.bindings.showDefaultSnackbar
import com.raltevo.android.vhbuildertools.config.AppConfigStore
import com.raltevo.android.vhbuildertools.config.NavigationLinks
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import com.raltevo.android.vhbuildertools.injection.ResourceIds
import com.raltevo.android.vhbuildertools.logging.Logger
import com.raltevo.android.vhbuildertools.logging.LogData.ErrorLogData
import com.raltevo.android.vhbuildertools.logging.LogData.EventLogData
import com.raltevo.android.vhbuildertools.logging.LogLevel
import com.raltevo.android.vhbuildertools.logging.LogModule
import com.raltevo.android.vhbuildertools.login3.AuthWebViewClient
import com.raltevo.android.vhbuildertools.login3.LoginService
import com.raltevo.android.vhbuildertools.login3.WebNavigationHandler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Completable
import io.reactivex.CompletableEmitter
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import com.raltevo.android.vhbuildertools.logging.RemoteLogger
import com.raltevo.android.vhbuildertools.flightcard3.Resource
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import com.raltevo.android.vhbuildertools.webview2.evaluateJavascript
import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationResponse
import net.openid.appauth.AuthorizationService
import net.openid.appauth.AuthorizationServiceConfiguration
import net.openid.appauth.TokenResponse
import java.util.Locale
import java.util.Optional

/**
 * The lint suppression covers the javaScriptEnabled setting in setupWebView, which the form
 * filling and error reading depend on.
 */
@SuppressLint("SetJavaScriptEnabled")
class AuthManager(
    private val authService: AuthorizationService,
    private val config: AppConfigStore,
    private val urlConfig: NavigationLinks,
    private val context: Context,
    private val cookieManager: CookieManager,
    private val connectivityManager: ConnectivityManager,
    private val tabsIntent: CustomTabsIntent,
    private val remoteLogger: RemoteLogger
) : LoginService, WebNavigationHandler {

    var disposable: Disposable? = null
    /**
     * Loaded from the store when the object is built; only this class can replace it, and
     * authCompletable is the path that clears it.
     */
    var authState: AuthState? = config.getAuthState()
        private set

    /**
     * Runs again on every subscription: it drops the in-memory and stored auth state and
     * credentials, then publishes and persists LOGGED_OUT.
     */
    val authCompletable: Completable = Completable.fromAction {
        authState = null
        config.setAuthState(null)
        config.setUsername(null)
        config.setPassword(null)
        loginStateSubject.onNext(LoginState.LOGGED_OUT)
        saveLoginState(loginStateSubject)
    }

    private val isAuthorizedSingle = Single.fromCallable { authState?.isAuthorized ?: false }

    /**
     * Fetches the discovery document from bookingUrl. A fetch error is forwarded only while the
     * subscriber is still attached, and a fetched configuration is cached through the final
     * doOnSuccess.
     */
    val authConfigSingle = Single.create<AuthorizationServiceConfiguration> { emitter ->
        AuthorizationServiceConfiguration.fetchFromUrl(urlConfig.bookingUrl) { config, ex ->
            if (ex != null) {
                if (!emitter.isDisposed) {
                    emitter.onError(ex)
                }
            } else if (config != null) {
                emitter.onSuccess(config)
            }
        }
    }.doOnSuccess {
        remoteLogger.log(
            logData.copy(
                message = "Got OID configuration ${authStateLabel()}",
                eventName = AuthAction.LOGIN.label,
                level = LogLevel.VERBOSE
            )
        )
    }.doOnError {
        remoteLogger.log(
            logData.copy(
                message = "Failed to get OID configuration ${authStateLabel()}",
                eventName = AuthAction.LOGIN.label,
                level = LogLevel.ERROR
            )
        )
        remoteLogger.log(ErrorLogData(LogModule.Auth.getLabel(), Exception(it)))
    }.doOnSuccess { config.setAuthConfig(it) }

    /**
     * Uses the configuration already in the store and fetches it only when none is stored. On
     * success it remembers the prior login state and switches to LOGGING_IN, so a failed login can
     * go back to that state. For example, LOGIN_EXPIRED becomes LOGGING_IN, and after a failure it
     * returns to LOGIN_EXPIRED.
     */
    private val authConfigOrCached: Single<AuthorizationServiceConfiguration> = Single.create<AuthorizationServiceConfiguration> { emitter ->
        config.getAuthConfig()?.let { emitter.onSuccess(it) } ?: emitter.onError(NullPointerException())
    }
        .subscribeOn(Schedulers.io())
        .onErrorResumeNext(authConfigSingle)
        .doOnSuccess {
            previousLoginState = loginStateSubject.value
            loginStateSubject.onNext(LoginState.LOGGING_IN)
            config.setAuthConfig(it)
        }

    private lateinit var webView: WebView
    /**
     * When set, the 30-second timeout in startAuthorization restarts the flow once instead of
     * failing.
     */
    private var retryTimeout: Boolean = false
    private var previousLoginState: LoginState? = null


    private val logData = EventLogData(
        logModule = LogModule.Auth,
        message = "",
        location = AuthManager::class.java.simpleName
    )
    private val disposables = CompositeDisposable()
    /**
     * Starts from the stored login status, so it always holds a value and saveLoginState's
     * blockingFirst returns right away.
     */
    val loginStateSubject: BehaviorSubject<LoginState> = BehaviorSubject.createDefault(config.getLoginStatus())
    private lateinit var username: String
    private lateinit var password: String
    /**
     * Set by loginCompletable for a user login or by handleRefreshResponse for a silent re-login.
     * completeLogin reads it, so it must be set before any WebView callback arrives.
     */
    private lateinit var keycloakLoginCompletion: (AuthState?, Exception?) -> Unit
    private val handler = Handler()
    private lateinit var authRequest: AuthorizationRequest
    /**
     * Receives every token-refresh failure, including the ones that refreshToken finally swallows.
     */
    val errorSubject: BehaviorSubject<Optional<Throwable>> = BehaviorSubject.create()
    val resourceSubject: BehaviorSubject<Resource<Any>> = BehaviorSubject.create()

    /**
     * A new WebView is built on each attempt and is never attached to a window. Images and caching
     * are off, and the background is transparent. AuthWebViewClient sends page events back to this
     * class.
     */
    private fun setupWebView() {
        webView = WebView(context).apply {
            willNotDraw()
            settings.apply {
                javaScriptEnabled = true
                databaseEnabled = true
                offscreenPreRaster = true
                domStorageEnabled = true
                loadsImagesAutomatically = false
                setGeolocationEnabled(false)
                cacheMode = WebSettings.LOAD_NO_CACHE
            }
            setBackgroundColor(Color.TRANSPARENT)
            webViewClient = AuthWebViewClient(this@AuthManager)
        }
        Glassbox.setViewAsSensitive(webView)
    }

    private fun startsWithBookingUrl(url: String): Boolean = url.lowercase(Locale.ROOT).startsWith(urlConfig.bookingUrl.toString().lowercase(Locale.ROOT))
    private fun containsAuthenticatePath(url: String) = url.lowercase(Locale.ROOT).contains(urlConfig.authenticationPath().lowercase(Locale.ROOT))

    private fun startsWithCheckInUrl(url: String): Boolean =
        url.lowercase(Locale.ROOT).startsWith(urlConfig.checkInUrl.toString().lowercase(Locale.ROOT))

    /**
     * Loads the authorization request in a hidden WebView and completes
     * with an error (or retries once) if it does not finish within the timeout
     */
    private fun startAuthorization() {
        // start authorization flow
        clearCookies()
        setupWebView()
        // AppAuth hands the fetched configuration to the main thread, where this runs: wait for it there, not block
        authConfigOrCached.observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // The code flow uses the channel as the client id and checkInUrl as the redirect.
                // The brand name serves as the scope, and the prompt forces consent.
                val request = AuthorizationRequest.Builder(
                    it,
                    config.channel,
                    "code",
                    urlConfig.checkInUrl
                )
                request.setScope(config.brandName)
                request.setPrompt("consent")

                webView.resumeTimers()
                authRequest = request.build()
                remoteLogger.log(
                    logData.copy(
                        message = "Initiating authorization request with scope: ${authRequest.scope} ${authStateLabel()}",
                        eventName = AuthAction.LOGIN.label,
                        level = LogLevel.VERBOSE
                    )
                )


                // A single timeout starts here. completeLogin cancels it by clearing every pending
                // handler callback. If it fires first, the flow either restarts once or fails with
                // a generic error.
                webView.loadUrl(authRequest.toUri().toString())
                // Complete with an auth exception if network timeout occurs
                handler.postDelayed(
                    {
                        // retry on network timeout within the overall time out
                        if (retryTimeout) {
                            retryTimeout = false
                            handler.removeCallbacksAndMessages(null)
                            startAuthorization()
                        } else {
                            completeLogin(
                                null,
                                LoginException(
                                    AuthErrorMessage(
                                        context.getString(ResourceIds.sorry),
                                        context.getString(ResourceIds.something_went_wrong),
                                        context.getString(ResourceIds.ok_cap),
                                        emptyList()
                                    )
                                )
                            )
                        }
                    },
                    30000
                )
            }, { completeLogin(null, Exception(it)) })
    }

    /**
     * Shows "auth:true" or "auth:false", and "auth:null" when no AuthState is held.
     */
    private fun authStateLabel(): String = "auth:" + authState?.isAuthorized

    private fun completeLogin(
        authState: AuthState?,
        exception: Exception?
    ) {
        // Clearing the handler here cancels the pending timeout, so a finished login is never
        // reported twice.
        handler.removeCallbacksAndMessages(null)
        this.keycloakLoginCompletion(
            authState,
            exception
        )
    }

    private fun fillLoginForm() {
        // Runs each time a booking-URL page loads. It fills the username and password fields and
        // clicks the login button in order, so the form is submitted with both values present.
        val nonMalformedPassword = escapeQuotes(this.password)
        val nonMalformedUsername = escapeQuotes(this.username)
        // points at the username field and fills out the user login
        webView.loadUrl("javascript:(function() { document.getElementById('username').value = '$nonMalformedUsername'; })()")
        // points at the password field and fills our the pw
        webView.loadUrl("javascript:(function() { document.getElementById('password').value = '$nonMalformedPassword'; })()")
        // clicks the login button in the Device DOM
        webView.loadUrl("javascript:(function() { var z = document.getElementById('kc-login').click(); })()")
    }

    /**
     * Updates the current auth state with a token response and stores it
     */
    private fun updateAuthState(
        tokenResponse: TokenResponse?,
        authEx: AuthorizationException?
    ) {
        // Does nothing when no AuthState is held. Otherwise it applies the token response and
        // writes the state to the store.
        authState?.let {
            it.update(tokenResponse, authEx)
            saveAuthState(it)
            authState = it
        }
    }

    // escapes backslashes and single quotes so the value stays inside a JavaScript string literal
    private fun escapeQuotes(seed: String): String = seed.replace("\\", "\\\\").replace("'", "\\'")

    /**
     * Removes one leading and one trailing quote, with or without a backslash before it. For
     * example, \"Invalid\" becomes Invalid, while quotes in the middle stay.
     */
    private fun stripQuotes(s: String): String = s.replace("^\"|^\\\\\"|\"$|\\\\\"$".toRegex(), "")

    /**
     * Carries the title, text, button label and links for a login error dialog. toString prints
     * its own label instead of the class name.
     */
    data class AuthErrorMessage(
        val title: String,
        val message: String,
        val action: String,
        val links: List<Link>
    ) {
        override fun toString(): String {
            return "KeycloakErrorMessage(title=$title, message=$message, action=$action, links=$links)"
        }
    }

    data class Link(val title: String, val link: String)


    /**
     * Returns true for every non-null URL, but only URLs that start with checkInUrl, which is the
     * redirect target, are parsed as an authorization response.
     */
    private fun handleRedirectUrl(url: String): Boolean {
        if (startsWithCheckInUrl(url)) {
            handleRedirect(url)
        }

        return true
    }

    private fun handleRedirect(url: String) {
        UriParser.parse(url).let {
            buildResponseIntent(it).apply {
                handleAuthResponse(this)
            }
        }
    }

    /**
     * The local AuthState built from the intent is the one handed to the completion callback. The
     * field authState is created only if it was null, and it then receives the same token response
     * separately.
     */
    fun handleAuthResponse(intent: Intent) {
        val response = AuthorizationResponse.fromIntent(intent)
        val ex = AuthorizationException.fromIntent(intent)
        val authState = AuthState(response, ex)

        updateAuthStateFromResponse(response, ex)

        // authorization completed
        if (response != null) {
            // Exchanges the authorization code for tokens. If the callback brings neither a
            // response nor an exception, no completion is called.
            authService.performTokenRequest(
                response.createTokenExchangeRequest()
            ) { accessTokenResponse, tokenException ->
                when {
                    tokenException != null -> completeLogin(null, tokenException)
                    accessTokenResponse != null -> {
                        authState.update(accessTokenResponse, tokenException)
                        updateAuthState(accessTokenResponse, tokenException)

                        // Keeps the credentials that just worked, so handleRefreshResponse can run
                        // a silent re-login when the grant expires.
                        config.setUsername(username)
                        config.setPassword(password)

                        completeLogin(authState, null)
                    }
                }
            }
        } else if (ex != null) {
            completeLogin(null, ex)
        }
    }

    private fun readLoginErrors() {
        // The three script results are combined only once all of them arrive: the error title, the
        // feedback HTML and the feedback link text. The login then ends with a LoginException that
        // carries the parsed message.
        val loginFormErrors = Single.zip(
            webView.evaluateJavascript(
                "document.getElementsByClassName('alert-error')[0].getElementsByTagName('p')[0].textContent"
            ),
            webView.evaluateJavascript(
                "document.getElementsByClassName('kc-feedback-text')[0].innerHTML"
            ),
            webView.evaluateJavascript(
                "document.getElementsByClassName('kc-feedback-text')[0].getElementsByTagName('a')[0].innerText"
            )
        ) { title: String, message: String, action: String -> buildErrorMessage(title, message, action) }.subscribe { loginFormErrors ->
            completeLogin(null, LoginException(loginFormErrors))
        }

        disposables.add(loginFormErrors)
    }

    private fun buildErrorMessage(title: String, message: String, action: String): AuthErrorMessage {
        val parsedMessage = replaceNewlines(stripQuotes(message))
            .unescapeLessThan()
            .parseErrorMessage()
        Logger.tag("ERROR DIALOG").debug("Title: $title")
        return AuthErrorMessage(
            replaceNewlines(stripQuotes(title))
                .unescapeLessThan(),
            parsedMessage.first,
            replaceNewlines(stripQuotes(action))
                .unescapeLessThan()
                .replace(".", ""),
            parsedMessage.second
        )
    }

    private fun String.unescapeLessThan() = replace("\\u003C", "<")

    private fun replaceNewlines(str: String): String = str.replace("\\n", "<br/>")

    /**
     * The text part is the message with every tag removed and trimmed. The link part comes from
     * anchor matches. For example, the HTML "Try again <a href=\"/reset\">Reset.</a>" yields the
     * text "Try again Reset." and Link("Reset", "/reset").
     */
    private fun String.parseErrorMessage(): Pair<String, List<Link>> {
        return replace("<[^>]*>".toRegex(), "").trim() to
                "(<a.*?href=)(.*)(>)(.*)(</a>)".toRegex()
                    .findAll(this)
                    .map(::parseLink)
                    .toList()
    }

    /**
     * Group 4 holds the anchor text and group 2 the href, so the !! is always satisfied for a
     * match. The trailing dot is removed from the title only.
     */
    private fun parseLink(result: MatchResult): Link = Link(
        stripQuotes(result.groups[4]?.value!!)
            .removeSuffix("."),
        stripQuotes(result.groups[2]?.value!!)
    )

    // Attempt to re-login on failed token refresh
    private fun handleRefreshResponse(
        state: AuthState,
        emitter: CompletableEmitter,
        tokenResponse: TokenResponse?,
        ex: AuthorizationException?
    ) {
        // A null result completes the refresh. An expired grant triggers a silent re-login when
        // both stored credentials exist. Any other mapped exception fails the refresh.
        val exception = handleTokenError(tokenResponse, ex, state)
        when {
            exception == null -> emitter.onComplete()
            exception is LoginExpiredException -> {
                val username = config.getUsername()
                val password = config.getPassword()
                if (username == null || password == null) {
                    emitter.onError(exception)
                } else {
                    remoteLogger.log(
                        logData.copy(
                            message = "Re-auth Attempt Started",
                            eventName = AuthAction.LOGIN.label,
                            level = LogLevel.INFO
                        )
                    )
                    this.username = username
                    this.password = password

                    // A re-login never uses the one-time timeout retry.
                    retryTimeout = false

                    // The refresh emitter stays open until this callback runs. On failure it
                    // reports the original LoginExpiredException and only logs the re-login error,
                    // so refreshToken marks the session LOGIN_EXPIRED.
                    keycloakLoginCompletion = { reAuthState, reAuthException ->
                        when {
                            reAuthState != null -> {
                                remoteLogger.log(
                                    logData.copy(
                                        message = "Re-auth Success",
                                        eventName = AuthAction.LOGIN.label,
                                        level = LogLevel.INFO
                                    )
                                )
                                Logger.tag("LOGIN").info("finished re-authentication process")
                                loginStateSubject.onNext(LoginState.LOGGED_IN)
                                saveLoginState(loginStateSubject)
                                emitter.onComplete()
                            }
                            else -> {
                                remoteLogger.log(
                                    logData.copy(
                                        message = "Re-auth Failed",
                                        eventName = AuthAction.LOGIN.label,
                                        level = LogLevel.INFO
                                    )
                                )
                                if (reAuthException != null) {
                                    remoteLogger.log(ErrorLogData(LogModule.Auth.getLabel(), reAuthException))
                                }
                                emitter.onError(exception)
                            }
                        }
                    }

                    startAuthorization()
                }
            }
            else -> {
                emitter.onError(exception)
            }
        }
    }

    /**
     * Receives a the response and exception from a [TokenRequest] and returns an
     * [Exception] for failure response
     *
     * @param response [TokenResponse] or null
     * @param ex [AuthorizationException] or null
     * @param authState [AuthState]
     * @return [Exception] or null
     */
    private fun handleTokenError(response: TokenResponse?, ex: AuthorizationException?, authState: AuthState): Exception? {
        // The state is updated and stored when there is a response or when the grant is invalid.
        // In every other case the in-memory state is reloaded from the store, which drops the
        // failed attempt.
        when {
            response != null || ex == AuthorizationException.TokenRequestErrors.INVALID_GRANT -> {
                authState.update(response, ex)
                storeAuthState(authState)
            }
            else -> this.authState = config.getAuthState()
        }

        // AppAuth matches these exceptions by type and code. Errors that are not in cancelErrors
        // or transientErrors, and the absence of an exception, both return null, which
        // handleRefreshResponse treats as success.
        return ex?.let { authorizationException ->
            remoteLogger.log(ErrorLogData(LogModule.Auth.getLabel(), authorizationException))
            when {
                authorizationException == AuthorizationException.TokenRequestErrors.INVALID_GRANT -> {
                    remoteLogger.log(
                        logData.copy(
                            message = "Failed ${authorizationException.error ?: ""} ${authStateLabel()}",
                            eventName = AuthAction.TOKEN_REFRESH.label,
                            level = LogLevel.ERROR
                        )
                    )
                    LoginExpiredException(authorizationException.code, authorizationException.errorDescription ?: "")
                }
                cancelErrors.contains(authorizationException) -> {
                    remoteLogger.log(
                        logData.copy(
                            message = "No Internet Connection ${authStateLabel()}",
                            eventName = AuthAction.TOKEN_REFRESH.label,
                            level = LogLevel.ERROR
                        )
                    )
                    LoginNetworkException(authorizationException.code, authorizationException.errorDescription ?: "")
                }
                transientErrors.contains(authorizationException) -> {
                    remoteLogger.log(
                        logData.copy(
                            message = "SSO Host not reachable ${authorizationException.error ?: ""} ${authStateLabel()}",
                            eventName = AuthAction.TOKEN_REFRESH.label,
                            level = LogLevel.ERROR
                        )
                    )
                    LoginServerException(authorizationException.code, authorizationException.errorDescription ?: "")
                }
                else -> null
            }
        }
    }

    private fun updateAuthStateFromResponse(
        authResponse: AuthorizationResponse?,
        authEx: AuthorizationException?
    ) {
        // An AuthState is created from the response only when none is held, and the current state
        // is saved in either case.
        authState ?: AuthState(authResponse, authEx).run { authState = this }
        authState?.let { saveAuthState(it) }
    }


    private fun saveAuthState(authState: AuthState) {
        config.setAuthState(authState)
    }

    /**
     * Writes the same store as saveAuthState, and also logs the write.
     */
    private fun storeAuthState(state: AuthState) {
        remoteLogger.log(
            logData.copy(
                message = "SecureStorage Save Auth ${authStateLabel()}",
                eventName = AuthAction.STORAGE.label,
                level = LogLevel.INFO
            )
        )
        config.setAuthState(state)
    }

    /**
     * Persists whatever value the observable emits first, which for the BehaviorSubject passed
     * here is its current state.
     */
    fun saveLoginState(states: Observable<LoginState>) {
        val latest: LoginState = states.blockingFirst()
        remoteLogger.log(
            logData.copy(
                message = "SecureStorage Save Auth ${authStateLabel()}",
                eventName = AuthAction.STORAGE.label,
                level = LogLevel.INFO
            )
        )
        config.setLoginStatus(latest)
    }

    /**
     * A null URL is never overridden.
     */
    override fun shouldOverrideUrl(url: String?): Boolean = if (url != null) handleRedirectUrl(url) else false

    /**
     * Any page load error ends the current login with the no-connection message.
     */
    override fun onLoadError(url: String?) {
        completeLogin(
            null, LoginException(
                AuthErrorMessage(
                    context.getString(ResourceIds.no_connection),
                    context.getString(ResourceIds.booking_portal_not_available),
                    context.getString(ResourceIds.ok_cap),
                    emptyList()
                )
            )
        )
    }

    /**
     * The authentication path is checked first, so a URL that matches both checks reads form
     * errors instead of filling the form again. The error page is the re-rendered form after a
     * failed submit.
     */
    override fun onPageLoaded(url: String?) {
        if (url != null) {
            if (containsAuthenticatePath(url)) {
                readLoginErrors()
            } else if (startsWithBookingUrl(url)) {
                fillLoginForm()
            }
        }
    }

    /**
     * Completes as soon as the flow has started. The login result comes later, only through
     * completion.
     */
    override fun loginCompletable(
        username: String,
        password: String,
        timeout: Boolean,
        completion: (AuthState?, Exception?) -> Unit
    ): Completable = Completable.fromAction {
        this.username = username
        this.password = password

        this.keycloakLoginCompletion = completion

        retryTimeout = timeout

        startAuthorization()
    }

    /**
     * The id token is read and the logout URI built when logout is called, not on subscription.
     * When buildLogoutUri returns null, the logout URL is opened in an external browser instead.
     */
    fun logout(view: View): Completable {
        return Completable.fromAction {
            remoteLogger.log(
                logData.copy(
                    message = "Logout Start ${authStateLabel()}",
                    eventName = AuthAction.LOGOUT.label,
                    level = LogLevel.INFO
                )
            )
        }.andThen(
            authState?.lastTokenResponse?.idToken.let { idToken ->
                config.buildLogoutUri(idToken)?.let { uri ->
                    Completable.fromCallable {
                        // When the custom tab cannot be opened, the failure is logged and a
                        // snackbar is shown; no error is raised.
                        if (!view.context.openCustomTab(uri, tabsIntent)) {
                            remoteLogger.log(
                                logData.copy(
                                    message = "Request Failed ${authStateLabel()}",
                                    eventName = AuthAction.LOGOUT.label,
                                    level = LogLevel.ERROR
                                )
                            )
                            view.showDefaultSnackbar()
                        }
                    }
                } ?: Completable.fromCallable {
                    remoteLogger.log(
                        logData.copy(
                            message = "Logout external browser ${authStateLabel()}",
                            eventName = AuthAction.LOGOUT.label,
                            level = LogLevel.INFO
                        )
                    )
                    view.context.startActivity(
                        Intent(Intent.ACTION_VIEW).apply {
                            addCategory(Intent.CATEGORY_BROWSABLE)
                            data = UriParser.parse(config.getLogoutUrl())
                        }
                    )
                }
            }
        )
    }

    override fun login(
        username: String,
        password: String,
        retryTimeout: Boolean,
        onSuccess: () -> Unit,
        onFailure: (Throwable?) -> Unit
    ): Flowable<Resource<Any>> {
        // The login stream starts only after connected() completes. A success Resource means the
        // web flow has started, and the outcome reaches the caller through onSuccess or onFailure.
        // On failure the state returns to what it was before LOGGING_IN, or to LOGGED_OUT.
        val login: Completable = connectivityManager.connected().andThen(
            loginCompletable(username, password, retryTimeout) { authState, ex ->
                when {
                    authState != null -> {
                        loginStateSubject.onNext(LoginState.LOGGED_IN)
                        saveLoginState(loginStateSubject)
                        Logger.tag("LOGIN").info("finished login process")
                        onSuccess()
                    }
                    else -> {
                        ex?.let {
                            remoteLogger.log(ErrorLogData(LogModule.Auth.getLabel(), ex))
                            Logger.tag("LOGIN").info("finished login process with an exception: ${ex.localizedMessage}")
                        }
                        loginStateSubject.onNext(previousLoginState ?: LoginState.LOGGED_OUT)
                        saveLoginState(loginStateSubject)
                        onFailure(ex)
                    }
                }
            }
        )

        // Subscribers first get loading, then success, or an error Resource if the start fails.
        // When the stream ends, resourceSubject always receives an error Resource.
        return login.andThen(Flowable.just(Resource.success<Any>(null))).onErrorReturn { Resource.error(it) }.startWith(Resource.loading())
            .doFinally { resourceSubject.onNext(Resource.error()) }
    }

    /**
     * Attempts to check [AuthState] for validity
     *
     * @return [Completable]
     */
    fun refreshToken(force :Boolean = false): Completable = Completable.create { emitter ->

        val authState = authState
        remoteLogger.log(
            logData.copy(
                message = "Refreshing OAuth Token ${authStateLabel()}",
                eventName = AuthAction.TOKEN_REFRESH.label,
                level = LogLevel.VERBOSE
            )
        )

        // With no AuthState, the refresh fails with LoggedOutException. It refreshes when the
        // token needs it or when force is set, and otherwise completes at once.
        when {
            authState == null -> {
                remoteLogger.log(
                    logData.copy(
                        message = "Session expired ${authStateLabel()}",
                        eventName = AuthAction.TOKEN_REFRESH.label,
                        level = LogLevel.WARNING
                    )
                )
                emitter.onError(LoggedOutException())
            }
            authState.needsTokenRefresh || force -> {
                authService.performTokenRequest(authState.createTokenRefreshRequest()) { response, ex ->
                    handleRefreshResponse(authState, emitter, response, ex)
                }
            }
            else -> emitter.onComplete()
        }
    }
        .subscribeOn(Schedulers.io()).doOnComplete {
            remoteLogger.log(
                logData.copy(
                    message = "Success ${authStateLabel()}",
                    eventName = AuthAction.TOKEN_REFRESH.label,
                    level = LogLevel.INFO
                )
            )
        }
        .doOnError { exception ->
            remoteLogger.log(ErrorLogData(LogModule.Auth.getLabel(), Exception(exception)))
            // doOnError sits before retry, so it runs for every failed attempt, publishing the
            // error and updating the login state. Retry's count is 1 on the first failure, so a
            // LoginNetworkException is retried once and a second one passes on.
            errorSubject.onNext(Optional.of(exception))
            val error = when(exception) {
                is LoggedOutException -> {
                    loginStateSubject.onNext(LoginState.LOGGED_OUT)
                    saveLoginState(loginStateSubject)
                    "LoggedOutException" }
                is LoginExpiredException -> {
                    loginStateSubject.onNext(LoginState.LOGIN_EXPIRED)
                    saveLoginState(loginStateSubject)
                    "LoginExpiredException" }
                else -> { exception.localizedMessage }
            }
            remoteLogger.log(
                logData.copy(
                    message = "$error ${authStateLabel()}",
                    eventName = AuthAction.TOKEN_REFRESH.label,
                    level = LogLevel.ERROR
                )
            )
        }
        .retry { value, throwable ->
            remoteLogger.log(
                logData.copy(
                    message = "Refreshing OAuth Token (Retry:$value) ${authStateLabel()}",
                    eventName = AuthAction.TOKEN_REFRESH.label,
                    level = LogLevel.ERROR
                )
            )
            (throwable is LoginNetworkException && value < 2)
        }
        .observeOn(AndroidSchedulers.mainThread())
        .onErrorResumeNext { throwable ->
            errorSubject.onNext(Optional.of(throwable))
            // Every remaining error is only published to errorSubject, so the Completable that
            // refreshToken returns never ends with an error.
            Completable.complete()
        }.observeOn(Schedulers.io())

    /**
     * Removes all cookies from the cookie manager
     */
    fun clearCookies() {
        // Runs before each authorization, so every attempt starts without cookies from an earlier
        // session.
        cookieManager.apply {
            removeAllCookies(null)
            removeSessionCookies(null)
            flush()
        }
    }

    /**
     * The labels equal the constant names. They are the values persisted through setLoginStatus.
     */
    enum class LoginState(val label: String) {
        LOGGED_OUT("LOGGED_OUT"),
        LOGGED_IN("LOGGED_IN"),
        LOGGING_IN("LOGGING_IN"),
        LOGIN_EXPIRED("LOGIN_EXPIRED")
    }

    /**
     * The labels serve as event names in remote logs, and STORAGE uses a different label from its
     * name.
     */
    enum class AuthAction(val label: String) {
        TOKEN_REFRESH("TokenRefresh"),
        LOGOUT("Logout"),
        LOGIN("Login"),
        STORAGE("EncryptedStorage")
    }

    override fun buildResponseIntent(responseUri: Uri): Intent {
        // Any error parameter, whatever its value, becomes an INVALID_REQUEST failure.
        if (responseUri.queryParameterNames.contains("error")) {
            return AuthorizationException.AuthorizationRequestErrors.INVALID_REQUEST.toIntent()
        }
        // authRequest must already be built by startAuthorization; reading it earlier throws
        // because it is lateinit. The response is rejected with OTHER when it adds a state the
        // request lacked or when the two states differ.
        val response = AuthorizationResponse.Builder(authRequest)
            .fromUri(responseUri)
            .build()

        // verify that the state in the response matches the state in the authorization request (if
        // a state was originally included)
        return if (authRequest.state == null && response.state != null ||
            authRequest.state != null && authRequest.state != response.state
        ) {
            AuthorizationException.AuthorizationRequestErrors.OTHER.toIntent()
        } else {
            // includes a code if the request was successful
            response.toIntent()
        }
    }

}
