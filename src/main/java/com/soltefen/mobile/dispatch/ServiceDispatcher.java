/*
 * Sends event batches and token-bearing requests through a pluggable transport, and routes the
 * replies back to callbacks kept per request type. The constructor starts a dedicated
 * HandlerThread. Once that thread's looper is prepared, a ResultReceiver bound to it is created,
 * and isRunning reports true only from then until stop. Each outgoing request claims the
 * pendingCallbacks slot for its type, so at most one non-null callback per type can be
 * outstanding. The slot is cleared when the send throws or when a matching result arrives. Replies
 * also carry session tokens, additional tokens and a clse value, which are pushed into the agent
 * metadata, while config updates switch between RPC and non-RPC dispatch and set or clear the
 * additional report URL token.
 */
package com.soltefen.mobile.dispatch;

import android.content.Context;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Parcelable;
import android.os.ResultReceiver;
import android.text.TextUtils;

import com.soltefen.mobile.SessionListener;
import com.soltefen.mobile.capture.CaptureLifecycle;
import com.soltefen.mobile.capture.ConfigStore;
import com.soltefen.mobile.capture2.Nullable;
import com.soltefen.mobile.capture2.UrlUtils;
import com.soltefen.mobile.data.Event;
import com.soltefen.mobile.data.ParcelableStoredEvent;
import com.soltefen.mobile.data.StoredEvent;
import com.soltefen.mobile.core.TaskScheduler;
import com.soltefen.mobile.exceptions.TaskException;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.utils.Action;
import com.soltefen.mobile.viewelement.AppState;
import com.soltefen.mobile.viewelement.ServiceRegistry;
import com.soltefen.mobile.config.ConfigBundle;
import com.soltefen.mobile.config.ConfigListener;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.atomic.AtomicReferenceArray;

