/*
 * Binds a VipAccount to a card whose two text views show the account's name and number. setPoints
 * and setVariable record what changed as bits in dirtyFlags under the instance lock and request a
 * rebind. executeBindings later takes and clears those bits and writes only the views they cover.
 * Bit 1 marks a new account and bit 2 marks a full refresh from invalidateAll.
 */
package com.raltevo.android.vhbuildertools.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public class ItemCardBinding extends VelocityPointsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final android.util.SparseIntArray viewIds;
    /**
     * Bit set of pending changes, read and reset only while synchronized on this, so a setter that
     * runs during executeBindings cannot lose its bit.
     */
    private long dirtyFlags;

    @NonNull
    private final MaterialCardView cardView;

    static {
        includedLayouts = null;
        viewIds = null;
    }

    public ItemCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the layout's three tagged views into an array that the private
        // constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, viewIds));
    }

    @Override
    public void setPoints(@Nullable com.raltevo.android.vhbuildertools.login4.VipAccount value) {
        this.points = value;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        // 45 is the same variable id that setVariable matches, so observers and the generic path
        // refer to one property.
        this.notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        java.lang.String name = null;
        java.lang.String number = null;
        final com.raltevo.android.vhbuildertools.login4.VipAccount points = this.points;

        // Mask 0x3 covers both the account bit and the full-refresh bit, so after invalidateAll
        // (flags 2) both texts are rewritten even if setPoints was never called; a null account
        // clears both texts.
        if ((dirtyFlags & 0x3L) != 0) {
            if (points != null) {
                name = points.getName();
                number = points.getNumber();
            } else {
                name = null;
                number = null;
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, name);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueView, number);
        }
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
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any other id returns false; a value that is not a VipAccount throws ClassCastException.
        if (45 == variableId) {
            setPoints((com.raltevo.android.vhbuildertools.login4.VipAccount) variable);
        } else {
            return false;
        }
        return true;
    }

    private ItemCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
        );
        // The all-ones value is replaced by invalidateAll below, which sets only the full-refresh
        // bit and schedules the first binding.
        this.dirtyFlags = -1;
        this.cardView = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.cardView.setTag(null);
        this.nameView.setTag(null);
        this.valueView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
