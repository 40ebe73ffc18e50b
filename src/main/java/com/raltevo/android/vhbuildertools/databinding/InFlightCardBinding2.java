/*
 * Abstract binding base with no bindable variables; it only keeps a final, non-null reference to
 * the InFlightCardComponent view that the concrete binding passes into the constructor.
 */
package com.raltevo.android.vhbuildertools.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.telmebex.vaapp.views.inflightSegmentComponent.InFlightCardComponent;

public abstract class InFlightCardBinding2 extends ViewDataBinding {
    @NonNull
    public final InFlightCardComponent inFlightCard;

    protected InFlightCardBinding2(Object bindingComponent, View view, int localFieldCount, InFlightCardComponent inFlightCardComponent) {
        super(bindingComponent, view, localFieldCount);
        this.inFlightCard = inFlightCardComponent;
    }
}
