/*
 * Binds a screen layout with an app bar, a toolbar, a RecyclerView and a fragment container, all
 * found by view id and handed to the base class. It declares no variables and observes no fields,
 * so its dirty flag only tracks whether the initial binding pass has run.
 */
package com.raltevo.android.vhbuildertools.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import com.raltevo.android.vhbuildertools.Id;
import com.google.android.material.appbar.AppBarLayout;

public class VelocityActivityBinding extends VelocityActivityBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    private long dirtyFlags = -1L;

    static {
        // There are no included layouts; the four child views are found by id into slots 1 to 4,
        // with the root in slot 0.
        includes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(Id.velocity_app_bar, 1);
        sViewsWithIds.put(Id.velocity_toolbar, 2);
        sViewsWithIds.put(Id.velocity_recycler, 3);
        sViewsWithIds.put(Id.velocity_fragment_container, 4);
    }

    public VelocityActivityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, sViewsWithIds));
    }

    private VelocityActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // With a local field count of 0, nothing is registered, so onFieldChange has no field to
        // handle.
        super(bindingComponent, root, 0,
                (RecyclerView) bindings[3],
                (Toolbar) bindings[2],
                (ConstraintLayout) bindings[0],
                (AppBarLayout) bindings[1],
                (FragmentContainerView) bindings[4]
        );
        // activityContainer is the root from slot 0; its mapping tag is cleared before the root
        // gets the binding tag.
        this.activityContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings clears the flag, then false
            // until invalidateAll sets it again.
            if (dirtyFlags != 0) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There are no bindings to apply; clearing the flag is the only effect of a pass.
            dirtyFlags = 0;
        }
    }
}
