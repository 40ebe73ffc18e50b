/*
 * Binds the reservation PDF screen layout, whose root is a linear layout holding an app bar, a
 * toolbar, a ViewPager2 of pages and a progress bar. It has no bindable variables, so binding only
 * resolves the views once in the constructor; executeBindings just clears the dirty flag. The view
 * fields themselves live in ReservationBinding.
 */
package com.raltevo.android.vhbuildertools.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.raltevo.android.vhbuildertools.Id;
import com.google.android.material.appbar.AppBarLayout;

public class MenuPdfActivityBinding extends ReservationBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;

    static {
        // Maps view ids that carry no binding tag to fixed slots 1 to 4 in the array that
        // mapBindings returns; slot 0 holds the root.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(Id.app_bar, 1);
        sparseIntArray.put(Id.reservation_toolbar, 2);
        sparseIntArray.put(Id.pdf_view_pager, 3);
        sparseIntArray.put(Id.progressbar, 4);
    }

    public MenuPdfActivityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root plus the four ids registered in the static block.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id, even though no variable is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private MenuPdfActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Unpacks slots 1 to 4 and the root by index, in the parent's parameter order: app bar,
        // pager, progress bar, container and toolbar.
        super(bindingComponent, root, 0, (AppBarLayout) bindings[1], (ViewPager2) bindings[3], (ProgressBar) bindings[4], (LinearLayout) bindings[0], (Toolbar) bindings[2]);
        this.mDirtyFlags = -1L;
        // Only the root container's tag is cleared; the other four views were found by id, not by
        // tag.
        this.reservationContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
