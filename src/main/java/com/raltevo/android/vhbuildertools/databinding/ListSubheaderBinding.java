/*
 * Binds a SubheaderItem to a single TextView that is also the layout root. The title becomes the
 * text, and the item's indented flag chooses which of two dimension resources is applied as top
 * padding. setData or setVariable stores the item in the parent's data field, sets bit 1 and
 * schedules a rebind, and invalidateAll sets bit 2. executeBindings clears the flags under the
 * lock and applies both values when either bit was set.
 */
package com.raltevo.android.vhbuildertools.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.raltevo.android.vhbuildertools.AppResources;
import com.raltevo.android.vhbuildertools.flightfilter.ListItem.SubheaderItem;

public class ListSubheaderBinding extends ItemDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final TextView labelView;
    /**
     * Bit 1 means the data changed and bit 2 means invalidateAll was called.
     */
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ListSubheaderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    @Override // com.raltevo.android.vhbuildertools.databinding.ItemDataBinding
    public void setData(@Nullable SubheaderItem subheader) {
        this.data = subheader;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        float dimension;
        String title = null;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        SubheaderItem subheader = this.data;
        // For example, after setData with an indented item the flags are 1, and 1 & 3 = 1, so the
        // indented padding resource is looked up and applied together with the title.
        long changedFlags = dirtyFlags & 3;
        if (changedFlags != 0) {
            boolean indented;
            if (subheader != null) {
                indented = subheader.isIndented();
                title = subheader.getTitle();
            } else {
                // A null item binds a null title and falls back to the non-indented padding, since
                // indented stays false.
                indented = false;
                title = null;
            }
            if (changedFlags != 0) {
                dirtyFlags |= indented ? 8L : 4L;
            }
            // getDimension returns the resource as a float in pixels, looked up from the label
            // view's own Resources on each pass that has pending bits.
            dimension = this.labelView.getResources()
                    .getDimension(indented ? AppResources.DimenIds.subheaderIndentedPaddingTop
                    : AppResources.DimenIds.subheaderPaddingTop);
        } else {
            // The value stays 0 only when no bits are pending, and in that case the guarded block
            // below is skipped, so the 0 is never applied.
            dimension = 0.0f;
        }
        if ((dirtyFlags & 3) != 0) {
            ViewBindingAdapter.setPaddingTop(this.labelView, dimension);
            TextViewBindingAdapter.setText(this.labelView, title);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // The value is assigned rather than ORed, so any pending bit 1 becomes bit 2, which
            // the mask 3 check treats the same way.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 45 is accepted, and any other id returns false.
        if (45 != variableId) {
            return false;
        }
        setData((SubheaderItem) variable);
        return true;
    }

    private ListSubheaderBinding(DataBindingComponent bindingComponent, View root, Object[] objects) {
        super(bindingComponent, root, 0);
        // All bits start set until invalidateAll narrows them to 2 and schedules the first bind.
        this.mDirtyFlags = -1L;
        TextView textView = (TextView) objects[0];
        this.labelView = textView;
        textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
