/*
 * Runs each interceptor inside a real OkHttp client whose last interceptor captures the request it
 * receives and answers an empty 200 without going to the network. The test therefore sees exactly
 * the headers that the interceptor under test wrote.
 */
package com.raltevo.android.vhbuildertools.interceptors

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** The headers that the API and image clients put on each request. */
class InterceptorsTest {

    /**
     * The capturing interceptor runs after the one under test, so seen holds the rewritten
     * request, and the !! fails the test if the chain never reached it.
     */
    private fun send(interceptor: Interceptor, request: Request): Request {
        var seen: Request? = null
        val client = OkHttpClient.Builder()
            .addInterceptor(interceptor)
            .addInterceptor { chain ->
                seen = chain.request()
                Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1)
                    .code(200).message("OK").body("".toResponseBody()).build()
            }
            .build()
        // execute is synchronous, so seen is set by the time it returns; close releases the
        // response body.
        client.newCall(request).execute().close()
        return seen!!
    }

    @Test
    fun apiRequestsNameTheClientAndItsVersion() {
        val sent = send(ClientInfoInterceptor(), Request.Builder().url("http://localhost/trips").build())
        assertEquals("android-com.example.mobileapp", sent.header("x-client"))
        assertEquals("2.50.0(12557)", sent.header("x-appversion"))
    }

    @Test
    fun imageRequestsDropTheTokenAndAskForImages() {
        // An Authorization header is set up front, which shows that the image interceptor removes
        // the header rather than merely not adding one.
        val request = Request.Builder().url("http://localhost/media/1.png")
            .header("Authorization", "Bearer abc").build()
        val sent = send(ImageRequestInterceptor(), request)
        assertNull(sent.header("Authorization"))
        assertEquals("image/*", sent.header("Accept"))
    }
}
