/*
 * Declares the abstract binding for a passenger seat row: a name text view, a nested seat
 * selection indicator binding, and a bindable TabItem that a concrete subclass applies to the
 * views. The static inflate helpers create the row from the passenger_seat layout without a
 * parent, so the caller must attach the root view itself.
 */
package com.raltevo.android.vhbuildertools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.raltevo.android.vhbuildertools.LayoutIds;
import com.raltevo.android.vhbuildertools.seatmap.TabItem;

public abstract class PassengerSeatBinding extends ViewDataBinding {

    @Bindable
    protected TabItem passenger;

    @NonNull
    public final TextView passengerName;

    /**
     * A nested binding for an included layout, not a plain view, so it has its own variables and
     * rebind cycle.
     */
    @NonNull
    public final SeatSelectionIndicatorBinding2 seatSelectionIndicator;

    protected PassengerSeatBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView passengerName, SeatSelectionIndicatorBinding2 seatSelectionIndicator) {
        super(_bindingComponent, _root, _localFieldCount);
        this.passengerName = passengerName;
        this.seatSelectionIndicator = seatSelectionIndicator;
    }

    @NonNull
    public static PassengerSeatBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public TabItem getPassenger() {
        // Returns whatever the last setPassenger stored; it may be null.
        return this.passenger;
    }

    /**
     * Subclasses must store the value in passenger and schedule a rebind.
     */
    public abstract void setPassenger(@Nullable TabItem passenger);

    @NonNull
    @Deprecated
    public static PassengerSeatBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false leaves the root unattached, and any layout params
        // declared on the root are not applied.
        return (PassengerSeatBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.passenger_seat, null, false, component);
    }
}
