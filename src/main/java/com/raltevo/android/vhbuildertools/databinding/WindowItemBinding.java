/*
 * Abstract binding for the cabin_row_window layout, carrying one bindable WindowItem. The static
 * inflate methods inflate that layout and return the binding the data-binding runtime creates for
 * it. The three-argument form uses the default component.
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

import com.raltevo.android.vhbuildertools.LayoutIds;
import com.raltevo.android.vhbuildertools.seatmap2.WindowItem;

public abstract class WindowItemBinding extends ViewDataBinding {
    @NonNull
    public static WindowItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static WindowItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast to WindowItemBinding holds only if the binding class registered for
        // cabin_row_window extends this class.
        return ViewDataBinding.<WindowItemBinding>inflateInternal(inflater, LayoutIds.cabin_row_window, root, attachToRoot, component);
    }

    @Bindable
    protected WindowItem windowItem;

    protected WindowItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * CabinRowWindowBinding implements this by storing into windowItem, setting a dirty bit and
     * scheduling a rebind.
     */
    public abstract void setWindowItem(@Nullable WindowItem windowItem);
}
