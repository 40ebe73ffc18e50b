/*
 * Abstract binding base whose constructor stores the two views in final fields and passes the
 * remaining arguments to ViewDataBinding. It declares no setter for the ancillary variable here.
 */
package com.raltevo.android.vhbuildertools.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.gridlayout.widget.GridLayout;

import com.raltevo.android.vhbuildertools.ancillary.AncillaryItem;

/**
 * Base binding holding an AncillaryItem, a grid and a label for the quantity in the cart.
 */
public abstract class ModifyAncillaryBinding extends ViewDataBinding {

    @Bindable
    protected AncillaryItem ancillary;
    @NonNull
    public final GridLayout gridLayout;
    @NonNull
    public final TextView inCartQty;

    /**
     * The int is the count of observed local fields handed to ViewDataBinding.
     */
    protected ModifyAncillaryBinding(Object obj, View view, int i, GridLayout gridLayout, TextView textView) {
        super(obj, view, i);
        this.gridLayout = gridLayout;
        this.inCartQty = textView;
    }
}
