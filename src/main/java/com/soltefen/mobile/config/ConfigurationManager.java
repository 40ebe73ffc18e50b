/*
 * Parses configuration JSON into a static map, adjusts that map, and hands a map-backed bundle to
 * registered listeners. load runs setConfiguration to parse the JSON and build the bundle, then
 * normalizeMap. Next, applyConfiguration samples session and snapshot recording, builds
 * sensitive-screen entries from whitelisted screens and views, and migrates raw-capture header
 * keys. Last, dispatchConfig calls each listener whose accepted values include the bundle's
 * version, in registration order. configMap and configVersion are static, so every instance and
 * createDefaultConfig share the last parsed values. applyMasking and mergeSensitiveData combine a
 * local bundle with remote masking JSON, raising each remote screen's mode to the higher of the
 * local and remote values.
 */
package com.soltefen.mobile.config;

import android.content.Context;
import android.text.TextUtils;

import com.soltefen.mobile.ContextHelper;
import com.soltefen.mobile.capture2.ClassNames;
import com.soltefen.mobile.capture2.ConfigurationLoader;
import com.soltefen.mobile.capture2.Exposed;
import com.soltefen.mobile.capture2.JsonUtils;
import com.soltefen.mobile.capture2.PreferenceStore;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.utils.Action;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

@Instrumented
public class ConfigurationManager {

    public static final String KEY_DISK_BACKUP = "diskBackup";
    public static final String KEY_HTTPS_HOST_VERIFIED = "httpsHostVerified";
    public static final String KEY_MONITOR_CPU = "monitorMetrics.cpu";
    public static final String KEY_SCREENS_TO_EXCLUDE = "screensToExclude";
    public static final String KEY_EXCLUDED_ACTIONS = "excludedActions";
    public static final String KEY_RECOVER_OVERWRITE = "recoverFromOverwrite";
    public static final String KEY_RECOVER_WINDOW_OVERWRITE = "recoverFromWindowOverwrite";
    public static final String KEY_DEVICE_MONITOR_RATIO = "deviceMonitorSessionRatio";
    public static final String KEY_IS_DEVICE_MONITORED = "isDeviceMonitored";
    public static final String KEY_MONITOR_SESSION = "monitorSession";
    public static final String KEY_MONITOR_SESSION_RATIO = "monitorSessionRatio";
    public static final String KEY_TAKE_SNAPSHOT_RATIO = "takeSnapshotRatio";
    public static final String KEY_TAKE_SNAPSHOT = "takeSnapshot";
    public static final String KEY_WHITELIST_SCREENS = "whiteListScreens";
    public static final String KEY_CONFIG_VERSION = "_cls_cfgver";
    public static final String KEY_FLUTTER_RENDERING = "enableFlutterRendering";
    public static final String KEY_ENCRYPTED_KEY = "encryptedKey";
    public static final String KEY_ENCRYPTION_PUBLIC_KEY = "encryptionPublicKey";
    public static final String KEY_ASTERISKS_MASKING = "asterisksOnTextualMaskingMode";
    public static final String KEY_ENFORCE_FRAGMENT_CHECK = "enforceFragmentTransitionCheck";
    public static final String KEY_DISABLE_SWIPE_FLUTTER = "disableSwipeOnFlutter";
    public static final String KEY_RESOLVE_PUBLIC_KEY = "resolvePublicKeyPersistency";
    public static final String KEY_MIN_SNAPSHOT_DELAY = "minimumSecondsDelayBetweenSnapshot";
    public static final String KEY_SDK_ID = "sdkId";
    public static final String KEY_VIEWS = "views";
    public static final String KEY_PARENT = "parent";
    public static final String KEY_ID = "id";
    public static final String KEY_MASK_ON_UI_THREAD = "maskOnUIThread";
    public static final String KEY_CHALLENGE = "challengeKey";
    public static final String KEY_KEY = "key";
    public static final String KEY_SCREENSHOT_SWIPE_RATIO = "screenshotOnSwipeRatio";
    public static final String KEY_CRASH_RECORDING = "crashRecording";
    public static final String KEY_SNAPSHOT_MODE = "snapshotMode";

