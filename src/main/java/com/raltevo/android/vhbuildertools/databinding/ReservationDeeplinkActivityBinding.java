/*
 * Wraps a coordinator layout root and passes two id-mapped views, a toolbar and a container, to
 * ReservationDeeplinkBinding. With no variables or observed fields, the dirty flag only tracks
 * whether invalidateAll has run since the last executeBindings, which clears it without touching
 * any view.
 */
package com.raltevo.android.vhbuildertools.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.raltevo.android.vhbuildertools.app.R;

public class ReservationDeeplinkActivityBinding extends ReservationDeeplinkBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root, slot 1 the toolbar and slot 2 the container; the superclass receives
        // the container first.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.reservation_deeplink_container, 2);
    }

    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;

    private long mDirtyFlags = -1L;

    public ReservationDeeplinkActivityBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ReservationDeeplinkActivityBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // A field count of 0 means onFieldChange has nothing to route and returns false.
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[2]
                , (androidx.appcompat.widget.Toolbar) bindings[1]
        );
        this.coordinatorLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Clears the tag that mapBindings used to locate the root.
        this.coordinatorLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Stays nonzero until executeBindings clears it; hasPendingBindings reads only this
            // value.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id yields true, even though nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }
}
