/*
 * Binds a scrollable content layout that has no variables or expressions. The static table assigns
 * eight view ids to slots 1–8 of the array that mapBindings fills, and the root NestedScrollView
 * takes slot 0. The constructor passes those eight views to the parent, then calls invalidateAll,
 * which sets the only dirty bit and schedules a rebind. executeBindings just clears the flags, and
 * hasPendingBindings reports whether that has happened. mDirtyFlags is always accessed under
 * synchronized(this).
 */
package com.raltevo.android.vhbuildertools.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ScrollableContentBindingImpl extends ScrollableContentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id's index is its slot in the bindings array; slot 0 is kept for the root.
        sViewsWithIds.put(com.raltevo.android.vhbuildertools.injection.Id.buttonClose, 1);
        sViewsWithIds.put(com.raltevo.android.vhbuildertools.injection.Id.scrollableContentTitle, 2);
        sViewsWithIds.put(com.raltevo.android.vhbuildertools.injection.Id.scrollableContentMessage, 3);
        sViewsWithIds.put(com.raltevo.android.vhbuildertools.injection.Id.scrollableContentSubtitle, 4);
        sViewsWithIds.put(com.raltevo.android.vhbuildertools.injection.Id.scrollableContentImage, 5);
        sViewsWithIds.put(com.raltevo.android.vhbuildertools.injection.Id.scrollableContentFooter, 6);
        sViewsWithIds.put(com.raltevo.android.vhbuildertools.injection.Id.buttonPrimary, 7);
        sViewsWithIds.put(com.raltevo.android.vhbuildertools.injection.Id.buttonSecondary, 8);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public ScrollableContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: the root plus the eight id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ScrollableContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent's parameter order, not slot order: for example the primary
        // button comes from slot 7 but is passed second, and the title from slot 2 is passed last.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[1]
            , (androidx.appcompat.widget.AppCompatButton) bindings[7]
            , (androidx.appcompat.widget.AppCompatButton) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // Clears the marker tag that mapBindings used to find the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment to 0x1, the only flag this layout defines.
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
        // There are no observable fields, so nothing is handled and false means no rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so the pass only clears the flags.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