    public static final Logger logger = LogFactory.getLogger(ConfigurationManager.class);
    public static final SecureRandom random = new SecureRandom();
    /**
     * Static and reassigned by every setConfiguration, so all instances, createDefaultConfig and
     * resolveSessionMonitoring work on the most recently parsed map.
     */
    public static Map<String, Object> configMap = new HashMap<>();
    /**
     * Version of the last parsed configuration; createDefaultConfig reuses it together with
     * configMap.
     */
    public static int configVersion;

    /**
     * A LinkedHashSet keeps registration order, which is the dispatch order, and silently ignores
     * a listener added twice.
     */
    public final Set<ConfigListener> listeners = new LinkedHashSet<>();
    public final ConfigurationLoader configurationLoader = ConfigurationLoader.getInstance();
    /**
     * Replaced on each setConfiguration; the constructor leaves it non-null on both its success
     * and failure paths.
     */
    public ConfigBundle config;
    /**
     * Volatile so a thread calling isProcessing sees the flag that load sets and clears on another
     * thread.
     */
    public volatile boolean processing;

    public ConfigurationManager() {
        try {
            // init the configuration settings with Empty Config. so next time, when we update some configuration property,
            // we will at least have something to work with.
            setConfiguration( ConfigHolder.emptyConfig().toString() , 1);
        } catch (JSONException e) {
            // On a parse failure config still gets the empty holder, but configMap and
            // configVersion keep whatever they held before.
            logger.log('e', "Failed to init with empty configuration");
            config = ConfigHolder.emptyConfig();
        }
    }

    /**
     * nextInt(100) yields 0..99, so the result is 1..100, and a ratio r passes "r >=
     * randomPercent()" with probability r/100. For example, 30 passes for draws 1..30, 0 never
     * passes and 100 always does.
     */
    public static int randomPercent() {
        int randomVal = random.nextInt(100);
        return randomVal + 1; //range should be 1..100
    }

    /**
     * Load configuration from a JSON message.
     *
     * @param message      configuration JSON.
     * @param cfgVer configuration version.
     * @return false if a listener failed to load the configuration
     */
    public boolean load(String message, int cfgVer) throws JSONException {
        // Set before parsing and cleared in finally, so the flag resets even when setConfiguration
        // throws a JSONException or a NullPointerException.
        processing = true;
        try {
        setConfiguration(message, cfgVer);
        // Both this step and applyConfiguration edit the static configMap in place after
        // setConfiguration has built config from it.
        normalizeMap(configMap);
        applyConfiguration(configMap);
        // The result comes straight from dispatchConfig, which returns false only when a listener
        // throws a ClassCastException.
        return dispatchConfig(config);
        } finally {
            processing = false;
        }
    }

    /** True while a configuration is being loaded and handed to the listeners. */
    public boolean isProcessing() {
        return processing;
    }

    /**
     * Get active configuration.
     *
     * @return Bundle containing all configuration properties.
     */
    public ConfigBundle getConfig() {
        return config;
    }

    @Exposed
    public static void reset() {
        // Empties the shared map in place; configVersion and the current config field are left
        // untouched.
        configMap.clear();
    }

    public Map<String, Object> getConfigMap() {
        // The read-only view wraps whichever map is current at call time, so it won't reflect a
        // map assigned by a later setConfiguration.
        return Collections.unmodifiableMap(configMap);
    }

    public void setConfiguration(String sConfiguration, int cfgVer) throws JSONException {
        if (sConfiguration == null) {
            logger.log('e',"Configuration string can't be null!");
            // A null string is rejected with a logged NullPointerException before it reaches the
            // parser.
            throw new NullPointerException("Configuration can't be null!");
        }
        // The map, version and bundle are replaced together so the three stay in step; a parse
        // exception leaves all three as they were.
        configMap = JsonUtils.parseMap(sConfiguration);
        configVersion = cfgVer;
        config = new MapConfig(configMap, cfgVer, ConfigurationLoader.getInstance());
    }

