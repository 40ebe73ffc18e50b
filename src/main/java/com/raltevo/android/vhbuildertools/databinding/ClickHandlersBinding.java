/*
 * Abstract layout binding that holds three bindable click listeners. It declares no setters, so
 * only subclasses or classes in this package can assign these fields.
 */
package com.raltevo.android.vhbuildertools.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ClickHandlersBinding extends ViewDataBinding {
    
    @Bindable
    protected View.OnClickListener onSecondClick;
    @Bindable
    protected View.OnClickListener onFirstClick;
    @Bindable
    protected View.OnClickListener onThirdClick;
    
    protected ClickHandlersBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
