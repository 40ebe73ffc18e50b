/*
 * Abstract binding that holds no views of its own, only a bindable OptionItem model for subclasses
 * to read; its constructor just forwards to ViewDataBinding.
 */
package com.raltevo.android.vhbuildertools.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.raltevo.android.vhbuildertools.flightcard3.FlightItem.OptionItem;

public abstract class SeatRequestBaseBinding extends ViewDataBinding {
    @Bindable
    protected OptionItem mModel;

    protected SeatRequestBaseBinding(Object bindingComponent, View view, int localFieldCount) {
        super(bindingComponent, view, localFieldCount);
    }
}
