/*
 * An OkHttp CookieJar that stores cookies per host. It also copies three named cookies into a
 * companion-object map that all instances share.
 */
package com.raltevo.android.vhbuildertools.auth3

import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl

class PingCookieJar : CookieJar {
    /**
     * Each host maps to the cookie list from its latest response.
     */
    private val cookiesByHost: MutableMap<String, List<Cookie>> = mutableMapOf()

    override fun loadForRequest(url: HttpUrl): List<Cookie> {
        return cookiesByHost[url.host] ?: emptyList()
    }

    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
        // A response replaces everything stored for that host rather than merging with it.
        cookiesByHost[url.host] = cookies
        retainPingCookies(cookies)
    }

    fun clearCookies() {
        cookiesByHost.clear()
    }

    companion object {
        /**
         * Keyed by cookie name, so a newer cookie with the same name overwrites the older one.
         * clearCookies leaves this map untouched.
         */
        private val pingCookies = mutableMapOf<String, Cookie>() // Track key cookies across requests

        private fun retainPingCookies(cookies: List<Cookie>) {
            cookies.forEach { cookie ->
                if (cookie.name == "pingone.risk.browser.profile" || cookie.name == "PF" || cookie.name == "PF.PERSISTENT") {
                    pingCookies[cookie.name] = cookie
                }
            }
        }

        /**
         * Returns the mutable map typed as a read-only Map, so callers see later updates.
         */
        fun getPingCookies(): Map<String, Cookie> = pingCookies
    }
}
