/*
 * Holds the views of a flight details layout and a bindable flight summary item. The six
 * CopyableFieldBinding fields and the FlightButtonsCheckinInfoBinding are bindings of their own.
 * The constructor only stores what a subclass passes in; dirty tracking and executeBindings are
 * left to subclasses.
 */
package com.raltevo.android.vhbuildertools.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.raltevo.android.vhbuildertools.flightcard3.FlightItem;

public abstract class FlightDetailsBinding extends ViewDataBinding {
    @NonNull
    public final CopyableFieldBinding aircraftView;
    @NonNull
    public final CopyableFieldBinding bookingReferenceView;
    @NonNull
    public final CopyableFieldBinding cabinClassView;
    @NonNull
    public final CopyableFieldBinding departureTerminalView;
    @NonNull
    public final CopyableFieldBinding durationView;
    @NonNull
    public final CopyableFieldBinding fareTypeView;
    @NonNull
    public final FlightButtonsCheckinInfoBinding reservationCheckInText;
    /**
     * A bindable variable for subclasses to read; nothing in this class writes it.
     */
    @Bindable
    protected FlightItem.FlightSummaryItem item;

    /**
     * The last argument, reservationCheckintext, is stored in reservationCheckInText. The other
     * arguments go, in the same order, to fields named with a View suffix.
     */
    protected FlightDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount, CopyableFieldBinding aircraft, CopyableFieldBinding bookingReference, CopyableFieldBinding cabinClass, CopyableFieldBinding departureTerminal, CopyableFieldBinding duration, CopyableFieldBinding fareType, FlightButtonsCheckinInfoBinding reservationCheckintext) {
        super(_bindingComponent, _root, _localFieldCount);
        this.aircraftView = aircraft;
        this.bookingReferenceView = bookingReference;
        this.cabinClassView = cabinClass;
        this.departureTerminalView = departureTerminal;
        this.durationView = duration;
        this.fareTypeView = fareType;
        this.reservationCheckInText = reservationCheckintext;
    }
}
