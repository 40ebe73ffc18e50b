/*
 * Builds AuthManager over a real AppConfigStore backed by an empty in-memory key store, with Rx io
 * and main-thread work made synchronous so that blocking calls see finished work. The manager
 * takes its starting login state from the store when it is constructed, so tests store a status
 * first and then build a new manager. Two tests check how a session ends, and two check how the
 * store encrypts credentials in ConfigPreferences.
 */
package com.telmebex.vaapp.domain.services.nativeAuth

import android.content.Context
import android.net.ConnectivityManager
import android.webkit.CookieManager
import androidx.browser.customtabs.CustomTabsIntent
import androidx.test.core.app.ApplicationProvider
import com.raltevo.android.vhbuildertools.config.AppConfigStore
import com.raltevo.android.vhbuildertools.config.NavigationLinks
import com.raltevo.android.vhbuildertools.logging.LogData
import com.raltevo.android.vhbuildertools.logging.RemoteLogger
import com.raltevo.android.vhbuildertools.security.KeycloakAuthManager
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import net.openid.appauth.AuthorizationService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.security.KeyStore

/**
 * The session rules that the screens' session-expiry handling rests on: a token refresh without a
 * stored authorization ends the session (logged out, remembered in the config store, the error
 * handed to the screens), and the sign-out completable clears what the store keeps.
 */
@RunWith(RobolectricTestRunner::class)
class AuthManagerSessionTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * Collects whatever the manager sends to its RemoteLogger.
     */
    private val logged = mutableListOf<LogData>()
    private lateinit var config: AppConfigStore
    private lateinit var authManager: AuthManager

    @Before
    fun setUp() {
        // Trampoline runs scheduled work on the calling thread, and tearDown resets both hooks so
        // that other tests get the real schedulers.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        // Loading with null gives an empty key store without reading any file.
        val keyStore = KeyStore.getInstance(KeyStore.getDefaultType()).apply { load(null) }
        config = AppConfigStore(context, KeycloakAuthManager(keyStore))
        authManager = newAuthManager()
    }

    @After
    fun tearDown() {
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    private fun newAuthManager() = AuthManager(
        AuthorizationService(context),
        config,
        NavigationLinks(context),
        context,
        CookieManager.getInstance(),
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager,
        CustomTabsIntent.Builder().build(),
        object : RemoteLogger {
            override fun log(data: LogData) {
                logged += data
            }
        }
    )

    @Test
    fun refreshWithoutAuthorizationEndsTheSession() {
        config.setLoginStatus(AuthManager.LoginState.LOGGED_IN)
        // Rebuilt after storing LOGGED_IN, because setUp built the first manager from the earlier
        // status.
        authManager = newAuthManager()
        assertEquals(AuthManager.LoginState.LOGGED_IN, authManager.loginStateSubject.value)

        // No authorization is stored, so this refresh is the one expected to end the session.
        authManager.refreshToken().blockingAwait()

        // The error subject's value wraps a LoggedOutException, and the logged-out state reaches
        // both the subject and the store.
        assertTrue(authManager.errorSubject.value!!.get() is LoggedOutException)
        assertEquals(AuthManager.LoginState.LOGGED_OUT, authManager.loginStateSubject.value)
        assertEquals(AuthManager.LoginState.LOGGED_OUT, config.getLoginStatus())
    }

    @Test
    fun signOutForgetsTheSession() {
        config.setLoginStatus(AuthManager.LoginState.LOGGED_IN)
        config.setUsername(null)
        authManager = newAuthManager()

        // Completing authCompletable is expected to wipe both the in-memory and the stored auth
        // state and to store LOGGED_OUT.
        authManager.authCompletable.blockingAwait()

        assertEquals(null, authManager.authState)
        assertEquals(null, config.getAuthState())
        assertEquals(AuthManager.LoginState.LOGGED_OUT, config.getLoginStatus())
        // A manager built afterwards starts logged out, from what the store now holds.
        assertEquals(AuthManager.LoginState.LOGGED_OUT, newAuthManager().loginStateSubject.value)
    }

    @Test
    fun storingTheUsernameAgainEncryptsItUnderAFreshIv() {
        val prefs = context.getSharedPreferences("ConfigPreferences", Context.MODE_PRIVATE)
        config.setUsername("jane.citizen")
        // The raw stored text under that key is kept so it can be compared after the second write.
        val first = prefs.getString("askdlfu324785980324759034sxcc", null)
        config.setUsername("jane.citizen")

        // The same plaintext produces different stored text, so each write is expected to use a
        // new IV, and getUsername still decrypts the result.
        assertNotEquals(first, prefs.getString("askdlfu324785980324759034sxcc", null))
        assertEquals("jane.citizen", config.getUsername())
    }

    @Test
    fun credentialsStoredUnderTheSharedIvStillRead() {
        // the older form: each value under the stored key and the one stored IV
        val prefs = context.getSharedPreferences("ConfigPreferences", Context.MODE_PRIVATE)
        // This separate instance only generates the key and IV and encrypts the value, which
        // config then reads back from the preferences.
        val crypto = KeycloakAuthManager(KeyStore.getInstance(KeyStore.getDefaultType()).apply { load(null) })
        val key = crypto.generateAesKey()
        val iv = crypto.randomIv()
        // commit writes synchronously, so config sees these values immediately.
        prefs.edit().putString("LocalKey", crypto.encodeBase64(key)).putString("LocalIV", crypto.encodeBase64(iv))
            .putString("askxdjvlkj4353453lkjd", crypto.encryptAesGcm(key, iv, "secret-1")).commit()

        assertEquals("secret-1", config.getPassword())
        // After the older form reads correctly, a newly written password must also read back.
        config.setPassword("secret-2")
        assertEquals("secret-2", config.getPassword())
    }
}