    /**
     * Add a config listener. Listeners are notified when
     * a new mConfiguration is loaded and responsible to apply new mConfiguration.
     *
     * @param listener mConfiguration change listener
     */
    public void addListener(ConfigListener listener) {
        // Null listeners are ignored, and the set ignores duplicates.
        if (listener != null) {
            listeners.add(listener);
        }
    }

    /**
     * Adds the config listener to the top of the other listeners.
     * The most top listener will get the mConfiguration first,
     * then all other listeners.
     *
     * @param listener mConfiguration change listener
     */
    public void addListenerFirst(ConfigListener listener) {
        if (listener != null) {
            // A LinkedHashSet has no insert-at-front, so the set is rebuilt: copy it, clear it,
            // add the new listener, then re-add the rest. A listener that was already registered
            // moves to the front, because the later addAll skips it as a duplicate.
            LinkedHashSet<ConfigListener> oldListeners = new LinkedHashSet<>(listeners);
            listeners.clear();
            listeners.add(listener);
            listeners.addAll(oldListeners);
        }
    }

    public void removeListener(ConfigListener listener) {
        listeners.remove(listener);
    }

    @SuppressWarnings("unchecked")
    public final Collection<Map<String, Object>> getScreens(Map<String, Object> map) {
        // Creates any missing sensitiveData, android or screens level, so callers always get the
        // live screens collection stored in the map and can add to it. A level holding another
        // type makes the cast throw ClassCastException.
        if (!map.containsKey("sensitiveData"))
            map.put("sensitiveData", new HashMap<>());
        Map<String, Object> sensitiveData = (Map<String, Object>) map.get("sensitiveData");
        if (!sensitiveData.containsKey("android"))
            sensitiveData.put("android", new HashMap<>());
        Map<String, Object> android = (Map<String, Object>) sensitiveData.get("android");
        if (!android.containsKey("screens"))
            android.put("screens", new ArrayList<>());

        return (Collection<Map<String, Object>>) android.get("screens");
    }

    @SuppressWarnings("unchecked")
    public final Collection<Map<String, String>> getViews(Map<String, Object> map) {
        // Unlike getScreens it creates nothing: it returns null when sensitiveData or android is
        // absent, and otherwise whatever android.views holds, which may also be null.
        Map<String, Object> sensitiveData = (Map<String, Object>) map.get("sensitiveData");
        if (sensitiveData == null)
            return null;
        Map<String, Object> android = (Map<String, Object>) sensitiveData.get("android");
        if (android == null)
            return null;
        return (Collection<Map<String, String>>) android.get(KEY_VIEWS);
    }

    public final void normalizeMap(Map<String, Object> map) {
        JsonUtils.parseNestedJson(map);
    }

    @SuppressWarnings("unchecked")
    public final void addScreens(Collection<String> screens, Collection<Map<String, Object>> sensitiveData) {
        // A null or empty list adds nothing, not even the default entry. Each class name becomes
        // an entry with mode "input", named by ClassNames.stripPackageName. One "defaultScreen"
        // entry with numeric mode 5 follows them, so two names add three entries.
        if (screens != null && !screens.isEmpty()) {
            for (String className : screens) {
                HashMap<String, Object> screeMap = new HashMap<>();
                screeMap.put("name", ClassNames.stripPackageName(className));
                screeMap.put("mode", "input");
                sensitiveData.add(screeMap);
            }

            HashMap<String, Object> defaultScreenMap = new HashMap<>();
            defaultScreenMap.put("name", "defaultScreen");
            defaultScreenMap.put("mode", 5);
            sensitiveData.add(defaultScreenMap);
        }
    }

