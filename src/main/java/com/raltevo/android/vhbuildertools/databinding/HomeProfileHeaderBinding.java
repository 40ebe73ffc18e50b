/*
 * Binds the home profile header layout. A static table maps twelve view ids to slots 1 to 12 of a
 * 13-slot bindings array, with the root LinearLayout in slot 0. The private constructor hands
 * those views to HomeBinding in its parameter order. No variable is stored, so the single dirty
 * bit only records invalidateAll and executeBindings just clears it.
 */
package com.raltevo.android.vhbuildertools.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.raltevo.android.vhbuildertools.resources.R;

public class HomeProfileHeaderBinding extends HomeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // The slot numbers are indexes into the array that mapBindings returns. For example,
        // home_profile_title lands in bindings[1] and home_profile_grid_value in bindings[12].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.home_profile_title, 1);
        sViewsWithIds.put(R.id.home_profile_subtitle, 2);
        sViewsWithIds.put(R.id.home_profile_image, 3);
        sViewsWithIds.put(R.id.home_profile_card_frame, 4);
        sViewsWithIds.put(R.id.home_profile_card_label, 5);
        sViewsWithIds.put(R.id.home_profile_card_button, 6);
        sViewsWithIds.put(R.id.home_profile_progress_label, 7);
        sViewsWithIds.put(R.id.home_profile_progress, 8);
        sViewsWithIds.put(R.id.home_profile_container, 9);
        sViewsWithIds.put(R.id.home_profile_grid, 10);
        sViewsWithIds.put(R.id.home_profile_grid_label, 11);
        sViewsWithIds.put(R.id.home_profile_grid_value, 12);
    }

    private long mDirtyFlags;
    @NonNull
    private final LinearLayout mboundView0;

    public HomeProfileHeaderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 covers root slot 0 plus the twelve id slots, so it must stay one above the largest
        // slot in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private HomeProfileHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts pick slots out of order to match HomeBinding's parameter list: bindings[9]
        // (home_profile_container) comes first and bindings[1] (home_profile_title) last.
        // Renumbering the table without updating these indexes would hand the wrong view to a
        // field.
        super(bindingComponent, root, 0,
                (android.widget.FrameLayout) bindings[9],
                (com.telmebex.vaapp.legacy.common.views.CardButton) bindings[6],
                (android.widget.FrameLayout) bindings[4],
                (android.widget.ProgressBar) bindings[8],
                (android.widget.TextView) bindings[7],
                (android.widget.TextView) bindings[5],
                (androidx.gridlayout.widget.GridLayout) bindings[10],
                (android.widget.TextView) bindings[12],
                (android.widget.ImageView) bindings[3],
                (android.widget.TextView) bindings[11],
                (android.widget.TextView) bindings[2],
                (android.widget.TextView) bindings[1]);
        // All bits are set until invalidateAll narrows the flags to 1.
        this.mDirtyFlags = -1L;
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the binding tag on the root once it is captured.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag and means a full rebind is pending.
            this.mDirtyFlags = 1L;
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
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No view depends on a variable, so clearing the flag is all a rebind does.
            this.mDirtyFlags = 0L;
        }
    }

}
