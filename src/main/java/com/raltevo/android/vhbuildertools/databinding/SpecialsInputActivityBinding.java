/*
 * Concrete binding for the specials input screen that has no variables. It finds the close image,
 * container, action button and clear button by id and hands them to ActivityInputBinding. The
 * dirty flag only tracks whether a pass is pending, and executeBindings clears it without setting
 * any view values.
 */
package com.raltevo.android.vhbuildertools.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.raltevo.android.vhbuildertools.strings.ViewIds;

public class SpecialsInputActivityBinding extends ActivityInputBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Ids map to slots 1 to 4; the root takes slot 0, which is why mapBindings is asked for
        // five.
        sViewsWithIds.put(ViewIds.specials_input_close, 1);
        sViewsWithIds.put(ViewIds.specials_input_container, 2);
        sViewsWithIds.put(ViewIds.specials_input_action, 3);
        sViewsWithIds.put(ViewIds.specials_input_clear, 4);
    }

    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;

    public SpecialsInputActivityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private SpecialsInputActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed as 3, 4, 1, 2 (action, clear, close, container) to fit the parent's
        // parameter order; changing the id table or that order requires changing the other.
        super(bindingComponent, root, 0, (com.telmebex.vaapp.legacy.common.views.CardButton) bindings[3], (com.telmebex.vaapp.legacy.common.views.CardButton) bindings[4], (android.widget.ImageView) bindings[1], (android.widget.FrameLayout) bindings[2]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);

        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit is enough, since executeBindings has nothing to distinguish.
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
        // Every variable id is reported as set, although nothing is stored.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is bound here; clearing the flag makes hasPendingBindings return false.
            mDirtyFlags = 0;
        }
    }
}
