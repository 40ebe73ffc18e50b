/*
 * Concrete binding for a specials section made of a title text, a see-all card button and a
 * RecyclerView inside a root RelativeLayout. setTitle sets dirty bit 0x1, setClickListener sets
 * 0x2, and both store into fields declared by HomeSpecialsBinding. invalidateAll sets 0x4.
 * executeBindings snapshots and clears the bits under the lock, then applies each view update only
 * when its own bit or the full-refresh bit is present.
 */
package com.raltevo.android.vhbuildertools.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class HomeSpecialsContainerBinding extends HomeSpecialsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    private long mDirtyFlags = -1L;
    @NonNull
    private final RelativeLayout mboundView0;

    public HomeSpecialsContainerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots are filled: 0 the root, 1 the see-all button, 2 the title, 3 the list; the
        // private constructor's casts rely on these indices.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private HomeSpecialsContainerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent expects list, button, title in that order, so the slots are passed as 3, 1,
        // 2; changing either side means changing the other.
        super(bindingComponent, root, 0, (androidx.recyclerview.widget.RecyclerView) bindings[3], (com.telmebex.vaapp.legacy.common.views.CardButton) bindings[1], (android.widget.TextView) bindings[2]);
        this.homeSpecialsList.setTag(null);
        this.homeSpecialsSeeAll.setTag(null);
        this.homeSpecialsTitle.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);

        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces, not ORs, pending bits; 0x4 appears in every mask in executeBindings, so
            // all three updates run.
            mDirtyFlags = 0x4L;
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
        boolean variableSet = true;
        // 93 selects the title and 49 the click listener; other ids store nothing and return
        // false.
        if (93 == variableId) {
            setTitle((java.lang.String) variable);
        } else if (49 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitleText = Title;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(93);
        super.requestRebind();
    }

    public void setClickListener(@Nullable android.view.View.OnClickListener clickListener) {
        this.mSeeAllClickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read after the flags are cleared; a setter racing with this pass re-sets its
        // bit, so the next pass picks up its value.
        java.lang.String titleText = this.mTitleText;
        android.view.View.OnClickListener clickListener = this.mSeeAllClickListener;

        // No variable affects nested scrolling, so only a full refresh disables it; after
        // construction the flags are 0x4, so it runs on the first pass.
        if ((dirtyFlags & 0x4L) != 0) {
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.homeSpecialsList.setNestedScrollingEnabled(false);
            }
        }
        // 0x6 is listener bit 0x2 or refresh bit 0x4; a title-only change (0x1 & 0x6 == 0) skips
        // this.
        if ((dirtyFlags & 0x6L) != 0) {
            this.homeSpecialsSeeAll.setOnClickListener(clickListener);
        }
        // 0x5 is title bit 0x1 or refresh bit 0x4; a listener-only change (0x2 & 0x5 == 0) leaves
        // the title alone.
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.homeSpecialsTitle, titleText);
        }
    }
}
