// Stand-in for the LaunchDarkly Android SDK's client (the SDK is not served here). Feature flags are not
// rebuilt: no flag service is called, the client is ready as soon as it is initialised, and every flag
// answers the default value that its caller passes, unless a test has set it (setFlag). Members keep the names
// that the app calls.
package com.launchdarkly.sdk.android;

import android.app.Application;

import com.launchdarkly.sdk.LDContext;
import com.launchdarkly.sdk.LDValue;
import com.raltevo.android.vhbuildertools.featureflags.StringConsumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class LDClient {
    private static final Map<String, Boolean> values = new HashMap<>();
    private static LDClient current;
    private final Map<String, List<StringConsumer>> listeners = new HashMap<>();

    private LDClient() {
    }

    /** Creates the client for the application; it does not wait for flags, there are none to fetch. */
    public static LDClient init(Application application, LDConfig config, LDContext context, int startWaitSeconds) {
        if (application == null || context == null || config == null || config.mobileKey == null) {
            throw new IllegalArgumentException("application, mobile key and context are required");
        }
        // Each call replaces the client, so setFlag no longer tells listeners registered on an
        // earlier one; LaunchDarkly's init answers the existing client when called again.
        current = new LDClient();
        return current;
    }

    /** For tests: the flag answers value from now on (null: its caller's default again); its listeners are told. */
    public static void setFlag(String flagKey, Boolean value) {
        List<StringConsumer> told;
        synchronized (LDClient.class) {
            if (value == null) values.remove(flagKey); else values.put(flagKey, value);
            told = current == null ? new ArrayList<>() : current.listenersOf(flagKey);
        }
        for (StringConsumer listener : told) listener.consume(flagKey);
    }

    private synchronized List<StringConsumer> listenersOf(String flagKey) {
        List<StringConsumer> list = listeners.get(flagKey);
        return list == null ? new ArrayList<>() : new ArrayList<>(list);
    }

    /** isInitialized: true once the client exists. */
    public boolean A() {
        return true;
    }

    /** boolVariation: the value a test set, else the caller's default. */
    public boolean a(String flagKey, boolean defaultValue) {
        synchronized (LDClient.class) {
            Boolean value = values.get(flagKey);
            return value == null ? defaultValue : value;
        }
    }

    /** jsonValueVariation: the caller's default (LDValue.ofNull() for a null default). */
    public LDValue E(String flagKey, LDValue defaultValue) {
        return defaultValue == null ? LDValue.ofNull() : defaultValue;
    }

    /** registerFeatureFlagListener: kept; told when a test sets the flag. */
    public synchronized void L(String flagKey, StringConsumer listener) {
        List<StringConsumer> list = listeners.get(flagKey);
        if (list == null) {
            list = new ArrayList<>();
            listeners.put(flagKey, list);
        }
        list.add(listener);
    }

    /** unregisterFeatureFlagListener. */
    public synchronized void K(String flagKey, StringConsumer listener) {
        List<StringConsumer> list = listeners.get(flagKey);
        if (list != null) {
            list.remove(listener);
        }
    }
}
