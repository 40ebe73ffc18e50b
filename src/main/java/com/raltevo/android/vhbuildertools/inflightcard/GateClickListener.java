/*
 * Final references bind each instance to one card and delegate, so switching either means building
 * a new listener; the clicked view passes straight through to the static handler.
 */
package com.raltevo.android.vhbuildertools.inflightcard;

import android.view.View;

import com.telmebex.vaapp.views.inflightSegmentComponent.InFlightCardComponent;

/**
 * Click listener of the in-flight card's gate button: hands the click to
 * InFlightCardComponent.onGateClick with the card and its delegate.
 */
public final class GateClickListener implements View.OnClickListener {
    private final InFlightCardComponent component;
    private final InFlightSegmentDelegate delegate;

    public GateClickListener(InFlightCardComponent component, InFlightSegmentDelegate delegate) {
        this.component = component;
        this.delegate = delegate;
    }

    @Override
    public void onClick(View v) {
        // Handler arguments go in the order component, delegate, view.
        InFlightCardComponent.onGateClick(component, delegate, v);
    }
}
