/*
 * Name and value pair for a UI control tag, where the value is an IUiControlTagValueConfig; both
 * getters may return null.
 */
package com.teltatec.signalssdk.model.UIModeling;

import androidx.annotation.Nullable;

import com.raltevo.android.vhbuildertools.signals.FieldType;

import java.io.Serializable;

public class UIControlTag implements Serializable {
    @Nullable
    private String name;

    @Nullable
    @FieldType(complex = true, type = IUiControlTagValueConfig.class)
    private IUiControlTagValueConfig value;

    @Nullable
    public String getName() {
        return name;
    }

    @Nullable
    public IUiControlTagValueConfig getValue() {
        return value;
    }
}
