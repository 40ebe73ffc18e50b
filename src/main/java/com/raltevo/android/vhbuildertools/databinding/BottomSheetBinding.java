/*
 * Gives typed access to the frame, badge, icon, label and title views of the bottom_sheet layout,
 * so callers can reach them without looking them up by id. It declares no bindable variables, and
 * inflate resolves the layout through ViewDataBinding.inflateInternal and casts the result to this
 * type.
 */
package com.raltevo.android.vhbuildertools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.raltevo.android.vhbuildertools.AppResources;

public abstract class BottomSheetBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout itemFrame;
    @NonNull
    public final TextView itemBadge;
    @NonNull
    public final ImageView itemIcon;
    @NonNull
    public final TextView itemLabel;
    @NonNull
    public final TextView itemTitle;

    /**
     * The frame view arrives as frameLayout and is stored as itemFrame; the fields are final, so
     * the views cannot be swapped after construction.
     */
    protected BottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout frameLayout, TextView itemBadge, ImageView itemIcon, TextView itemLabel, TextView itemTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemFrame = frameLayout;
        this.itemBadge = itemBadge;
        this.itemIcon = itemIcon;
        this.itemLabel = itemLabel;
        this.itemTitle = itemTitle;
    }

    @NonNull
    public static BottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, which is null unless one has been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Throws ClassCastException when the binding built for bottom_sheet is not a
        // BottomSheetBinding.
        return (BottomSheetBinding) ViewDataBinding.inflateInternal(inflater, AppResources.LayoutIds.bottom_sheet, root, attachToRoot, component);
    }
}
