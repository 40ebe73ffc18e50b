/*
 * Binds one transaction history row: a coloured background and three texts taken from a
 * TransactionDetails item, with two guidelines passed to the superclass. setViewModel stores the
 * item and sets bit 1, and invalidateAll sets bit 2. executeBindings clears the bits under the
 * lock. If either bit was set, it reads the item and applies all four values together.
 */
package com.raltevo.android.vhbuildertools.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.raltevo.android.vhbuildertools.history.TransactionDetails;
import com.raltevo.android.vhbuildertools.injection.AppResourceIds;

public class TransactionHistoryActivityRowTransBinding extends TransactionGuidelinesBinding {
    @Nullable
    private static final IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    private long dirtyFlags = -1;
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;

    static {
        viewIdMap.put(AppResourceIds.transactionRowStartGuideline, 4);
        viewIdMap.put(AppResourceIds.transactionRowEndGuideline, 5);
    }

    public TransactionHistoryActivityRowTransBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root, three texts and two guidelines.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includedLayouts, viewIdMap));
    }

    @Override
    public void setViewModel(@Nullable TransactionDetails Item) {
        this.viewModel = Item;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags2;
        synchronized (this) {
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        TransactionDetails item = this.viewModel;
        String creditsText = null;
        String titleText = null;
        String subTitleText = null;
        int bgColour = 0;
        // A null item keeps the defaults, colour 0 and null texts, so rebinding with null clears
        // the row.
        if (((dirtyFlags2 & 3) != 0) && item != null) {
            bgColour = item.getBackgroundColor();
            creditsText = item.getCredits();
            titleText = item.getDescription();
            subTitleText = item.getPoints();
        }
        if ((dirtyFlags2 & 3) != 0) {
            // Colour 0 converts to a fully transparent drawable, so with a null item whatever lies
            // behind the row shows through.
            ViewBindingAdapter.setBackground(this.mboundView0, Converters.convertColorToDrawable(bgColour));
            // View 1 gets the description, view 2 the points and view 3 the credits.
            TextViewBindingAdapter.setText(this.mboundView1, titleText);
            TextViewBindingAdapter.setText(this.mboundView2, subTitleText);
            TextViewBindingAdapter.setText(this.mboundView3, creditsText);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 alone trips the mask-3 guard in executeBindings.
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
        // Only id 45 is accepted. A value of any other type makes the cast throw.
        if (45 != variableId) {
            return false;
        }
        setViewModel((TransactionDetails) variable);
        return true;
    }

    private TransactionHistoryActivityRowTransBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The guidelines go to the superclass in slot order, 4 then 5, matching the id map
        // entries.
        super(bindingComponent, root, 0, (Guideline) bindings[4], (Guideline) bindings[5]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
