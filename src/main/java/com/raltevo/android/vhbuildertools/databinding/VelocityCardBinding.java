/*
 * Binds a velocity card layout that has no variables. The constructor takes thirteen views from
 * the array built by mapBindings and passes them to PlaneCardBinding, while the bind pass only
 * clears a pending flag. The root container is found by its binding tag in slot 0, and the twelve
 * other views are found by id through sViewsWithIds.
 */
package com.raltevo.android.vhbuildertools.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.raltevo.android.vhbuildertools.AppResources;

public class VelocityCardBinding extends PlaneCardBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        SparseIntArray sparseIntArray = new SparseIntArray();
        // Maps each view id to its slot in the array. Slots 1 to 12 must match the indices the
        // private constructor reads, or the casts there fail or the wrong view reaches a parent
        // field.
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(AppResources.Id.cardHeaderText, 1);
        sparseIntArray.put(AppResources.Id.cardLabelText, 2);
        sparseIntArray.put(AppResources.Id.cardValueText, 3);
        sparseIntArray.put(AppResources.Id.cardDetailsLayout, 4);
        sparseIntArray.put(AppResources.Id.cardDetailsDivider, 5);
        sparseIntArray.put(AppResources.Id.cardFooterDivider, 6);
        sparseIntArray.put(AppResources.Id.cardFooterIcon, 7);
        sparseIntArray.put(AppResources.Id.cardLogoContainer, 8);
        sparseIntArray.put(AppResources.Id.cardLogo, 9);
        sparseIntArray.put(AppResources.Id.cardFooterBadge, 10);
        sparseIntArray.put(AppResources.Id.cardFooterLogo, 11);
        sparseIntArray.put(AppResources.Id.cardFooterText, 12);
    }

    public VelocityCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots: slot 0 is the root, and slots 1 to 12 come from the id map above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            // No view is updated. Clearing the bit is enough for hasPendingBindings to report
            // false.
            this.mDirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id and value and stores nothing.
        return true;
    }

    private VelocityCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent's parameter order, not slot order. For example, slot 12
        // (footer text) comes second and slot 1 (header text) ninth, so changing the id map also
        // means changing these indices.
        super(bindingComponent, root, 0, (LinearLayout) bindings[0], (TextView) bindings[12], (TextView) bindings[2], (TextView) bindings[3], (ImageView) bindings[9], (FrameLayout) bindings[8], (View) bindings[5], (ConstraintLayout) bindings[4], (TextView) bindings[1], (ImageView) bindings[11], (ImageView) bindings[10], (ImageView) bindings[7], (View) bindings[6]);
        this.mDirtyFlags = -1L;
        // cardContainer is the parent's field for slot 0, the only tagged view, and its binding
        // tag is cleared. The id-mapped views are left as found.
        this.cardContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
