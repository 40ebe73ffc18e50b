/*
 * Binding for a passenger-edit screen with no bindable variables; it only locates views and
 * exposes them through its base class. The static id map tells mapBindings which slot each view id
 * fills. The constructor passes slots 2 to 7 to the base class and keeps the root
 * CoordinatorLayout (slot 0) and an inner FrameLayout (slot 1) itself. executeBindings just clears
 * the dirty flag, so invalidateAll and hasPendingBindings only track whether a pass is due.
 */
package com.raltevo.android.vhbuildertools.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.raltevo.android.vhbuildertools.Id;
import com.google.android.material.tabs.TabLayout;
import com.telmebex.vaapp.legacy.common.views.CardButton;

public class PassengerEditActivityBinding extends PassengerEditBinding3 {
    @NonNull
    private final CoordinatorLayout rootLayout;
    @NonNull
    private final FrameLayout innerFrameLayout;
    @Nullable
    private static final IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIds = new SparseIntArray();
    /**
     * Bit 1 is the only meaningful bit; the initial -1 is replaced when the constructor calls
     * invalidateAll.
     */
    private long mDirtyFlags = -1;

    static {
        // Maps each view id to its slot, 2 through 7. Slots 0 and 1 are not listed; they come from
        // the views' binding tags, which the constructor clears.
        viewIds.put(Id.passenger_edit_toolbar, 2);
        viewIds.put(Id.passenger_edit_container, 3);
        viewIds.put(Id.passenger_edit_tabs, 4);
        viewIds.put(Id.passenger_edit_pager, 5);
        viewIds.put(Id.passenger_edit_save, 6);
        viewIds.put(Id.passenger_edit_progress, 7);
    }

    public PassengerEditActivityBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // Eight slots cover the two tagged layouts and the six id-mapped views.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 8, includedLayouts, viewIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There is nothing to bind, so clearing the flag is the whole pass and makes
            // hasPendingBindings false.
            this.mDirtyFlags = 0;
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
            this.mDirtyFlags = 1;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every id is reported as handled and the value is discarded; nothing is stored.
        return true;
    }

    private PassengerEditActivityBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // The base-class arguments are not in slot order: container 3, pager 5, progress 7, save
        // 6, tabs 4, toolbar 2.
        super(dataBindingComponent, view, 0, (FrameLayout) bindings[3], (ViewPager) bindings[5], (ProgressBar) bindings[7], (CardButton) bindings[6], (TabLayout) bindings[4], (Toolbar) bindings[2]);
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout = coordinatorLayout;
        coordinatorLayout.setTag(null);
        FrameLayout frameLayout = (FrameLayout) bindings[1];
        this.innerFrameLayout = frameLayout;
        frameLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
