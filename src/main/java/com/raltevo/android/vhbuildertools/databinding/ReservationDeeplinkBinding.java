/*
 * Exposes a container layout and a toolbar to subclasses and callers. The constructor passes the
 * root and local field count to ViewDataBinding and stores both view references unchanged.
 */
package com.raltevo.android.vhbuildertools.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ReservationDeeplinkBinding extends ViewDataBinding {

    // views
    @NonNull
    public final android.widget.LinearLayout reservationDeeplinkContainer;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;

    protected ReservationDeeplinkBinding(final Object _bindingComponent, final View _root, final int _localFieldCount
            , final android.widget.LinearLayout reservationDeeplinkContainer
            , final androidx.appcompat.widget.Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.reservationDeeplinkContainer= reservationDeeplinkContainer;
        this.toolbar= toolbar;
    }
}
