/*
 * Declares the binding type for the subheader list layout, plus static inflate helpers; the
 * concrete subclass that inflation returns implements setViewModel and fills the views.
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
import com.raltevo.android.vhbuildertools.flightfilter.ListItem.SubheaderItem;

/**
 * Abstract binding for R.layout.contact_list_subheader, holding a bindable SubheaderItem. It exposes no views as
 * fields.
 */
public abstract class ContentBinding extends ViewDataBinding {
    /**
     * Holds the item last passed to setViewModel, for the subclass to read when it binds.
     */
    @Bindable
    protected SubheaderItem viewModel;

    protected ContentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the app-wide default DataBindingComponent.
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ContentBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds only if the binding generated for this layout extends ContentBinding.
        return (ContentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.contact_list_subheader, root, attachToRoot, component);
    }

    public abstract void setViewModel(@Nullable SubheaderItem viewModel);
}
