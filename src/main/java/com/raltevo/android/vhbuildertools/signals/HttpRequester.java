/*
 * Sends one HTTP request and returns its body text with its headers. sendRequest opens an
 * instrumented connection, attaches cookies kept from earlier responses, connects, saves any new
 * Set-Cookie values, then lets checkResponseCode throw for statuses outside 200 to 399 before
 * reading the body. The cookie store is one static CookieManager, so every request in the process
 * shares it.
 */
package com.raltevo.android.vhbuildertools.signals;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.URLConnectionInstrumentation;
import com.teltatec.signalssdk.SignalsException;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.CookieManager;
import java.net.HttpCookie;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;
import java.util.Map;

@Instrumented
public class HttpRequester {

    /**
     * Only this class touches it, through addCookies before a request and storeCookies after it.
     */
    private static final CookieManager cookieManager = new CookieManager();

    /**
     * Any failure, including a status of 400 or above, is rethrown as SignalsException.
     */
    @NonNull
    public static HttpResponse sendRequest(@NonNull String requestUrl, @NonNull HttpMethod httpMethod) throws SignalsException {

        try {
            HttpURLConnection conn = (HttpURLConnection) (URLConnection) FirebasePerfUrlConnection.instrument(URLConnectionInstrumentation.openConnection(new URL(requestUrl).openConnection()));
            addCookies(conn);
            conn.setRequestMethod(httpMethod.name());
            conn.connect();
            // Cookies are saved before the status check, so an error response still updates the
            // store.
            storeCookies(conn);

            checkResponseCode(conn);

            String response = readStream(conn.getInputStream());
            Map<String, List<String>> headers = conn.getHeaderFields();
            return new HttpResponse(response, headers);
        } catch (Exception e) {
            // Every failure, including the SignalsException thrown by checkResponseCode, is caught
            // here and reaches the caller as the cause of a new "Request failed" exception.
            throw new SignalsException("Request failed", e);
        }

    }

    /**
     * Joins the lines with no separator, so two lines "a" and "b" become "ab"; the reader is
     * closed even when reading fails.
     */
    private static String readStream(InputStream inputStream) throws IOException {
        BufferedReader bufferedReader = null;
        final StringBuilder stringBuilder = new StringBuilder();
        String line;

        try {
            bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
            while ((line = bufferedReader.readLine()) != null) {
                stringBuilder.append(line);
            }
        } finally {
            closeQuietly(bufferedReader);
        }

        return stringBuilder.toString();
    }

    private static void closeQuietly(@Nullable Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception e) {
                PingLogger.logWarningWithThrowable(e, "Failed to close closeable");
            }
        }
    }

    /**
     * Sends the stored cookies for this URI as one Cookie header joined with ";"; with none stored
     * the header stays unset, and failures are logged while the request goes on without cookies.
     */
    private static void addCookies(HttpURLConnection conn) {

        try {
            CookieManager cookieManager = HttpRequester.cookieManager;
            List<HttpCookie> cookies = cookieManager.getCookieStore().get(conn.getURL().toURI());
            if (cookies.size() > 0) {
                conn.setRequestProperty("Cookie", TextUtils.join(";", cookies));
            }
        } catch (Exception e ) {
            PingLogger.logWarning("Failed to add cookies to the request", e);
        }

    }

    private static void storeCookies(HttpURLConnection conn) {

        try {
            List<String> cookies = conn.getHeaderFields().get("Set-Cookie");
            if (cookies != null) {
                for (String cookie : cookies) {
                    // Only the first cookie parsed from each header is kept. Cookies are stored
                    // with the request URI, so they are sent only to matching hosts.
                    cookieManager.getCookieStore().add(conn.getURL().toURI(), HttpCookie.parse(cookie).get(0));
                }
            }
        } catch (Exception e) {
            PingLogger.logWarning("Failed to extract cookies from the response", e);
        }

    }

    /**
     * Returns 2xx and 3xx codes; any other code ends in a thrown SignalsException built from the
     * error body and message.
     */
    private static int checkResponseCode(HttpURLConnection conn) throws SignalsException {
        int responseCode;
        try {
            responseCode = conn.getResponseCode();
        } catch (Exception e) {
            throw new SignalsException("Request failed", e);
        }

        // response was successful
        if (responseCode >= 200 && responseCode < 400) {
            return responseCode;
        }

        // at this point, we are certain that status code indicates a failed request.
        String response;
        try {
            // If the error stream cannot be read, response is null when it is passed on to
            // ErrorResponse.parseErrorResponse.
            response = readStream(conn.getErrorStream());
        } catch (Exception e) {
            response = null;
            PingLogger.logErrorWithThrowable(e, "failed to parse error response");
        }

        // get the response message safely.
        String responseMessage = getResponseMessageSafely(conn);

        // if provided responseMessage was null or empty, then construct a response message
        if (TextUtils.isEmpty(responseMessage)) {
            // isEmpty covers both null and "", so a 404 with a blank reason phrase gives "request
            // failed with status code: 404".
            responseMessage = "request failed with status code: " + responseCode;
        }

        // attempt to parse the error response
        ErrorResponse errorResponse = ErrorResponse.parseErrorResponse(response, responseMessage);

        throw new SignalsException(errorResponse, responseCode);
    }

    @NonNull
    private static String getResponseMessageSafely(HttpURLConnection conn) {
        try {
            return conn.getResponseMessage();
        } catch (Exception e) {
            PingLogger.logWarningWithThrowable(e, "failed to get response message");
        }

        return "";
    }
}
