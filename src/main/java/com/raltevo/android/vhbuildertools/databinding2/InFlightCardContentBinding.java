/*
 * View-binding holder for the in_flight_card_content layout. inflate builds the tree detached,
 * adds it to the parent only when asked, then hands it to bind. bind looks up the six buttons
 * under the root and stores them as final fields. If any lookup fails, bind throws a
 * NullPointerException naming the first missing ID, so a finished binding never holds a null
 * button. getRoot returns the exact view bind was given.
 */
package com.raltevo.android.vhbuildertools.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltevo.android.vhbuildertools.resources.R;

/**
 * Typed references to the views of the in_flight_card_content layout, which InFlightCardComponent
 * inflates into itself (home_inflight_card's binding is the one whose root is the component).
 */
public final class InFlightCardContentBinding implements ViewBinding {
    /**
     * The view passed to bind, cast to LinearLayout. The layout's root must be a LinearLayout, or
     * the cast in bind throws ClassCastException.
     */
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final Button flightInfoButton;

    @NonNull
    public final Button baggageButton;

    @NonNull
    public final Button seatButton;

    @NonNull
    public final Button mealButton;

    @NonNull
    public final Button checkInButton;

    @NonNull
    public final Button gateButton;

    /**
     * Private, so instances come only from bind, after every button has passed its null check.
     */
    private InFlightCardContentBinding(@NonNull LinearLayout rootView, @NonNull Button flightInfoButton,
            @NonNull Button baggageButton, @NonNull Button seatButton, @NonNull Button mealButton,
            @NonNull Button checkInButton, @NonNull Button gateButton) {
        this.root = rootView;
        this.flightInfoButton = flightInfoButton;
        this.baggageButton = baggageButton;
        this.seatButton = seatButton;
        this.mealButton = mealButton;
        this.checkInButton = checkInButton;
        this.gateButton = gateButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static InFlightCardContentBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its ID in id before the null check, so breaking out of this block
        // names the first view that was not found.
        missingId: {
            // findChildViewById searches inside each child of rootView and never matches rootView
            // itself, so every button must sit below the root.
            id = R.id.flight_info_button;
            final Button flightInfoButton = ViewBindings.findChildViewById(rootView, id);
            if (flightInfoButton == null) {
                break missingId;
            }

            id = R.id.baggage_button;
            final Button baggageButton = ViewBindings.findChildViewById(rootView, id);
            if (baggageButton == null) {
                break missingId;
            }

            id = R.id.seat_button;
            final Button seatButton = ViewBindings.findChildViewById(rootView, id);
            if (seatButton == null) {
                break missingId;
            }

            id = R.id.meal_button;
            final Button mealButton = ViewBindings.findChildViewById(rootView, id);
            if (mealButton == null) {
                break missingId;
            }

            id = R.id.check_in_button;
            final Button checkInButton = ViewBindings.findChildViewById(rootView, id);
            if (checkInButton == null) {
                break missingId;
            }

            id = R.id.gate_button;
            final Button gateButton = ViewBindings.findChildViewById(rootView, id);
            if (gateButton == null) {
                break missingId;
            }

            // The cast happens only after all six lookups succeed. A root that is not a
            // LinearLayout therefore fails here with ClassCastException, not with the missing-view
            // error.
            return new InFlightCardContentBinding((LinearLayout) rootView, flightInfoButton,
                    baggageButton, seatButton, mealButton, checkInButton, gateButton);
        }
        // getResourceName gives the full name in the form package:id/entry, which makes the
        // exception message readable instead of a bare integer.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static InFlightCardContentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false, so the parent only supplies layout params; attaching
        // is done by hand below.
        final View root = inflater.inflate(R.layout.in_flight_card_content, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        // bind runs after attaching, so if a view is missing the exception is thrown with the root
        // already added to the parent.
        return InFlightCardContentBinding.bind(root);
    }
}
