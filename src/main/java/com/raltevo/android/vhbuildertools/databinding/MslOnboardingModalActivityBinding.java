/*
 * Binds a modal onboarding layout that has views but no variables or binding expressions. Ten
 * views are looked up once: slot 0 is the NestedScrollView, and the nine id-carrying children take
 * the slots given by the static id table. All views except the scroll view are handed to the
 * superclass. The dirty flag only tracks whether the first bind has run, and executeBindings
 * writes nothing to the views.
 */
package com.raltevo.android.vhbuildertools.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.raltevo.android.vhbuildertools.AppResources;

public class MslOnboardingModalActivityBinding extends MslOnboardingModalBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each put maps a view id to its slot in the array that mapBindings returns. The
        // constructor casts by these slot numbers, so a changed number here must be matched in the
        // super call.
        sViewsWithIds.put(AppResources.Id.onboardingContent, 1);
        sViewsWithIds.put(AppResources.Id.closeButton, 2);
        sViewsWithIds.put(AppResources.Id.onboardingImage, 3);
        sViewsWithIds.put(AppResources.Id.onboardingHeading, 4);
        sViewsWithIds.put(AppResources.Id.onboardingSubheading, 5);
        sViewsWithIds.put(AppResources.Id.onboardingBody, 6);
        sViewsWithIds.put(AppResources.Id.onboardingFooter, 7);
        sViewsWithIds.put(AppResources.Id.primaryButton, 8);
        sViewsWithIds.put(AppResources.Id.secondaryButton, 9);
    }

    /**
     * Starts as all ones. invalidateAll in the constructor sets it to 0x1, the only bit this
     * binding uses, and executeBindings clears it.
     */
    private long mDirtyFlags = -1;

    @NonNull
    private final NestedScrollView scrollView;

    public MslOnboardingModalActivityBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: slot 0 is the scroll view and slots 1 to 9 are filled from the id table
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private MslOnboardingModalActivityBinding(
            androidx.databinding.DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        // Arguments follow the superclass parameter order, not slot order. For example, slot 2,
        // the closeButton entry, is passed first, and slot 1, the onboardingContent entry, is
        // passed last.
        super(
                bindingComponent,
                root,
                0,
                (AppCompatImageButton) bindings[2],
                (AppCompatButton) bindings[8],
                (AppCompatButton) bindings[9],
                (TextView) bindings[7],
                (TextView) bindings[4],
                (ImageView) bindings[3],
                (TextView) bindings[6],
                (TextView) bindings[5],
                (ConstraintLayout) bindings[1]
        );
        this.scrollView = (NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Only clears the flags. With no expressions there is nothing to push, and clearing is what
     * lets hasPendingBindings return false.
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
     * No variable is stored for any id; the value is ignored and true is returned.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
