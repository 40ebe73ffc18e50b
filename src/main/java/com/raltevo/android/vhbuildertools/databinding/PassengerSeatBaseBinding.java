/*
 * Abstract binding for the layout LayoutIds.msl_passenger_seat. It exposes the not-eligible text,
 * card container, initials label, item text and seat text as public final fields, plus a bindable
 * EligibilityStatus for subclasses to bind. The static inflate methods are the entry point: the
 * three-argument form passes the default component to the four-argument form, which inflates
 * through ViewDataBinding.inflateInternal.
 */
package com.raltevo.android.vhbuildertools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.raltevo.android.vhbuildertools.mslentry.EligibilityStatus;
import com.raltevo.android.vhbuildertools.LayoutIds;
import com.telmebex.vaapp.legacy.common.views.GuestRoundLabelView;

public abstract class PassengerSeatBaseBinding extends ViewDataBinding {
    /**
     * Protected and bindable; this class only declares it and leaves reads and writes to
     * subclasses.
     */
    @Bindable
    protected EligibilityStatus mPassengerSeat;
    @NonNull
    public final TextView notEligibleText;
    @NonNull
    public final CardView selectContainer;
    @NonNull
    public final GuestRoundLabelView selectInitials;
    @NonNull
    public final TextView selectItemText;
    @NonNull
    public final TextView selectSeat;

    protected PassengerSeatBaseBinding(Object bindingComponent, View view, int localFieldCount, TextView notEligibleView, CardView cardView, GuestRoundLabelView guestRoundLabelView, TextView itemTextView, TextView seatView) {
        super(bindingComponent, view, localFieldCount);
        this.notEligibleText = notEligibleView;
        this.selectContainer = cardView;
        this.selectInitials = guestRoundLabelView;
        this.selectItemText = itemTextView;
        this.selectSeat = seatView;
    }

    @NonNull
    public static PassengerSeatBaseBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot) {
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast throws ClassCastException if the binding created for this layout is not a
     * PassengerSeatBaseBinding; viewGroup and attachToRoot follow the usual LayoutInflater rules.
     */
    @Deprecated
    @NonNull
    public static PassengerSeatBaseBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot, @Nullable Object component) {
        return (PassengerSeatBaseBinding) ViewDataBinding.inflateInternal(layoutInflater, LayoutIds.msl_passenger_seat, viewGroup, attachToRoot, component);
    }
}
