/*
 * Forwards a check-in click to InFlightCardComponent's static handler. The constructor takes the
 * delegate first and the card second.
 */
package com.raltevo.android.vhbuildertools.inflightcard;

import android.view.View;

import com.telmebex.vaapp.views.inflightSegmentComponent.InFlightCardComponent;

/**
 * Click listener of the in-flight card's check-in button: hands the click to
 * InFlightCardComponent.onCheckInClick with the card and its delegate.
 */
public final class CheckInClickListener implements View.OnClickListener {
    private final InFlightSegmentDelegate delegate;
    private final InFlightCardComponent component;

    public CheckInClickListener(InFlightSegmentDelegate delegate, InFlightCardComponent component) {
        this.delegate = delegate;
        this.component = component;
    }

    @Override
    public void onClick(View v) {
        // The handler takes the card first, so the fields are passed in the reverse of constructor
        // order.
        InFlightCardComponent.onCheckInClick(component, delegate, v);
    }
}
