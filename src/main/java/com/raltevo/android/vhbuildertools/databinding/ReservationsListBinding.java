/*
 * Declares the views of a reservations list screen (list, loading overlay and its text,
 * placeholder and swipe-refresh container) together with three bindable flags for refreshing,
 * having items and loading. Subclasses supply the views from their layout and decide how the flags
 * drive them.
 */
package com.raltevo.android.vhbuildertools.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

abstract public class ReservationsListBinding extends ViewDataBinding {

    /**
     * The flags are protected and never written here, so they stay false until a subclass setter
     * assigns them.
     */
    @Bindable
    protected boolean isRefreshing;
    @Bindable
    protected boolean hasItems;
    @Bindable
    protected boolean isLoading;
    @NonNull
    public final RecyclerView reservationsList;
    @NonNull
    public final ConstraintLayout reservationsLoading;
    @NonNull
    public final TextView reservationsLoadingText;
    @NonNull
    public final FrameLayout reservationsPlaceholder;
    @NonNull
    public final SwipeRefreshLayout reservationsRefresh;

    protected ReservationsListBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView reservationsList, ConstraintLayout reservationsLoading, TextView reservationsLoadingText, FrameLayout reservationsPlaceholder, SwipeRefreshLayout reservationsRefresh) {
        // No inflate helper is declared, so an instance only comes from a subclass constructor
        // passing its own views.
        super(_bindingComponent, _root, _localFieldCount);
        this.reservationsList = reservationsList;
        this.reservationsLoading = reservationsLoading;
        this.reservationsLoadingText = reservationsLoadingText;
        this.reservationsPlaceholder = reservationsPlaceholder;
        this.reservationsRefresh = reservationsRefresh;
    }
}
