/*
 * Maps the eight views of a transaction history screen into superclass fields and has no variables
 * or binding expressions. setVariable reports every id as set without storing anything.
 * executeBindings only clears the single dirty bit, so a binding pass changes no view.
 */
package com.raltevo.android.vhbuildertools.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.raltevo.android.vhbuildertools.resources.R;

public class TransactionHistoryActivityBinding extends TransactionHistoryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven views are found by id and put in slots 1 to 7; slot 0 is the only slot not listed
        // here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.transaction_history_toolbar, 1);
        sViewsWithIds.put(R.id.transaction_history_container, 2);
        sViewsWithIds.put(R.id.transaction_history_first_guideline, 3);
        sViewsWithIds.put(R.id.transaction_history_second_guideline, 4);
        sViewsWithIds.put(R.id.transaction_history_list, 5);
        sViewsWithIds.put(R.id.transaction_history_relative_layout, 6);
        sViewsWithIds.put(R.id.transaction_history_text, 7);
    }
    private long mDirtyFlags = -1L;

    public TransactionHistoryActivityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the seven id-mapped views plus slot 0, which is passed on as a
        // LinearLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private TransactionHistoryActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so no observable is tracked and onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[2]
            , (RelativeLayout) bindings[6]
            , (TextView) bindings[7]
            , (Guideline) bindings[3]
            , (Guideline) bindings[4]
            , (LinearLayout) bindings[0]
            , (RecyclerView) bindings[5]
            , (Toolbar) bindings[1]
            );
        // Only this view's binding tag is cleared; the views listed in sViewsWithIds are located
        // by id.
        this.transactionHistory.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag, and it keeps hasPendingBindings true until the next pass
                // clears it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Every variable id, known or not, returns true, and the value is discarded.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
