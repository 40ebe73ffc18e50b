/*
 * Opens HTTPS connections through one shared instance. The Uri is checked, opened through two
 * instrumentation wrappers, given fixed timeouts and set not to follow redirects, then returned
 * still unconnected.
 */
package com.raltevo.android.vhbuildertools.connectivity;

import android.net.Uri;

import androidx.annotation.NonNull;

import net.openid.appauth.Preconditions;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.URLConnectionInstrumentation;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.TimeUnit;

@Instrumented
public final class HttpsConnectionFactory implements UrlConnectionFactory {
    public static final HttpsConnectionFactory instance;
    private static final int connectTimeoutMillis;
    private static final int readTimeoutMillis;

    static {
        HttpsConnectionFactory httpsConnectionFactory = new HttpsConnectionFactory();
        instance = httpsConnectionFactory;
        TimeUnit timeUnit = TimeUnit.SECONDS;
        // 15 s gives a 15000 ms connect timeout and 10 s gives a 10000 ms read timeout; both fit
        // in an int unchanged.
        connectTimeoutMillis = (int) timeUnit.toMillis(15L);
        readTimeoutMillis = (int) timeUnit.toMillis(10L);
    }

    private HttpsConnectionFactory() {
    }

    @Override
    @NonNull
    public HttpURLConnection openConnection(@NonNull Uri uri) throws IOException {
        Preconditions.checkNotNull(uri, "url must not be null");
        // The match is exact, so any scheme other than lowercase https, including http, is
        // rejected before a connection is opened.
        Preconditions.checkArgument("https".equals(uri.getScheme()), "only https connections are permitted");
        HttpURLConnection httpURLConnection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(URLConnectionInstrumentation.openConnection(new URL(uri.toString()).openConnection()));
        httpURLConnection.setConnectTimeout(connectTimeoutMillis);
        httpURLConnection.setReadTimeout(readTimeoutMillis);
        // A 3xx reply is returned to the caller as it is, not followed.
        httpURLConnection.setInstanceFollowRedirects(false);
        return httpURLConnection;
    }
}