    public final void addMaskViews(Collection<Map<String, String>> views, Collection<Map<String, Object>> screens) {
        // Views lacking an id or a parent are skipped. The stripped parent name is matched
        // case-insensitively against existing screen names and the first match wins. With no
        // match, a new screen holding only a name is appended. For example, two views sharing a
        // parent yield one screen whose mask_views holds two {id} maps.
        for (Map<String, String> view: views) {
            String viewId = view.get(KEY_ID);
            String viewParent = view.get(KEY_PARENT);
            if (TextUtils.isEmpty(viewId) || TextUtils.isEmpty(viewParent))
                continue;
            String viewParentName = ClassNames.stripPackageName(viewParent);
            Map<String, Object> screen = null;
            for (Map<String, Object> currentScreen : screens) {
                if (viewParentName.equalsIgnoreCase(String.valueOf(currentScreen.get("name")))) {
                    screen = currentScreen;
                    break;
                }
            }

            if (screen == null) {
                screen = new HashMap<>();
                screens.add(screen);
                screen.put("name", viewParentName);
            }

            if (!screen.containsKey("mask_views")) {
                screen.put("mask_views", new ArrayList<>());
            }

            ((ArrayList<Object>) screen.get("mask_views")).add(Collections.singletonMap(KEY_ID, viewId));
        }

    }

    @SuppressWarnings("unchecked")
    public final void applyConfiguration(Map<String, Object> rawConfiguration) {
        try {

            // Missing ratios arrive as null Integers. Any exception, a failed cast included, is
            // only logged and the rest of the method still runs, but monitorSession may then stay
            // unset.
            resolveSessionMonitoring(ContextHelper.getApplicationObject(), (Integer) rawConfiguration.get(KEY_DEVICE_MONITOR_RATIO),
                                     (Integer) rawConfiguration.get(KEY_MONITOR_SESSION_RATIO), null);

        } catch (Exception e) {
            logger.log('e', "this crash shouldn't happen.. rawConfiguration=%s", rawConfiguration);
        }

        if (rawConfiguration.containsKey(KEY_TAKE_SNAPSHOT_RATIO)) {
            int snapshotRatio = (Integer) rawConfiguration.get(KEY_TAKE_SNAPSHOT_RATIO);
            // Stores a boolean decision in place of recomputing it later; a ratio of 30 stores
            // true when the draw is 1..30.
            rawConfiguration.put(KEY_TAKE_SNAPSHOT, snapshotRatio >= randomPercent());
        }

        // getScreens is called only for a non-empty whitelist, so no empty sensitiveData structure
        // is created otherwise.
        if (rawConfiguration.containsKey(KEY_WHITELIST_SCREENS)) {
            Collection<String> whiteListedScreens = (Collection<String>) rawConfiguration.get(KEY_WHITELIST_SCREENS);
            if (whiteListedScreens != null && !whiteListedScreens.isEmpty())
                addScreens(whiteListedScreens, getScreens(rawConfiguration));
        }

        // Read after the whitelist step, so views whose parent matches a whitelisted screen name
        // gain mask_views on that same entry.
        Collection<Map<String, String>> views = getViews(rawConfiguration);
        if (views != null && !views.isEmpty())
            addMaskViews(views, getScreens(rawConfiguration));

        logger.log('d', "rawConfiguration=%s", rawConfiguration);
        // ----------------------------------------------------------------------------------
        // Simple migration: move top-level "headersToExclude" & "headersToMask" into "masking"
        //                   with urlRegex="https:\/\/"
        // ----------------------------------------------------------------------------------
        Object rawCaptureValue = rawConfiguration.get("rawCapture");
        // Absent or non-map rawCapture skips only the migration; the edits above are already in
        // the map.
        if (!(rawCaptureValue instanceof Map<?, ?>)) {
            logger.log('d', "No 'rawCapture' map => skip old-keys migration");
            return;
        }

        @SuppressWarnings("unchecked")
        Map<String, Object> rawCaptureMap = (Map<String, Object>) rawCaptureValue;
        Object headersToExclude = rawCaptureMap.get("headersToExclude");
        Object headersToMask    = rawCaptureMap.get("headersToMask");
        // Only non-empty collections count, yet both keys are removed at the end, so an empty key
        // is dropped without being copied.
        boolean hasExclude = (headersToExclude instanceof Collection && !((Collection<?>) headersToExclude).isEmpty());
        boolean hasMask    = (headersToMask    instanceof Collection && !((Collection<?>) headersToMask).isEmpty());
        if (!hasExclude && !hasMask) {
            logger.log('d', "No top-level 'headersToExclude'/'headersToMask' => skipping migration");
            return;
        }

        // Grab existing "masking" if present
        Object maskingValue = rawCaptureMap.get("masking");
        ArrayList<Object> maskingList;
        // An existing ArrayList is extended in place and another Collection is copied into a new
        // list. Any other value, including a missing one, starts an empty list that replaces it.
        if (maskingValue instanceof ArrayList) {
            maskingList = (ArrayList<Object>) maskingValue;
        } else if (maskingValue instanceof Collection) {
            maskingList = new ArrayList<>((Collection<?>) maskingValue);
        } else {
            maskingList = new ArrayList<>();
        }

        // Build a new "masking" entry => { "urlRegex": "https:\\/\\/", "headersToExclude": [...], "headersToMask": [...] }
        HashMap<String, Object> maskingEntry = new HashMap<>();
        // The Java literal holds https:\/\/, where each \/ is an escaped slash in regex syntax.
        maskingEntry.put("urlRegex", "https:\\/\\/");

        if (hasExclude) {
            maskingEntry.put("headersToExclude", headersToExclude);
        }
        if (hasMask) {
            maskingEntry.put("headersToMask", headersToMask);
        }
        maskingList.add(maskingEntry);

        // Put updated "masking" array back, then remove old top-level keys
        rawCaptureMap.put("masking", maskingList);
        // Removing both keys means a second pass over the same map finds nothing to migrate and
        // adds no duplicate entry.
        rawCaptureMap.remove("headersToExclude");
        rawCaptureMap.remove("headersToMask");

        logger.log('i',
                "Moved old 'headersToExclude'/'headersToMask' into 'masking' with urlRegex='https:\\/\\/'"
        );
    }

