/*
 * Binding for a FrameLayout root that includes one nested layout,
 * seat_selection_request_disclaimer_section, and has no variables of its own. Most of its work is
 * forwarding: executeBindings runs the nested binding, and hasPendingBindings also asks it.
 * invalidateAll invalidates it too, and setLifecycleOwner passes the owner down, so the included
 * section stays in step with this binding.
 */
package com.raltevo.android.vhbuildertools.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.raltevo.android.vhbuildertools.LayoutIds;

public class SeatSelectionDisclaimerBinding extends ViewBindingBase {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEW_IDS = null;
    private long dirtyFlags;
    @NonNull
    private final FrameLayout mboundView0;
    @Nullable
    private final ViewBindingBase2 mboundView1;

    static {
        // IncludedLayouts is sized for the two slots: the include sits inside slot 0, the root,
        // and its binding fills slot 1.
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(2);
        INCLUDES = includedLayouts;
        includedLayouts.setIncludes(0, new String[]{"seat_selection_request_disclaimer_section"}, new int[]{1}, new int[]{LayoutIds.seat_selection_request_disclaimer_section});
    }

    public SeatSelectionDisclaimerBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 2, INCLUDES, VIEW_IDS));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        // Runs the included binding's pending work, even though this binding has nothing of its
        // own to bind.
        ViewDataBinding.executeBindingsOn(this.mboundView1);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included section also counts as pending here.
        if (this.mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        // The child is invalidated before the rebind is requested, so that rebind also refreshes
        // the section.
        this.mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.mboundView1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
            // Accepts any id and stores nothing.
            return true;
    }

    private SeatSelectionDisclaimerBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, 0);
        this.dirtyFlags = -1;
        ViewBindingBase2 disclaimerSection = (ViewBindingBase2) bindings[1];
        this.mboundView1 = disclaimerSection;
        // Registers the included binding as a child of this one before invalidateAll below
        // invalidates it.
        setContainedBinding(disclaimerSection);
        FrameLayout frameLayout = (FrameLayout) bindings[0];
        this.mboundView0 = frameLayout;
        frameLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
