/*
 * Binds a terms dialog layout that includes two child bindings, an exit row section and exit row
 * buttons, and keeps them in step with this binding. The static block tells mapBindings to place
 * the buttons inside view slot 1 and the section inside slot 2, and the constructor registers both
 * as contained bindings. Invalidation, lifecycle owner and pending-binding checks are passed on to
 * both children. executeBindings disables the section on a full invalidation and then runs any
 * pending bindings of each child. mDirtyFlags uses bit 1 for section changes, bit 2 for button
 * changes and bit 4 for a full invalidation.
 */
package com.raltevo.android.vhbuildertools.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.raltevo.android.vhbuildertools.Id;
import com.raltevo.android.vhbuildertools.LayoutIds;

public class SeatSelectionExitRowTermsDialogFragmentBinding extends TermsAndConditionsBinding {
    /**
     * Six slots for the include table; only slots 1 and 2 receive includes in the static block.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(6);
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    private final NestedScrollView mboundView2;

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        // Checks its own flags under the lock first, then asks each child, so a pending change in
        // either included layout also counts.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.termsAndConditionsExitRowSection.hasPendingBindings()) {
            return true;
        }
        if (this.termsAndConditionsExitRowButtons.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id, stores nothing and returns true.
        return true;
    }

    public SeatSelectionExitRowTermsDialogFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 6 slots: 0 is the root coordinator, 1 the linear layout, 2 the scroll
        // view, 3 the section, 4 the buttons and 5 the toolbar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private SeatSelectionExitRowTermsDialogFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields, one for each included binding; the buttons come from slot 4 and the
        // section from slot 3.
        super(bindingComponent, root, 2, (SeatSelectionExitRowTermsButtonsBinding) bindings[4], (SeatSelectionExitRowTermsSectionBinding) bindings[3], (CoordinatorLayout) bindings[0], (Toolbar) bindings[5]);
        this.mDirtyFlags = -1;
        LinearLayout linearLayout = (LinearLayout) bindings[1];
        this.mboundView1 = linearLayout;
        linearLayout.setTag(null);
        NestedScrollView nestedScrollView = (NestedScrollView) bindings[2];
        this.mboundView2 = nestedScrollView;
        nestedScrollView.setTag(null);
        // Links both children to this binding as their container before the first invalidateAll,
        // which also invalidates them.
        setContainedBinding(this.termsAndConditionsExitRowButtons);
        setContainedBinding(this.termsAndConditionsExitRowSection);
        this.termsAndConditionsLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    static {
        // Each setIncludes call gives the view slot that hosts the include, the layout tag, the
        // bindings slot that receives the child binding, and the layout resource.
        sIncludes.setIncludes(1, new String[]{"seat_selection_exit_row_terms_buttons"}, new int[]{4}, new int[]{LayoutIds.seatSelectionExitRowTermsButtons});
        sIncludes.setIncludes(2, new String[]{"seat_selection_exit_row_terms_section"}, new int[]{3}, new int[]{LayoutIds.seatSelectionExitRowTermsSection});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(Id.termsAndConditionsToolbar, 5);
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 alone marks a full invalidation; each child is invalidated as well before this
            // binding asks for a rebind.
            this.mDirtyFlags = 4;
        }
        this.termsAndConditionsExitRowSection.invalidateAll();
        this.termsAndConditionsExitRowButtons.invalidateAll();
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the section binding and 1 is the buttons binding; any other id reports
        // no change.
        if (localFieldId == 0) {
            return onSectionChanged((SeatSelectionExitRowTermsSectionBinding) object, fieldId);
        }
        if (localFieldId != 1) {
            return false;
        }
        return onButtonsChanged((SeatSelectionExitRowTermsButtonsBinding) object, fieldId);
    }

    private boolean onSectionChanged(SeatSelectionExitRowTermsSectionBinding termsAndConditionsExitRowSection, int fieldId) {
        // Only fieldId 0 marks the section dirty (bit 1); any other field id returns false, so no
        // rebind is requested.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onButtonsChanged(SeatSelectionExitRowTermsButtonsBinding termsAndConditionsExitRowButtons, int fieldId) {
        // Same rule as for the section, but it sets bit 2.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.termsAndConditionsExitRowSection.setLifecycleOwner(lifecycleOwner);
        this.termsAndConditionsExitRowButtons.setLifecycleOwner(lifecycleOwner);
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // The section is disabled only on a full invalidation, which the constructor triggers, and
        // not when a child reports a change.
        if ((dirtyFlags & 4) != 0) {
            this.termsAndConditionsExitRowSection.setEnabled(Boolean.FALSE);
        }
        // Each child runs its own pending bindings here, so the whole dialog is bound in one pass.
        ViewDataBinding.executeBindingsOn(this.termsAndConditionsExitRowSection);
        ViewDataBinding.executeBindingsOn(this.termsAndConditionsExitRowButtons);
    }
}
