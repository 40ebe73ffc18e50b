package com.raltevo.android.vhbuildertools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.raltevo.android.vhbuildertools.app.R;
import com.raltevo.android.vhbuildertools.seatmap2.SeatItem;

/**
 * Base for the cabin_row_seat layout. It holds the included seat selection indicator binding and
 * the bindable SeatItem; subclasses implement setSeatItem and update the views.
 */
public abstract class SeatSelectionBaseBinding extends ViewDataBinding {

    // variables
    @Bindable
    protected SeatItem mSeatItem;
    // views
    @NonNull
    public final SeatSelectionIndicatorBinding2 seatSelectionIndicator;

    /**
     * Inflates the view and obtains an instance of the binding.
     *
     * @param inflater  The LayoutInflater object.
     * @param container The parent view.
     * @param attachToRoot Whether the inflated view is attached to the parent.
     * @return The binding.
     */
    @NonNull
    public static SeatSelectionBaseBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup container, final boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent.
        return inflateWithComponent(inflater, container, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the view and obtains an instance of the binding.
     *
     * @param inflater  The LayoutInflater object.
     * @param container The parent view.
     * @param attachToRoot Whether the inflated view is attached to the parent.
     * @param component The DataBindingComponent.
     * @return The binding.
     */
    @Deprecated
    @NonNull
    public static SeatSelectionBaseBinding inflateWithComponent(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup container, final boolean attachToRoot
            , @Nullable final Object component) {
        // The cast holds only while R.layout.cabin_row_seat produces a SeatSelectionBaseBinding
        // subclass; any other binding type throws ClassCastException.
        return (SeatSelectionBaseBinding)ViewDataBinding.inflateInternal(inflater, R.layout.cabin_row_seat, container, attachToRoot
                , component);
    }

    /**
     * _localFieldCount is the number of tracked observables. CabinRowSeatBinding passes 1 for its
     * included indicator.
     */
    protected SeatSelectionBaseBinding(final Object _bindingComponent, final View _root, final int _localFieldCount
            , final SeatSelectionIndicatorBinding2 seatSelectionIndicator) {
        super(_bindingComponent, _root, _localFieldCount);
        this.seatSelectionIndicator= seatSelectionIndicator;
    }

    public abstract void setSeatItem(@Nullable final SeatItem seatItem);
}