    /**
     * Not tied to an instance: it reflects the last setConfiguration plus any in-place edits to
     * configMap, including a reset.
     */
    public static ConfigBundle createDefaultConfig() {
        return new MapConfig(configMap, configVersion, ConfigurationLoader.getInstance());
    }

    public String applyMasking(ConfigBundle localConfig, String remoteMaskingJson, boolean mergeScreen) throws JSONException {
        // An empty local bundle returns the remote JSON unchanged, even when that is null or
        // empty.
        if (localConfig.isEmpty())
            return remoteMaskingJson;

        // Remote JSON is parsed as version 2; null or empty remote JSON gives null, which the
        // merge-screen branch skips.
        ConfigBundle remoteMaskingConfig = TextUtils.isEmpty(remoteMaskingJson) ? null :
            new MapConfig(JsonUtils.parseMap(remoteMaskingJson), 2, ConfigurationLoader.getInstance());
        // With mergeScreen, the remote modes are raised first and local is merged onto that
        // result. Otherwise remote is merged onto local. Either way the merged bundle is
        // serialized back to JSON.
        if (mergeScreen && remoteMaskingConfig != null) {
            localConfig = mergeSensitiveData(localConfig, remoteMaskingConfig).merge(localConfig);
            return JSONObjectInstrumentation.toString(new JSONObject(localConfig.asMap()));
        }
        localConfig = localConfig.merge(remoteMaskingConfig);
        return JSONObjectInstrumentation.toString(new JSONObject(localConfig.asMap()));
    }

