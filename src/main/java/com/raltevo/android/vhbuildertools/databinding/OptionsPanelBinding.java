/*
 * Wraps a bottom-sheet layout with two images, two texts, two buttons and a modal view, none of
 * which is bound to data. The only state is a dirty flag. invalidateAll sets it and requests a
 * rebind, executeBindings just clears it, and hasPendingBindings reports whether that clearing has
 * happened yet.
 */
package com.raltevo.android.vhbuildertools.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.raltevo.android.vhbuildertools.injection.Id;

public class OptionsPanelBinding extends InflightNetworkModalBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Slots 1 to 7 of the eight-slot array are views found by id; slot 0 is the root FrameLayout.
     */
    private static final SparseIntArray viewsWithIds;

    private long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(Id.modal_first_image, 1);
        sparseIntArray.put(Id.modal_second_image, 2);
        sparseIntArray.put(Id.modal_second_text, 3);
        sparseIntArray.put(Id.modal_first_text, 4);
        sparseIntArray.put(Id.modal_second_button, 5);
        sparseIntArray.put(Id.modal_first_button, 6);
        sparseIntArray.put(Id.modal_view, 7);
    }

    public OptionsPanelBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        // With nothing to bind, clearing the flags is the whole pass, and afterwards
        // hasPendingBindings returns false.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 only marks that a pass is due.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    private OptionsPanelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the parent constructor: modal view, first image, first and
        // second buttons, first and second texts, second image, root.
        super(bindingComponent, root, 0, (View) bindings[7], (ImageView) bindings[1], (MaterialButton) bindings[6], (MaterialButton) bindings[5], (TextView) bindings[4], (TextView) bindings[3], (ImageView) bindings[2], (FrameLayout) bindings[0]);
        this.dirtyFlags = -1L;
        this.standardBottomSheet.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The observed-field count is 0, so no registered object can report a change.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any id is acknowledged with true and the value is not stored anywhere; this binding
        // keeps no variables.
        return true;
    }
}
