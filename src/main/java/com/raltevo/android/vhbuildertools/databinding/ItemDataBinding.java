/*
 * Abstract binding for the item_data layout that holds one bindable SubheaderItem. Callers create
 * an instance through the static inflate methods and set the value with setData, which the
 * concrete subclass implements.
 */
package com.raltevo.android.vhbuildertools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.raltevo.android.vhbuildertools.resources.Layouts;

public abstract class ItemDataBinding extends androidx.databinding.ViewDataBinding {

    @Bindable

    protected com.raltevo.android.vhbuildertools.flightfilter.ListItem.SubheaderItem data;

    protected ItemDataBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ItemDataBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload, passing the default component set on
        // DataBindingUtil.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemDataBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
        @androidx.annotation.Nullable Object component) {
        // inflateInternal inflates Layouts.item_data and returns the binding created for it; the
        // cast requires that binding to be an ItemDataBinding.
        return (ItemDataBinding)inflateInternal(inflater, Layouts.item_data, root, attachToRoot, component);
    }
    public abstract void setData(@Nullable com.raltevo.android.vhbuildertools.flightfilter.ListItem.SubheaderItem Data);

}
