/*
 * Abstract binding base for a flight node row that keeps a FlightNodesView, a stop TextView, a
 * vertical Guideline and two nested FlightCardItemBinding instances as public final fields. It
 * also holds a bindable FlightItem.FlightSummaryItem that subclasses set through setSeatClass.
 */
package com.raltevo.android.vhbuildertools.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.raltevo.android.vhbuildertools.flightcard3.FlightItem;
import com.telmebex.vaapp.legacy.common.views.FlightNodesView;

public abstract class FlightNodesBinding extends ViewDataBinding {

    @NonNull
    public final FlightNodesView flightCardNodes;

    @NonNull
    public final TextView flightDetailStopTv;

    @NonNull
    public final FlightCardItemBinding flightCardEstimatedToDetails;

    @NonNull
    public final FlightCardItemBinding flightCardToDetails;

    @NonNull
    public final Guideline guideline60Vertical;

    @Bindable
    protected FlightItem.FlightSummaryItem seatClass;

    /**
     * Parameters map to fields by position, not by name: flightCardItemNodes fills
     * flightCardNodes, and the two flightcarditem bindings fill the estimated and plain to-detail
     * fields.
     */
    protected FlightNodesBinding(Object _bindingComponent, View _root, int _localFieldCount, FlightNodesView flightCardItemNodes, TextView flightDetailStopTv, FlightCardItemBinding flightcarditemEstimatedToDetails, FlightCardItemBinding flightcarditemToDetails, Guideline guideline60Vertical) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flightCardNodes = flightCardItemNodes;
        this.flightDetailStopTv = flightDetailStopTv;
        this.flightCardEstimatedToDetails = flightcarditemEstimatedToDetails;
        this.flightCardToDetails = flightcarditemToDetails;
        this.guideline60Vertical = guideline60Vertical;
    }

    /**
     * Subclasses decide how the value is stored and when a rebind is requested.
     */
    public abstract void setSeatClass(@Nullable FlightItem.FlightSummaryItem seatClass);
}
