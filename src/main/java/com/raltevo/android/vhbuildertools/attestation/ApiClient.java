/*
 * Sends SDK requests to a regional server over HTTPS as JWTs, and uploads log bytes as a multipart
 * POST. requestAsync wraps a request in a RequestTask and picks where it runs: the shared
 * single-thread blockingExecutor for requests that update the database on success, otherwise a new
 * single-thread executor. uploadLogFileAsync queues a StreamRequestTask on nonBlockingExecutor.
 * sendRequest and sendLogFile are thin entries into executeRequest and performLogUpload, and both
 * of those build their URL with buildRequestUrl. The pairing flag set by requestAsync is
 * per-instance state that also decides where device posture requests run.
 */
package com.raltevo.android.vhbuildertools.attestation;

import android.content.Context;
import android.net.Uri;
import android.util.Pair;

import com.raltevo.android.vhbuildertools.clientcert.ClientCertVerificationHandler;
import com.raltevo.android.vhbuildertools.pinning.CertificatePinningHostnameVerifier;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.URLConnectionInstrumentation;
import com.teltatec.pingidsdkv2.communication.beans.DevicePostureRequest;
import com.teltatec.pingidsdkv2.communication.beans.MobileConfirmationRequest;
import com.teltatec.pingidsdkv2.communication.beans.PairingRequest;
import com.teltatec.pingidsdkv2.communication.beans.Request;
import com.teltatec.pingidsdkv2.communication.beans.SDKMigrationPairingKeyRequest;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.GZIPInputStream;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;

import org.jose4j.jwt.consumer.InvalidJwtException;
import org.jose4j.lang.JoseException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Singleton client class in charge of communications with the server.
 */
@Instrumented
public final class ApiClient {

    private static final Logger logger = LoggerFactory.getLogger(ApiClient.class);

    // raised when a pairing request is sent
    private boolean mPairingRequested = false;
    /**
     * One worker thread, so requests that update the database on success run one at a time, in the
     * order they were submitted.
     */
    private final ExecutorService blockingExecutor = Executors.newFixedThreadPool(1);
    /**
     * One worker thread, so log uploads from uploadLogFileAsync run one after another, separately
     * from blockingExecutor.
     */
    private final ExecutorService nonBlockingExecutor = Executors.newFixedThreadPool(1);

    /**
     * Created lazily by getInstance; the executors and the pairing flag exist once per instance,
     * so callers share them through this object.
     */
    private static ApiClient instance;

    // accessors used by the request tasks
    static boolean isPairingRequested(ApiClient client) {
        return client.mPairingRequested;
    }

    static void setPairingRequested(ApiClient client, boolean pairingRequested) {
        client.mPairingRequested = pairingRequested;
    }

    static Logger getLogger() {
        return logger;
    }

    /**
     * Runs executeRequest on the calling thread and returns (HTTP status, decoded payload); its
     * exceptions propagate to the caller.
     */
    static Pair sendRequest(Context context, Request request) throws IOException, NoSuchAlgorithmException, InvalidKeySpecException, InvalidJwtException, JoseException {
        return executeRequest(context, request);
    }

    /**
     * Runs performLogUpload on the calling thread; it returns (status, message), or null after an
     * IOException has been passed to the listener.
     */
    static Pair sendLogFile(Context context, String activationCode, ByteArrayOutputStream readStream, CommunicationCallback listener) {
        return performLogUpload(context, activationCode, readStream, listener);
    }

    /**
     * The first call creates the instance, and later calls return that same object.
     */
    public static ApiClient getInstance() {
        if (instance == null) {
            instance = new ApiClient();
        }

        return instance;
    }

