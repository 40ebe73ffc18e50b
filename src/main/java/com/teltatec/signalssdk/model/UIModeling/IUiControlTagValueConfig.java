/*
 * Read-only holder for a tag value's settings: an operation string, a UI element and a Boolean
 * flag, each exposed through a getter that may return null.
 */
package com.teltatec.signalssdk.model.UIModeling;

import androidx.annotation.Nullable;

import com.raltevo.android.vhbuildertools.signals.FieldType;

import java.io.Serializable;

public class IUiControlTagValueConfig implements Serializable {
    @Nullable
    private String operation;

    @Nullable
    @FieldType(complex = true, type = UIElement.class)
    private UIElement uiElement;

    @Nullable
    private Boolean valueMandatory;

    @Nullable
    public String getOperation() {
        return operation;
    }

    @Nullable
    public UIElement getUiElement() {
        return uiElement;
    }

    @Nullable
    public Boolean getValueMandatory() {
        // A Boolean, not a boolean, so null stays distinct from false.
        return valueMandatory;
    }
}
