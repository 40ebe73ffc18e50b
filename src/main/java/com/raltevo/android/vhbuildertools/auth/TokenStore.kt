/*
 * Keeps the signed-in session in one private SharedPreferences file. The two access tokens and the
 * credentials are stored as JSON strings, and the credentials are sealed with AES-GCM first. The
 * cookies are stored as a string set of their header text. Every saver goes through put, and every
 * getter decodes on read, so a missing key gives null or an empty map. The key-store helper is
 * built lazily, only when credentials are first sealed or unsealed.
 */
package com.raltevo.android.vhbuildertools.auth

import android.content.Context
import android.content.SharedPreferences
import com.raltevo.android.vhbuildertools.authentication.AccessToken
import com.raltevo.android.vhbuildertools.authentication.UserCredentials
import com.raltevo.android.vhbuildertools.di.AppModule
import com.raltevo.android.vhbuildertools.security.KeycloakAuthManager
import kotlinx.serialization.encodeToString
import okhttp3.Cookie
import okhttp3.HttpUrl.Companion.toHttpUrl

/**
 * The CIAM session kept between starts: the login tokens, the transactional-MFA token, the user's
 * credentials for a silent login (encrypted) and the sign-in cookies. initialize must run before any other call.
 */
object TokenStore {
    private const val PREFS = "InternalPrefs"
    private const val KEY_ACCESS_TOKEN = "access_token"
    private const val KEY_HEADLESS_TOKEN = "headless_access_token"
    private const val KEY_CREDENTIALS = "user_credentials"
    private const val KEY_COOKIES = "cookies"

    private lateinit var prefs: SharedPreferences
    private val crypto by lazy { KeycloakAuthManager(AppModule().provideAndroidKeyStore()) }

    fun initialize(context: Context) {
        prefs = context.applicationContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
    }

    fun saveAccessToken(accessToken: AccessToken?) = put(KEY_ACCESS_TOKEN, accessToken?.let { JsonConfig.json.encodeToString(it) })

    fun getAccessToken(): AccessToken? = get(KEY_ACCESS_TOKEN)?.let { JsonConfig.json.decodeFromString<AccessToken>(it) }

    fun saveHeadlessAccessToken(accessToken: AccessToken?) = put(KEY_HEADLESS_TOKEN, accessToken?.let { JsonConfig.json.encodeToString(it) })

    fun getHeadlessAccessToken(): AccessToken? = get(KEY_HEADLESS_TOKEN)?.let { JsonConfig.json.decodeFromString<AccessToken>(it) }

    fun saveUserCredentials(userCredentials: UserCredentials?) = put(KEY_CREDENTIALS, userCredentials?.let { seal(JsonConfig.json.encodeToString(it)) })

    fun getUserCredentials(): UserCredentials? = get(KEY_CREDENTIALS)?.let { JsonConfig.json.decodeFromString<UserCredentials>(unseal(it)) }

    /**
     * Only the cookie values are kept, each as its Set-Cookie text; the map keys are rebuilt from
     * the cookie names on read.
     */
    fun saveCookies(cookies: Map<String, Cookie>) = prefs.edit().putStringSet(KEY_COOKIES, cookies.values.map { it.toString() }.toSet()).apply()

    fun getCookies(): Map<String, Cookie> = prefs.getStringSet(KEY_COOKIES, emptySet()).orEmpty()
        .mapNotNull { text -> domainOf(text)?.let { Cookie.parse("https://$it/".toHttpUrl(), text) } }
        .associateBy { it.name }

    /** Logs the user out of the session: tokens, credentials and cookies are dropped. */
    fun clearSession() {
        // All four removals share one editor, so they land together.
        prefs.edit().remove(KEY_ACCESS_TOKEN).remove(KEY_HEADLESS_TOKEN).remove(KEY_CREDENTIALS).remove(KEY_COOKIES).apply()
    }

    private fun domainOf(cookie: String): String? =
        cookie.split(';').map { it.trim() }.firstOrNull { it.startsWith("domain=", ignoreCase = true) }?.substringAfter('=')?.trimStart('.')

    /** AES-GCM under a fresh key and IV; the key is stored wrapped by the device key store's RSA pair. */
    private fun seal(text: String): String {
        val key = crypto.generateAesKey()
        val iv = crypto.randomIv()
        // The parts are joined in the order unseal takes them apart: wrapped key, IV, ciphertext.
        // Each call makes a new key and IV, so sealing the same credentials twice gives different
        // text.
        return listOf(crypto.encryptRsa(key), crypto.encodeBase64(iv), crypto.encryptAesGcm(key, iv, text)).joinToString(":")
    }

    private fun unseal(sealed: String): String =
        sealed.split(':').let { (key, iv, text) -> crypto.decryptAesGcm(crypto.decryptRsa(key), crypto.decodeBase64(iv), text) }

    /**
     * A null value removes the key, so saveAccessToken(null) clears the stored token rather than
     * storing anything.
     */
    private fun put(key: String, value: String?) = prefs.edit().apply { if (value == null) remove(key) else putString(key, value) }.apply()

    private fun get(key: String): String? = prefs.getString(key, null)
}
