/*
 * Turns stored JSON settings into a ConfigBundle and translates masking settings between names and
 * integer codes. loadConfiguration reads the string stored under "soltefen_configuration" in a
 * PreferenceStore built on the application context and passes it to parseConfiguration. That
 * method parses the JSON into a map, expands nested JSON and wraps the result in a MapConfig; when
 * nothing is stored, ConfigHolder's default config is used. The other helpers type-check loosely
 * typed map values and map masking names to codes through ViewDescriptor's lookup tables, falling
 * back to defaults for unknown names or codes. One shared instance is exposed through INSTANCE and
 * getInstance.
 */
package com.soltefen.mobile.capture2;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.soltefen.mobile.ContextHelper;
import com.soltefen.mobile.config.ConfigBundle;
import com.soltefen.mobile.config.ConfigHolder;
import com.soltefen.mobile.config.MapConfig;
import com.soltefen.mobile.events.GestureType2;
import com.soltefen.mobile.exceptions.UiThreadException;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.capture.ViewDescriptor;

import java.util.Collection;
import java.util.Collections;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import org.json.JSONException;

public class ConfigurationLoader {

    public static final Logger LOGGER = LogFactory.getLogger(ConfigurationLoader.class);
    public static final String UNSUPPORTED_OS_KEY = "recordUnsupportedOSMajorVer";

    public static final ConfigurationLoader INSTANCE = new ConfigurationLoader();

    /**
     * A JSON error propagates as JSONException; MapConfig receives the parsed map, the value 1 and
     * this shared loader.
     */
    public ConfigBundle parseConfiguration(final String config) throws JSONException {
        Map<String, Object> configBundle = JsonUtils.parseMap(config);
        JsonUtils.parseNestedJson(configBundle);
        return new MapConfig(configBundle, 1, getInstance());
    }

    /**
     * This method, isTrueObject and isFlagSet all return true only for a Boolean TRUE; the string
     * "true" or the number 1 gives false.
     */
    public boolean isTrue(Object value) {
        return Boolean.TRUE.equals(value);
    }

    public final boolean isTrueObject(Object value) {
        return Boolean.TRUE.equals(value);
    }

    public boolean isStringCollection(Object colection) {

        if (colection instanceof Collection) {
            final Collection collection = (Collection) colection;
            // Only the first element is checked, so a mixed collection that starts with a String
            // passes; an empty collection fails.
            return (!collection.isEmpty()) && (collection.iterator().next() instanceof String);
        }
        return false;
    }

    public boolean isFlagSet(Object value) {
        return Boolean.TRUE.equals(value);
    }


    public static ConfigurationLoader getInstance() {
        return INSTANCE;
    }

    @SuppressWarnings("unchecked")
    public ConfigBundle loadConfiguration() {
        try {
            final Context context = ContextHelper.getApplicationObject();
            String clsData = null;
            Context appContext;
            // The application context is preferred so the preference store is not tied to a
            // shorter-lived context.
            if (context.getApplicationContext() != null) {
                appContext = context.getApplicationContext();
            } else {
                appContext = context;
            }
            LOGGER.log('i', "Creating user configuration from storage");
            final PreferenceStore preferenceStore = new PreferenceStore(appContext);
            clsData = preferenceStore.getString("soltefen_configuration", null);
            if (!TextUtils.isEmpty(clsData)) {
                return parseConfiguration(clsData);
            }
            LOGGER.log('w', "No Configuration on preference storage");
        } catch (Exception ee) {
            LOGGER.log('w', "Context not found");
            throw new UiThreadException("Load configuration from storage - Context not found");
        }
        return ConfigHolder.getDefaultConfig();
    }

    public Set<String> toStringSet(Object value) {
        // The values are copied into a new HashSet, so duplicates collapse; a value that is not a
        // string collection gives null.
        return isStringCollection(value) ? new java.util.HashSet<>((Collection<String>) value) : null;
    }

    public double optDouble(Object value, double defaultValue) {
        if (value instanceof Double) {
            // Only a boxed Double qualifies, so an Integer such as 5 returns the default rather
            // than 5.0.
            return (Double) value;
        }
        return defaultValue;
    }


    public Set<GestureType2> parseMaskTypes(Object jsonArray) {
        if (isStringCollection(jsonArray)) {
            return toMaskTypes((Collection<String>) jsonArray);
        }
        return null;
    }

    /**
     * An empty or unknown name is logged and mapped to 0.
     */
    public int getMaskStrategy(String value) {

        if (TextUtils.isEmpty(value)) {
            LOGGER.log('w', "Failed to getMaskStrategy with empty value");
            return 0;
        }

        Integer strategyCode = ViewDescriptor.actionsByName.get(value);
        if (strategyCode == null) {
            LOGGER.log('w', "Failed to getMaskStrategy with %s value", value);
            return 0;
        }
        return strategyCode;
    }

    /**
     * Unlike getMaskStrategy, the fallback here is chosen by the caller.
     */
    public Integer getMaskingMode(String value, Integer defaultValue) {
        if (TextUtils.isEmpty(value)) {
            LOGGER.log('w', "Failed to getMaskingMode with empty value");
            return defaultValue;
        }
        Integer maskingMode = ViewDescriptor.levelsByName.get(value);
        if (maskingMode == null) {
            LOGGER.log('w', "Failed to getMaskingMode with %s value", value);
            return defaultValue;
        }
        return maskingMode;
    }

    public String getMaskStrategyName(int value) {
        final Map<Integer, String> namesByActions = ViewDescriptor.namesByLevel;
        // The code is looked up in ViewDescriptor.namesByLevel, and "input" is returned when it is
        // absent.
        if (namesByActions.containsKey(value)) {
            return namesByActions.get(value);
        }
        // default strategy
        return "input";

    }

    // Falls back to "draw" when the code has no known name.
    public String getMaskingModeName(int value) {
        final String namesByActions = ViewDescriptor.actionsByCode.get(value);
        if (namesByActions != null) {
            return namesByActions;
        }
        return "draw";
    }

    @TargetApi(Build.VERSION_CODES.N)
    public Set<GestureType2> toMaskTypes(Collection<String> maskTypesCollection) {
        if (maskTypesCollection == null) {
            return Collections.emptySet();
        }

        // Each name is matched to a GestureType2 ignoring case; names that match nothing become
        // null and are dropped, and duplicates collapse in the set.
        return maskTypesCollection.stream()
                .map(s -> EnumUtils.valueOfIgnoreCase(GestureType2.class, s))
                .filter(Objects::nonNull)
                .collect(Collectors.toSet());
    }

    public Integer getDefaultMaskingMode(ConfigBundle configuration, Integer defaultValue) {
        final Object mode = configuration.getValue("mode");
        LOGGER.log('d',"DefaultMaskingMode = %s",mode);
        // A missing "mode" becomes the string "null" through String.valueOf, which is not empty,
        // so it goes on to the name lookup.
        return getMaskingMode(String.valueOf(mode), defaultValue);
    }
}
