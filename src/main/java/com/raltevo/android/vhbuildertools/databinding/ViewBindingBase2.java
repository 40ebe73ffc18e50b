/*
 * Adds no state or behavior; subclasses pass a binding component, a root view and an
 * observed-field count straight to ViewDataBinding.
 */
package com.raltevo.android.vhbuildertools.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ViewBindingBase2 extends ViewDataBinding {

    protected ViewBindingBase2(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
