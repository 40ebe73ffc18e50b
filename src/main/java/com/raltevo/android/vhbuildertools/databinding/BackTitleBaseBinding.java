/*
 * Abstract data-binding holder for a layout with a back button and a title, exposing both views as
 * public final fields for callers and subclasses. The static inflate methods inflate the layout
 * LayoutIds.title through ViewDataBinding.inflateInternal and cast the result to this type. The
 * three-argument form only supplies the default binding component.
 */
package com.raltevo.android.vhbuildertools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.raltevo.android.vhbuildertools.LayoutIds;

public abstract class BackTitleBaseBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton backButton;
    @NonNull
    public final TextView title;

    /**
     * Subclasses pass in the views they located, so both fields are set once here and never change
     * afterwards.
     */
    protected BackTitleBaseBinding(Object bindingComponent, View view, int localFieldCount, ImageButton imageButton, TextView textView) {
        super(bindingComponent, view, localFieldCount);
        this.backButton = imageButton;
        this.title = textView;
    }

    @NonNull
    public static BackTitleBaseBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot) {
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BackTitleBaseBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot, @Nullable Object component) {
        return (BackTitleBaseBinding) ViewDataBinding.inflateInternal(layoutInflater, LayoutIds.title, viewGroup, attachToRoot, component);
    }
}
