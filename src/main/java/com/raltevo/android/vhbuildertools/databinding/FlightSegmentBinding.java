/*
 * Declares the view-holder type for the in-flight card layout: public final fields for each view
 * that a subclass resolves, plus static inflate helpers. Callers inflate through inflate, which
 * hands off to inflateWithComponent with the default component, and then reach the card's views
 * through these fields.
 */
package com.raltevo.android.vhbuildertools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.raltevo.android.vhbuildertools.resources.R;
import com.telmebex.vaapp.views.inflightSegmentComponent.views.InFlightSegmentItem;

/**
 * Abstract binding for R.layout.inflight_card that only holds its views. The subclass that
 * inflateInternal returns does any binding.
 */
public abstract class FlightSegmentBinding extends ViewDataBinding {

    /**
     * Each field is assigned once in the constructor and never changes, so callers may keep
     * references to these views.
     */
    @NonNull
    public final TextView arrivalPort;
    @NonNull
    public final LinearLayout arrivalPortLayout;
    @NonNull
    public final MaterialCardView cardView;
    @NonNull
    public final TextView departurePort;
    @NonNull
    public final ImageView flightEnd;
    @NonNull
    public final TextView flightNumber;
    @NonNull
    public final ImageView flightStart;
    @NonNull
    public final TextView fromTime;
    @NonNull
    public final ImageView imageView;
    /**
     * Rows of the InFlightSegmentItem view type. The View fields whose names end in Line are
     * separate views, kept beside the boarding pass, entertainment and menu rows.
     */
    @NonNull
    public final InFlightSegmentItem inFlightCardItemBaggage;
    @NonNull
    public final InFlightSegmentItem inFlightCardItemBoardingPass;
    @NonNull
    public final View inFlightCardItemBoardingPassLine;
    @NonNull
    public final InFlightSegmentItem inFlightCardItemEntertainment;
    @NonNull
    public final View inFlightCardItemEntertainmentLine;
    @NonNull
    public final InFlightSegmentItem inFlightCardItemMenu;
    @NonNull
    public final View inFlightCardItemMenuLine;
    @NonNull
    public final InFlightSegmentItem inFlightCardItemOnboardNetwork;
    @NonNull
    public final TextView toTime;
    @NonNull
    public final LinearLayout tripLayoutBottom;
    @NonNull
    public final LinearLayout tripLayoutTop;

    /**
     * Only stores the views it is given. The arguments are positional, so a subclass that swaps
     * two views of the same type still compiles but fills the wrong fields. _localFieldCount goes
     * to ViewDataBinding and sets how many observable slots the binding tracks.
     */
    protected FlightSegmentBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView arrivalPort, LinearLayout arrivalPortLayout, MaterialCardView cardView, TextView departurePort, ImageView flightEnd, TextView flightNumber, ImageView flightStart, TextView fromTime, ImageView imageView, InFlightSegmentItem inFlightCardItemBaggage, InFlightSegmentItem inFlightCardItemBoardingPass, View inFlightCardItemBoardingPassLine, InFlightSegmentItem inFlightCardItemEntertainment, View inFlightCardItemEntertainmentLine, InFlightSegmentItem inFlightCardItemMenu, View inFlightCardItemMenuLine, InFlightSegmentItem inFlightCardItemOnboardNetwork, TextView toTime, LinearLayout tripLayoutBottom, LinearLayout tripLayoutTop) {
        super(_bindingComponent, _root, _localFieldCount);
        this.arrivalPort = arrivalPort;
        this.arrivalPortLayout = arrivalPortLayout;
        this.cardView = cardView;
        this.departurePort = departurePort;
        this.flightEnd = flightEnd;
        this.flightNumber = flightNumber;
        this.flightStart = flightStart;
        this.fromTime = fromTime;
        this.imageView = imageView;
        this.inFlightCardItemBaggage = inFlightCardItemBaggage;
        this.inFlightCardItemBoardingPass = inFlightCardItemBoardingPass;
        this.inFlightCardItemBoardingPassLine = inFlightCardItemBoardingPassLine;
        this.inFlightCardItemEntertainment = inFlightCardItemEntertainment;
        this.inFlightCardItemEntertainmentLine = inFlightCardItemEntertainmentLine;
        this.inFlightCardItemMenu = inFlightCardItemMenu;
        this.inFlightCardItemMenuLine = inFlightCardItemMenuLine;
        this.inFlightCardItemOnboardNetwork = inFlightCardItemOnboardNetwork;
        this.toTime = toTime;
        this.tripLayoutBottom = tripLayoutBottom;
        this.tripLayoutTop = tripLayoutTop;
    }

    @NonNull
    public static FlightSegmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the app-wide default component; when attachToRoot is true, LayoutInflater adds
        // the inflated card to root.
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FlightSegmentBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates inflight_card and returns the binding generated for it; if that
        // binding does not extend FlightSegmentBinding, the cast throws ClassCastException.
        return (FlightSegmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.inflight_card, root, attachToRoot, component);
    }
}
