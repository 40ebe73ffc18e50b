/*
 * Binds a FlightSummaryItem, an expanded flag and a click callback to a guests section made of an
 * expand button row, an others view, a full guest RecyclerView and a label. Each setter sets its
 * own dirty bit (item 1, callback 2, expanded 4) and requests a rebind, and invalidateAll sets bit
 * 8. executeBindings clears the bits under the lock and updates only the views whose inputs
 * changed. A click on the expand button reaches onViewClicked through a ClickListener, which
 * passes the item's flight id to the callback.
 */
package com.raltevo.android.vhbuildertools.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import com.raltevo.android.vhbuildertools.resources.R;
import com.raltevo.android.vhbuildertools.clicklistener.ClickListener;
import com.raltevo.android.vhbuildertools.flightcard3.FlightItem.FlightSummaryItem;

public class ReservationGuestsBinding2 extends ReservationGuestsBinding implements ClickListener.ViewClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    private long dirtyFlags;
    @Nullable
    private final View.OnClickListener expandClickListener;
    @NonNull
    private final LinearLayout expandButton;
    @NonNull
    private final LinearLayout rootLayout;

    static {
        includedLayouts = null;
        // guests_title and guests_header are found by view id into slots 5 and 6; the other views
        // come from binding tags, giving the seven-slot array.
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.guests_title, 5);
        sparseIntArray.put(R.id.guests_header, 6);
    }

    public ReservationGuestsBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includedLayouts, viewsWithIds));
    }

    private ReservationGuestsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[5], (LinearLayout) bindings[6], (LinearLayout) bindings[1], (RecyclerView) bindings[3], (TextView) bindings[4]);
        // Bits are all set only until invalidateAll narrows them to bit 8, so the first
        // executeBindings writes every view and attaches the click listener.
        this.dirtyFlags = -1;
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        this.rootLayout = linearLayout;
        linearLayout.setTag(null);
        LinearLayout linearLayout2 = (LinearLayout) bindings[2];
        this.expandButton = linearLayout2;
        linearLayout2.setTag(null);
        this.showGuestsOther.setTag(null);
        this.allGuestsList.setTag(null);
        this.viewAllGuestsLabel.setTag(null);
        setRootTag(root);
        // Forwards clicks to onViewClicked with source id 1. It is built once and attached only in
        // executeBindings.
        this.expandClickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void onViewClicked(int sourceId, View view) {
        // Reads the item and callback when the click happens, so new values take effect without a
        // rebind; if either is null, the click does nothing.
        FlightSummaryItem flightSummaryItem = this.item;
        Function1<String, Unit> function1 = this.onItemSelected;
        if (function1 != null && flightSummaryItem != null) {
            function1.invoke(flightSummaryItem.getFlightId());
        }
    }

    /**
     * Id 22 and bit 4 drive the label, the content description and both list visibilities.
     */
    public void setExpanded(boolean expanded) {
        this.guestsOthersVisible = expanded;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    public void setItem(@Nullable FlightSummaryItem item) {
        this.item = item;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    /**
     * Bit 2 triggers no view write in executeBindings; the callback is read only inside
     * onViewClicked.
     */
    public void setOnExpandClick(@Nullable Function1<String, Unit> onExpandClick) {
        this.onItemSelected = onExpandClick;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(69);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        FlightSummaryItem flightSummaryItem = this.item;
        boolean expanded = this.guestsOthersVisible;
        // Bit 1 (item) or bit 8 (full rebind) recomputes the expand button's visibility.
        long itemFlags = 9 & flags;
        int othersVisibility = 8;
        int guestsListVisibility = 0;
        int expandButtonVisibility;
        if (itemFlags != 0) {
            boolean showGuestsOthers;
            if (flightSummaryItem != null) {
                showGuestsOthers = flightSummaryItem.getShowGuestsOthers();
            } else {
                showGuestsOthers = false;
            }
            if (itemFlags != 0) {
                flags = showGuestsOthers ? flags | 8192 : flags | 4096;
            }
            // For example, a null item, or one whose getShowGuestsOthers is false, hides the
            // expand button with 8 (View.GONE).
            expandButtonVisibility = showGuestsOthers ? 0 : 8;
        } else {
            expandButtonVisibility = 0;
        }
        // Bit 4 (expanded) or bit 8 recomputes the label, the description and the two list
        // visibilities.
        long expandedFlags = 12 & flags;
        String labelText;
        String contentDescription;
        if (expandedFlags != 0) {
            if (expandedFlags != 0) {
                flags = expanded ? flags | 2720 : flags | 1360;
            }
            labelText = this.viewAllGuestsLabel.getResources().getString(expanded ? R.string.view_all_guests_label_expanded : R.string.view_all_guests_label_collapsed);
            // When expanded, the others view is VISIBLE (0) and the full list INVISIBLE (4), so it
            // keeps its space. When collapsed, the others view is GONE (8) and the list VISIBLE
            // (0).
            if (expanded) {
                othersVisibility = 0;
            }
            if (expanded) {
                contentDescription = this.expandButton.getResources().getString(R.string.expand_button_description_expanded);
            } else {
                contentDescription = this.expandButton.getResources().getString(R.string.expand_button_description_collapsed);
            }
            if (expanded) {
                guestsListVisibility = 4;
            }
        } else {
            labelText = null;
            contentDescription = null;
        }
        if ((12 & flags) != 0) {
            // View.setContentDescription exists from API level 4, hence the check.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.expandButton.setContentDescription(contentDescription);
            }
            this.showGuestsOther.setVisibility(othersVisibility);
            this.allGuestsList.setVisibility(guestsListVisibility);
            TextViewBindingAdapter.setText(this.viewAllGuestsLabel, labelText);
        }
        if ((flags & 9) != 0) {
            this.expandButton.setVisibility(expandButtonVisibility);
        }
        // Only a full rebind attaches the listener, because the listener object never changes.
        if ((flags & 8) != 0) {
            this.expandButton.setOnClickListener(this.expandClickListener);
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
            // Bit 8 alone passes every mask in executeBindings (12, 9 and 8), so replacing the
            // flags loses nothing.
            this.dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this never asks for a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Id 45 sets the item, 69 the callback and 22 the expanded flag; a null value for 22
        // throws NullPointerException on unboxing, and unknown ids return false.
        if (45 == variableId) {
            setItem((FlightSummaryItem) variable);
            return true;
        } else if (69 == variableId) {
            setOnExpandClick((Function1) variable);
            return true;
        } else if (22 != variableId) {
            return false;
        } else {
            setExpanded(((Boolean) variable).booleanValue());
            return true;
        }
    }
}
