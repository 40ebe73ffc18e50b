/*
 * Declares the abstract binding for a specials card that shows a FareStructure through a button
 * label, a fares container and a nested fare card binding. It also inflates the card from the
 * specialsCardBase layout.
 */
package com.raltevo.android.vhbuildertools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.raltevo.android.vhbuildertools.fare.FareStructure;
import com.raltevo.android.vhbuildertools.AppResources;

public abstract class SpecialsCardBaseBinding extends ViewDataBinding {

    @NonNull
    public final TextView cardButtonText;
    @NonNull
    public final LinearLayout cardFares;
    /**
     * Holds a nested binding rather than a view.
     */
    @NonNull
    public final FareCardBinding cardStructure;
    /**
     * Bindable fares that subclasses read; set through setFares.
     */
    @Bindable
    protected FareStructure fares;

    protected SpecialsCardBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView cardButtonText, LinearLayout cardFares, FareCardBinding cardStructure) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardButtonText = cardButtonText;
        this.cardFares = cardFares;
        this.cardStructure = cardStructure;
    }

    @NonNull
    public static SpecialsCardBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component set on DataBindingUtil, which may be null.
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SpecialsCardBaseBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast assumes the layout inflates to a binding of this type; root and attachToRoot
        // are handled as LayoutInflater handles them.
        return (SpecialsCardBaseBinding)ViewDataBinding.inflateInternal(inflater, AppResources.LayoutIds.specialsCardBase, root, attachToRoot, component);
    }

    /**
     * Each concrete subclass implements this setter; null is allowed.
     */
    public abstract void setFares(@Nullable FareStructure fareStructure);

}
