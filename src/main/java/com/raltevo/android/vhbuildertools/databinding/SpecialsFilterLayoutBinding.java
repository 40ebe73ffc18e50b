/*
 * Concrete binding for a specials filter layout that has no variables. It locates a title TextView
 * and a FlexboxLayout by id and passes them to SpecialsFilterLayoutBinding2. Its single dirty flag
 * is set by invalidateAll and cleared by executeBindings, which applies nothing to the views.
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

import com.raltevo.android.vhbuildertools.strings.ViewIds;
import com.google.android.flexbox.FlexboxLayout;

public class SpecialsFilterLayoutBinding extends SpecialsFilterLayoutBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Maps each view id to a slot in the bindings array: the title to 1 and the flexbox to 2;
        // the private constructor reads them back by those indices.
        sViewsWithIds.put(ViewIds.specials_filter_title, 1);
        sViewsWithIds.put(ViewIds.specials_filter_flexbox, 2);
    }

    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;

    public SpecialsFilterLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root at 0 plus the two id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private SpecialsFilterLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes the flexbox (slot 2) before the title (slot 1).
        super(bindingComponent, root, 0, (FlexboxLayout) bindings[2], (TextView) bindings[1]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);

        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The only bit this class uses; it just marks that a pass is pending.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Stores nothing, yet reports true for every id.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the flag, so hasPendingBindings returns false after the first pass.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
