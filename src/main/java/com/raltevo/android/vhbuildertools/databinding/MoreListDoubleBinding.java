/*
 * Concrete binding that shows a DoubleItem's title and subtitle in a root LinearLayout, making the
 * title selectable when the item is copyable. setItem stores the item in mItem and sets dirty bit
 * 0x1, while invalidateAll sets 0x2. executeBindings snapshots and clears the bits, and if either
 * is set it reads all three item properties and pushes them to the views together.
 */
package com.raltevo.android.vhbuildertools.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class MoreListDoubleBinding extends DoubleTitleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;

    public MoreListDoubleBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 the root, 1 the title, 2 the subtitle; the private constructor passes
        // slot 2 before slot 1 to match the parent's parameter order.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private MoreListDoubleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[1]);
        this.doubleSubtitle.setTag(null);
        this.doubleTitle.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);

        this.setRootTag(root);
        invalidateAll();
    }

    /**
     * Setting 0x2 alone is enough for a full pass because both checks in executeBindings test 0x3.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
        // 45 is the item variable id; other ids store nothing and return false.
        if (45 == variableId) {
            setItem((com.raltevo.android.vhbuildertools.flightfilter.ListItem.DoubleItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable com.raltevo.android.vhbuildertools.flightfilter.ListItem.DoubleItem item) {
        this.mItem = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(45);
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
        com.raltevo.android.vhbuildertools.flightfilter.ListItem.DoubleItem item = this.mItem;
        // These defaults stand when the item is null: both texts become null and the title becomes
        // non-selectable.
        java.lang.String itemSubtitle = null;
        java.lang.String itemTitle = null;
        boolean itemCopyable = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // All three getters run together, so any item change refreshes every view. For
                // example, after construction dirtyFlags is 0x2, and 0x2 & 0x3 is nonzero, so a
                // null item clears both texts.
                if (item != null) {
                    // read item.subtitle
                    itemSubtitle = item.getSubtitle();
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.copyable
                    itemCopyable = item.isCopyable();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.doubleSubtitle, itemSubtitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.doubleTitle, itemTitle);
            // setTextIsSelectable exists from API level 11, so devices below that skip only the
            // selectability step.
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                this.doubleTitle.setTextIsSelectable(itemCopyable);
            }
        }
    }
}