public class ServiceDispatcher implements DispatchService,
        DispatchService.StartListener,
        CaptureLifecycle.Listener, ConfigListener {

    public static final Logger LOGGER = LogFactory.getLogger(ServiceDispatcher.class);
    public final DispatchService.ConfigSettings agentCallback;
    public final ConfigSource settings;
    /**
     * One slot per request type, sized by KNOWN_EVENT_TYPES.length; request types are used
     * directly as indexes, so any type outside that range makes the array throw
     * IndexOutOfBoundsException.
     */
    public final AtomicReferenceArray<ResponseCallback> pendingCallbacks;
    public final Context context;
    public final ConfigStore configStore;
    public final AppState identity;
    public final SessionListener sessionListener;
    /**
     * Optional hook run with each non-empty clse value; ResultHandler copies it into a local
     * first, so a concurrent setClseCallback(null) cannot clear it between the null check and the
     * call.
     */
    public Action<String, Void> clseCallback;
    public BundleTransport transport;
    /**
     * Null until onLooperReady and again after stop; newRequestBundle embeds whatever value it
     * holds, so a request built before the looper is ready carries a null receiver.
     */
    public ResultReceiver receiver;
    public ServiceThread thread;
    public final SessionController sessionController;
    /**
     * Selects request type 0 (events parcelled into the bundle) or 5 (events left in
     * ServiceRequest.currentData); reassigned on every applyServiceConfig.
     */
    public boolean useRpc = true; //default

    /**
     * HandlerThread that reports to its StartListener either the prepared looper or a start
     * failure; a LooperTimer task scheduled at start reports failure if the looper is not prepared
     * within LOOPER_TIMEOUT_MS.
     */
    public static class ServiceThread extends HandlerThread {

        public static final Logger LOGGER = LogFactory.getLogger(ServiceThread.class);

        public static final long LOOPER_TIMEOUT_MS = 10000L; // 10 seconds timeout
        public static final String HANDLER_NAME = "SoltefenService.Handler";
        public final TaskScheduler dispatcher;

        public StartListener listener;
        public long startTime;

        /**
         *
         * @param dispatcher preferred scheduler
         */
        public ServiceThread(@Nullable TaskScheduler dispatcher) {
            super(HANDLER_NAME);
            this.dispatcher = dispatcher;
        }

        /**
         * Initiates the thread.
         */
        public void start(@Nullable StartListener callback) {
            // listener and startTime must be set before super.start(), because onLooperPrepared
            // reads both on the new thread; the timeout is scheduled first so the cancel in
            // onLooperPrepared has a task to cancel.
            listener = callback;
            startTime = System.currentTimeMillis();
            startLooperTimeout();
            super.start();
        }

        public final void startLooperTimeout() {
            try {
                dispatcher.schedule(new Runnable() {
                    @Override
                    public void run() {
                        listener.onStartFailed(createError("Initializing ServiceReceiver failed, Looper preparation timed out!"));
                    }
                }, TaskScheduler.Task.LooperTimer, true, LOOPER_TIMEOUT_MS);
            } catch (TaskException g) {
                // If the timer cannot even be scheduled, the same timeout failure is reported at
                // once, so the listener still learns that start-up cannot be guarded.
                LOGGER.log('e', "Exception when attempting to register Task HandlerThread preparation timeout", g);
                listener.onStartFailed(createError("Initializing ServiceReceiver failed, Looper preparation timed out!"));
            }
        }

        @Override
        public void onLooperPrepared() {
            // Cancelling first stops the timeout from reporting a failure after a successful
            // prepare; the logged duration is measured from the start() call.
            dispatcher.cancel(TaskScheduler.Task.LooperTimer);
            LOGGER.log('d', "Looper preparation duration: %s ms", (System.currentTimeMillis() - startTime));
            Looper looper = getLooper();
            // A null looper is reported as a start failure instead of being handed to
            // onLooperReady.
            if (looper == null) {
                listener.onStartFailed(createError("Initializing ServiceReceiver failed, Looper returned as NULL!"));
                return;
            }
            listener.onLooperReady(looper);
        }

        public final Throwable createError(String errMsg) {
            return new Throwable(errMsg);
        }
    }

    /**
     * Construction starts the service thread immediately with this instance as listener, so it
     * returns before the receiver exists; isRunning stays false until the looper callback arrives.
     */
    public ServiceDispatcher(Context context,
                             DispatchService.ConfigSettings agentCallback,
                             ConfigSource settings,
                             ConfigStore configStore,
                             AppState identity,
                             TaskScheduler dispatcher,
                             SessionListener sessionListener,
                             SessionController sessionController) {
        this.context = context;
        this.agentCallback = agentCallback;
        pendingCallbacks = new AtomicReferenceArray<>(KNOWN_EVENT_TYPES.length);
        this.settings = settings;
        // The initial transport comes from settings; applyServiceConfig re-reads it on each
        // config.
        transport = settings.getTransport();
        this.configStore = configStore;
        this.identity = identity;
        this.sessionListener = sessionListener;
        this.sessionController = sessionController;
        thread = new ServiceThread(dispatcher);
        thread.start(this);
    }

    @Override
    public Collection<Integer> getSupportedTypes() {
        return ConfigBundle.SUPPORTED_TYPES;
    }

    /**
     * Stop the service and all its jobs.
     */
    @Override
    public void stop() {
        // Quits the looper, drops every pending callback without calling onError or onResponse,
        // and nulls the receiver so isRunning returns false.
        if (thread != null) {
            thread.quit();
        }
        for (int i = 0; i < pendingCallbacks.length(); i++) {
            pendingCallbacks.set(i, null);
        }
        receiver = null;
    }

    @Override
    public void onCaptureStopped() {
        //noop
    }

    @Override
    public void onServiceRegistered(ServiceRegistry registry) {
        //noop
    }

    @Override
    public void onLooperReady(Looper looper) {
        // Binding the receiver to a Handler on the service thread makes onReceiveResult run on
        // that thread.
        receiver = new ResultHandler(new Handler(looper));
    }

    @Override
    public void onStartFailed(Throwable t) {
        String sessionError = t.getMessage();
        LOGGER.log('s', sessionError);
        sessionListener.onSessionFailed(t);
    }

    @Override
    public boolean isRunning() {
        return receiver != null;
    }

    @Override
    public boolean isInState(int requestType) {
        // True while a callback for this type is registered and no result or send error has
        // cleared it; a null callback never occupies a slot.
        return pendingCallbacks.get(requestType) != null;
    }

    @Override
    public void applyServiceConfig(ConfigBundle config) {
        transport = settings.getTransport();

        // RPC stays on unless the config sets useRpc to false and settings do not force it; for
        // example useRpc=false with isRpcForced()=false gives false, and any other combination
        // gives true.
        useRpc = config.getBoolean("useRpc", Boolean.TRUE) || settings.isRpcForced();
        // type 1 carries the reporting settings
        if (config.getType() == 1) {
            // Under RPC a type 1 config returns here, leaving the current session token untouched.
            if (useRpc) {
                LOGGER.log('w', "additional host reporting is not permitted when useRpc is set to true");
                return;
            }

            // A valid reportUrl, with cuid appended when one is present, becomes the session
            // token; an invalid one is logged and the previous token is kept.
            ConfigBundle bundle = config.getBundle("additionalReportUrl");
            if (bundle.containsKey("reportUrl")) {
                String url = (String) bundle.get("reportUrl");
                if (UrlUtils.isValid(url)) {
                    String cuid = (String) bundle.get("cuid");
                    if (cuid != null) {
                        url = UrlUtils.appendCuid(url, cuid);
                    }
                    agentCallback.setSessionToken(url);
                    return;
                }
                LOGGER.log('w', "Received invalid url %s for additionalReportUrl config. ignoring...", url);
                return;
            }
        } else if (!config.getBoolean("disableAdditionalReportUrl", Boolean.FALSE)) {
            return;
        }
        // Reached for a type 1 bundle without reportUrl, or for another type with the disable flag
        // set.
        agentCallback.setSessionToken(null);
    }

    @Override
    public void dispatchEvents(List<? extends Event> events, ResponseCallback pendingCallback) {
        // request 0 ships the events inside the bundle, request 5 hands them over via ServiceRequest.currentData
        int type = useRpc ? 0 : 5;
        // Registering before sending lets a result that arrives early still find its callback; a
        // second non-null callback for the same type throws RejectedExecutionException before any
        // bundle is built.
        registerCallback(type, pendingCallback);
        RequestBundle bundle = newRequestBundle(type);
        // Every event is flagged with whether the agent reports AndroidX support, that is whether
        // getAndroidXSupport() returns non-null.
        boolean androidX = agentCallback.getAndroidXSupport() != null;
        for(Event event : events){
            event.setAndroidX(androidX);
        }
        if(type == 0) {
            // Events that are neither Parcelable nor StoredEvent are logged and left out of the
            // list.
            bundle.put("events", toParcelableList(events));
        } else {
            // The list is not placed in the bundle; it is stored in the static
            // ServiceRequest.currentData, replacing whatever was there.
            ServiceRequest.currentData = events;
        }
        sendRequest(type, bundle);
    }

    @Override
    public void dispatchEventsWithToken(List<Integer> events, String azTk, ResponseCallback callback) {
        registerCallback(1, callback);
        RequestBundle bundle = newRequestBundle(1);
        // Copied because putIds takes an ArrayList; the token travels under the "session" key.
        ArrayList<Integer> ids = new ArrayList<>(events);
        bundle.putIds("event_ids", ids);
        bundle.put("session", azTk);
        sendRequest(1, bundle);
    }

    /**
     * Any exception from the transport is not rethrown: the slot for this type is taken with
     * getAndSet and its callback, if any, receives onError, so a result and a failure cannot both
     * reach the same callback.
     */
    public final void sendRequest(int requestType, RequestBundle<?> bundle) {
        // send the request via the proper transport
        try {
            transport.send(context, bundle);
        } catch (Exception e) {
            ResponseCallback response = pendingCallbacks.getAndSet(requestType, null);
            if (response != null) {
                response.onError(e);
            }
        }
    }

    public final void registerCallback(int requestCode, ResponseCallback caller) {
        // A null caller registers nothing and never conflicts; a non-null caller succeeds only
        // when the slot is empty.
        if (caller != null && !pendingCallbacks.compareAndSet(requestCode, null, caller)) {
            throw new RejectedExecutionException(String.format("Service already processing task %s with registered service callback", requestCode));
        }
    }

    public final RequestBundle<?> newRequestBundle(int requestCode) {
        RequestBundle<?> bundle = transport.createBundle(context);
        bundle.put("Request", requestCode);
        bundle.put("receiver", receiver);
        // agentCallback is cast to Parcelable, so a ConfigSettings implementation that is not
        // Parcelable fails here with ClassCastException.
        bundle.put("agentMetadata", (Parcelable) agentCallback);
        return bundle;
    }

    public void setClseCallback(Action<String, Void> clseCallback) {
        this.clseCallback = clseCallback;
    }

    /**
     * Parcelable events pass through unchanged, StoredEvent instances are wrapped, and anything
     * else yields null, which toParcelableList skips.
     */
    public static Parcelable toParcelable(Event data) {
        if (data instanceof Parcelable) {
            return (Parcelable) data;
        } else if (data instanceof StoredEvent) {
            return new ParcelableStoredEvent((StoredEvent) data);
        }
        return null;
    }

    public static ArrayList<Parcelable> toParcelableList(List<? extends Event> events) {
        ArrayList<Parcelable> parcelables = new ArrayList<>(events.size());
        for (Event data : events) {
            Parcelable parcel = toParcelable(data);
            if (null != parcel) {
                parcelables.add(parcel);
            } else {
                LOGGER.log('e', "Converting Data from Model returned NULL!!");
            }
        }
        return parcelables;
    }

    /**
     * Rejects null, empty and "0"; otherwise accepts when no identity is set or when the value
     * differs from the stored one. For example, stored "7" with candidate "7" gives false, and
     * candidate "8" gives true.
     */
    public final boolean isValidIdentity(String identity) {
        return !TextUtils.isEmpty(identity) &&
                !identity.equals("0") &&
                (this.identity.isIdentityUnset() || !this.identity.getIdentity().equals(identity));
    }

    /**
     * Resets the configuration when the tokens carry a new config version.
     */
    public final void applyConfigVersion(Map<String, String> tokens) {
        String cfgVerStr = tokens.get("_cls_cfgver");
        if (isValidIdentity(cfgVerStr)) {
            // Removing the version key here keeps it out of the map that the result handler then
            // stores as primary session tokens.
            tokens.remove("_cls_cfgver");
            configStore.getConfig().reset();
        }
    }

    /**
     * Acts only on result code 85492; any other code is ignored and leaves pending callbacks in
     * place.
     */
    public class ResultHandler extends ResultReceiver {

        public ResultHandler(Handler handler) {
            super(handler);
        }

        @Override
        public void onReceiveResult(int requestCode, Bundle results) {
            if (85492 == requestCode) {
                int type = results.getInt("Request", -1);
                // On a security breach the session is reset and the pending callback for this type
                // is dropped without notification; processing then continues, so the final
                // getAndSet finds nothing to call.
                if (results.getBoolean("securityBreach", false)) {
                    if (sessionController != null) {
                        sessionController.reset();
                    }
                    pendingCallbacks.getAndSet(type, null);
                }
                BaseBundle tokens = results.getBundle("token");
                if (tokens != null) {
                    Map<String, String> sessionTokens = new HashMap<>();
                    for (String id : tokens.keySet()) {
                        sessionTokens.put(id, tokens.getString(id));
                    }
                    // The config-version check runs only on a non-empty token map, but the primary
                    // tokens are stored even when the map is empty.
                    if (!sessionTokens.isEmpty()) {
                        applyConfigVersion(sessionTokens);
                    }
                    ((AgentMetadata) agentCallback).setSessionTokens(sessionTokens, true);

                }
                BaseBundle addlTokens = results.getBundle("additionalToken");
                // Additional tokens are stored as non-primary and are not checked for a config
                // version.
                if (addlTokens != null) {
                    Map<String, String> addlSessionTokens = new HashMap<>();
                    for (String id : addlTokens.keySet()) {
                        addlSessionTokens.put(id, addlTokens.getString(id));
                    }
                    ((AgentMetadata) agentCallback).setSessionTokens(addlSessionTokens, false);

                }
                String clse = results.getString("clse");
                if (!TextUtils.isEmpty(clse)) {
                    agentCallback.setCuid(clse);
                    Action<String, Void> callback = clseCallback;
                    if (callback != null) {
                        // Exceptions from the hook are logged so that the pending callback below
                        // still receives its response.
                        try {
                            callback.apply(clse);
                        } catch (Exception e) {
                            LOGGER.log('e', "error calling clseCallback ", e);
                        }
                    }
                }
                // Last step: the callback registered for this type, if any, is removed and
                // receives the raw results wrapped in a BundleResponse.
                ResponseCallback caller = pendingCallbacks.getAndSet(type, null);
                if (caller != null) {
                    caller.onResponse(new BundleResponse(results));
                }
            }
        }
    }

    /**
     * Key-value view over a payload whose concrete form is set by the transport; getTransport
     * exposes that underlying object.
     */
    public interface RequestBundle<TRANSPORT> {

        /**
         * Place value in the bundle at a certain key.
         *
         * @param key   unique key in bundle
         * @param value value for placing.
         */
        void put(String key, int value);

        /**
         * Place value in the bundle at a certain key.
         *
         * @param key   unique key in bundle
         * @param value value for placing.
         */
        void put(String key, String value);

        /**
         * Place value in the bundle at a certain key.
         *
         * @param key   unique key in bundle
         * @param value value for placing.
         */
        void put(String key, Parcelable value);

        /**
         * Place value in the bundle at a certain key.
         *
         * @param key   unique key in bundle
         * @param value value for placing.
         */
        void put(String key, ArrayList<Parcelable> value);

        /**
         * @param key key to retrieve value.
         * @return value retrieved by key,
         */
        Object get(String key);

        /**
         * Place a list of ids in the bundle at a certain key.
         *
         * @param key   unique key in bundle
         * @param value ids for placing.
         */
        void putIds(String key, ArrayList<Integer> value);

        /**
         * @return the underlying transport object
         */
        TRANSPORT getTransport();
    }

    /**
     * Builds bundles and sends them; an exception thrown by send is turned into an onError call by
     * sendRequest.
     */
    public interface BundleTransport<T> {

        /**
         * Create a bundle to act as transport for - service, request and receiver
         *
         * @param context android application context
         * @return bundle specific to the implementation via T definition.
         */
        RequestBundle<T> createBundle(Context context);

        /**
         * @param context android application context
         * @param request request to be sent.
         */
        void send(Context context, RequestBundle<T> request);

    }

    /**
     * Read-only wrapper over the result Bundle; missing keys yield the Bundle defaults of 0, false
     * and null.
     */
    public static class BundleResponse implements ResultBundle {

        public final Bundle bundle;

        public BundleResponse(Bundle results) {
            bundle = results;
        }

        @Override
        public int getInt(String key) {
            return bundle.getInt(key);
        }

        @Override
        public boolean getBoolean(String key) {
            return bundle.getBoolean(key);
        }

        @Override
        public String getString(String key) {
            return bundle.getString(key);
        }
    }
}
