/*
 * Declares the contract between the periodic dispatch task and the service that sends events out.
 * Its two dispatch calls report back through ResponseCallback. State queries decide whether a run
 * may start, and shared string keys name request, result and configuration values. Every interface
 * field is implicitly public, static and final, including those also marked public static. The
 * KNOWN_EVENT_TYPES array reference therefore cannot be reassigned, but its elements can.
 * ConfigSettings pairs configuration key names with accessors for the values behind them.
 */
package com.soltefen.mobile.dispatch;

import android.os.Looper;

import com.soltefen.mobile.events.Event;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * A Service to dispatch Events.
 */
public interface DispatchService {

    String SECURITY_BREACH_KEY = "securityBreach";

    /**
     * Service state numbers used with isInState; EventDispatchTask passes its dispatchMode value,
     * 0 or 1, as the state to test.
     */
    int STATUS_IDLE = 0;
    int STATUS_ACTIVE = 1;
    int STATUS_PAUSED = 2;
    int STATUS_FAILED = 4;
    int STATUS_STOPPED = 5;


    /**
     * Mode numbers are separate from the dispatchMode values 0 and 1 that EventDispatchTask keeps.
     */
    int MODE_BATCH = 1;
    int MODE_SERVICE = 2;

    String REQUEST_KEY = "Request";

    int REQUEST_CODE_ID = 85492;

    /**
     * Dispatch is asynchronous: the outcome arrives later through the callback's onResponse or
     * onError rather than as a return value.
     */
    void dispatchEvents(List<? extends Event> events, ResponseCallback callback);
    /**
     * Sends stored event ids together with the token that came paired with them from the event
     * store, instead of full Event objects.
     */
    void dispatchEventsWithToken(List<Integer> eventIds, String token, ResponseCallback callback);
    boolean isRunning();
    /**
     * EventDispatchTask skips a run when this returns true for its current dispatchMode.
     */
    boolean isInState(int state);

    public static String EVENTS_KEY = "events";
    public static String EVENT_IDS_KEY = "event_ids";
    String SESSION_KEY = "session";
    String RECEIVER_KEY = "receiver";
    /**
     * RESULT_KEY and COMPLETED_EVENTS_KEY are read from the ResultBundle in
     * EventDispatchTask.onResponse, as a boolean and an int.
     */
    String RESULT_KEY = "result";
    String COMPLETED_EVENTS_KEY = "completedEvents";
    public static String CUSTOM_DATA_KEY = "customData";
    public static String AGENT_METADATA_KEY = "agentMetadata";
    public static String TOKEN_KEY = "token";
    public static String CLSE_KEY = "clse";
    public static String ADDITIONAL_TOKEN_KEY = "additionalToken";


    public static String[] KNOWN_EVENT_TYPES = {
            "Event",
            "EventIds",
            "FetchConfiguration",
            "DatabaseStore",
            "FAILURE",
            "BatchEvent"
    };

    public interface LooperCallback {
        void onLooperPrepared(Looper looper);
        void onFailure(Throwable error);
    }

    /**
     * Read-only view of a dispatch result; EventDispatchTask reads it by the keys declared here
     * plus its own duration and size keys.
     */
    public interface ResultBundle {
        int getInt(String key);
        boolean getBoolean(String key);
        String getString(String key);
    }

    /**
     * EventDispatchTask implements this, so each dispatch it starts reports back to the same task
     * object.
     */
    public interface ResponseCallback {
        void onResponse(DispatchService.ResultBundle response);
        void onError(Throwable error);
    }

    interface ConfigSettings {
        String URL_KEY = "url";
        String APPLICATION_CONFIG_URL_KEY = "applicationConfigUrl";
        String LOCAL_CONFIG_KEY = "localConfig";
        String EXECUTION_PARAMS_KEY = "executionParams";
        String PLATFORM_NATIVE = "Native";
        String PLATFORM_COMPOSE = "Compose";
        String PLATFORM_REACT_NATIVE = "ReactNative";
        String PLATFORM_CORDOVA = "Cordova";
        String PLATFORM_FLUTTER = "Flutter";
        String PLATFORM_XAMARIN = "Xamarin";
        String APP_ID_KEY = "appid";
        String PLUGIN_TYPE_KEY = "pluginType";
        String PLUGIN_VERSIONS_KEY = "pluginVersions";
        String DEFAULT_MASKING_MODE_KEY = "defaultMaskingMode";
        String SENSITIVE_DATA_HARDENING_ANALYTICS_KEY = "sensitiveDataHardeningAnalytics";
        String SENSITIVE_DATA_HARDENING_CONFIG_KEY = "sensitiveDataHardeningConfiguration";
        String MONITOR_SESSION_RATIO_KEY = "monitorSessionRatio";
        String DEVICE_MONITOR_SESSION_RATIO_KEY = "deviceMonitorSessionRation";
        String DOM_RECORDING_ENABLED_KEY = "domRecordingEnabled";
        String MONITOR_SESSION_KEY = "monitorSession";
        String USER_PROPERTIES_KEY = "userProperties";

        String INTERNAL_CONFIG_KEY = "isInternalConfig";
        String HYBRID_MODE_KEY = "isHybridMode";
        String CERT_KEY = "cert";
        String CERT_BYTES_KEY = "certBytes";

        String SCREENS_TO_EXCLUDE_KEY = "screensToExclude";
        String CONFIG_PATH_KEY = "configPath";
        String PERMIT_OFFLINE_EXECUTION_KEY = "permitOfflineExecution";

        String FRAGMENTS_SUPPORTED_KEY = "isFragmentsSupported";
        String ANDROID_X_SUPPORTED_KEY = "isAndroidXSupported";

        /**
         * CUID_KEY and SESSION_CUID_KEY hold the same string, so both name one entry in any map
         * keyed by them.
         */
        String CUID_KEY = "CUID";

        String SESSION_CUID_KEY = "CUID";

        String MULTIPLE_FRAGMENTS_EXCLUSION_KEY = "useMultipleFragmentsForExclusion";
        String DISCARD_ALL_NATIVE_SCREENS_KEY = "discardAllNativeScreens";
        String DISABLE_NATIVE_DETECTION_KEY = "disableNativeDetection";

        String getAppIdValue();

        List<String> getScreensToExclude();

        boolean isCertIncluded();

        /**
         * Certificates come as raw byte arrays, one entry per certificate, alongside the
         * isCertIncluded switch.
         */
        List<byte[]> getCertBytes();

        void setSessionToken(String sessionToken);

        void setCuid(String cuid);

        Map<String, String> getExecutionParams();

        String getAppId();

        String getHybridMode();

        String getAndroidXSupport();

        String getPluginType();

        String getInternalConfig();

        String getApplicationConfigUrl();

        String getConfigPath();

        Map<String, String> getPluginVersions();

        JSONObject getUserPropertiesJson();
    }
}
