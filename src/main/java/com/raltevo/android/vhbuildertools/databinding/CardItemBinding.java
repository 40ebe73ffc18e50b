/*
 * Abstract base for a layout binding whose one bindable variable is a FlightButtons item;
 * subclasses implement setItem to store that item and schedule a rebind.
 */
package com.raltevo.android.vhbuildertools.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.raltevo.android.vhbuildertools.bindings.FlightButtons;

public abstract class CardItemBinding extends ViewDataBinding {

    @Bindable
    protected FlightButtons mItem;

    protected CardItemBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setItem(@Nullable FlightButtons item);
}
