/*
 * Nullable timing, regex and per-element filter settings for UI modeling, read through Lombok
 * getters; the no-args constructor leaves each field null until populated.
 */
package com.teltatec.signalssdk.model.pointer;

import androidx.annotation.Nullable;

import com.raltevo.android.vhbuildertools.signals.FieldType;

import java.io.Serializable;
import java.util.HashMap;

import lombok.Getter;
import lombok.NoArgsConstructor;

@NoArgsConstructor
@Getter
public class UIModelingConfig implements Serializable {

    @Nullable
    private Long calcDelayMillis;

    @Nullable
    private Long maxTtlMillis;

    /**
     * Unlike the other timing fields, this interval is in seconds rather than milliseconds.
     */
    @Nullable
    private Long calcIntervalSeconds;

    @Nullable
    private Long scrollingDelayMillis;

    @Nullable
    private String blacklistRegex;

    @FieldType(type = HashMap.class, value = UIElementConfig.class)
    @Nullable
    private HashMap<String, UIElementConfig> uiElementFilters;

}
