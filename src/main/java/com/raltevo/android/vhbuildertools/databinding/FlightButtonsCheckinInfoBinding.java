/*
 * Binds a FlightButtons item to one text view: the item's check-in text goes into the view, and
 * its hide flag decides the view's visibility. setItem and setVariable store the item in the
 * inherited mItem field, raise a dirty bit and request a rebind. executeBindings later snapshots
 * and clears the bits, and it updates the view only when the item bit or the full-rebind bit is
 * set. The constructor locates the root layout and the text view through mapBindings and ends with
 * invalidateAll, so the first pass always binds.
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

import com.raltevo.android.vhbuildertools.bindings.FlightButtons;

public class FlightButtonsCheckinInfoBinding extends CardItemBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray VIEW_IDS = null;
    private long dirtyFlags;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView2;

    public FlightButtonsCheckinInfoBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 2, INCLUDES, VIEW_IDS));
    }

    @Override
    protected void executeBindings() {
        long dirty;
        String checkInText;
        // Snapshot and clear under the lock, so a setItem arriving after this point raises its bit
        // again and gets its own rebind instead of being lost.
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        FlightButtons flightButtons = this.mItem;
        // bit 1 marks a new item, bit 2 a full rebind
        long itemDirty = dirty & 3;
        boolean hideCheckIn = false;
        int visibility = 0;
        if (itemDirty != 0) {
            if (flightButtons != null) {
                hideCheckIn = flightButtons.getShouldHideCheckIn();
                checkInText = flightButtons.getCheckInOpenCloseText();
            } else {
                // A null item, as on the first pass after construction, clears the text and leaves
                // the view visible.
                checkInText = null;
            }
            if (itemDirty != 0) {
                dirty = hideCheckIn ? dirty | 8 : dirty | 4;
            }
            // For example, an item whose getShouldHideCheckIn is true gives visibility 8
            // (View.GONE), while false or a null item leaves 0 (View.VISIBLE).
            if (hideCheckIn) {
                visibility = 8;
            }
        } else {
            checkInText = null;
        }
        if ((dirty & 3) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, checkInText);
            this.mboundView2.setVisibility(visibility);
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
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setItem(@Nullable FlightButtons flightButtons) {
        this.mItem = flightButtons;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 45 is the only variable id this binding accepts; any other id changes nothing and
        // returns false.
        if (45 != variableId) {
            return false;
        }
        setItem((FlightButtons) variable);
        return true;
    }

    private FlightButtonsCheckinInfoBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, 0);
        this.dirtyFlags = -1;
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        this.mboundView0 = linearLayout;
        linearLayout.setTag(null);
        TextView textView = (TextView) bindings[1];
        this.mboundView2 = textView;
        textView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
