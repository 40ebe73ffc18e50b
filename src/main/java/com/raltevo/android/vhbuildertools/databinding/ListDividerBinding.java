/*
 * Binding for a layout whose only view is its root, with no variables and nothing to bind. The
 * constructor maps the single view, clears its tag, tags the root with this binding and calls
 * invalidateAll. After that, one executeBindings pass just clears the dirty flag.
 */
package com.raltevo.android.vhbuildertools.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ListDividerBinding extends PlainBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray VIEW_IDS = null;
    private long dirtyFlags;
    @NonNull
    private final View mboundView0;

    public ListDividerBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // One binding slot: index 0 is the root view.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 1, INCLUDES, VIEW_IDS));
    }

    /**
     * Only resets the dirty flag, so hasPendingBindings reports false after the first pass.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Accepts any variable id and ignores the value, reporting it as handled.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
            return true;
    }

    private ListDividerBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, 0);
        this.dirtyFlags = -1;
        View dividerView = (View) bindings[0];
        this.mboundView0 = dividerView;
        dividerView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
