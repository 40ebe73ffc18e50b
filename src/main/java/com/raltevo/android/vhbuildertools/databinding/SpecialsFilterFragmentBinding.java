/*
 * Wraps a nested scroll view root and hands five id-mapped views (two filter layouts, two filter
 * list layouts and a discrete seek bar) to SpecialsFilterBinding. It binds no variables, so the
 * dirty flag only records a pending invalidateAll, and executeBindings just clears it.
 */
package com.raltevo.android.vhbuildertools.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.raltevo.android.vhbuildertools.app.R;

public class SpecialsFilterFragmentBinding extends SpecialsFilterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.specials_filter_top_options, 1);
        sViewsWithIds.put(R.id.specials_filter_top_list, 2);
        sViewsWithIds.put(R.id.specials_filter_bottom_list, 3);
        sViewsWithIds.put(R.id.specials_filter_bottom_options, 4);
        // Slot 0 is the root and slots 1 to 5 follow this map; the superclass receives them in the
        // order 3, 4, 5, 2, 1.
        sViewsWithIds.put(R.id.specials_filter_seek_bar, 5);
    }

    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView root;

    private long mDirtyFlags = -1L;

    public SpecialsFilterFragmentBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        // The count of 6 sizes the bindings array for the root plus the five mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private SpecialsFilterFragmentBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.telmebex.vaapp.legacy.common.views.FilterListLayout) bindings[3]
                , (com.telmebex.vaapp.legacy.common.views.FilterLayout) bindings[4]
                , (com.telmebex.vaapp.legacy.common.views.DiscreteSeekBar) bindings[5]
                , (com.telmebex.vaapp.legacy.common.views.FilterListLayout) bindings[2]
                , (com.telmebex.vaapp.legacy.common.views.FilterLayout) bindings[1]
        );
        this.root = (androidx.core.widget.NestedScrollView) bindings[0];
        this.root.setTag(null);
        // Here root is the View parameter, which shadows the field of the same name; the field was
        // set from slot 0 just above.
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
            // Any nonzero value keeps hasPendingBindings true until the next executeBindings.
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
        // Returns true for every id without storing a value, because this binding holds no
        // variables.
        boolean variableSet = true;
        return variableSet;
    }
}
