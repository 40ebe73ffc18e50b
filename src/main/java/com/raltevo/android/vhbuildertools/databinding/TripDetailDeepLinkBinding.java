/*
 * Declares the deep-link trip screen's background view and toolbar for its concrete binding to
 * supply; the base holds no bindable state.
 */
package com.raltevo.android.vhbuildertools.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the trip deep link screen: its toolbar and the background view that fades in
 * behind it. It has no variables and no inflate helpers.
 */
public abstract class TripDetailDeepLinkBinding extends ViewDataBinding {

    // views
    @NonNull
    public final View backgroundView;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;

    /**
     * The concrete binding passes the two views in this order, and each is stored unchanged in its
     * public final field.
     */
    protected TripDetailDeepLinkBinding(final Object _bindingComponent, final View _root, final int _localFieldCount
            , final View backgroundView
            , final androidx.appcompat.widget.Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backgroundView= backgroundView;
        this.toolbar= toolbar;
    }
}
