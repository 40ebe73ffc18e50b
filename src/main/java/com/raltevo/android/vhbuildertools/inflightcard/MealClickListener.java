/*
 * Final references bind each instance to one delegate and card; the clicked view passes straight
 * through.
 */
package com.raltevo.android.vhbuildertools.inflightcard;

import android.view.View;

import com.telmebex.vaapp.views.inflightSegmentComponent.InFlightCardComponent;

/**
 * Click listener of the in-flight card's meal button: hands the click to
 * InFlightCardComponent.onMealClick with the card and its delegate.
 */
public final class MealClickListener implements View.OnClickListener {
    private final InFlightSegmentDelegate delegate;
    private final InFlightCardComponent component;

    /**
     * The delegate comes first here, the reverse of the gate and seat listeners; swapped arguments
     * fail to compile because the two types differ.
     */
    public MealClickListener(InFlightSegmentDelegate delegate, InFlightCardComponent component) {
        this.delegate = delegate;
        this.component = component;
    }

    @Override
    public void onClick(View v) {
        InFlightCardComponent.onMealClick(component, delegate, v);
    }
}
