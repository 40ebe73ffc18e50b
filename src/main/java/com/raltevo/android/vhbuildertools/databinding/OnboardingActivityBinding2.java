/*
 * Connects the onboarding layout's views to fields without binding any data. Four views found by
 * id are handed to the base class, and the root container is kept locally. No variables or
 * observed fields exist, so setVariable, onFieldChange and executeBindings only satisfy the
 * binding contract. The single dirty flag only reports pending work until the first binding pass
 * clears it.
 */
package com.raltevo.android.vhbuildertools.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.raltevo.android.vhbuildertools.strings.ViewIds;
import com.google.android.material.tabs.TabLayout;

public class OnboardingActivityBinding2 extends OnboardingActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        // The ids map to array indexes 1–4; index 0 is the root, found by its binding tag.
        viewIdMap.put(ViewIds.onboardingNextButton, 1);
        viewIdMap.put(ViewIds.onboardingSkipButton, 2);
        viewIdMap.put(ViewIds.onboardingPager, 3);
        viewIdMap.put(ViewIds.onboardingTabs, 4);
    }

    @NonNull
    private final ConstraintLayout rootContainer;
    private long mDirtyFlags = -1L;

    public OnboardingActivityBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root plus the four views listed above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, viewIdMap));
    }

    /**
     * This constructor maps objects instead of primitives so we need to avoid having a constructor
     * with the same type erasure as it is used to inflate the layout
     */
    private OnboardingActivityBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields. The casts follow the base constructor's parameter order, so the
        // tab layout at index 4 is passed before the pager at index 3.
        super(bindingComponent, root, 0
                , (Button) bindings[1]
                , (Button) bindings[2]
                , (TabLayout) bindings[4]
                , (ViewPager) bindings[3]
        );
        this.rootContainer = (ConstraintLayout) bindings[0];
        this.rootContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 is the only flag; it keeps hasPendingBindings true until executeBindings
            // runs.
            mDirtyFlags = 1;
        }
        requestRebind();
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every variable id and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No LiveData or observable is registered, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the flag so hasPendingBindings becomes false; no view is changed.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
