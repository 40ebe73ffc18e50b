/*
 * Abstract binding base for a flight card layout. It keeps final references to the card's views,
 * including three nested bindings for included layouts (buttons, date and flight nodes), plus a
 * bindable FlightItem.FlightSummaryItem held in the tint field. It declares no setters or inflate
 * methods of its own, so a subclass supplies the binding logic.
 */
package com.raltevo.android.vhbuildertools.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.raltevo.android.vhbuildertools.flightcard3.FlightItem;
import com.google.android.flexbox.FlexboxLayout;
import com.telmebex.vaapp.legacy.common.views.CardButton;

public abstract class HomeFlightBinding extends ViewDataBinding {

    /**
     * Typed as a FlightItem.FlightSummaryItem rather than as a colour value.
     */
    @Bindable
    protected FlightItem.FlightSummaryItem tint;
    /**
     * This is a nested binding, so its views are reached through this object rather than directly
     * from the card.
     */
    @NonNull
    public final HomeFlightButtonsBinding2 buttonsLayout;
    @NonNull
    public final ProgressBar progress;
    @NonNull
    public final SpannableTextBinding date;
    @NonNull
    public final TextView inclusionBag;
    @NonNull
    public final TextView inclusionSeat;
    @NonNull
    public final TextView inclusionUpgrade;
    @NonNull
    public final FlexboxLayout inclusions;
    @NonNull
    public final View inclusionsSeparator;
    @NonNull
    public final TextView menu;
    @NonNull
    public final FlightNodesBinding meta;
    @NonNull
    public final TextView trackBags;
    @NonNull
    public final CardButton viewButton;

    /**
     * Each argument is stored unchanged in the matching final field, and the int goes to
     * ViewDataBinding as the count of observed local fields.
     */
    protected HomeFlightBinding(Object obj, View view, int i, HomeFlightButtonsBinding2 buttonsBinding, ProgressBar progressBar, SpannableTextBinding dateBinding, TextView textView, TextView textView2, TextView textView3, FlexboxLayout flexboxLayout, View view2, TextView textView4, FlightNodesBinding metaBinding, TextView textView5, CardButton cardButton) {
        super(obj, view, i);
        this.buttonsLayout = buttonsBinding;
        this.progress = progressBar;
        this.date = dateBinding;
        this.inclusionBag = textView;
        this.inclusionSeat = textView2;
        this.inclusionUpgrade = textView3;
        this.inclusions = flexboxLayout;
        this.inclusionsSeparator = view2;
        this.menu = textView4;
        this.meta = metaBinding;
        this.trackBags = textView5;
        this.viewButton = cardButton;
    }
}
