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

/**
 * Read-only view over ClientConfiguration. Each getter replaces a missing or invalid value with a
 * fixed default.
 */
public class ClientConfigReader {
    @NonNull
    private ClientConfiguration clientConfiguration;

    /**
     * A null argument fails here, at construction, rather than later inside a getter.
     */
    public ClientConfigReader(@NonNull ClientConfiguration clientConfiguration2) {
        if (clientConfiguration2 != null) {
            this.clientConfiguration = clientConfiguration2;
            return;
        }
        throw new NullPointerException("clientConfiguration is marked non-null but is null");
    }

    public BehavioralBlackList getBehavioralBlackList() {
        return this.clientConfiguration.b() != null ? this.clientConfiguration.b() : ConfigDefaults.behavioralBlackList;
    }

    public boolean isKeyboardTrackingEnabled() {
        KeyboardParams params = this.clientConfiguration.c();
        // Keyboard tracking defaults to enabled when the params or the flag are missing.
        return (params == null || params.a() == null) ? true : params.a().booleanValue();
    }

    public boolean isKeyboardInputEnabled() {
        KeyboardParams params = this.clientConfiguration.c();
        return (params == null || params.b() == null) ? true : params.b().booleanValue();
    }

    public long getUiModelingTimeoutMillis() {
        UIModelingConfig p = this.clientConfiguration.j();
        // Negative values count as missing. For example, a timeout of -5 yields 600, and a timeout
        // of 0 is returned as 0.
        if (p == null || p.b() == null || p.b().longValue() < 0) {
            return 600;
        }
        return p.b().longValue();
    }

    public long getUiModelingDelayMillis() {
        UIModelingConfig p = this.clientConfiguration.j();
        if (p == null || p.c() == null || p.c().longValue() < 0) {
            return 0;
        }
        return p.c().longValue();
    }

    public long getUiModelingIntervalMillis() {
        UIModelingConfig p = this.clientConfiguration.j();
        if (p == null || p.d() == null || p.d().longValue() < 0) {
            return 50;
        }
        return p.d().longValue();
    }

    public long getUiModelingWindowMillis() {
        UIModelingConfig p = this.clientConfiguration.j();
        if (p == null || p.e() == null || p.e().longValue() < 0) {
            return 1000;
        }
        return p.e().longValue();
    }

    public String getUiModelingId() {
        UIModelingConfig uiModelingConfig = this.clientConfiguration.j();
        if (uiModelingConfig != null && uiModelingConfig.a() != null) {
            return uiModelingConfig.a();
        }
        // An empty string, not null, when no id is configured.
        return "";
    }

    public int getSensorRate() {
        SensorParams sensorParams = this.clientConfiguration.g();
        // Negative or missing values give a rate of 1.
        if (sensorParams == null || sensorParams.a() == null || sensorParams.a().intValue() < 0) {
            return 1;
        }
        return sensorParams.a().intValue();
    }

    /**
     * Defaults to 500 when the value is missing or negative.
     */
    public int getSessionTimeout() {
        if (this.clientConfiguration.d() == null || this.clientConfiguration.d().intValue() < 0) {
            return 500;
        }
        return this.clientConfiguration.d().intValue();
    }

    public Set<String> getAllowList() {
        // The shared ConfigDefaults instance is returned as-is, so callers must not modify the
        // result.
        return this.clientConfiguration.e() != null ? this.clientConfiguration.e() : ConfigDefaults.allowList;
    }

    public boolean isFeatureEnabled() {
        // Unlike the keyboard flags, the feature is off unless explicitly enabled.
        return this.clientConfiguration.f() != null ? this.clientConfiguration.f().booleanValue() : false;
    }

    public String getApiKey() {
        return this.clientConfiguration.h() != null ? this.clientConfiguration.h() : "";
    }

    public List<UIControlConfig> getUiControlConfigs() {
        return this.clientConfiguration.i() != null ? this.clientConfiguration.i() : ConfigDefaults.uiControlConfigs;
    }

    public HashMap<String, UIElementConfig> getUiElementConfigs() {
        UIModelingConfig config = this.clientConfiguration.j();
        return (config == null || config.f() == null) ? ConfigDefaults.uiElementConfigs : config.f();
    }
}
