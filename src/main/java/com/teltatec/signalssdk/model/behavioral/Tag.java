/*
 * Labels a moment with a name and an optional value; matches checks a keyword against the name or
 * the value, and the value stays null until setValue is called.
 */
package com.teltatec.signalssdk.model.behavioral;

import android.os.SystemClock;

import androidx.annotation.NonNull;

import com.raltevo.android.vhbuildertools.signals.AppUtils;

import java.io.Serializable;

public class Tag implements Serializable {
    private final String name;
    private String value;
    private long timestamp;
    private long epochTs;

    public Tag(@NonNull String name) {
        this.name = name;
        // uptimeMillis counts milliseconds since boot, excluding deep sleep, while epochTs holds
        // wall-clock time, so both clocks are captured together.
        this.timestamp = SystemClock.uptimeMillis();
        this.epochTs = System.currentTimeMillis();
    }

    public String getName() {
        return name;
    }

    public Tag setValue(String value) {
        this.value = value;
        return this;
    }

    public boolean matches(@NonNull String keyword) {
        return AppUtils.matchesPattern(name, keyword) || AppUtils.matchesPattern(value, keyword);
    }
}
