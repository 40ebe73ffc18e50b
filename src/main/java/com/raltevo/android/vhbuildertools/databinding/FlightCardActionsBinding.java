/*
 * Abstract binding for the flight_card_actions layout that holds a bindable SingleItem. Its static
 * inflate helpers ask the data binding runtime to inflate that layout and return the binding it
 * creates, cast to this type.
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

import com.raltevo.android.vhbuildertools.flightfilter.ListItem.SingleItem;
import com.raltevo.android.vhbuildertools.LayoutIds;

public abstract class FlightCardActionsBinding extends ViewDataBinding {
    @Bindable
    protected SingleItem item;

    @NonNull
    public static FlightCardActionsBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot) {
        // Passes the default DataBindingComponent registered with DataBindingUtil, which is null
        // if none was set.
        return inflateWithComponent(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FlightCardActionsBinding inflateWithComponent(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot follows LayoutInflater rules: when true, the inflated view is added to
        // viewGroup. The cast throws ClassCastException if the layout's binding does not extend
        // this class.
        return (FlightCardActionsBinding) ViewDataBinding.inflateInternal(layoutInflater, LayoutIds.flight_card_actions, viewGroup, attachToRoot, component);
    }

    public abstract void setItem(@Nullable SingleItem singleItem);

    protected FlightCardActionsBinding(Object bindingComponent, View view, int localFieldCount) {
        super(bindingComponent, view, localFieldCount);
    }
}
