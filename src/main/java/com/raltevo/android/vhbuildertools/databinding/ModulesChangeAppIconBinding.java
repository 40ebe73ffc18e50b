/*
 * Binds the app icon list screen. A static table places list_toolbar and list_recycler in slots 1
 * and 2 of a three-slot bindings array, with the root CoordinatorLayout in slot 0. All three views
 * are passed to ListBinding. Nothing is bound, so the single dirty bit only records invalidateAll,
 * and executeBindings clears it.
 */
package com.raltevo.android.vhbuildertools.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.raltevo.android.vhbuildertools.resources.R;

public class ModulesChangeAppIconBinding extends ListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These slot indexes must match the casts in the private constructor and stay below the
        // size 3 passed to mapBindings.
        sViewsWithIds.put(R.id.list_toolbar, 1);
        sViewsWithIds.put(R.id.list_recycler, 2);
    }

    private long mDirtyFlags;

    public ModulesChangeAppIconBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ModulesChangeAppIconBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0],
                (androidx.recyclerview.widget.RecyclerView) bindings[2],
                (androidx.appcompat.widget.Toolbar) bindings[1]);
        this.mDirtyFlags = -1L;
        // Clears the binding tag that mapBindings used, now that the view is held.
        this.listContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Single flag: a full rebind is pending until executeBindings zeroes it.
            this.mDirtyFlags = 1L;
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
        return true;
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
