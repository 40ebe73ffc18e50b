/*
 * Concrete binding for a ConstraintLayout row whose text view and image are handed to
 * EligibilityItemBinding. setEligibleLabel stores the label, raises bit 0x1, notifies observers
 * and schedules a rebind. executeBindings then copies the label into the text view. Bit 0x2 is the
 * full-rebind bit from invalidateAll, which the constructor calls so that the first pass always
 * runs.
 */
package com.raltevo.android.vhbuildertools.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.raltevo.android.vhbuildertools.AppResources;

/**
 * Binds a single text variable (id 91) to eligibleText; the image view is mapped by id only and has no
 * binding expressions.
 */
public class TextInclusionBinding extends EligibilityItemBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The image fills slot 2 by view id, while slots 0 and 1 come from binding tags, which
        // gives the 3 slots requested.
        sViewsWithIds.put(AppResources.Id.inclusionImage, 2);
    }
    @NonNull
    private final ConstraintLayout layoutRoot;

    public TextInclusionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private TextInclusionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppCompatTextView) bindings[1], (AppCompatImageView) bindings[2]
        );
        this.layoutRoot = (ConstraintLayout) bindings[0];
        this.layoutRoot.setTag(null);
        // Only tag-mapped views have their tag cleared, and the image was found by id.
        this.eligibleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // Any other id returns false, which tells the caller the variable is not used by this
        // layout.
        if (91 == variableId) {
            // A non-String value throws ClassCastException here, while null is passed through and
            // later shown as empty text.
            setEligibleLabel((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEligibleLabel(@Nullable String text) {
        this.mEligibleLabel = text;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing under the lock keeps a label set during this pass for the next
            // one.
            mDirtyFlags = 0;
        }
        java.lang.String textt = this.mEligibleLabel;

        // 0x3 covers both the label bit and the full-rebind bit, so the first pass writes the
        // label even if it was never set.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.eligibleText, textt);
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
