/*
 * Holds HTTP client settings and applies them to OkHttp builders: timeouts, default headers with
 * an optional modifier, socket and TLS factories, a proxy and proxy authentication.
 * newClientBuilder creates a builder and runs configureBuilder on it. buildHeaders turns the
 * resolved headers into an OkHttp Headers.Builder, running the HeaderModifier on a fresh copy on
 * each call. The static shutdownClient helper releases a client's calls, executor, pooled
 * connections and cache.
 */
package com.raltevo.android.vhbuildertools.http;

import java.net.Proxy;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.SocketFactory;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Authenticator;
import okhttp3.ConnectionPool;
import okhttp3.Headers;
import okhttp3.OkHttpClient;

public final class ClientConfig {

    private final long connectTimeoutMillis;
    private final long readTimeoutMillis;
    private final Map<String, String> defaultHeaders;
    private final HeaderModifier headerModifier;
    private final SocketFactory socketFactory;
    private final SSLSocketFactory sslSocketFactory;
    private final X509TrustManager trustManager;
    private final Proxy proxy;
    private final Authenticator proxyAuthenticator;
    private final OkHttpClient client;

    public ClientConfig(
            long connectTimeoutMillis,
            Map<String, String> defaultHeaders,
            HeaderModifier headerModifier,
            Proxy proxy,
            Authenticator proxyAuthenticator,
            SocketFactory socketFactory,
            long readTimeoutMillis,
            SSLSocketFactory sslSocketFactory,
            X509TrustManager trustManager) {
        // A timeout that is zero or negative falls back to 10000 ms, so after construction both
        // timeouts are always positive. For example, 0 or -5 becomes 10000, while 2500 stays 2500.
        this.connectTimeoutMillis = connectTimeoutMillis <= 0 ? 10000 : connectTimeoutMillis;
        // Copying means later changes to the caller's map do not reach this config. A null map
        // becomes an empty immutable map.
        this.defaultHeaders = defaultHeaders == null ? Collections.emptyMap() : new HashMap<>(defaultHeaders);
        this.headerModifier = headerModifier;
        this.proxy = proxy;
        this.proxyAuthenticator = proxyAuthenticator;
        this.client = null;
        this.socketFactory = socketFactory;
        // Uses the same rule as the connect timeout: non-positive values become 10000 ms.
        this.readTimeoutMillis = readTimeoutMillis > 0 ? readTimeoutMillis : 10000;
        this.sslSocketFactory = sslSocketFactory;
        this.trustManager = trustManager;
    }

    /**
     * Cancels queued and running calls first, then shuts down the dispatcher's executor so it
     * takes no new tasks. Next it evicts pooled connections and then closes the cache. Any
     * exception from closing the cache is swallowed, so the method still returns normally.
     */
    public static void shutdownClient(OkHttpClient client) {
        if (client.dispatcher() != null) {
            client.dispatcher().cancelAll();
            if (client.dispatcher().executorService() != null) {
                client.dispatcher().executorService().shutdown();
            }
        }
        if (client.connectionPool() != null) {
            client.connectionPool().evictAll();
        }
        if (client.cache() != null) {
            try {
                client.cache().close();
            } catch (Exception ex) {
                // do nothing
            }
        }
    }

    public void configureBuilder(OkHttpClient.Builder builder) {
        // Every configured builder gets its own new pool, which keeps up to 5 idle connections for
        // 5 seconds each. Clients made from this config therefore share no connections.
        builder.connectionPool(new ConnectionPool(5, 5, TimeUnit.SECONDS));
        if (connectTimeoutMillis > 0) {
            builder.connectTimeout(connectTimeoutMillis, TimeUnit.MILLISECONDS);
        }

        if (readTimeoutMillis > 0) {
            // The read timeout value is also used as the write timeout.
            builder.readTimeout(readTimeoutMillis, TimeUnit.MILLISECONDS)
                    .writeTimeout(readTimeoutMillis, TimeUnit.MILLISECONDS);
        }
        // OkHttp will not silently retry after a connection failure, so the failure reaches the
        // caller.
        builder.retryOnConnectionFailure(false);

        if (socketFactory != null) {
            builder.socketFactory(socketFactory);
        }

        if (sslSocketFactory != null) {
            // The trust manager is passed together with the custom TLS factory and is applied only
            // when a factory is set.
            builder.sslSocketFactory(sslSocketFactory, trustManager);
        }

        if (proxy != null) {
            builder.proxy(proxy);
            // The authenticator is applied only when a proxy is set. Without a proxy it is
            // ignored.
            if (proxyAuthenticator != null) {
                builder.proxyAuthenticator(proxyAuthenticator);
            }
        }
    }

    /**
     * Returns the default headers as stored, without applying the HeaderModifier. resolveHeaders
     * is the variant that applies it.
     */
    public Iterable<Map.Entry<String, String>> getHeaders() {
        return defaultHeaders.entrySet();
    }

    public OkHttpClient getClient() {
        return client;
    }

    /**
     * Returns the default headers, modified by the {@link HeaderModifier} if one is set.
     *
     * @return the default headers, or a modified copy of them.
     */
    public Iterable<Map.Entry<String, String>> resolveHeaders() {
        if (headerModifier == null) {
            return defaultHeaders.entrySet();
        } else {
            // The modifier works on a fresh copy on each call, so defaultHeaders never changes and
            // edits do not build up across calls.
            final Map<String, String> headers = new HashMap<>(defaultHeaders);
            headerModifier.modifyHeaders(headers);
            return headers.entrySet();
        }
    }

    public Headers.Builder buildHeaders() {
        final Headers.Builder headersBuilder = new Headers.Builder();
        for (Map.Entry<String, String> header : resolveHeaders()) {
            // OkHttp's add throws if a name or value is null or contains characters not allowed in
            // headers. A modifier that inserts such an entry therefore makes this call fail.
            headersBuilder.add(header.getKey(), header.getValue());
        }
        return headersBuilder;
    }

    public OkHttpClient.Builder newClientBuilder() {
        final OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Applies the pool, timeouts, retry policy, socket and TLS factories, and proxy settings.
        // Callers may change the builder further before calling build.
        configureBuilder(builder);
        return builder;
    }
}
