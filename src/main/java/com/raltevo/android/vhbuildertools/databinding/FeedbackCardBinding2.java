/*
 * Binds a feedback card layout that has no data variables. The public constructor maps the root
 * view tree into a five-slot array and hands the card, content layout, title, message and icon
 * views to the superclass, then schedules one binding pass. Since nothing is bound, the dirty flag
 * only tracks whether that first pass has run, and executeBindings clears it without touching any
 * view.
 */
package com.raltevo.android.vhbuildertools.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.raltevo.android.vhbuildertools.Id;

public class FeedbackCardBinding2 extends FeedbackCardBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is the root card, so these ids
     * take slots 1 to 4, matching the casts in the private constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long dirtyFlags;

    static {
        sViewsWithIds.put(Id.feedback_card_content, 1);
        sViewsWithIds.put(Id.feedback_card_title, 2);
        sViewsWithIds.put(Id.feedback_card_message, 3);
        sViewsWithIds.put(Id.feedback_card_icon, 4);
    }

    public FeedbackCardBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FeedbackCardBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (MaterialCardView) bindings[0], (ImageView) bindings[4], (TextView) bindings[3], (ConstraintLayout) bindings[1], (TextView) bindings[2]);
        // Starts with every bit set so the object counts as dirty during construction;
        // invalidateAll then narrows it to the single bit 1.
        this.dirtyFlags = -1;
        this.feedbackCardView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id without storing anything, as this binding has no variable
        // fields to set.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
