/*
 * Tracks sign-in state across two authentication backends and sends the user to one of two login
 * screens. A persisted config switch (isUsingCiam) picks the source of truth: when set, the user
 * counts as logged in if AuthService holds an access token; otherwise AuthManager's
 * loginStateSubject decides. The init block merges both streams and republishes the chosen state
 * on combinedStatus on the main thread. Which login screen opens depends on the remote feature
 * flag instead. awaitLoginStatus resets the switch to that flag, and addAuthHeader refreshes
 * tokens only on the non-CIAM path.
 */
package com.raltevo.android.vhbuildertools.login4

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.internal.StabilityInferred
import com.raltevo.android.vhbuildertools.ciam.AuthClientConfigs
import com.raltevo.android.vhbuildertools.authentication.UserCredentials
import com.raltevo.android.vhbuildertools.bindings.AppLogger
import com.raltevo.android.vhbuildertools.service.AuthService
import com.raltevo.android.vhbuildertools.config.AppConfigStore
import com.raltevo.android.vhbuildertools.featureflag.FeatureFlagService2
import com.raltevo.android.vhbuildertools.featuretogglemodels.FeatureFlag
import com.raltevo.android.vhbuildertools.auth.ApiError
import com.raltevo.android.vhbuildertools.auth.Either
import com.telmebex.vaapp.domain.services.nativeAuth.AuthManager
import com.telmebex.vaapp.domain.services.nativeAuth.AuthManager.LoginState
import com.telmebex.vaapp.legacy.screens.velocityAccount.login.LoginActivity
import com.telmebex.vaapp.legacy.screens.velocityAccount.login.PingLoginActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.CountDownLatch
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

