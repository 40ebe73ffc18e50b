/*
 * Abstract data-binding base for the list_button layout that carries one ButtonItem. The generated
 * subclass implements setViewModel and stores the item in the bindable field, which getViewModel
 * returns unchanged. Both inflate overloads go through ViewDataBinding.inflateInternal, and the
 * short one passes the default binding component.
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

import com.raltevo.android.vhbuildertools.flightfilter.ListItem.ButtonItem;
import com.raltevo.android.vhbuildertools.resources.R;

/**
 * Base binding for the list_button layout, bound to a ButtonItem through setViewModel;
 * ListButtonBinding is the class that binds its views.
 */
public abstract class TripSelectorItemBinding extends ViewDataBinding {

    /**
     * Null until setViewModel is called. It is protected so the subclass's setViewModel can write
     * it; getViewModel only reads it.
     */
    @Bindable
    protected ButtonItem viewModel;

    protected TripSelectorItemBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setViewModel(@Nullable ButtonItem viewModel);

    @Nullable
    public ButtonItem getViewModel() {
        return viewModel;
    }

    @NonNull
    public static TripSelectorItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the component that DataBindingUtil holds as its default, which stays null unless
        // the app registered one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TripSelectorItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and returns the binding class generated for it, cast
        // to this base type.
        return ViewDataBinding.inflateInternal(inflater, R.layout.list_button, root, attachToRoot, component);
    }
}
