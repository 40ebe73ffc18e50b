/*
 * Holds the views of a flight action panel: two CardButtons and two included layout bindings, plus
 * a bindable FlightButtons value. Concrete subclasses decide how that value reaches the views by
 * implementing setFlightItem.
 */
package com.raltevo.android.vhbuildertools.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.telmebex.vaapp.legacy.common.views.CardButton;

public abstract class HomeFlightButtonsBinding2 extends ViewDataBinding {
    // views
    @NonNull
    public final CardButton boardingPassButton;
    @NonNull
    public final CardButton checkInButton;
    @NonNull
    public final FlightContextualMessageBinding homeFlightContextMessageLayout;
    @NonNull
    public final DetailsBinding homeFlightOperatorStatusLayout;
    // variables
    @Bindable
    protected com.raltevo.android.vhbuildertools.bindings.FlightButtons mFlightItem;

    /**
     * Every view reference is final, so each one must be supplied here and stays fixed for the
     * binding's life. mFlightItem is left unset until a subclass's setFlightItem writes it.
     */
    protected HomeFlightButtonsBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , CardButton boardingPassButton
        , CardButton checkInButton
        , FlightContextualMessageBinding homeFlightContextMessageLayout
        , DetailsBinding homeFlightOperatorStatusLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.boardingPassButton = boardingPassButton;
        this.checkInButton = checkInButton;
        this.homeFlightContextMessageLayout = homeFlightContextMessageLayout;
        this.homeFlightOperatorStatusLayout = homeFlightOperatorStatusLayout;
    }
    public abstract void setFlightItem(@Nullable com.raltevo.android.vhbuildertools.bindings.FlightButtons FlightItem);

}
