/*
 * Fetches a token from the signals/sdk/pong path under a given base URL. The PongData is
 * serialized to JSON and passed through XorCipher.xorWith with EncryptionConfig.KEY. It is then
 * Base64-encoded and URL-encoded into a "body" query parameter, and "e" says whether those bytes
 * came from xorWith ("2") or are the plain JSON ("0"). The GET response body is parsed into a
 * PongResponse, and its token is paired with the Cache-Control header value in a CachedToken.
 */
package com.raltevo.android.vhbuildertools.signals;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.teltatec.signalssdk.model.pong.PongData;
import com.teltatec.signalssdk.model.pong.PongResponse;

import java.net.URLEncoder;
import java.util.List;
import java.util.Map;

/**
 * This class is responsible for fetching response of
 * the signals/sdk/pong endpoint
 * for signal collection
 */
public class PongClient {

    public enum PongEndpoint {
        PONG("pong");

        private final String path;

        PongEndpoint(String path) {
            this.path = path;
        }
    }

    @Nullable
    private String getFirstHeaderValue(@NonNull Map<String, List<String>> headers, @NonNull String key) {
        List<String> headerValues = headers.get(key);
        if (headerValues != null && headerValues.size() > 0) {
            return headerValues.get(0);
        }
        return null;
    }

    @NonNull
    public CachedToken fetchPong(@NonNull String vhcUrl, @NonNull PongData pongData) throws Exception {
        final String pongDataBody = ReflectionJsonSerializer.toJsonString(pongData);
        final byte[] encryptedPongDataBody = XorCipher.xorWith(pongDataBody.getBytes(), EncryptionConfig.KEY);

        // NO_WRAP keeps the Base64 on one line, so no newline enters the query value. When xorWith
        // returns null, the plain JSON bytes are encoded instead.
        String encodedPongDataBody = URLEncoder.encode(Base64.encodeToString(encryptedPongDataBody != null ? encryptedPongDataBody : pongDataBody.getBytes(), Base64.NO_WRAP));
        // The base URL passes through AppUtils.ensureHttps before the path segments and query
        // parameters are added.
        final String url = AppUtils.ensureHttps(vhcUrl);
        Uri pongUri = Uri
                .parse(url)
                .buildUpon()
                .appendPath("signals")
                .appendPath("sdk")
                .appendPath(PongEndpoint.PONG.path)
                .appendQueryParameter("body", encodedPongDataBody)
                .appendQueryParameter("e", encryptedPongDataBody != null ? "2" : "0")
                .build();

        final HttpResponse response = HttpRequester.sendRequest(pongUri.toString(), HttpMethod.GET);
        final Map<String, List<String>> headers = response.getHeaders();
        final PongResponse pongResponse = ReflectionJsonSerializer.fromJson(response.getBody(), PongResponse.class);

        // A body that does not parse into a PongResponse fails the whole call instead of returning
        // a CachedToken without a token.
        if (pongResponse == null) {
            throw new IllegalStateException("Failed to read pong json response");
        }

        String token = pongResponse.getToken();
        // Map lookup is case-sensitive, so the canonical spelling is tried first and then the
        // lower-case one. If neither is present, CachedToken.create receives null.
        String cacheControlHeader = getFirstHeaderValue(headers, "Cache-Control");
        if (TextUtils.isEmpty(cacheControlHeader)) {
            cacheControlHeader = getFirstHeaderValue(headers, "cache-control");
        }

        return CachedToken.create(token, cacheControlHeader);
    }
}
