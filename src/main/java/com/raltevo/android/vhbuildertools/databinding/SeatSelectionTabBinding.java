/*
 * Binds one passenger tab in seat selection: the passenger's given name and a nested seat
 * indicator binding included from another layout. Setting the passenger marks bit 2 and schedules
 * a rebind. executeBindings then works out the indicator's label, color, chargeable flag and tier
 * from the passenger, pushes them into the nested binding, and always flushes that binding.
 * Invalidation, pending checks and the lifecycle owner are forwarded to the nested binding so both
 * stay in step.
 */
package com.raltevo.android.vhbuildertools.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.raltevo.android.vhbuildertools.seatmap.TabItem;
import com.raltevo.android.vhbuildertools.tiers.VelocityTier;

public class SeatSelectionTabBinding extends PassengerSeatBinding {

    /**
     * Three slots: 0 is the root, 1 the passenger name and 2 the included seat_selection_indicator
     * binding, which is registered in the static block.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(3);

    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Dirty bits are 1 nested indicator changed, 2 passenger and 4 full rebind. Bits 8 to 256 are
     * set inside executeBindings to record which seat branch was taken.
     */
    private long mDirtyFlags = -1L;

    public SeatSelectionTabBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private SeatSelectionTabBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 gives one observed slot, which onFieldChange treats as the
        // nested indicator binding.
        super(bindingComponent, root, 1, (TextView) bindings[1], (SeatSelectionIndicatorBinding2) bindings[2]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.passengerName.setTag(null);
        // Makes the nested binding part of this one, so its rebind requests are routed through
        // this binding.
        setContainedBinding(this.seatSelectionIndicator);
        setRootTag(root);
        invalidateAll();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangeSeatSelectionIndicator((SeatSelectionIndicatorBinding2) object, fieldId);
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        TabItem passengerTabItem = this.passenger;
        // Mask 6 is passenger or full rebind. A change only in the nested binding (bit 1) skips
        // all of this and just flushes the nested binding at the end.
        long itemFlags = dirtyFlags & 6;
        boolean seatMissing = false;
        String indicatorLabel = null;
        VelocityTier seatInfo;
        String selectedSeat;
        boolean selectionAllowed;
        String givenName;
        boolean indicatorChargeable;
        int indicatorColor;
        if (itemFlags != 0) {
            if (passengerTabItem != null) {
                seatInfo = passengerTabItem.getVelocityTier();
                selectedSeat = passengerTabItem.getSelectedSeat();
                selectionAllowed = passengerTabItem.isSeatSelectionAllowed();
                givenName = passengerTabItem.getGivenName();
            } else {
                selectionAllowed = false;
                seatInfo = null;
                selectedSeat = null;
                givenName = null;
            }
            // A null passenger also counts as a missing seat.
            if (selectedSeat == null) {
                seatMissing = true;
            }
            if (itemFlags != 0) {
                // 336 includes bit 64, the only derived bit read later, which makes the initials
                // below be fetched only when no seat is picked. 168 is the seat-picked
                // counterpart.
                dirtyFlags |= seatMissing ? 336 : 168;
            }
            indicatorChargeable = !seatMissing;
            // For example, selected seat "12A" gives label "12A", the seat_selection_picked_text
            // color and chargeable true. No seat gives the initials, the seat_selection_text color
            // and chargeable false. The color is looked up against the root view's resources.
            indicatorColor = seatMissing ? ViewDataBinding.getColorFromResource(getRoot(), com.raltevo.android.vhbuildertools.resources.R.color.seat_selection_text) : ViewDataBinding.getColorFromResource(getRoot(), com.raltevo.android.vhbuildertools.resources.R.color.seat_selection_picked_text);
        } else {
            indicatorColor = 0;
            indicatorChargeable = false;
            selectionAllowed = false;
            seatInfo = null;
            selectedSeat = null;
            givenName = null;
        }
        // Null when the passenger is null, so an empty tab shows no initials.
        String initials = (dirtyFlags & 64) != 0 && passengerTabItem != null ? passengerTabItem.getInitials() : null;
        long labelFlags = dirtyFlags & 6;
        if (labelFlags != 0) {
            // Without a selected seat the indicator shows the passenger's initials
            indicatorLabel = seatMissing ? initials : selectedSeat;
        }
        if (labelFlags != 0) {
            // The root is disabled when the passenger does not allow seat selection or is null.
            // The resolved color is handed to the nested binding through setSeatIndex.
            this.rootLayout.setEnabled(selectionAllowed);
            TextViewBindingAdapter.setText(this.passengerName, givenName);
            this.seatSelectionIndicator.setSeatLabel(indicatorLabel);
            this.seatSelectionIndicator.setSeatIndex(indicatorColor);
            this.seatSelectionIndicator.setChargeable(indicatorChargeable);
            this.seatSelectionIndicator.setSeatInfo(seatInfo);
        }
        // Runs on every pass, even when nothing here changed, so pending changes inside the nested
        // binding are applied along with this one.
        ViewDataBinding.executeBindingsOn(this.seatSelectionIndicator);
    }

    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.seatSelectionIndicator.setLifecycleOwner(lifecycleOwner);
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Also returns true when only the nested binding has work pending.
        if (this.seatSelectionIndicator.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        // Invalidates the nested binding too, so a full rebind refreshes both.
        this.seatSelectionIndicator.invalidateAll();
        requestRebind();
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable 45, the passenger, is known; other ids return false.
        if (45 != variableId) {
            return false;
        }
        setPassenger((TabItem) variable);
        return true;
    }

    private boolean onChangeSeatSelectionIndicator(SeatSelectionIndicatorBinding2 SeatSelectionIndicator, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public void setPassenger(@Nullable TabItem Item) {
        this.passenger = Item;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    static {
        // In the layout at slot 0, the seat_selection_indicator layout is included into slot 2,
        // which the constructor casts to SeatSelectionIndicatorBinding2.
        sIncludes.setIncludes(0, new String[]{"seat_selection_indicator"}, new int[]{2}, new int[]{com.raltevo.android.vhbuildertools.injection.LayoutIds.seat_selection_indicator});
    }
}
