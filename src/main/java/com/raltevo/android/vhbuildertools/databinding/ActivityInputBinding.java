/*
 * Abstract data-binding base for an input screen with no bindable variables. It keeps final
 * references to two card buttons, a close image and a frame container. A subclass locates these
 * views and hands them in once, through the constructor.
 */
package com.raltevo.android.vhbuildertools.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityInputBinding extends ViewDataBinding {
    @NonNull
    public final com.telmebex.vaapp.legacy.common.views.CardButton actionButton;
    @NonNull
    public final com.telmebex.vaapp.legacy.common.views.CardButton clearButton;
    @NonNull
    public final ImageView closeImage;
    @NonNull
    public final FrameLayout containerLayout;

    /**
     * The specialsInput* arguments are assigned in order to actionButton, clearButton, closeImage
     * and containerLayout. Because both buttons share a type, a subclass that passes them in the
     * wrong order compiles and silently swaps them.
     */
    protected ActivityInputBinding(Object _bindingComponent, View _root, int _localFieldCount, com.telmebex.vaapp.legacy.common.views.CardButton specialsInputAction,
            com.telmebex.vaapp.legacy.common.views.CardButton specialsInputClear, ImageView specialsInputClose, FrameLayout specialsInputContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = specialsInputAction;
        this.clearButton = specialsInputClear;
        this.closeImage = specialsInputClose;
        this.containerLayout = specialsInputContainer;
    }
}
