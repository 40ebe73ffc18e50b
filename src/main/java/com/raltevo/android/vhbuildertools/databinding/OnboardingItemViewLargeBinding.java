/*
 * Binds a large onboarding item layout that has no variables; it only locates the root, image,
 * title and body views. executeBindings just clears the dirty flags, setVariable accepts every id
 * without storing anything, and onFieldChange never reports a change.
 */
package com.raltevo.android.vhbuildertools.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class OnboardingItemViewLargeBinding extends OnboardingItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Filled in the static block below, before any constructor runs, with the id lookup for slots
     * 1 to 3.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    private final LinearLayout rootLayout;
    private long mDirtyFlags = -1L;

    public OnboardingItemViewLargeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private OnboardingItemViewLargeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because nothing is observed. From the id map, slot 3 is the
        // body, 1 the image and 2 the title; slot 0 is the root LinearLayout kept here.
        super(bindingComponent, root, 0, (TextView) bindings[3], (ImageView) bindings[1], (TextView) bindings[2]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Only resets the flags, since there are no variables to write into the views.
     */
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {
        // These slot numbers must match the casts in the private constructor.
        sViewsWithIds.put(com.raltevo.android.vhbuildertools.AppResources.Id.onboarding_image, 1);
        sViewsWithIds.put(com.raltevo.android.vhbuildertools.AppResources.Id.onboarding_title, 2);
        sViewsWithIds.put(com.raltevo.android.vhbuildertools.AppResources.Id.onboarding_body, 3);
    }
}
