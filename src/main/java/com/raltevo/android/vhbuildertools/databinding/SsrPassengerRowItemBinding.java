/*
 * Binding for a row whose LinearLayout root holds one GuestRoundLabelView, which it hands to
 * GuestInitialsBinding; it declares no variables and binds nothing itself. VIEW_IDS maps the
 * label's view id to slot 1, and mapBindings fills a two-slot array with the root at 0. The
 * private constructor passes slot 1 up, tags the root and calls invalidateAll.
 */
package com.raltevo.android.vhbuildertools.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.raltevo.android.vhbuildertools.strings.ViewIds;
import com.telmebex.vaapp.legacy.common.views.GuestRoundLabelView;

public class SsrPassengerRowItemBinding extends GuestInitialsBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray VIEW_IDS;
    private long dirtyFlags;
    @NonNull
    private final LinearLayout mboundView0;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_IDS = sparseIntArray;
        sparseIntArray.put(ViewIds.guestRoundLabel, 1);
    }

    public SsrPassengerRowItemBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 2, INCLUDES, VIEW_IDS));
    }

    /**
     * Only clears the dirty flag, after which hasPendingBindings returns false until the next
     * invalidateAll.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Reports any id as handled and stores nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
            return true;
    }

    private SsrPassengerRowItemBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, 0, (GuestRoundLabelView) bindings[1]);
        this.dirtyFlags = -1;
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        this.mboundView0 = linearLayout;
        // Clears the root's tag once it is mapped; the label's tag is not touched here.
        linearLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
