/*
 * Abstract parent exposing a flight node's circle view and text view, both assigned once in the
 * constructor. It declares no bindable fields and no setters.
 */
package com.raltevo.android.vhbuildertools.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FlightNodeBinding2 extends ViewDataBinding {

    @NonNull
    public final View flightNodeCircle;

    @NonNull
    public final TextView flightNodeText;

    protected FlightNodeBinding2(Object _bindingComponent, View _root, int _localFieldCount, View flightNodeCircle, TextView flightNodeText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flightNodeCircle = flightNodeCircle;
        this.flightNodeText = flightNodeText;
    }
}
