/*
 * Shows the text of a DateText in one TextView. setViewModel stores the DateText in the base
 * class's mViewModel, marks bit 0x1 and requests a rebind. executeBindings writes its text, or
 * null when there is no model, whenever bit 0x1 or the full-rebind bit 0x2 is pending.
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

import com.raltevo.android.vhbuildertools.history.DateText;

public class TransactionHistoryActivityRowDateBinding extends ScreenBinding {
    
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    
    /**
     * The all-ones start value is replaced by 0x2 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;
    
    public TransactionHistoryActivityRowDateBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    
    /**
     * Overrides ScreenBinding's setter; the parameter named Item fills mViewModel, and the view
     * changes only on the next executeBindings pass.
     */
    @Override
    public void setViewModel(@Nullable DateText Item) {
        this.mViewModel = Item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear under the lock, so a setViewModel call that runs during binding schedules
        // another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DateText item = this.mViewModel;
        String itemText = null;
        // Bit 0x1 and the full-rebind bit 0x2 both lead to the same write.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null model leaves itemText null, so the view is set to null text instead of
            // keeping the old date.
            if (item != null) {
                // read item.text
                itemText = item.getText();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.itemNameText, itemText);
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
     * 0x2 replaces any pending bits and passes the same 0x3 test as a model change.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    
    /**
     * No observable fields are registered, so nothing here requests a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only id 45 is accepted, the same id that setViewModel notifies. Any other id returns false.
        switch(variableId) {
            case 45 :
                setViewModel((DateText) variable);
                return true;
            default :
                return false;
        }
    }
    
    /**
     * The single TextView is at index 0. Its tag is cleared, the root is tagged, and invalidateAll
     * schedules the first pass.
     */
    private TransactionHistoryActivityRowDateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        TextView itemNameText = (TextView) bindings[0];
        this.itemNameText = itemNameText;
        this.itemNameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @NonNull
    private final TextView itemNameText;
}
