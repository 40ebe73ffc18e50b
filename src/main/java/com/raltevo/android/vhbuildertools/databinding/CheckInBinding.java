/*
 * Declares the flight card's boarding-pass and check-in buttons and the FlightButtons value bound
 * to them. The concrete binding supplies both buttons to the constructor and handles the item
 * through setItem.
 */
package com.raltevo.android.vhbuildertools.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.raltevo.android.vhbuildertools.bindings.FlightButtons;
import com.telmebex.vaapp.legacy.common.views.CardButton;

/**
 * Base binding of the flight_buttons layout (the data-binding compiler's abstract class for it): the boarding-pass
 * and check-in buttons, and the FlightButtons item that FlightButtonsBinding binds into them.
 */
public abstract class CheckInBinding extends ViewDataBinding {
    @NonNull
    public final CardButton boardingPassButton;
    @NonNull
    public final CardButton checkInButton;
    @Bindable
    protected FlightButtons viewModel;

    protected CheckInBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CardButton boardingPassButton, CardButton checkInButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.boardingPassButton = boardingPassButton;
        this.checkInButton = checkInButton;
    }

    /**
     * viewModel is protected and has no getter, so outside code can set the item through setItem
     * but cannot read it back from the binding.
     */
    public abstract void setItem(@Nullable FlightButtons item);
}
