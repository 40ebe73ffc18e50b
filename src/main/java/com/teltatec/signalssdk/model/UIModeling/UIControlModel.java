/*
 * Control model built in one step from an element, enriched data and a tag list, all fixed after
 * construction.
 */
package com.teltatec.signalssdk.model.UIModeling;

import androidx.annotation.Nullable;

import com.raltevo.android.vhbuildertools.signals.HookTarget;

import java.util.List;
import java.util.Map;

@HookTarget(extendsClass = true)
public class UIControlModel extends UIControlBase {

    /**
     * Marked transient, so Java serialization leaves the tags out and a deserialized copy has null
     * here.
     */
    @Nullable
    private final transient List<UIControlTag> tags;

    public UIControlModel(@Nullable UIElement uiElement, @Nullable Map<String, String> enrichedData, @Nullable List<UIControlTag> tags) {
        super(uiElement, enrichedData);
        this.tags = tags;
    }

    @Nullable
    public List<UIControlTag> getTags() {
        return tags;
    }
}