@SuppressLint("CheckResult")
@StabilityInferred(parameters = 0)
class LoginManager  (
    private val clientConfig: AuthClientConfigs,
    private val featureFlagService: FeatureFlagService2,
    val ciamAuthManager: AuthService,
    private val authManager: AuthManager,
    private val config: AppConfigStore
) {

    val authInterceptor: Interceptor = ciamAuthManager.createInterceptor(emptyMap())

    /**
     * Seeded with whether a token exists at construction, so this side of combineLatest has a
     * value from the start.
     */
    private val loginStatus =
        BehaviorSubject.createDefault(ciamAuthManager.hasAccessToken())


    /**
     * Has no initial value, so subscribers see nothing until the first combined emission.
     */
    val combinedStatus: BehaviorSubject<LoginState> = BehaviorSubject.create()
    var ciamFlag = false

    init {


        val pingStatus = loginStatus
        val keycloakStatus = authManager.loginStateSubject

        // combineLatest emits only after both sources have emitted once, then again whenever
        // either changes.
        Observable.combineLatest(pingStatus, keycloakStatus, BiFunction(::combineStatus))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::emitCombinedStatus)


    }

    /**
     * pingStatus is only logged: in CIAM mode the result re-reads hasAccessToken. For example,
     * with the switch off and keycloakStatus LOGGED_IN, the result is LOGGED_IN whatever
     * pingStatus is.
     */
    private fun combineStatus(pingStatus: Boolean, keycloakStatus: LoginState): LoginState {
        AppLogger.debug(
            LoginManager::class.java.simpleName,
            "CIAM - pingStatus: $pingStatus, keycloakStatus: $keycloakStatus"
        )

        return if (isUsingCiam()) {
            if (ciamAuthManager.hasAccessToken()) {
                LoginState.LOGGED_IN
            } else {
                LoginState.LOGGED_OUT
            }
        } else {
            keycloakStatus
        }
    }

    private fun emitCombinedStatus(combinedStatus: LoginState) {
        AppLogger.debug(LoginManager::class.java.simpleName, "CIAM - Combined login status: $combinedStatus")
        this.combinedStatus.onNext(combinedStatus)
    }

    /**
     * Synchronous version of combineStatus for callers that don't subscribe; a null subject value
     * counts as LOGGED_OUT.
     */
    fun getLoginStatus(): LoginState {
        return if (isUsingCiam()) {
            if (ciamAuthManager.hasAccessToken()) {
                LoginState.LOGGED_IN
            } else {
                LoginState.LOGGED_OUT
            }
        } else {
            authManager.loginStateSubject.value ?: LoginState.LOGGED_OUT
        }
    }

    /**
     * Reports sign-in for whichever backend the persisted switch selects, not only the CIAM one.
     */
    fun isCiamLoggedIn(): Boolean {
        return if (isUsingCiam()) {
            ciamAuthManager.hasAccessToken()
        } else {
            authManager.loginStateSubject.value == LoginState.LOGGED_IN
        }
    }

    fun isCiamFeatureEnabled(): Boolean {
        // A missing flag value is treated as disabled.
        return featureFlagService.value(FeatureFlag.BooleanFlag.Ciam.Enabled) ?: false
    }

    fun isUsingCiam(): Boolean {
        return config.isUserLoginWithPing()
    }

    fun setUsingCiam(isUsingCiam: Boolean) {
        config.setUserLoginWithPing(isUsingCiam)
    }

    /**
     * True only when the user is signed in and the remote flag disagrees with the persisted
     * choice. For example, signed in, flag true and switch false gives true.
     */
    fun shouldUseCiam(isCiamFlagEnabledInRemote: Boolean): Boolean {
        return isCiamLoggedIn() && isCiamFlagEnabledInRemote != isUsingCiam()
    }

    fun openLoginScreen(context: Context, showCiamIntro: Boolean = false) {
        // Chooses the screen from the remote flag, not from the persisted switch.
        if (isCiamFeatureEnabled()) {
            PingLoginActivity.startLogin(context, clientConfig, showCiamIntro)
        } else {
            val intent = Intent(context, LoginActivity::class.java)
            // Android requires NEW_TASK when the context passed in is not an Activity.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        }
    }


    fun launchLogin(
        context: Context,
        launcher: ActivityResultLauncher<Intent>,
        showCiamIntro: Boolean = false,
        deeplinkUrl: String?
    ) {
        val intent = if (isCiamFeatureEnabled()) {
            PingLoginActivity.createIntent(context, clientConfig, showCiamIntro, deeplinkUrl)
        } else {
            Intent(context, LoginActivity::class.java).apply {
                // A null deeplinkUrl is still put as the extra.
                putExtra("DEEP_LINK_URL_LOGIN", deeplinkUrl)
            }
        }
        launcher.launch(intent)
    }

    /**
     * Clears stored credentials and revokes the token. Both fold branches then do the same thing,
     * so local state goes logged out even when revocation fails, and the persisted switch is reset
     * to the current flag. The result is returned unchanged.
     */
    suspend fun awaitLoginStatus(): Either<ApiError, Unit> {
        ciamAuthManager.saveCredentials(UserCredentials())
        val result = ciamAuthManager.revokeToken()
        // The subject update and the config write both run on the main thread.
        withContext(Dispatchers.Main) {
            result.fold(
                {
                    loginStatus.onNext(false)
                    setUsingCiam(isCiamFeatureEnabled())
                },
                {
                    loginStatus.onNext(false)
                    setUsingCiam(isCiamFeatureEnabled())
                }
            )
        }
        return result
    }

    fun observeCiamFlag() = featureFlagService.observeFlag(FeatureFlag.BooleanFlag.Ciam.Enabled)

    /**
     * Returns null (no retry) when CIAM is in use or no token is available; otherwise waits for a
     * forced refresh and retries with the replaced bearer header.
     */
    fun addAuthHeader(response: Response): Request? {
        if (!isUsingCiam()) {
            val refreshDone = CountDownLatch(1)
            // doFinally counts the latch down on completion or error, so a failed refresh still
            // releases the wait.
            authManager.refreshToken(true).doFinally { refreshDone.countDown() }.subscribe()
            // Blocks the calling thread until the refresh stream terminates.
            refreshDone.await()
            // Removing before adding leaves exactly one authorization header on the retried
            // request.
            authManager.authState?.accessToken?.let { authToken ->
                return response.request.newBuilder()
                    .removeHeader("authorization")
                    .addHeader("authorization", "Bearer $authToken")
                    .build()
            }
        }
        return null
    }
}
