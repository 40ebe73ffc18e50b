/*
 * Control configuration that adds a list of UIControlTag entries to the base element and enriched
 * data.
 */
package com.teltatec.signalssdk.model.UIModeling;

import androidx.annotation.Nullable;

import com.raltevo.android.vhbuildertools.signals.FieldType;
import com.raltevo.android.vhbuildertools.signals.HookTarget;

import java.util.ArrayList;
import java.util.List;

@HookTarget(extendsClass = true)
public class UIControlConfig extends UIControlBase {
    @Nullable
    @FieldType(type = ArrayList.class, value = UIControlTag.class)
    private List<UIControlTag> tagConfig;

    @Nullable
    public List<UIControlTag> getTagConfig() {
        // Nothing in this class assigns tagConfig, so an instance made with the default
        // constructor returns null here.
        return tagConfig;
    }
}
