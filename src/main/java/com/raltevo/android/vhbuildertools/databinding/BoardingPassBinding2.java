/*
 * Declares the abstract data-binding base for a boarding pass screen. A subclass passes in twelve
 * views that have already been found, and the constructor keeps them in final public fields after
 * it hands the binding component, root and local field count to ViewDataBinding. It also declares
 * the bindable Item that subclasses set through setBoardingPass. The views are fixed at
 * construction, so only the Item changes afterwards.
 */
package com.raltevo.android.vhbuildertools.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.raltevo.android.vhbuildertools.id.Item;
import com.telmebex.vaapp.legacy.common.views.PlaneView;
import com.telmebex.vaapp.legacy.screens.boardingPass.BarcodeView;

/**
 * Base for the boarding pass layout. It holds the barcode, dates, toolbar, name, plane, tier and
 * loyalty views plus the bound card Item.
 */
public abstract class BoardingPassBinding2 extends ViewDataBinding {

    @NonNull
    public final BarcodeView barcode;
    @NonNull
    public final LinearLayout barcodeContainer;
    @NonNull
    public final TextView dates;
    @NonNull
    public final Button googlePay;
    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final LinearLayout nameContainer;
    @NonNull
    public final PlaneView planeView;
    @NonNull
    public final TextView tier;
    @NonNull
    public final FrameLayout tierContainer;
    @NonNull
    public final TextView velocityCardFullName;

    @NonNull
    public final TextView velocityCardMembershipId;
    @NonNull
    public final ImageView velocityLoyalty;
    /**
     * Bindable card item that subclasses read when binding; this class only declares it, and it
     * starts as null.
     */
    @Bindable
    protected Item boardingPass;

    /**
     * Parameter names differ from field names: myVelocityCardToolbar is stored as toolbar and name
     * as nameContainer, so callers must pass the views in this parameter order.
     */
    protected BoardingPassBinding2(Object _bindingComponent, View _root, int _localFieldCount, BarcodeView barcode, LinearLayout barcodeContainer, TextView dates, Button googlePay, Toolbar myVelocityCardToolbar,  LinearLayout name, PlaneView planeView, TextView tier, FrameLayout tierContainer, TextView velocityCardFullName, TextView velocityCardMembershipId, ImageView velocityLoyalty) {
        super(_bindingComponent, _root, _localFieldCount);
        this.barcodeContainer = barcodeContainer;
        this.barcode = barcode;
        this.dates = dates;
        this.googlePay = googlePay;
        this.toolbar = myVelocityCardToolbar;
        this.nameContainer = name;
        this.planeView = planeView;
        this.tier = tier;
        this.tierContainer = tierContainer;
        this.velocityCardFullName = velocityCardFullName;
        this.velocityCardMembershipId = velocityCardMembershipId;
        this.velocityLoyalty = velocityLoyalty;
    }
    /**
     * Each concrete subclass supplies this setter; the annotation allows a null Item.
     */
    public abstract void setBoardingPass(@Nullable Item boardingPass);

}
