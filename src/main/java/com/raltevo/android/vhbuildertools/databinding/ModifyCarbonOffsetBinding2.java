package com.raltevo.android.vhbuildertools.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.raltevo.android.vhbuildertools.ancillary.AncillaryItem;
import com.google.android.material.checkbox.MaterialCheckBox;

/**
 * Holds the carbon offset checkbox and price text as final, non-null fields; the bindable
 * AncillaryItem is stored for subclasses to bind.
 */
public abstract class ModifyCarbonOffsetBinding2 extends ViewDataBinding {
    @NonNull
    public final MaterialCheckBox modifyCarbonOffsetCheck;

    @NonNull
    public final TextView modifyCarbonOffsetPrice;

    @Bindable
    protected AncillaryItem model;

    protected ModifyCarbonOffsetBinding2(Object bindingComponent, View view, int localFieldCount, MaterialCheckBox materialCheckBox, TextView textView) {
        super(bindingComponent, view, localFieldCount);
        this.modifyCarbonOffsetCheck = materialCheckBox;
        this.modifyCarbonOffsetPrice = textView;
    }
}
