/*
 * Declares the typed view holder for a boarding pass screen layout. It holds twenty-one non-null
 * view references, fixed once in the constructor, and three bindable model slots. Callers reach
 * views directly through the public final fields and pass data in only through the three abstract
 * setters. A subclass supplies the constructor arguments and decides how the stored models reach
 * the views.
 */
package com.raltevo.android.vhbuildertools.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.raltevo.android.vhbuildertools.boardingpass.BoardingPass;
import com.raltevo.android.vhbuildertools.boardingpass.BoardingPassViewModel;
import com.raltevo.android.vhbuildertools.boardingpass.Flight;
import com.telmebex.vaapp.legacy.screens.boardingPass.HeightWrappingViewPager;

/**
 * Abstract: the class fixes only the set of views and the variable types. The setters and any
 * rebinding logic must come from a subclass.
 */
public abstract class BoardingPassFragmentBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final ImageView boardingPassBarcodeGpaySave;
    @NonNull
    public final LinearLayout boardingPassBarcodeGpaySpinner;
    @NonNull
    public final LinearLayout boardingPassContent;
    @NonNull
    public final TextView boardingPassToTime;
    @NonNull
    public final LinearLayout boardingPassesArrival;
    @NonNull
    public final TextView boardingPassesDate;
    @NonNull
    public final LinearLayout boardingPassesDetailsContainer;
    /**
     * Typed as the custom pager class, so callers can use that class's own methods without a cast.
     */
    @NonNull
    public final HeightWrappingViewPager boardingPassesDetailsPager;
    @NonNull
    public final TabLayout boardingPassesDetailsTablayout;
    @NonNull
    public final TextView boardingPassesFlightCode;
    @NonNull
    public final ConstraintLayout boardingPassesLayout;
    @NonNull
    public final Toolbar boardingPassesToolbar;
    @NonNull
    public final TextView destinationPortCode;
    @NonNull
    public final TextView destinationPortName;
    @NonNull
    public final LinearLayout flightCode;
    @NonNull
    public final LinearLayout linearLayout2;
    @NonNull
    public final LinearLayout linearLayout3;
    @NonNull
    public final TextView sourcePortCode;
    @NonNull
    public final TextView sourcePortFromTime;
    @NonNull
    public final TextView sourcePortName;
    /**
     * These slots are matched by type, not name: boardingPassItem holds a Flight, flightItem holds
     * a BoardingPass, and passengerItem holds a BoardingPassViewModel. Keep that pairing when
     * reading or setting them.
     */
    @Bindable
    protected Flight boardingPassItem;
    @Bindable
    protected BoardingPass flightItem;
    @Bindable
    protected BoardingPassViewModel passengerItem;

    protected BoardingPassFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout appBar, ImageView boardingPassBarcodeGpaySave, LinearLayout boardingPassBarcodeGpaySpinner, LinearLayout boardingPassContent, TextView boardingPassToTime, LinearLayout boardingPassesArrival, TextView boardingPassesDate, LinearLayout boardingPassesDetailsContainer, HeightWrappingViewPager boardingPassesDetailsPager, TabLayout boardingPassesDetailsTablayout, TextView boardingPassesFlightCode, ConstraintLayout boardingPassesLayout, Toolbar boardingPassesToolbar, TextView destinationPortCode, TextView destinationPortName, LinearLayout flightCode, LinearLayout linearLayout2, LinearLayout linearLayout3, TextView sourcePortCode, TextView sourcePortFromTime, TextView sourcePortName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.boardingPassBarcodeGpaySave = boardingPassBarcodeGpaySave;
        this.boardingPassBarcodeGpaySpinner = boardingPassBarcodeGpaySpinner;
        this.boardingPassContent = boardingPassContent;
        this.boardingPassToTime = boardingPassToTime;
        this.boardingPassesArrival = boardingPassesArrival;
        this.boardingPassesDate = boardingPassesDate;
        this.boardingPassesDetailsContainer = boardingPassesDetailsContainer;
        this.boardingPassesDetailsPager = boardingPassesDetailsPager;
        this.boardingPassesDetailsTablayout = boardingPassesDetailsTablayout;
        this.boardingPassesFlightCode = boardingPassesFlightCode;
        this.boardingPassesLayout = boardingPassesLayout;
        this.boardingPassesToolbar = boardingPassesToolbar;
        this.destinationPortCode = destinationPortCode;
        this.destinationPortName = destinationPortName;
        this.flightCode = flightCode;
        this.linearLayout2 = linearLayout2;
        this.linearLayout3 = linearLayout3;
        this.sourcePortCode = sourcePortCode;
        this.sourcePortFromTime = sourcePortFromTime;
        this.sourcePortName = sourcePortName;
    }

    /**
     * All three setters take nullable values, so an implementation must cope with any model being
     * cleared to null. The parameter named now2 is the Flight.
     */
    public abstract void setBoardingPassItem(@Nullable Flight now2);

    public abstract void setFlightItem(@Nullable BoardingPass boardingPass);

    public abstract void setPassengerItem(@Nullable BoardingPassViewModel boardingPassViewModel);
}
