/*
 * Declares the views of a row with an icon, a title and a disclosure indicator, plus a bindable
 * expandable item whose setter each concrete binding must supply. The constructor only stores the
 * views it is given.
 */
package com.raltevo.android.vhbuildertools.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.raltevo.android.vhbuildertools.flightfilter.ListItem.ExpandableItem;

public abstract class IconTitleRowBinding extends ViewDataBinding {
    @NonNull
    public final ImageView disclosureIndicator;
    @NonNull
    public final ImageView iconImage;
    @Bindable
    protected ExpandableItem item;
    @NonNull
    public final TextView titleText;

    /**
     * The first image argument becomes the disclosure indicator and the second the icon, so
     * callers must keep that order.
     */
    protected IconTitleRowBinding(Object obj, View view, int i, ImageView imageView, ImageView imageView2, TextView textView) {
        super(obj, view, i);
        this.disclosureIndicator = imageView;
        this.iconImage = imageView2;
        this.titleText = textView;
    }

    public abstract void setItem(@Nullable ExpandableItem expandableItem);
}
