/*
 * Wraps a ClientConfiguration and answers typed questions about it, putting a fallback in place of
 * each missing section or missing value. List, set, map, boolean and string lookups fall back to
 * ConfigDefaults fields, to true or false, or to an empty string. Numeric lookups also reject
 * negative values and return a fixed number instead. The configuration is set once in the
 * constructor and every getter reads it again on each call, so nothing is cached here.
 */
package com.raltevo.android.vhbuildertools.signals;

import androidx.annotation.NonNull;

import com.teltatec.signalssdk.model.UIModeling.UIControlConfig;
import com.teltatec.signalssdk.model.pointer.BehavioralBlackList;
import com.teltatec.signalssdk.model.pointer.ClientConfiguration;
import com.teltatec.signalssdk.model.pointer.KeyboardParams;
import com.teltatec.signalssdk.model.pointer.SensorParams;
import com.teltatec.signalssdk.model.pointer.UIElementConfig;
import com.teltatec.signalssdk.model.pointer.UIModelingConfig;

import java.util.HashMap;
import java.util.List;
import java.util.Set;

public class ClientConfigReader {
    @NonNull
    private ClientConfiguration clientConfiguration;

    /**
     * Rejecting null here lets every getter dereference the field without its own null check.
     */
    public ClientConfigReader(@NonNull ClientConfiguration clientConfiguration2) {
        if (clientConfiguration2 != null) {
            this.clientConfiguration = clientConfiguration2;
            return;
        }
        throw new NullPointerException("clientConfiguration is marked non-null but is null");
    }

    public BehavioralBlackList getBehavioralBlackList() {
        // When the blacklist is null this returns the ConfigDefaults static field itself, the same
        // reference for every reader, not a copy.
        return this.clientConfiguration.getBehavioralBlacklist() != null ? this.clientConfiguration.getBehavioralBlacklist() : ConfigDefaults.behavioralBlackList;
    }

    public boolean isKeyboardTrackingEnabled() {
        KeyboardParams params = this.clientConfiguration.getKeyboard();
        // Tracking stays on when the keyboard section or its flag is absent; only an explicit
        // false turns it off.
        return (params == null || params.getEnabled() == null) ? true : params.getEnabled().booleanValue();
    }

    public boolean isKeyboardInputEnabled() {
        KeyboardParams params = this.clientConfiguration.getKeyboard();
        // Reads the password-field flag from the keyboard section, with the same default of true
        // when the section or the flag is absent.
        return (params == null || params.getPasswordFieldEnabled() == null) ? true : params.getPasswordFieldEnabled().booleanValue();
    }

    public long getUiModelingTimeoutMillis() {
        UIModelingConfig p = this.clientConfiguration.getUiModeling();
        // A null section, a null value and a negative value all give 600, while zero is accepted.
        // For example, -5 gives 600, 0 gives 0 and 250 gives 250.
        if (p == null || p.getCalcDelayMillis() == null || p.getCalcDelayMillis().longValue() < 0) {
            return 600;
        }
        return p.getCalcDelayMillis().longValue();
    }

    public long getUiModelingDelayMillis() {
        UIModelingConfig p = this.clientConfiguration.getUiModeling();
        // Backed by calcIntervalSeconds and returned unchanged, with no seconds-to-milliseconds
        // conversion; an absent or negative value gives 0.
        if (p == null || p.getCalcIntervalSeconds() == null || p.getCalcIntervalSeconds().longValue() < 0) {
            return 0;
        }
        return p.getCalcIntervalSeconds().longValue();
    }

    public long getUiModelingIntervalMillis() {
        UIModelingConfig p = this.clientConfiguration.getUiModeling();
        // Backed by maxTtlMillis; an absent or negative value gives 50.
        if (p == null || p.getMaxTtlMillis() == null || p.getMaxTtlMillis().longValue() < 0) {
            return 50;
        }
        return p.getMaxTtlMillis().longValue();
    }

    public long getUiModelingWindowMillis() {
        UIModelingConfig p = this.clientConfiguration.getUiModeling();
        // Backed by scrollingDelayMillis; an absent or negative value gives 1000.
        if (p == null || p.getScrollingDelayMillis() == null || p.getScrollingDelayMillis().longValue() < 0) {
            return 1000;
        }
        return p.getScrollingDelayMillis().longValue();
    }

    public String getUiModelingId() {
        UIModelingConfig uiModelingConfig = this.clientConfiguration.getUiModeling();
        // Returns the UI modeling blacklist regex, or an empty string when the section or the
        // value is absent.
        if (uiModelingConfig != null && uiModelingConfig.getBlacklistRegex() != null) {
            return uiModelingConfig.getBlacklistRegex();
        }
        return "";
    }

    public int getSensorRate() {
        SensorParams sensorParams = this.clientConfiguration.getSensors();
        // Backed by maxSensorSamples; an absent or negative value gives 1, and zero passes
        // through.
        if (sensorParams == null || sensorParams.getMaxSensorSamples() == null || sensorParams.getMaxSensorSamples().intValue() < 0) {
            return 1;
        }
        return sensorParams.getMaxSensorSamples().intValue();
    }

    public int getSessionTimeout() {
        // Backed by the top-level maxSnapshotsCount; an absent or negative value gives 500.
        if (this.clientConfiguration.getMaxSnapshotsCount() == null || this.clientConfiguration.getMaxSnapshotsCount().intValue() < 0) {
            return 500;
        }
        return this.clientConfiguration.getMaxSnapshotsCount().intValue();
    }

    public Set<String> getAllowList() {
        // Returns the metadata blacklist set, or ConfigDefaults.uniqueKeys only when it is null;
        // an empty set is returned as it is.
        return this.clientConfiguration.getMetadataBlacklist() != null ? this.clientConfiguration.getMetadataBlacklist() : ConfigDefaults.uniqueKeys;
    }

    public boolean isFeatureEnabled() {
        // Backed by sendAndroidId; only an explicit true gives true, and null gives false.
        return this.clientConfiguration.getSendAndroidId() != null ? this.clientConfiguration.getSendAndroidId().booleanValue() : false;
    }

    public String getApiKey() {
        // Returns tagsBlacklistRegex, or an empty string when it is null.
        return this.clientConfiguration.getTagsBlacklistRegex() != null ? this.clientConfiguration.getTagsBlacklistRegex() : "";
    }

    public List<UIControlConfig> getUiControlConfigs() {
        // Falls back to ConfigDefaults.uiControlConfigs only when the list is null; an empty list
        // passes through.
        return this.clientConfiguration.getUiControl() != null ? this.clientConfiguration.getUiControl() : ConfigDefaults.uiControlConfigs;
    }

    public HashMap<String, UIElementConfig> getUiElementConfigs() {
        UIModelingConfig config = this.clientConfiguration.getUiModeling();
        // Both the UI modeling section and its element filter map must be present; otherwise the
        // ConfigDefaults map is returned.
        return (config == null || config.getUiElementFilters() == null) ? ConfigDefaults.uiElementConfigs : config.getUiElementFilters();
    }
}
