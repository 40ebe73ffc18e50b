/*
 * Abstract binding base whose single bindable variable is a FareStructure view model, kept in
 * mViewModel; concrete bindings implement setViewModel to store it and schedule binding.
 */
package com.raltevo.android.vhbuildertools.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.raltevo.android.vhbuildertools.fare.FareStructure;

public abstract class CardMediaHolderBinding extends ViewDataBinding {

    @Bindable
    protected FareStructure mViewModel;

    public abstract void setViewModel(@Nullable FareStructure fareStructure);

    protected CardMediaHolderBinding(Object bindingComponent, View view, int localFieldCount) {
        super(bindingComponent, view, localFieldCount);
    }
}
