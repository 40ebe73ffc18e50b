/*
 * Wraps the in-flight card layout. mapBindings collects twenty views: the root in slot 0 and
 * nineteen id-tagged views in slots 1 to 19, taken from the static id map. The constructor casts
 * each one to its type and hands them to FlightSegmentBinding. The binding holds no variables, so
 * invalidateAll only raises bit 0x1 and executeBindings only clears it; no view is written during
 * a binding pass.
 */
package com.raltevo.android.vhbuildertools.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.raltevo.android.vhbuildertools.AppResources;

public class InflightCardBinding extends FlightSegmentBinding {

    // Included layouts
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    // Views with IDs
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Maps each view id to its slot in the array that mapBindings returns. Every slot number
        // must be unique and below the count of 20 passed in the constructor, because the
        // constructor reads those same indices back.
        sViewsWithIds.put(AppResources.Id.card_content, 1);
        sViewsWithIds.put(AppResources.Id.card_title, 2);
        sViewsWithIds.put(AppResources.Id.card_header, 3);
        sViewsWithIds.put(AppResources.Id.card_header_text, 4);
        sViewsWithIds.put(AppResources.Id.card_header_icon, 5);
        sViewsWithIds.put(AppResources.Id.card_primary_text, 6);
        sViewsWithIds.put(AppResources.Id.card_primary_icon, 7);
        sViewsWithIds.put(AppResources.Id.card_secondary_icon, 8);
        sViewsWithIds.put(AppResources.Id.card_secondary_text, 9);
        sViewsWithIds.put(AppResources.Id.card_footer_text, 10);
        sViewsWithIds.put(AppResources.Id.segment_list, 11);
        sViewsWithIds.put(AppResources.Id.segment_item_first, 12);
        sViewsWithIds.put(AppResources.Id.segment_divider_first, 13);
        sViewsWithIds.put(AppResources.Id.segment_item_second, 14);
        sViewsWithIds.put(AppResources.Id.segment_item_third, 15);
        sViewsWithIds.put(AppResources.Id.segment_divider_second, 16);
        sViewsWithIds.put(AppResources.Id.segment_item_fourth, 17);
        sViewsWithIds.put(AppResources.Id.segment_divider_third, 18);
        sViewsWithIds.put(AppResources.Id.segment_item_fifth, 19);
    }

    /**
     * Starts with every bit set until the constructor's invalidateAll narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;

    public InflightCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is the slot count: slot 0 for the root plus the nineteen ids mapped in the static
        // block.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    private InflightCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the order of the superclass constructor's parameters, not the slot
        // numbers. Each slot must hold a view of the type cast here, or construction fails with
        // ClassCastException; for example, slot 13 must be a plain View and slot 19 an
        // InFlightSegmentItem.
        super(bindingComponent, root, 0,
                (android.widget.TextView) bindings[4],
                (android.widget.LinearLayout) bindings[3],
                (com.google.android.material.card.MaterialCardView) bindings[0],
                (android.widget.TextView) bindings[2],
                (android.widget.ImageView) bindings[8],
                (android.widget.TextView) bindings[6],
                (android.widget.ImageView) bindings[7],
                (android.widget.TextView) bindings[9],
                (android.widget.ImageView) bindings[5],
                (com.telmebex.vaapp.views.inflightSegmentComponent.views.InFlightSegmentItem) bindings[19],
                (com.telmebex.vaapp.views.inflightSegmentComponent.views.InFlightSegmentItem) bindings[12],
                (android.view.View) bindings[13],
                (com.telmebex.vaapp.views.inflightSegmentComponent.views.InFlightSegmentItem) bindings[15],
                (android.view.View) bindings[16],
                (com.telmebex.vaapp.views.inflightSegmentComponent.views.InFlightSegmentItem) bindings[17],
                (android.view.View) bindings[18],
                (com.telmebex.vaapp.views.inflightSegmentComponent.views.InFlightSegmentItem) bindings[14],
                (android.widget.TextView) bindings[10],
                (android.widget.LinearLayout) bindings[11],
                (android.widget.LinearLayout) bindings[1]);
        this.cardView.setTag(null);
        setRootTag(root);
        // Marks the binding dirty right away, so the first pass runs, and hasPendingBindings
        // reports true, until that pass clears the flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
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
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // With no variables there is nothing to evaluate; zeroing the flags under the lock is what
        // makes hasPendingBindings return false afterwards.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
