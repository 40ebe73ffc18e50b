/*
 * Wraps a frame layout that includes one disclaimer layout and hands binding work to the included
 * binding. It keeps a single dirty bit of its own, set by invalidateAll and cleared by
 * executeBindings. Invalidation, pending-binding checks, the lifecycle owner and binding execution
 * are all passed through to the nested binding.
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

import com.raltevo.android.vhbuildertools.resources.R;

public class SeatSelectionDisclaimerGridBinding extends BaseDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1;
    @NonNull
    private final FrameLayout rootFrame;
    @Nullable
    private final ViewBindingBase seatSelectionDisclaimer;

    static {
        IncludedLayouts includedLayouts = new IncludedLayouts(2);
        sIncludes = includedLayouts;
        // Declares that the view at slot 0 includes the disclaimer layout, whose binding lands in
        // slot 1 of the two-slot array.
        includedLayouts.setIncludes(0, new String[]{"seat_selection_disclaimer"}, new int[]{1}, new int[]{R.layout.seat_selection_disclaimer});
    }

    public SeatSelectionDisclaimerGridBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 2, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        this.seatSelectionDisclaimer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts, so the frame reports pending bindings
        // if either level has them.
        if (this.seatSelectionDisclaimer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int i, @Nullable Object obj) {
        // Accepts every id without storing anything; no variable reaches the included binding
        // through this method.
        return true;
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.seatSelectionDisclaimer.setLifecycleOwner(lifecycleOwner);
    }

    private SeatSelectionDisclaimerGridBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, 0);
        ViewBindingBase viewBindingBase = (ViewBindingBase) objArr[1];
        // Assigned before the constructor's final invalidateAll, which calls invalidateAll on this
        // field and would fail if it were still null.
        this.seatSelectionDisclaimer = viewBindingBase;
        // Links the included binding to this one as its container.
        setContainedBinding(viewBindingBase);
        FrameLayout frameLayout = (FrameLayout) objArr[0];
        this.rootFrame = frameLayout;
        frameLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
        // Runs the included binding's pending bindings right after the local flag is cleared.
        executeBindingsOn(this.seatSelectionDisclaimer);
    }
}
