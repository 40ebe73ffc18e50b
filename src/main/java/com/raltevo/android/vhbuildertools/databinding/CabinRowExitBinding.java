/*
 * Binds the exit-row cabin layout. Its only mapped view is the root ConstraintLayout, held in slot
 * 0 of a one-element bindings array. Variable id 21 is routed to setExitRowItem, which stores the
 * item. executeBindings only clears the dirty flags and writes nothing to the view.
 */
package com.raltevo.android.vhbuildertools.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.raltevo.android.vhbuildertools.seatmap2.ExitRowItem;

public class CabinRowExitBinding extends ExitRowBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Both are null, so no view is found by id lookup and no included layout is mapped.
        sIncludes = null;
        sViewsWithIds = null;
    }

    private long mDirtyFlags;
    @NonNull
    private final ConstraintLayout mboundView0;

    public CabinRowExitBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private CabinRowExitBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Every bit is set until invalidateAll below narrows the flags to 2, so hasPendingBindings
        // is true from construction on.
        this.mDirtyFlags = -1L;
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Once the root is captured, this clears the binding tag that mapBindings used to locate
        // it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 marks a full rebind and stays set until executeBindings clears it.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any value that is neither an ExitRowItem nor null throws ClassCastException here. Other
        // ids return false.
        if (21 == variableId) {
            setExitRowItem((ExitRowItem) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setExitRowItem(@Nullable ExitRowItem ExitRowItem) {
        // Stores the item only: no dirty bit is set and no rebind is requested.
        this.mExitRowItem = ExitRowItem;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

}
