/*
 * Abstract binding for a layout that pairs a VelocityCard with a label, holding a bindable
 * cardText that subclasses set through setCardText. Both static inflate methods build it from the
 * velocity_card_box layout id, and the shorter one delegates to the longer one.
 */
package com.raltevo.android.vhbuildertools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.raltevo.android.vhbuildertools.injection.LayoutIds;
import com.telmebex.vaapp.legacy.screens.velocityAccount.VelocityCard;

public abstract class VelocityBoxBinding extends ViewDataBinding {

    @Bindable
    protected String cardText;
    @NonNull
    public final VelocityCard velocityBoxCard;
    @NonNull
    public final TextView velocityBoxLabel;

    protected VelocityBoxBinding(Object bindingComponent, View root, int localFieldCount, VelocityCard velocityBoxCard, TextView velocityBoxLabel) {
        super(bindingComponent, root, localFieldCount);
        this.velocityBoxCard = velocityBoxCard;
        this.velocityBoxLabel = velocityBoxLabel;
    }

    @NonNull
    public static VelocityBoxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies DataBindingUtil's default component, so callers do not have to pass one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static VelocityBoxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The result of inflateInternal is cast to this type, and the new view is attached to root
        // only when attachToRoot is true.
        return (VelocityBoxBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.velocity_card_box, root, attachToRoot, component);
    }

    public abstract void setCardText(@Nullable String cardText);
}
