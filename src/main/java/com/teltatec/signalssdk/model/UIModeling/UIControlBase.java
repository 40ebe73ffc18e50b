/*
 * Abstract base shared by the UI control types, carrying an optional UI element and an optional
 * string-to-string map of enriched data, both read through getters.
 */
package com.teltatec.signalssdk.model.UIModeling;

import androidx.annotation.Nullable;

import com.raltevo.android.vhbuildertools.signals.FieldType;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public abstract class UIControlBase implements Serializable {

    @Nullable
    @FieldType(complex = true, type = UIElement.class)
    private UIElement uiElement;

    @Nullable
    @FieldType(type = HashMap.class)
    private Map<String, String> enrichedData;

    /**
     * Leaves both fields null; subclasses that declare no constructor of their own, such as
     * UIControlConfig, start from this state.
     */
    public UIControlBase() {
    }

    @Nullable
    public Map<String, String> getEnrichedData() {
        return enrichedData;
    }

    @Nullable
    public UIElement getUiElement() {
        return uiElement;
    }

    public UIControlBase(@Nullable UIElement uiElement, @Nullable Map<String, String> enrichedData) {
        this.uiElement = uiElement;
        this.enrichedData = enrichedData;
    }
}
