package com.raltevo.android.vhbuildertools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.raltevo.android.vhbuildertools.app.R;

/**
 * Binding for the double_title layout. It shows a title and a subtitle from a ListItem.DoubleItem.
 */
public abstract class DoubleTitleBinding extends ViewDataBinding {

    // views
    @NonNull
    public final android.widget.TextView doubleSubtitle;
    @NonNull
    public final android.widget.TextView doubleTitle;
    // variables
    @Bindable
    protected com.raltevo.android.vhbuildertools.flightfilter.ListItem.DoubleItem mItem;

    /**
     * Inflates the view and obtains an instance of the binding.
     *
     * @param inflater  The LayoutInflater object.
     * @param container The parent view.
     * @param attachToRoot Whether the inflated view is attached to the parent.
     * @return The binding.
     */
    @NonNull
    public static DoubleTitleBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup container, final boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent.
        return inflateWithComponent(inflater, container, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the view and obtains an instance of the binding.
     *
     * @param inflater  The LayoutInflater object.
     * @param container The parent view.
     * @param attachToRoot Whether the inflated view is attached to the parent.
     * @param component The DataBindingComponent.
     * @return The binding.
     */
    @Deprecated
    @NonNull
    public static DoubleTitleBinding inflateWithComponent(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup container, final boolean attachToRoot
            , @Nullable final Object component) {
        // The cast holds only while R.layout.more_list_double produces a DoubleTitleBinding subclass;
        // otherwise it throws ClassCastException.
        return (DoubleTitleBinding)ViewDataBinding.inflateInternal(inflater, R.layout.more_list_double, container, attachToRoot
                , component);
    }

    /**
     * Subclasses pass in both TextViews and the number of observables they track.
     */
    protected DoubleTitleBinding(final Object _bindingComponent, final View _root, final int _localFieldCount
            , final android.widget.TextView doubleSubtitle
            , final android.widget.TextView doubleTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.doubleSubtitle= doubleSubtitle;
        this.doubleTitle= doubleTitle;
    }

    /**
     * Subclasses store the item and schedule a rebind. A null item is allowed.
     */
    public abstract void setItem(@Nullable final com.raltevo.android.vhbuildertools.flightfilter.ListItem.DoubleItem item);
}
