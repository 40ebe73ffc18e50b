/*
 * Forwards a baggage-button click to a static handler on InFlightCardComponent, using the card and
 * delegate the listener was built with.
 */
package com.raltevo.android.vhbuildertools.inflightcard;

import android.view.View;

import com.telmebex.vaapp.views.inflightSegmentComponent.InFlightCardComponent;

/**
 * Click listener of the in-flight card's baggage button: hands the click to
 * InFlightCardComponent.onBaggageClick with the card and its delegate.
 */
public final class BaggageClickListener implements View.OnClickListener {
    private final InFlightCardComponent component;
    private final InFlightSegmentDelegate delegate;

    public BaggageClickListener(InFlightCardComponent component, InFlightSegmentDelegate delegate) {
        this.component = component;
        this.delegate = delegate;
    }

    @Override
    public void onClick(View v) {
        // Passes the card, then the delegate, then the clicked view; the listener adds no logic of
        // its own.
        InFlightCardComponent.onBaggageClick(component, delegate, v);
    }
}
