/*
 * Holds the views of a trip selection screen, two nested bindings for an ineligible flight and an
 * empty state, and two bindable variables, a screen state and a view model. Concrete subclasses
 * implement both setters and pass every view to the constructor. The constructor stores the views
 * without touching the variables, so both stay null until their setters run.
 */
package com.raltevo.android.vhbuildertools.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telmebex.vaapp.legacy.screens.msl.tripSelector.TripSelectorViewModel;
import com.telmebex.vaapp.legacy.screens.msl.tripSelector.TripSelectorViewModel.FlightListState;

public abstract class TripSelectorBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageButton closeButton;
    @NonNull
    public final RecyclerView eligibleFlights;
    @NonNull
    public final AppCompatButton findAnotherFlightButton;
    @Bindable
    protected FlightListState mScreenState;
    @NonNull
    public final MslIneligibleFlightBinding flightNotEligible;
    @NonNull
    public final ConstraintLayout loadingLayout;
    @NonNull
    public final MslEmptyStateBinding noEligibleFlights;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final LinearLayout tripSelectorActions;
    @NonNull
    public final AppCompatTextView tripSelectorTitle;
    @Bindable
    protected TripSelectorViewModel mViewModel;

    /**
     * The arguments come in a different order from the fields: the recycler view for eligible
     * flights follows the actions layout and precedes the title, so a subclass must match this
     * sequence exactly.
     */
    protected TripSelectorBinding(Object obj, View view, int i, AppCompatImageButton appCompatImageButton, AppCompatButton appCompatButton, MslIneligibleFlightBinding mslIneligibleFlightBinding, ConstraintLayout constraintLayout, MslEmptyStateBinding mslEmptyStateBinding, LinearLayout linearLayout, RecyclerView recyclerView, AppCompatTextView appCompatTextView, Toolbar toolbar2) {
        super(obj, view, i);
        this.closeButton = appCompatImageButton;
        this.findAnotherFlightButton = appCompatButton;
        this.flightNotEligible = mslIneligibleFlightBinding;
        this.loadingLayout = constraintLayout;
        this.noEligibleFlights = mslEmptyStateBinding;
        this.tripSelectorActions = linearLayout;
        this.eligibleFlights = recyclerView;
        this.tripSelectorTitle = appCompatTextView;
        this.toolbar = toolbar2;
    }

    /**
     * Implementations receive a nullable state, so they must accept null.
     */
    public abstract void setScreenState(@Nullable FlightListState flightListState);

    public abstract void setViewModel(@Nullable TripSelectorViewModel tripSelectorViewModel);
}
