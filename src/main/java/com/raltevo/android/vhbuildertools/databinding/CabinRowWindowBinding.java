/*
 * Concrete binding that shows a WindowItem's icon in the row's root ImageView. setWindowItem
 * stores the item, sets dirty bit 0x1 and schedules a rebind, while invalidateAll sets bit 0x2 for
 * a full refresh. executeBindings later reads and clears the bits under the object's lock and
 * applies the icon if either bit is set.
 */
package com.raltevo.android.vhbuildertools.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class CabinRowWindowBinding extends WindowItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Starts with every bit set, but the constructor's invalidateAll call replaces this with 0x2
     * before any pass runs.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ImageView mboundView0;

    public CabinRowWindowBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects one view, the root at index 0, since neither included layouts nor
        // id-mapped views are declared.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private CabinRowWindowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (ImageView) bindings[0];
        this.mboundView0.setTag(null);

        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment drops any pending item bit. That is harmless because 0x2 alone
            // passes the 0x3 check in executeBindings.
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
        // 100 is the windowItem variable id; any other id stores nothing and returns false.
        if (100 == variableId) {
            setWindowItem((com.raltevo.android.vhbuildertools.seatmap2.WindowItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /* (non-Javadoc)
     * @see com.raltevo.android.vhbuildertools.databinding.WindowItemBinding#setWindowItem(@Nullable com.raltevo.android.vhbuildertools.seatmap2.WindowItem)
     */
    @Override
    public void setWindowItem(@Nullable com.raltevo.android.vhbuildertools.seatmap2.WindowItem windowItem) {
        this.windowItem = windowItem;
        synchronized (this) {
            // Guarded by the same lock executeBindings uses to read and clear the flags, so a bit
            // set during a pass is kept for the next one.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(100);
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
            // Snapshot, then clear: a setter running after this point sets a fresh bit and
            // schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.raltevo.android.vhbuildertools.seatmap2.WindowItem windowItem = this.windowItem;
        android.graphics.drawable.Drawable windowItemIcon = null;

        // 0x3 accepts either the item bit or the refresh bit. For example, right after
        // construction dirtyFlags is 0x2, and 0x2 & 0x3 is nonzero, so the icon is read and
        // applied.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item the icon stays null and is passed on as null.
                if (windowItem != null) {
                    // read windowItem.icon
                    windowItemIcon = windowItem.getIcon();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView0, windowItemIcon);
        }
    }
}
