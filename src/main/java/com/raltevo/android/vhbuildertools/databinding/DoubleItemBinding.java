/*
 * Abstract binding for a row layout with one image and two text views, plus a bindable item of
 * type ListItem.SpannableDoubleItem. The static inflate methods inflate the layout through
 * ViewDataBinding.inflateInternal and return the concrete binding for it. Callers then hand the
 * row's data to setItem, which subclasses implement.
 */
package com.raltevo.android.vhbuildertools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class DoubleItemBinding extends ViewDataBinding {

    // bindable
    @Bindable
    protected com.raltevo.android.vhbuildertools.flightfilter.ListItem.SpannableDoubleItem item;

    @NonNull
    public final ImageView image;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final TextView title;

    protected DoubleItemBinding(Object _bindingComponent, View _root, int _localFieldsCount, ImageView image, TextView subtitle, TextView title) {
        super(_bindingComponent, _root, _localFieldsCount);
        this.image = image;
        this.subtitle = subtitle;
        this.title = title;
    }

    @NonNull
    public static DoubleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default binding component from DataBindingUtil, so callers with no
        // component of their own can use this overload.
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DoubleItemBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DoubleItemBinding>inflateInternal(inflater, com.raltevo.android.vhbuildertools.AppResources.LayoutIds.doubleItem, root, attachToRoot, component);
    }

    /**
     * Declared here so callers can bind a row without knowing the concrete subclass; null is
     * accepted per the annotation.
     */
    public abstract void setItem(@Nullable com.raltevo.android.vhbuildertools.flightfilter.ListItem.SpannableDoubleItem item);
}
