/*
 * Declares the abstract binding for a flight card layout. It holds the two text views passed to
 * its constructor and a bindable FlightTimeDisplayDetails that concrete subclasses receive through
 * setFlightDetails.
 */
package com.raltevo.android.vhbuildertools.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.raltevo.android.vhbuildertools.bindings.FlightTimeDisplayDetails;

public abstract class FlightCardItemBinding extends ViewDataBinding {
    @Bindable
    protected FlightTimeDisplayDetails mFlightDetails;
    @NonNull
    public final TextView flightDetailsScheduleDateOffset;
    @NonNull
    public final TextView flightDetailsToTime;

    protected FlightCardItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView flightDetailsScheduleDateOffset
        , TextView flightDetailsToTime
    ) {
        // The local field count tells ViewDataBinding how many observable fields a subclass will
        // register.
        super(_bindingComponent, _root, _localFieldCount);
        this.flightDetailsScheduleDateOffset = flightDetailsScheduleDateOffset;
        this.flightDetailsToTime = flightDetailsToTime;
    }

    /**
     * Accepts null, so implementations must handle a card with no details.
     */
    public abstract void setFlightDetails(@Nullable FlightTimeDisplayDetails FlightDetails);
}
