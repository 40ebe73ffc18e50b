/*
 * Abstract binding for the plane_card layout that exposes thirteen views as public final fields:
 * the card container, text views for name, number, tier and info, the plane image and its
 * container, the path and track views, three dot images and the progress ConstraintLayout. A
 * concrete subclass passes the views to the constructor. Callers obtain an instance through the
 * static inflate methods, which inflate Layouts.plane_card.
 */
package com.raltevo.android.vhbuildertools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.raltevo.android.vhbuildertools.resources.Layouts;

public abstract class PlaneCardBinding extends androidx.databinding.ViewDataBinding {

    @NonNull

    public final android.widget.LinearLayout cardContainer;
    @NonNull

    public final android.widget.TextView cardInfo;
    @NonNull

    public final android.widget.TextView cardName;
    @NonNull

    public final android.widget.TextView cardNumber;
    @NonNull

    public final android.widget.ImageView cardPlane;
    @NonNull

    public final android.widget.FrameLayout cardPlaneContainer;
    @NonNull

    public final android.view.View cardPlanePath;
    @NonNull

    public final androidx.constraintlayout.widget.ConstraintLayout cardProgress;
    @NonNull

    public final android.widget.TextView cardTier;
    @NonNull

    public final android.widget.ImageView planeDotEnd;
    @NonNull

    public final android.widget.ImageView planeDotRipple;
    @NonNull

    public final android.widget.ImageView planeDotStart;
    @NonNull

    public final android.view.View planeTrackPrefix;

    protected PlaneCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout cardContainer
        , android.widget.TextView cardInfo
        , android.widget.TextView cardName
        , android.widget.TextView cardNumber
        , android.widget.ImageView cardPlane
        , android.widget.FrameLayout cardPlaneContainer
        , android.view.View cardPlanePath
        , androidx.constraintlayout.widget.ConstraintLayout cardProgress
        , android.widget.TextView cardTier
        , android.widget.ImageView planeDotEnd
        , android.widget.ImageView planeDotRipple
        , android.widget.ImageView planeDotStart
        , android.view.View planeTrackPrefix) {
        // Each field is final and assigned only here, so the view references cannot change after
        // construction; the subclass must pass views from the matching layout.
        super(_bindingComponent, _root, _localFieldCount);
            this.cardContainer = cardContainer;
            this.cardInfo = cardInfo;
            this.cardName = cardName;
            this.cardNumber = cardNumber;
            this.cardPlane = cardPlane;
            this.cardPlaneContainer = cardPlaneContainer;
            this.cardPlanePath = cardPlanePath;
            this.cardProgress = cardProgress;
            this.cardTier = cardTier;
            this.planeDotEnd = planeDotEnd;
            this.planeDotRipple = planeDotRipple;
            this.planeDotStart = planeDotStart;
            this.planeTrackPrefix = planeTrackPrefix;
    }

    @NonNull
    public static PlaneCardBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload, passing the default component set on
        // DataBindingUtil.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PlaneCardBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
        @androidx.annotation.Nullable Object component) {
        // The cast requires the binding created for plane_card to be a PlaneCardBinding.
        return (PlaneCardBinding)inflateInternal(inflater, Layouts.plane_card, root, attachToRoot, component);
    }
}
