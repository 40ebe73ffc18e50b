/*
 * Shows or hides a Lottie progress overlay from a boolean. setVariable routes id 33 to
 * setInProgress, which stores the flag, sets dirty bit 1, notifies listeners and requests a
 * rebind. executeBindings reads the flag and sets the overlay's visibility to VISIBLE when it is
 * true and GONE when it is false.
 */
package com.raltevo.android.vhbuildertools.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ProgressOverlayBinding extends ProgressOverlayBinding3 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    private long mDirtyFlags;

    public ProgressOverlayBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot: the root, which is itself the LottieAnimationView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ProgressOverlayBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (com.airbnb.lottie.LottieAnimationView) bindings[0]);
        this.mDirtyFlags = -1L;
        this.progressOverlay.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 forces the first pass to apply visibility before setInProgress is ever called.
            // mInProgress then defaults to false, so the overlay starts hidden.
            this.mDirtyFlags = 2L;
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
        if (33 == variableId) {
            // A null value throws NullPointerException when the Boolean is unboxed, and a value of
            // another type throws ClassCastException.
            setInProgress((Boolean) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setInProgress(boolean InProgress) {
        this.mInProgress = InProgress;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Copy, then clear under the lock, so a later setInProgress sets bit 1 again and
            // schedules its own pass.
            this.mDirtyFlags = 0L;
        }
        boolean inProgress = this.mInProgress;
        int inProgress1 = 0;

        if ((dirtyFlags & 3L) != 0L) {
            dirtyFlags |= inProgress ? 8L : 4L;
            // 0 and 8 are View.VISIBLE and View.GONE. For example, inProgress true gives 0 and the
            // overlay shows.
            inProgress1 = inProgress ? 0 : 8;
        }
        if ((dirtyFlags & 3L) != 0L) {

            this.progressOverlay.setVisibility(inProgress1);

        }
    }

}
