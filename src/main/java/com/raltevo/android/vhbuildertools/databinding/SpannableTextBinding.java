/*
 * Declares two bindable values for a layout that shows spannable text: a SpannableString
 * description and a linkEnabled flag. Subclasses implement both setters, and the constructor only
 * forwards its arguments to ViewDataBinding.
 */
package com.raltevo.android.vhbuildertools.databinding;

import android.text.SpannableString;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class SpannableTextBinding extends ViewDataBinding {
    @Bindable
    protected SpannableString description;
    @Bindable
    protected boolean linkEnabled;

    public abstract void setDescription(@Nullable SpannableString spannableString);

    public abstract void setLinkEnabled(boolean linkEnabled);

    protected SpannableTextBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