    /**
     * Picks the data center from the pairing request's activation code, from a migration request
     * itself, or else from the stored activation code. A null request fails both instanceof
     * checks, so log uploads take the stored code. Example: a stored code starting with 02 selects
     * EU, and an ordinary request becomes EU base URL + service postfix + ?packageName=<package
     * name>.
     */
    private static String buildRequestUrl(Context context, Request request) {

        String activationCode;
        DataCenter dataCenter;
        if (request instanceof PairingRequest) {
            activationCode = ((PairingRequest) request).getActivationCode();
            dataCenter = DeviceInfo.dataCenterFromActivationCode(activationCode);
        } else if (request instanceof SDKMigrationPairingKeyRequest) {
            dataCenter = ((SDKMigrationPairingKeyRequest) request).getDataCenter();
        } else {
            activationCode = SdkSettings.Companion.getInstance(context).getActivationCode();
            dataCenter = DeviceInfo.dataCenterFromActivationCode(activationCode);
        }

        // Stays null outside the test package, so normal builds always use the data center URL.
        String localUrl = null;

        if (context.getPackageName().equals("com.teltatec.p14c.test")) {
            // internal test builds may override the server URL
            localUrl = context.getSharedPreferences("InternalPrefs", 0).getString("LOCAL_URL", null);
        }

        String url = localUrl != null ? localUrl : dataCenter.getBaseUrl();

        if (request == null) {
            // uploading log
            url += "/logs";
        } else if (request instanceof MobileConfirmationRequest) {

            logger.info("Opening connection to " + request.getServicePostfix() + " at data center " + dataCenter.getName());
            // the service postfix is a full URL here
            url = request.getServicePostfix();
        } else {

            logger.info("Opening connection to " + dataCenter.getBaseUrl().concat(request.getServicePostfix()));
            url += request.getServicePostfix();
        }

        // Every URL gets the packageName query parameter, including a full confirmation URL.
        // Uri.Builder encodes the value and appends it after any query the URL already has.
        final String applicationVersion = context.getPackageName();
        Uri.Builder uriBuilder = Uri.parse(url).buildUpon();
        uriBuilder.appendQueryParameter("packageName", applicationVersion);
        url = uriBuilder.build().toString();
        return url;
    }

    /**
     * This method sends a request to the server as JWT and expects a JWT as a response. The response
     * payload is either verified or only decoded, and is returned as a string together with the status code.
     *
     * @param request - must implement the Request interface.
     * @return The status code and the decoded payload received from the server.
     */
    private static Pair executeRequest(Context context, Request request) throws IOException, NoSuchAlgorithmException, InvalidKeySpecException, InvalidJwtException, JoseException {
        HttpsURLConnection con = null;
        Pair<Integer, String> result;

        // The URL is built before the try block, so a malformed URL throws MalformedURLException,
        // an IOException, before any connection is opened.
        String url = buildRequestUrl(context, request);

        URL obj = new URL(url);

        try {
            // The opened connection is wrapped by two monitoring layers, and the cast requires the
            // result to be an HttpsURLConnection.
            con = (HttpsURLConnection) FirebasePerfUrlConnection.instrument(URLConnectionInstrumentation.openConnection(obj.openConnection()));

            con.setRequestProperty("Accept", "application/jwt");
            con.setRequestProperty("Content-type", "application/jwt; charset=utf-8");
            con.setRequestProperty("Accept-Encoding", "gzip");
            // Send post request
            con.setDoOutput(true);
            // Chunked streaming with 4096-byte chunks lets the JWT be sent without declaring its
            // length first. setDoOutput(true) makes the connection use POST.
            con.setChunkedStreamingMode(4096);
            // Asks the server to close the socket after this single response.
            con.setRequestProperty("Connection", "close");

            // Kept so that it can be passed into the new verifier built below.
            HostnameVerifier defaultHostnameVerifier = con.getHostnameVerifier();

            // Add client cert verification and the data center white-list on top of the default verifier:
            con.setHostnameVerifier(new CertificatePinningHostnameVerifier(defaultHostnameVerifier)
                    .addClientCertVerification(new ClientCertVerificationHandler(context))
                    .addDataCenterWhitelist(new DCWhitelist())
                    .build());

            // The verifier is installed before connect, so it applies to this TLS handshake.
            con.connect();

            DataOutputStream output = new DataOutputStream(con.getOutputStream());

            logger.info(String.format("URL=%s, Request Params=%s", con.getURL().toString(), request.toJsonString()));

            // The request is turned into a JWT only after the connection is open, and the body is
            // exactly the JWT text.
            String jwt = JwtHelper.createJwt(context, null, request);

            logger.debug(String.format("Raw request %s JWT=%s", request.getRequestType(), jwt));

            // writeBytes keeps only the low eight bits of each char. That is enough here because a
            // compact JWT is base64url segments joined by dots.
            output.writeBytes(jwt);
            output.flush();
            output.close();
            // Closing the output ends the chunked body; getResponseCode then reads the status
            // line.
            int status = con.getResponseCode();
            String correlationId = null;

            // The correlation id is only logged and is not part of the result.
            if (con.getHeaderFields().containsKey("Correlation-Id")) {
                correlationId = con.getHeaderField("Correlation-Id");

                logger.info(String.format("[HTTPS_COMMUNICATION] Received response with Correlation-Id=%s, for request=%s", correlationId, request.getRequestType()));
            }

            // Only 200 and 201 count as success. Every other status, including other 2xx codes,
            // takes the error branch and reads getErrorStream.
            if (status == HttpURLConnection.HTTP_OK || status == HttpURLConnection.HTTP_CREATED) {
                //// Successful response ////
                logger.info(String.format("Successful status code=%s, correlation-id=%s", con.getResponseCode(), con.getHeaderField("Correlation-Id")));

                InputStream inputStream = con.getInputStream();

                // Accept-Encoding was set by hand, so HttpURLConnection does not decompress the
                // body itself, and a gzip body must be unwrapped here.
                if (con.getContentEncoding() != null && con.getContentEncoding().equals("gzip")) {
                    inputStream = new GZIPInputStream(inputStream);
                }

                BufferedReader in = new BufferedReader(new InputStreamReader(inputStream));
                String inputLine;
                StringBuilder response = new StringBuilder();

                // readLine drops line terminators, so a multi-line body is joined into one string
                // with no separators.
                while ((inputLine = in.readLine()) != null) {
                    response.append(inputLine);
                }

                logger.debug(String.format("flow=[HTTPS_COMMUNICATION], message=\"successful raw response=%s\"", response));

                String decodedResponse;

                // For pairing before a server public key is stored, and for migration requests,
                // the payload is decoded without verification. Every other response goes through
                // verifyJwt, and its exceptions propagate out of this method.
                if ((request instanceof PairingRequest && SdkSettings.Companion.getInstance(context).getServerPublicKey() == null) || request instanceof SDKMigrationPairingKeyRequest) {
                    decodedResponse = JwtHelper.decodePayload(response.toString());
                } else {
                    decodedResponse = JwtHelper.verifyJwt(context, response.toString());
                }

                logger.info(String.format("flow=[HTTPS_COMMUNICATION], message=\"successful dictionary response=%s\"", decodedResponse));

                in.close();
                inputStream.close();

                result = new Pair<>(status, decodedResponse);
            } else {
                logger.error(String.format("flow=[HTTPS_COMMUNICATION], message=\"Bad status code=%s, correlation-id=%s\"", con.getResponseCode(), con.getHeaderField("Correlation-Id")));

                // getErrorStream can return null when there is no error body; then only the status
                // is returned.
                InputStream inputStream = con.getErrorStream();

                if (inputStream == null) {
                    // The finally block still disconnects the connection on this early return.
                    return new Pair<>(status, null);
                }

                if (con.getContentEncoding() != null && con.getContentEncoding().equals("gzip")) {
                    inputStream = new GZIPInputStream(inputStream);
                }

                BufferedReader in = new BufferedReader(new InputStreamReader(inputStream));
                String inputLine;
                StringBuilder response = new StringBuilder();

                while ((inputLine = in.readLine()) != null) {
                    response.append(inputLine);
                }

                logger.debug(String.format("flow=[HTTPS_COMMUNICATION], message=\"error raw response=%s\"", response));

                String decodedResponse;

                // Error bodies are also expected to be JWTs and are decoded by the same rule as
                // successful ones.
                if ((request instanceof PairingRequest && SdkSettings.Companion.getInstance(context).getServerPublicKey() == null) || request instanceof SDKMigrationPairingKeyRequest) {
                    decodedResponse = JwtHelper.decodePayload(response.toString());
                } else {
                    decodedResponse = JwtHelper.verifyJwt(context, response.toString());
                }

                in.close();
                inputStream.close();

                result = new Pair<>(status, decodedResponse);
            }

        } finally {
            // Runs on a normal return, an early return or a thrown exception. con stays null if
            // the connection never opened.
            if (con != null) {
                con.disconnect();
            }
        }

        return result;
    }

