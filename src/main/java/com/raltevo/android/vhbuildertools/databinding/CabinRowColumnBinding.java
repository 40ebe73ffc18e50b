/*
 * Binds one ColumnItem to a single TextView that is also the layout's root, showing the item's
 * text. setItem, or setVariable with id 12, stores the item, sets dirty bit 1 and requests a
 * rebind, while invalidateAll sets bit 2 for a full rebind. executeBindings later takes and clears
 * the bits under the lock, reads the text and writes it when either bit is set (mask 3).
 */
package com.raltevo.android.vhbuildertools.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.raltevo.android.vhbuildertools.seatmap2.ColumnItem;

public class CabinRowColumnBinding extends ItemBinding2 {

    @Nullable
    private static final IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdsByIndex = null;

    private long dirtyFlags = -1L;

    @NonNull
    private final TextView valueText;

    public CabinRowColumnBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for one slot; with no includes and no id map, slot 0 is the root
        // TextView cast below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, includedLayouts, viewIdsByIndex));
    }

    private CabinRowColumnBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.valueText = (TextView) bindings[0];
        // Clears the binding tag that mapBindings used to find this view.
        this.valueText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 alone marks a full rebind, so the 0x3 mask in executeBindings still fires even
            // if no item was ever set.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 12 is the item variable; any other id returns false, and a value for id 12 that is
        // not a ColumnItem throws ClassCastException on the cast.
        if (12 == variableId) {
            setItem((ColumnItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable ColumnItem item) {
        this.item = item;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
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
            // Taking and zeroing the flags in one locked step means a setItem during binding sets
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ColumnItem itemCurrent = this.item;

        java.lang.String valueCurrentText = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves the text null, and that null is still passed to the adapter
                // below.
                if (itemCurrent != null) {
                    // read item.text
                    valueCurrentText = itemCurrent.getText();
                }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.valueText, valueCurrentText);
        }
    }

}
