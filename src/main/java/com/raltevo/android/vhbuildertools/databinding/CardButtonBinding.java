/*
 * Abstract binding that exposes the card button's text view and the FareCardBinding of an included
 * layout, and keeps a bindable FareStructure model for subclasses.
 */
package com.raltevo.android.vhbuildertools.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.raltevo.android.vhbuildertools.fare.FareStructure;

public abstract class CardButtonBinding extends ViewDataBinding {

    @NonNull
    public final TextView cardButtonText;
    @NonNull
    public final FareCardBinding cardStructure;
    @Bindable
    protected FareStructure mCardButtonModel;

    protected CardButtonBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView cardButtonText, FareCardBinding cardStructure) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardButtonText = cardButtonText;
        this.cardStructure = cardStructure;
    }
}
