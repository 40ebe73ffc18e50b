/*
 * Gives bindings a shared abstract parent that only forwards its arguments to ViewDataBinding.
 */
package com.raltevo.android.vhbuildertools.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseDataBinding extends ViewDataBinding {
    protected BaseDataBinding(Object obj, View view, int i) {
        super(obj, view, i);
    }
}
