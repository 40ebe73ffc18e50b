/*
 * Declares the bindable step, a ParentSizeMessageItem, for a progress step layout; subclasses
 * implement setStep, and the constructor forwards its arguments to ViewDataBinding unchanged.
 */
package com.raltevo.android.vhbuildertools.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.raltevo.android.vhbuildertools.flightfilter.ListItem.ParentSizeMessageItem;

public abstract class ProgressStepBinding extends ViewDataBinding {
    /**
     * Null until a subclass assigns it; protected so subclasses can read it.
     */
    @Bindable
    protected ParentSizeMessageItem step;

    public abstract void setStep(@Nullable ParentSizeMessageItem parentSizeMessageItem);

    protected ProgressStepBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