    public final ConfigBundle mergeSensitiveData(ConfigBundle localConfig, ConfigBundle remoteMaskingConfig) {
        // Edits the remote bundle's maps in place and returns that same bundle. 2 is passed as the
        // fallback for each side's default mode. The higher of the two defaults is written back to
        // the remote android section as a strategy name.
        ConfigBundle localSensitiveData = localConfig.section("sensitiveData").section("android");
        ConfigBundle remoteSensitiveData = remoteMaskingConfig.section("sensitiveData").section("android");
        int localMode = configurationLoader.getDefaultMaskingMode(localSensitiveData, 2);
        int remoteMode = configurationLoader.getDefaultMaskingMode(remoteSensitiveData, 2);
        final int maxMode = Math.max(localMode, remoteMode);
        remoteSensitiveData.asMap().put("mode", configurationLoader.getMaskStrategyName(maxMode));
        // unmask_views is removed from the remote global section here and from each remote screen
        // in the loop below.
        remoteSensitiveData.section("global").asMap().remove("unmask_views");
        Collection<Map<Object, Object>> localScreens = localSensitiveData.getOrDefault("screens", Collections.EMPTY_LIST);
        // Keyed by stripped screen name; a later local screen with the same stripped name
        // overwrites an earlier one.
        Map<String, Map<String, Integer>> localScreenMasking = new HashMap<>();

        // Mask each screen by local default mode
        for (Map<Object, Object> localSensitiveScreen : localScreens) {
            String localScreenName = ClassNames.stripPackageName(String.valueOf(localSensitiveScreen.get("name")));
            String localScreenMode = String.valueOf(localSensitiveScreen.get("mode"));
            Integer localCurrentMode = configurationLoader.getMaskingMode(localScreenMode, maxMode);
            Map<String, Integer> current = new HashMap<>();
            current.put("mode", localCurrentMode);
            localScreenMasking.put(localScreenName, current);
        }

        // The new merged mode is the max of local and remote
        Collection<Map<Object, Object>> remoteScreens = remoteSensitiveData.getOrDefault("screens", Collections.EMPTY_LIST);

        for (Map<Object, Object> remoteSensitiveScreen: remoteScreens) {
            remoteSensitiveScreen.remove("unmask_views");
            String remoteScreenName = ClassNames.stripPackageName(String.valueOf(remoteSensitiveScreen.get("name")));
            String remoteScreenMode = String.valueOf(remoteSensitiveScreen.get("mode"));
            int remoteScreenModeValue = configurationLoader.getMaskingMode(remoteScreenMode, maxMode);
            int finalMode = remoteScreenModeValue;
            // Only remote screens are rewritten; screens found only locally are not added. For
            // example, local mode 3 against remote 1 gives 3, and a remote-only screen at 1 with
            // maxMode 2 gives 2.
            if (localScreenMasking.containsKey(remoteScreenName))
                finalMode = Math.max(localScreenMasking.get(remoteScreenName).get("mode"), remoteScreenModeValue);
            else
                finalMode = Math.max(maxMode, remoteScreenModeValue);
            remoteSensitiveScreen.put("mode", configurationLoader.getMaskStrategyName(finalMode));
        }
        return remoteMaskingConfig;
    }

    /**
     * Synchronized so two dispatches don't interleave. It iterates a copy, so a listener may add
     * or remove listeners during onConfig without a ConcurrentModificationException.
     */
    public synchronized boolean dispatchConfig(ConfigBundle newConfig) {
        final int density = newConfig.getVersion();
        LinkedHashSet<ConfigListener> listenersLoopCopy = new LinkedHashSet<>(listeners);
        for (ConfigListener listener : listenersLoopCopy) {
            if (listener.getDensities().contains(density))
                try {
                    listener.onConfig(newConfig);
                } catch (ClassCastException e) {
                    logger.log('s', "Configuration loading error on %s with exception %s", listener, e);
                    return false;
                } catch (Throwable t) {
                    logger.log('e', "exception when calling onConfig for listener %s", t, listener);
                }
        }
        return true;
    }

