/*
 * Declares a bindable icon Drawable and title String for a layout, leaving both setters for a
 * subclass to implement.
 */
package com.raltevo.android.vhbuildertools.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class IconTitleBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected Drawable mIcon;
    @Bindable
    protected String mTitle;

    protected IconTitleBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setIcon(@Nullable Drawable Icon);
    public abstract void setTitle(@Nullable String Title);

}
