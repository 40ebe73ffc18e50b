/*
 * Wires a navigation screen whose layout has no bound expressions. It finds the fragment container
 * and bottom navigation bar by id and hands them to MainNavigationBinding. Its single dirty bit
 * only records whether a binding pass is pending, so hasPendingBindings turns false once
 * executeBindings has run.
 */
package com.raltevo.android.vhbuildertools.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.raltevo.android.vhbuildertools.AppResources;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public class NavigationActivityBinding extends MainNavigationBinding {
    
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    
    static {
        // navigationContainer goes to slot 1 and navigation to slot 2; slot 0 holds the root
        // ConstraintLayout, and the constructor reads all three by these indices.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(AppResources.navigationContainer, 1);
        sViewsWithIds.put(AppResources.navigation, 2);
    }
    
    private long mDirtyFlags = -1L;
    
    public NavigationActivityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    
    /**
     * Nothing is bound, so a pass only clears the flag.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    
    /**
     * Sets the one bit, 0x1, so hasPendingBindings is true until the next pass.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    
    /**
     * Returns true for any id without storing the value, because this binding has no variables.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
    
    private NavigationActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes the navigation bar first and the container second, so index 2
        // comes before index 1.
        super(bindingComponent, root, 0, (BottomNavigationView) bindings[2], (FragmentContainerView) bindings[1]);
        ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout = rootLayout;
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @NonNull
    private final ConstraintLayout rootLayout;
}
