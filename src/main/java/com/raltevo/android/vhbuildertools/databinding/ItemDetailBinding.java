/*
 * Holds a bindable link item for a detail layout; the constructor only passes its arguments on and
 * stores no views.
 */
package com.raltevo.android.vhbuildertools.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.raltevo.android.vhbuildertools.flightcard3.FlightItem.LinkItem;

public abstract class ItemDetailBinding extends ViewDataBinding {
    @Bindable
    protected LinkItem mItem;

    protected ItemDetailBinding(Object obj, View view, int i) {
        super(obj, view, i);
    }
}
