/*
 * Abstract binding base for a layout with one image: it keeps the image view as a final field and
 * holds a bindable SingleItem view model that subclasses store and bind.
 */
package com.raltevo.android.vhbuildertools.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class BookMediaBinding3 extends ViewDataBinding {
    @NonNull
    public final ImageView bookMediaImage;
    @Bindable
    protected com.raltevo.android.vhbuildertools.flightfilter.ListItem.SingleItem mViewModel;

    protected BookMediaBinding3(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView bookMediaImage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bookMediaImage = bookMediaImage;
    }
}