    /**
     * Sends the log bytes as one multipart/form-data part named log-file. An IOException is
     * logged, passed to listener.onException, and leads to a null return, so callers must handle a
     * null Pair. Exceptions of other types are not caught.
     */
    private static Pair performLogUpload(Context context, String activationCode, ByteArrayOutputStream readStream, CommunicationCallback listener) {
        HttpURLConnection httpUrlConnection = null;
        // A null request selects the /logs path and the data center from the stored activation
        // code.
        String urlString = buildRequestUrl(context, null);
        logger.info("[flow=SEND_LOGS] Opening connection to " + urlString);

        try {
            URL url = new URL(urlString);
            httpUrlConnection = (HttpsURLConnection) FirebasePerfUrlConnection.instrument(URLConnectionInstrumentation.openConnection(url.openConnection()));

            httpUrlConnection.setDoInput(true);
            httpUrlConnection.setDoOutput(true);
            httpUrlConnection.setUseCaches(false);
            httpUrlConnection.setRequestMethod("POST");
            httpUrlConnection.setRequestProperty("Connection", "Keep-Alive");
            // The body must use this same boundary: each part opens with "--" plus the boundary,
            // and the closing delimiter adds a trailing "--".
            httpUrlConnection.setRequestProperty("content-type", "multipart/form-data; boundary=*****");
            httpUrlConnection.setRequestProperty("Ping-Mobile-Logs", activationCode);

            DataOutputStream request = new DataOutputStream(httpUrlConnection.getOutputStream());
            // The text writer and the raw bytes share one DataOutputStream, so the writer must be
            // flushed before each raw write to keep the parts in order.
            PrintWriter writer = new PrintWriter(new OutputStreamWriter(request, StandardCharsets.UTF_8), true);

            // Write first part
            writer.append("\r\n").append("--").append("*****").append("\r\n");
            writer.append("Content-Disposition: form-data; name=\"log-file\"; filename=\"log-file\"").append("\r\n");
            writer.append("Content-Type: application/octed-stream").append("\r\n");
            writer.append("Content-Transfer-Encoding: binary").append("\r\n");
            writer.append("\r\n");
            writer.flush();
            // The whole buffer is copied into the request body in one call.
            readStream.writeTo(request);
            request.flush();
            // This CRLF ends the binary content before the closing delimiter line.
            writer.append("\r\n");
            writer.flush();

            writer.append("--").append("*****").append("--").append("\r\n");
            writer.flush();
            request.flush();
            request.close();
            // Closing a ByteArrayOutputStream has no effect, and its bytes stay readable.
            readStream.close();

            String correlationId = null;

            // getHeaderFields makes the connection send the request and read the response headers.
            if (httpUrlConnection.getHeaderFields().containsKey("Correlation-Id")) {
                correlationId = httpUrlConnection.getHeaderField("Correlation-Id");

                logger.info(String.format("flow=[SEND_LOGS] Received response with Correlation-Id=%s", correlationId));
            }

            logger.info("flow=[SEND_LOGS] Log file was sent");

            // Returns the status code and the reason phrase; the response body is not read.
            return new Pair<>(httpUrlConnection.getResponseCode(), httpUrlConnection.getResponseMessage());
        } catch (IOException e) {
            logger.error("flow=[SEND_LOGS] Error", e);

            listener.onException(e);
        } finally {
            if (httpUrlConnection != null) {
                httpUrlConnection.disconnect();
            }
        }

        // Reached only after an IOException has been caught and reported.
        return null;
    }