    /**
     * A session ratio takes precedence and is drawn fresh, while an out-of-range ratio leaves
     * monitoring false. Failing that, a device ratio with a context uses the stored previous ratio
     * and decision to keep devices sticky. Without either, monitoring is on. The result goes into
     * configMap and then to the optional handler.
     */
    public static void resolveSessionMonitoring(Context context,Integer deviceMonitorSessionValue, Integer monitorSessionValue, Action<Boolean, Void> postUpdateConfigHandler) throws Exception {
        int newDeviceMonitorSessionRatio;
        int randomValue;
        boolean isDeviceMonitored;
        boolean isMonitored = false;
        if (monitorSessionValue != null) {
            if (monitorSessionValue < 0 || monitorSessionValue > 100) {
                logger.log('w', "Invalid ratio value for session %d", monitorSessionValue);
            } else if (monitorSessionValue >= randomPercent()) {
                isMonitored = true;
            } else {
                isMonitored = false;
            }
        } else {
            if(deviceMonitorSessionValue != null && context != null) {
                PreferenceStore preferenceStore = new PreferenceStore(context);
                int lastDeviceMonitorSessionRatio = preferenceStore.preferences.getInt(KEY_DEVICE_MONITOR_RATIO, -1);
                boolean lastIsDeviceMonitored = preferenceStore.preferences.getBoolean("isDeviceMonitorSession", false);

                if (deviceMonitorSessionValue < 0 || deviceMonitorSessionValue > 100) {
                    logger.log('w', "Invalid device monitor ratio value for session %d", deviceMonitorSessionValue);
                } else {
                    // When the ratio drops while the device was monitored, e.g. from 80 to 50, it
                    // stays monitored for 50 of 80 draws, so about 50% of devices remain. An
                    // unchanged or raised ratio keeps the stored decision here.
                    if (lastIsDeviceMonitored && lastDeviceMonitorSessionRatio > deviceMonitorSessionValue) {
                        randomValue = random.nextInt(lastDeviceMonitorSessionRatio);
                        isDeviceMonitored = lastDeviceMonitorSessionRatio - deviceMonitorSessionValue < randomValue + 1;
                    } else {
                        isDeviceMonitored = lastIsDeviceMonitored;
                    }

                    // When the ratio rises and the device was not monitored, e.g. from 20 to 50,
                    // it joins for 30 of 80 draws, so the overall share is 20% plus 30% of 80%, or
                    // 50%. On the first run the stored ratio is -1, so 50 gives 51 of 101 draws.
                    if (!lastIsDeviceMonitored && lastDeviceMonitorSessionRatio < deviceMonitorSessionValue) {
                        randomValue = random.nextInt(100 - lastDeviceMonitorSessionRatio);
                        isDeviceMonitored = deviceMonitorSessionValue - lastDeviceMonitorSessionRatio >= randomValue + 1;
                    }

                    newDeviceMonitorSessionRatio = deviceMonitorSessionValue;
                    // The new ratio and decision are stored only for an in-range value; an
                    // out-of-range one leaves the stored state untouched and monitoring false.
                    preferenceStore.putInt(KEY_DEVICE_MONITOR_RATIO, newDeviceMonitorSessionRatio);
                    preferenceStore.putBoolean("isDeviceMonitorSession", isDeviceMonitored);
                    isMonitored = isDeviceMonitored;
                }
            } else {
                isMonitored = true;
            }
        }
        configMap.put(KEY_MONITOR_SESSION, isMonitored);
        if (postUpdateConfigHandler != null) {
            postUpdateConfigHandler.apply(isMonitored);
        }
    }

    public static int randomUpTo(int maxValue) {
        // Returns 1..maxValue inclusive; maxValue must be positive or nextInt throws
        // IllegalArgumentException.
        int rand = random.nextInt(maxValue); //random.nextInt excludes the top value so add 1 to make it inclusive
        return rand + 1;
    }
}
