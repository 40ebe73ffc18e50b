/*
 * Abstract binding for the cabin_row_exit layout that holds the bindable ExitRowItem for
 * subclasses and inflates the layout through the data binding runtime. inflate delegates to
 * inflateWithComponent with the default component.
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

import com.raltevo.android.vhbuildertools.resources.R;
import com.raltevo.android.vhbuildertools.seatmap2.ExitRowItem;

public abstract class ExitRowBinding extends ViewDataBinding {
    @Bindable
    protected ExitRowItem mExitRowItem;

    protected ExitRowBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setExitRowItem(@Nullable ExitRowItem exitRowItem);

    @Deprecated
    @NonNull
    public static ExitRowBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast succeeds only if the runtime maps cabin_row_exit to an ExitRowBinding subclass,
        // such as CabinRowExitBinding.
        return (ExitRowBinding) ViewDataBinding.inflateInternal(inflater, R.layout.cabin_row_exit, root, attachToRoot, component);
    }

    @NonNull
    public static ExitRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses whatever default component DataBindingUtil holds, which is null unless one was set.
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
