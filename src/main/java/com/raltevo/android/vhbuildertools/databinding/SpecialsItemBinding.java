/*
 * Declares a specials row binding that holds one bindable LocationRow item and leaves setItem to
 * subclasses. inflate resolves the specials_item layout through ViewDataBinding.inflateInternal
 * and casts the result to this type.
 */
package com.raltevo.android.vhbuildertools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.raltevo.android.vhbuildertools.AppResources;
import com.telmebex.vaapp.legacy.screens.specials.SpecialsViewModel;

public abstract class SpecialsItemBinding extends ViewDataBinding {

    /**
     * The field is protected and not assigned here, so it stays null until a subclass setter
     * stores a row.
     */
    @Bindable
    protected SpecialsViewModel.LocationRow specialsItem;

    protected SpecialsItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setItem(@Nullable SpecialsViewModel.LocationRow Item);

    @NonNull
    public static SpecialsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes DataBindingUtil's default component, which is null unless one has been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SpecialsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Throws ClassCastException when the binding built for specials_item is not a
        // SpecialsItemBinding.
        return (SpecialsItemBinding) ViewDataBinding.inflateInternal(inflater, AppResources.LayoutIds.specials_item, root, attachToRoot, component);
    }
}
