/*
 * Binds a layout whose root LinearLayout holds a line view and a label TextView but has no data
 * variables, so its binding pass writes nothing to the views. The public constructor has
 * mapBindings fill a three-slot array from the root. The private constructor passes slots 1 and 2
 * to the superclass and keeps slot 0 as the root. The single dirty bit set by invalidateAll is
 * what hasPendingBindings reports and what executeBindings clears.
 */
package com.raltevo.android.vhbuildertools.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FlightNodeBinding extends FlightNodeBinding2  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout rootLayout;
    private long dirtyFlags;

    static {
        // Maps each view id to its slot in the array that mapBindings returns; the private
        // constructor reads slots 1 and 2 back by these numbers.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.raltevo.android.vhbuildertools.AppResources.Id.flightNodeLine, 1);
        sViewsWithIds.put(com.raltevo.android.vhbuildertools.AppResources.Id.flightNodeLabel, 2);
    }

    public FlightNodeBinding(@Nullable DataBindingComponent bindingComponent,
                             @NonNull View root) {
        // Size 3 covers slot 0 for the root plus the two id-mapped slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3,
                sIncludes, sViewsWithIds));
    }

    private FlightNodeBinding(DataBindingComponent bindingComponent, View root,
                              Object[] bindings) {
        super(bindingComponent, root, 0
                , (View) bindings[1]
                , (TextView) bindings[2]
        );
        // invalidateAll at the end of the constructor replaces this with 0x1.
        this.dirtyFlags = -1L;
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id and reports it as set, storing nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

}
