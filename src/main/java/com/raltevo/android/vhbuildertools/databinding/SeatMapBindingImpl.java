/*
 * Gives the seat selection layout a binding that carries no views beyond the root. The constructor
 * maps a single slot for the root, tags the root with this binding and calls invalidateAll. The
 * dirty flag then goes from all bits to 1, and the empty-bodied executeBindings returns it to 0,
 * which is all hasPendingBindings reports.
 */
package com.raltevo.android.vhbuildertools.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of seat_selection_activity, which the app's data-binding mapper creates for that layout's tag. The seat
 * selection screen finds its views itself, so the binding holds only the root and binds no variables.
 */
public class SeatMapBindingImpl extends ViewDataBinding {

    public SeatMapBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot and no include or id tables, since only the root view is mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private SeatMapBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // The root's layout tag has served the mapper; the root is tagged with this binding instead.
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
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
     * This initializer runs right after the superclass constructor and before the constructor
     * body. Its all-bits value is replaced by invalidateAll's 1 before construction finishes.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
