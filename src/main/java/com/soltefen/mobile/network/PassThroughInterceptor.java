package com.soltefen.mobile.network;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Interceptor that passes the request through unchanged.
 */
public class PassThroughInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        // Forwards the request unchanged and returns the downstream response.
        return chain.proceed(chain.request());
    }
}
