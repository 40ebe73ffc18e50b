/*
 * Abstract holder for an app bar, a toolbar and a linear container, plus a bindable toolbar
 * background drawable that this class declares but never sets.
 */
package com.raltevo.android.vhbuildertools.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

public abstract class ReservationBaseBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final LinearLayout reservationContainer;
    @NonNull
    public final Toolbar reservationToolbar;
    @Bindable
    protected Drawable toolbarBackground;

    /**
     * Stores the three views once, taking them in the order app bar, container, toolbar, as the
     * assignments below show.
     */
    protected ReservationBaseBinding(Object bindingComponent, View view, int localFieldCount, AppBarLayout appBarLayout, LinearLayout linearLayout, Toolbar toolbar) {
        super(bindingComponent, view, localFieldCount);
        this.appBar = appBarLayout;
        this.reservationContainer = linearLayout;
        this.reservationToolbar = toolbar;
    }
}
