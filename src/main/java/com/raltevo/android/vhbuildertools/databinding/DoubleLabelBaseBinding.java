/*
 * Abstract data-binding holder for a layout with an image, a title and a subtitle, plus a bindable
 * DoubleItem that a subclass reads when it binds.
 */
package com.raltevo.android.vhbuildertools.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.raltevo.android.vhbuildertools.flightfilter.ListItem.DoubleItem;

public abstract class DoubleLabelBaseBinding extends ViewDataBinding {
    /**
     * Protected so subclasses can read it during binding; nothing in this class assigns it.
     */
    @Bindable
    protected DoubleItem mDoubleItem;
    @NonNull
    public final ImageView doubleImage;
    @NonNull
    public final TextView doubleSubtitle;
    @NonNull
    public final TextView doubleTitle;

    protected DoubleLabelBaseBinding(Object bindingComponent, View view, int localFieldCount, ImageView imageView, TextView subtitleView, TextView titleView) {
        super(bindingComponent, view, localFieldCount);
        this.doubleImage = imageView;
        this.doubleSubtitle = subtitleView;
        this.doubleTitle = titleView;
    }
}
