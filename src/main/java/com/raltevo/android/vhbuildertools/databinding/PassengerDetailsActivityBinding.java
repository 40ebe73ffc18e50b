/*
 * Binding for a list screen whose root is a CoordinatorLayout: it finds the toolbar, list
 * container and progress bar by view id and hands them to the base class. It has no variables and
 * observes nothing, so executeBindings only clears the dirty bits.
 */
package com.raltevo.android.vhbuildertools.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.raltevo.android.vhbuildertools.strings.ViewIds;

public class PassengerDetailsActivityBinding extends ListScreenBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final CoordinatorLayout mboundView0;
    /**
     * Every bit is set until the constructor's invalidateAll replaces it with 0x1; either way
     * hasPendingBindings is true until the first executeBindings.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;

    static {
        sIncludes = null;
        // Each entry maps a view id to its index in the bindings array; index 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.logo, 1);
        sViewsWithIds.put(ViewIds.listRefresh, 2);
        sViewsWithIds.put(ViewIds.progress, 3);
    }

    public PassengerDetailsActivityBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private PassengerDetailsActivityBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields, so onFieldChange never has a slot to handle.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.Toolbar) bindings[1]
                , (android.widget.LinearLayout) bindings[2]
                , (android.widget.ProgressBar) bindings[3]
        );
        this.mboundView0 =  (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the bits is the whole pass: with no variables there is nothing to write to the
        // views.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
