/*
 * Abstract base for a binding with one bindable value of type FlightStatusDisplayDetails, kept in
 * a protected field and written through the abstract setDetails that the concrete subclass
 * implements.
 */
package com.raltevo.android.vhbuildertools.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class DetailsBinding extends androidx.databinding.ViewDataBinding {

    @Bindable

    protected com.raltevo.android.vhbuildertools.bindings.FlightStatusDisplayDetails details;

    protected DetailsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setDetails(@Nullable com.raltevo.android.vhbuildertools.bindings.FlightStatusDisplayDetails Details);
}
