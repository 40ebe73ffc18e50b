/*
 * Turns a finished OkHttp response into a captured HTTP event. sendHttpEvent rebuilds the response
 * with network headers, wraps it in an HttpTransaction and asks findMatchingModel for a filter
 * model. Only when a model matches does it build request and response payloads capped at that
 * model's maxPayloadSize. It then combines them with URL, method, status and timing into an
 * HttpEvent and hands that to the event sink. Any failure is logged and the event is dropped.
 */
package com.soltefen.mobile.network;

import com.soltefen.mobile.events.EventSink;
import com.soltefen.mobile.events.Event;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.config.ConfigBundle;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

@Instrumented
public abstract class PayloadCapture extends ConfigurableBase {

    public static final Logger LOG = LogFactory.getLogger(PayloadCapture.class);
    /**
     * Receives every captured event through sendEvent.
     */
    public final EventSink eventSink;


    public PayloadCapture(EventSink eventSink, ConfigBundle configBundle) {
        super(configBundle);
        this.eventSink = eventSink;
    }


    /**
     * Drains the buffer, because readByteArray consumes its bytes.
     */
    public final byte[] encodeBody(Buffer buffer, boolean truncated) {
        return PayloadEncoder.encode(buffer.readByteArray(), truncated);
    }

    public PayloadData buildRequestPayload(Request request, String requestBodyStream, HttpTransaction httpTransaction, int filterModelMaxPayLoadSize) {
        PayloadData reqPayloadData;
        long requestContentLength = 0;
        boolean reqTruncated = false;
        byte[] bytes = null;
        try {
            RequestBody requestBody = request.body();
            if (requestBody != null) {
                requestContentLength = requestBody.contentLength();
            }
            // Body bytes are read only when the declared length is known and at most twice the
            // cap. With a cap of 4096, a 6000-byte body yields its first 4096 bytes marked
            // truncated, while a 10000-byte body records only its length and no bytes. An unknown
            // length (-1) or no body captures nothing.
            if (requestContentLength > 0 && requestContentLength <= filterModelMaxPayLoadSize * 2) {
                Buffer okBuffer = new Buffer();
                requestBody.writeTo(okBuffer);
                long bytesCount = Math.min(filterModelMaxPayLoadSize, requestContentLength);
                reqTruncated = requestContentLength > filterModelMaxPayLoadSize;
                bytes = PayloadEncoder.encode(okBuffer.readByteArray(bytesCount), reqTruncated);
            }

            final Map<String, List<String>> requestHeaders = httpTransaction.getRequestHeaders();

            // The requestBodyStream argument is stored as the Host header only when the headers
            // have none; the map comes fresh from toHeaderMap as a HashMap, so put is allowed.
            if (requestBodyStream != null && requestHeaders != null && !requestHeaders.containsKey("Host")) { // In case of data without the Host.
                requestHeaders.put("Host", Collections.singletonList(requestBodyStream));
            }
            reqPayloadData = new PayloadData(requestHeaders, bytes, requestContentLength, reqTruncated, 0);
        } catch (IOException | NullPointerException e) {
            reqPayloadData = new PayloadData();
            LOG.log('e', "failed to create requestPayLoadData", e);
        }
        return reqPayloadData;
    }

    public final HttpEvent buildEvent(HttpTransaction httpTransaction, PayloadData requestPayload, PayloadData responsePayload) throws IOException {
        String url = httpTransaction.getUrl().toString();
        String method = httpTransaction.getRequestMethod();
        int statusCode = httpTransaction.getStatusCode();
        // sendHttpEvent takes the end time from System.currentTimeMillis, so the start time must
        // also be in milliseconds for this difference to make sense.
        long elapsedTime = httpTransaction.getEndTime() - httpTransaction.getStartTime();
        return new HttpEvent(url, method, statusCode, requestPayload, responsePayload, elapsedTime, httpTransaction.getStartTime(), 2);
    }

    public PayloadData buildResponsePayload(Response response, HttpTransaction httpTransaction, int filterModelMaxPayLoadSize) {
        PayloadData responsePayloadData;
        try {
            long contentLength = 0;
            boolean truncated = false;
            byte[] bytes = null;
            if (response != null) {
                final ResponseBody responseBody = response.body();
                //If the body is empty we reveal as 0 bytes payload
                if (responseBody != null && responseBody.source() != null) {
                    BufferedSource source = responseBody.source();
                    // Asks the source to buffer the entire body, so contentLength is the buffered
                    // byte count rather than a header value.
                    source.request(Long.MAX_VALUE);
                    contentLength = responseBody.source().buffer().size();
                    if (contentLength > 0) {
                        Buffer buffer = new Buffer();
                        long bytesCount = Math.min(filterModelMaxPayLoadSize, contentLength);
                        truncated = contentLength > filterModelMaxPayLoadSize;
                        // copyTo copies from the buffer without consuming it, so the application
                        // can still read the full body afterwards.
                        source.buffer().copyTo(buffer, 0, bytesCount);
                        bytes = PayloadEncoder.encode(buffer.readByteArray(), truncated);
                    }
                }
            }
            responsePayloadData = new PayloadData(httpTransaction.getResponseHeaders(), bytes, contentLength, truncated, 0);
        } catch (IOException | NullPointerException e) {
            responsePayloadData = new PayloadData();
            LOG.log('e', "failed to create responsePayLoadData", e);
        }
        return responsePayloadData;
    }

    public void sendHttpEvent(Object response, String requestBodyStream, long startTime) {
        // The end time is taken on entry, before filtering and payload building, so their cost is
        // not counted in the elapsed time.
        long endTime = System.currentTimeMillis();
        if (response != null) {
            try {
                Response.Builder responseBuilder = ((Response) response).newBuilder();
                // Replaces the headers with those of the network response when there is one, so
                // the capture reflects the headers received from the server rather than those of
                // the application-level response.
                if (((Response) response).networkResponse() != null) {
                    responseBuilder.headers(((Response) response).networkResponse().headers());
                }
                Response httpResponse = responseBuilder.build();
                HttpTransaction httpTransaction = new HttpTransaction(httpResponse, startTime, endTime);
                // A null model means no filtering rule accepts this transaction, and nothing is
                // sent.
                FilterModel filterModel = findMatchingModel(httpTransaction);
                if (filterModel != null) {
                    PayloadData requestPayLoadData = buildRequestPayload(httpResponse.request(), requestBodyStream, httpTransaction, filterModel.getMaxPayloadSize());
                    PayloadData responsePayloadData = buildResponsePayload(httpResponse, httpTransaction, filterModel.getMaxPayloadSize());
                    HttpEvent event = buildEvent(httpTransaction, requestPayLoadData, responsePayloadData);
                    sendEvent(event);
                }
            } catch (Exception e) {
                LOG.log('e', "SendHttpEvent Error", e);
            }
        }
    }

    /**
     * Wraps the event under the "rawhttp" key of an Event named "rawCapture" and sends it as a
     * PayLoad event.
     */
    public final void sendEvent(HttpEvent event) {
        Event sendEvent = new Event("rawCapture");
        sendEvent.data.put("rawhttp", event);
        eventSink.send(EventSink.EventType.PayLoad, sendEvent);
    }
}
