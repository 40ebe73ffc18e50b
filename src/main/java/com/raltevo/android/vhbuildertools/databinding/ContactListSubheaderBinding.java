/*
 * Binds one subheader item to a single text view. setViewModel marks a dirty bit and requests a
 * rebind, and executeBindings later reads the item's title and writes it into the label. Bit 0x1
 * records a new view model and bit 0x2 a full rebind; both are read and written under the instance
 * lock, and executeBindings clears them when it takes them. A null item shows no title.
 */
package com.raltevo.android.vhbuildertools.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.raltevo.android.vhbuildertools.flightfilter.ListItem;

public class ContactListSubheaderBinding extends ContentBinding {

    // Included layouts
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    // Views with IDs
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with the
     * full-rebind bit alone.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.TextView label;

    public ContactListSubheaderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a one-slot array; there are no included layouts and no id map, and
        // slot 0 is taken as the label.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ContactListSubheaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.label = (android.widget.TextView) bindings[0];
        this.label.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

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
        // Only id 45 is routed to setViewModel, and a value that is not a SubheaderItem throws
        // ClassCastException there; any other id returns false, so the caller knows nothing was
        // applied.
        if (45 == variableId) {
            setViewModel((com.raltevo.android.vhbuildertools.flightfilter.ListItem.SubheaderItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ListItem.SubheaderItem Item) {
        this.viewModel = Item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // The property change is announced before the rebind is requested, so observers hear of
        // the new item even though the label is written later.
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
        com.raltevo.android.vhbuildertools.flightfilter.ListItem.SubheaderItem item = viewModel;
        java.lang.String viewModelTitle = null;

        // Mask 0x3 covers both a new view model and a full rebind, so the title is read again
        // after either; with a null item, the label is given null.
        if ((dirtyFlags & 0x3L) != 0) {
            // read viewModel.getTitle()
            viewModelTitle = (item != null) ? item.getTitle() : null;

        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, viewModelTitle);
        }
    }
}
