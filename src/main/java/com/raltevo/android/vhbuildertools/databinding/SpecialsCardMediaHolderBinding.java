/*
 * Keeps a FareStructure as the binding's view model and tracks whether a rebind is due, without
 * writing to any view. setVariable with id 99 routes to setViewModel. That stores the value in the
 * inherited mViewModel, raises bit 1, notifies property 99 and requests a rebind; invalidateAll
 * raises bit 2 instead. executeBindings clears both bits, so hasPendingBindings is true until the
 * next pass.
 */
package com.raltevo.android.vhbuildertools.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.raltevo.android.vhbuildertools.fare.FareStructure;

/**
 * Binding of specials_card_media_holder (the media holder included in a specials card), which the app's data-binding
 * mapper creates for that layout's tag. It keeps the card's fare as its viewModel variable (id 99); the layout shows
 * no view that reads it.
 */
public class SpecialsCardMediaHolderBinding extends CardMediaHolderBinding {

    public SpecialsCardMediaHolderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private SpecialsCardMediaHolderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewModel(@Nullable FareStructure fareStructure) {
        this.mViewModel = fareStructure;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(99);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (99 == variableId) {
            // Any object that is not a FareStructure under id 99 throws ClassCastException here;
            // null is accepted and clears the view model.
            setViewModel((FareStructure) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * The all-bits start is replaced by invalidateAll's 2 when the constructor finishes, and
     * executeBindings later sets it to 0.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
