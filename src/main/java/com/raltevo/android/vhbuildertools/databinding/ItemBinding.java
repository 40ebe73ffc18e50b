/*
 * Abstract base for the card item layout. It holds the bindable SpecialsParentSizeMessage that
 * CardItemBindingImpl reads during binding, and its inflate factories inflate LayoutIds.cardItem
 * and cast the resulting binding to this type.
 */
package com.raltevo.android.vhbuildertools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.raltevo.android.vhbuildertools.fare.SpecialsParentSizeMessage;
import com.raltevo.android.vhbuildertools.injection.LayoutIds;

public abstract class ItemBinding extends ViewDataBinding {
    @Bindable
    protected SpecialsParentSizeMessage mItem;

    protected ItemBinding(Object obj, View view, int localFieldCount) {
        super(obj, view, localFieldCount);
    }

    @NonNull
    public static ItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot) {
        // Same as the four-argument form, using the default binding component.
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot, @Nullable Object obj) {
        // The inflated view is added to viewGroup only when attachToRoot is true; the binding is
        // cast to this type.
        return (ItemBinding) ViewDataBinding.inflateInternal(layoutInflater, LayoutIds.cardItem, viewGroup, attachToRoot, obj);
    }

    public abstract void setItem(@Nullable SpecialsParentSizeMessage specialsParentSizeMessage);
}
