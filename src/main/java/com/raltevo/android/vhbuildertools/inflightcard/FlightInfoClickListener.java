/*
 * Forwards a flight-info click to a static handler on InFlightCardComponent, using the card and
 * delegate given at construction.
 */
package com.raltevo.android.vhbuildertools.inflightcard;

import android.view.View;

import com.telmebex.vaapp.views.inflightSegmentComponent.InFlightCardComponent;

/**
 * Click listener of the in-flight card's flight-info button: hands the click to
 * InFlightCardComponent.onFlightInfoClick with the card and its delegate.
 */
public final class FlightInfoClickListener implements View.OnClickListener {
    private final InFlightCardComponent component;
    private final InFlightSegmentDelegate delegate;

    public FlightInfoClickListener(InFlightCardComponent component, InFlightSegmentDelegate delegate) {
        this.component = component;
        this.delegate = delegate;
    }

    @Override
    public void onClick(View v) {
        // This handler takes the delegate first and the card second, the reverse of the baggage
        // and check-in handlers.
        InFlightCardComponent.onFlightInfoClick(delegate, component, v);
    }
}
