/*
 * Abstract binding for an eligibility row. It keeps a text view, a tick image and one bindable
 * label string, and a subclass implements the label's setter.
 */
package com.raltevo.android.vhbuildertools.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class EligibilityItemBinding extends ViewDataBinding {
    @Bindable
    protected java.lang.String mEligibleLabel;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView eligibleText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView eligibleTick;

    /**
     * The mslEligible* arguments become eligibleText and eligibleTick. Both are final, so they are
     * fixed for the binding's lifetime.
     */
    protected EligibilityItemBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.AppCompatTextView mslEligibleText, androidx.appcompat.widget.AppCompatImageView mslEligibleTick) {
        super(_bindingComponent, _root, _localFieldCount);
        this.eligibleText = mslEligibleText;
        this.eligibleTick = mslEligibleTick;
    }

    public abstract void setEligibleLabel(@Nullable java.lang.String eligibleLabel);
}
