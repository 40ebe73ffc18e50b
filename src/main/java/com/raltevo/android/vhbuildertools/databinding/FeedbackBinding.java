/*
 * Binds a layout whose single mapped view is a FeedbackView, which it exposes through the
 * inherited feedbackCardView field. It has no variables and no observed fields, so a rebind only
 * clears its dirty state.
 */
package com.raltevo.android.vhbuildertools.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telmebex.vaapp.views.feedback.FeedbackView;

public class FeedbackBinding extends FeedbackCardBinding3 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    @Nullable
    private static final SparseIntArray includedViews = null;

    /**
     * Starts with every bit set, so the binding reports pending work until the constructor's
     * invalidateAll narrows it to the single full-rebind bit.
     */
    private long dirtyFlags = -1L;

    public FeedbackBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // Maps exactly one view from the layout, and index 0 becomes the FeedbackView.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 1, includedLayouts, includedViews));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public boolean setVariable(int i, @Nullable Object obj) {
        return true;
    }

    private FeedbackBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Passes zero observed local fields, which matches onFieldChange returning false for every
        // change.
        super(dataBindingComponent, view, 0, (FeedbackView) objArr[0]);
        this.feedbackCardView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
