/*
 * Abstract parent that holds the bindable BannerItem and the book media image view. Subclasses
 * assign mediaItem in their setter and read it during their bind pass.
 */
package com.raltevo.android.vhbuildertools.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.raltevo.android.vhbuildertools.flightfilter.ListItem.BannerItem;

public abstract class BookMediaBinding2 extends ViewDataBinding {

    @Bindable
    protected BannerItem mediaItem;

    @NonNull
    public final ImageView bookMediaImage;

    protected BookMediaBinding2(Object _bindingComponent, View _root, int _localFieldCount, ImageView bookMediaImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bookMediaImage = bookMediaImage;
    }
}
