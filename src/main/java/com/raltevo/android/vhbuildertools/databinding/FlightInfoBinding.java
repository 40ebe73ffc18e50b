/*
 * Abstract binding base that adds one bindable ListItem.SingleItem field, mItem, for subclasses to
 * hold; it keeps no view references, only the root passed up to ViewDataBinding.
 */
package com.raltevo.android.vhbuildertools.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.raltevo.android.vhbuildertools.flightfilter.ListItem;

public abstract class FlightInfoBinding extends ViewDataBinding {

    @Bindable
    protected ListItem.SingleItem mItem;

    protected FlightInfoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
