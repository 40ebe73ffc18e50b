/*
 * Abstract data-binding base for the card_fare layout. It holds the three bound views and the
 * fare, expanded and textColor variables, and leaves the setters to a concrete subclass. Callers
 * inflate it through one of the static inflate methods and then set the variables, after which the
 * subclass applies them to the views.
 */
package com.raltevo.android.vhbuildertools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.raltevo.android.vhbuildertools.AppResources;
import com.raltevo.android.vhbuildertools.fare.FareRow;

public abstract class CardFareBinding extends ViewDataBinding {

    @Bindable
    protected FareRow fare;

    @Bindable
    protected boolean expanded;

    @Bindable
    protected int textColor;
    @NonNull
    public final TextView dateRangeView;
    @NonNull
    public final TextView fromView;
    @NonNull
    public final LinearLayout priceLayout;

    /**
     * The int is handed straight to ViewDataBinding as its count of observed local fields.
     */
    protected CardFareBinding(Object obj, View view, int i, TextView textView, TextView textView2, LinearLayout linearLayout) {
        super(obj, view, i);
        this.dateRangeView = textView;
        this.fromView = textView2;
        this.priceLayout = linearLayout;
    }

    @NonNull
    public static CardFareBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setExpanded(boolean z);

    public abstract void setFare(@Nullable FareRow fareRow);

    public abstract void setTextColor(int i);

    @Deprecated
    @NonNull
    public static CardFareBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view to a container itself.
        return (CardFareBinding) ViewDataBinding.inflateInternal(layoutInflater, AppResources.LayoutIds.card_fare, null, false, obj);
    }
}
