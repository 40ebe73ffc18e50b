/*
 * Abstract binding holding a bindable title, value text and copyable flag. Subclasses implement
 * the three setters and decide which field each writes and how it is shown.
 */
package com.raltevo.android.vhbuildertools.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class CopyableFieldBinding extends ViewDataBinding {
    @Bindable
    protected java.lang.String mTitle;
    @Bindable
    protected java.lang.String mValue;
    @Bindable
    protected boolean mCopyable;

    protected CopyableFieldBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * In ReservationDetailBinding this setter writes mTitle, not a label field.
     */
    public abstract void setLabel(@Nullable java.lang.String Title);

    public abstract void setValue(@Nullable java.lang.String Value);

    public abstract void setCopyable(boolean Copyable);
}
