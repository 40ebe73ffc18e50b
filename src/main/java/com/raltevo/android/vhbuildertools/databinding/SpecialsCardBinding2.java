/*
 * Abstract binding that declares three bindable values for layout expressions: a title string, a
 * title color held as an int, and a count. Subclasses implement the three setters, and the class
 * holds no view references.
 */
package com.raltevo.android.vhbuildertools.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class SpecialsCardBinding2 extends ViewDataBinding {

    @Bindable
    protected String mTitle;
    @Bindable
    protected int mTitleColor;
    @Bindable
    protected int mCount;

    protected SpecialsCardBinding2(Object bindingComponent, View view, int localFieldCount) {
        super(bindingComponent, view, localFieldCount);
    }

    public abstract void setCount(int count);

    public abstract void setTitle(@Nullable String title);

    public abstract void setTitleColor(int titleColor);
}
