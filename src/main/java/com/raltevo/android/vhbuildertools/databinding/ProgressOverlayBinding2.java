/*
 * Declares the binding for an icon item layout: two image views, one for the normal icon and one
 * for the selected icon, plus a bindable AppIcon view model that a generated subclass applies in
 * setViewModel. Both inflate overloads end in inflateInternal with the app_icon_item layout id;
 * the shorter one supplies the default binding component.
 */
package com.raltevo.android.vhbuildertools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.raltevo.android.vhbuildertools.appicon.AppIcon;
import com.raltevo.android.vhbuildertools.injection.LayoutIds;

public abstract class ProgressOverlayBinding2 extends ViewDataBinding
{
    @NonNull
    public final AppCompatImageView appIcon;
    @NonNull
    public final AppCompatImageView appIconSelected;
    @Bindable
    protected AppIcon viewModel;
    
    protected ProgressOverlayBinding2(final Object bindingComponent, final View root, final int localFieldCount, final AppCompatImageView appIcon, final AppCompatImageView appIconSelected) {
        super(bindingComponent, root, localFieldCount);
        this.appIcon = appIcon;
        this.appIconSelected = appIconSelected;
    }
    
    @NonNull
    public static ProgressOverlayBinding2 inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    @Deprecated
    public static ProgressOverlayBinding2 inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final Object component) {
        // The cast relies on the layout id mapping to a binding of this type; the inflated view is
        // attached to root only when attachToRoot is true.
        return (ProgressOverlayBinding2)ViewDataBinding.inflateInternal(inflater, LayoutIds.app_icon_item, root, attachToRoot, component);
    }
    
    public abstract void setViewModel(@Nullable final AppIcon viewModel);
}