    /**
     * This function invokes an asynchronous communication with the server.
     *
     * @param context  - the invoker context.
     * @param request  - the server request object. Must implement the Request interface.
     * @param listener - the class that implements CommunicationCallback will receive a callback for different results
     *                 upon the server answer;
     */
    public final void requestAsync(Context context, Request request, CommunicationCallback listener) {

        // The flag is set before the task is built. In this class only setPairingRequested can
        // clear it.
        if (request instanceof PairingRequest) {
            mPairingRequested = true;
        }

        RequestTask task = new RequestTask(this);
        RequestTask.setContext(task, context);
        RequestTask.setRequest(task, request);
        RequestTask.setCallback(task, listener);


        logger.info(String.format("flow=[HTTPS_COMMUNICATION] message=\"trigger asynchronous blocking request %s\"", request.getRequestType()));

        // While the pairing flag is set, device posture goes to a new thread instead of queuing on
        // blockingExecutor behind database-updating requests.
        if (request instanceof DevicePostureRequest && mPairingRequested) {
            // after a pairing request, device posture runs on its own thread
            ExecutorService singleExecutor = Executors.newSingleThreadExecutor();
            singleExecutor.execute(task);
            // shutdown lets the submitted task finish and then lets the thread end; the executor
            // accepts nothing more.
            singleExecutor.shutdown();

        } else if (request.isDatabaseUpdatedOnSuccess()) {
            blockingExecutor.execute(task);
        } else {
            // asynchronous:
            ExecutorService singleExecutor = Executors.newSingleThreadExecutor();
            // Each such request gets its own thread, so these requests can run at the same time as
            // each other and as blockingExecutor.
            singleExecutor.execute(task);

            singleExecutor.shutdown();
        }
    }

    /**
     * This function invokes an asynchronous communication with the server.
     *
     * @param context        - the invoker context.
     * @param activationCode - the value sent in the "Ping-Mobile-Logs" header
     * @param readStream     - a byte stream of logs recorded by the sdk
     * @param listener       - the class that implements CommunicationCallback will receive a callback for different results
     *                       upon the server answer;
     */
    public final void uploadLogFileAsync(Context context, String activationCode, ByteArrayOutputStream readStream, CommunicationCallback listener) {
        logger.info("flow=[SEND_LOGS] message=\"trigger non-blocking file upload request\"");

        // The activation code and the bytes go to the task constructor, while the context and
        // callback are set through static setters.
        StreamRequestTask task = new StreamRequestTask(this, activationCode, readStream);
        StreamRequestTask.setContext(task, context);
        StreamRequestTask.setCallback(task, listener);
        nonBlockingExecutor.execute(task);
    }

}
