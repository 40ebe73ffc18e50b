/*
 * Binds the velocity cards screen: a relative layout root holding a VelocityCardsContainer and a
 * TabLayout of tabs. The constructor finds both children by id through mapBindings and passes them
 * up to VelocityCardsBinding. With no variables or expressions, later rebinds only clear the dirty
 * flag.
 */
package com.raltevo.android.vhbuildertools.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.raltevo.android.vhbuildertools.Id;
import com.google.android.material.tabs.TabLayout;
import com.telmebex.vaapp.legacy.screens.velocityAccount.VelocityCardsContainer;

public class VelocityCardsContainerBinding extends VelocityCardsBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;

    @NonNull
    private final RelativeLayout mboundView0;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Slots 1 and 2 hold the cards container and the tabs; slot 0 is the root.
        sparseIntArray.put(Id.velocity_cards_container, 1);
        sparseIntArray.put(Id.velocity_cards_tabs, 2);
    }

    public VelocityCardsContainerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root and the two registered ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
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
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private VelocityCardsContainerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is cast to VelocityCardsContainer and slot 2 to TabLayout; a layout whose views
        // at those ids have other types fails here with a ClassCastException.
        super(bindingComponent, root, 0, (VelocityCardsContainer) bindings[1], (TabLayout) bindings[2]);
        this.mDirtyFlags = -1L;
        RelativeLayout relativeLayout = (RelativeLayout) bindings[0];
        this.mboundView0 = relativeLayout;
        // Only the root carries a binding tag that needs clearing; the children were found by id.
        relativeLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
