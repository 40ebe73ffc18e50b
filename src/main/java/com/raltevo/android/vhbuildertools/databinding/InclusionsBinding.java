/*
 * Binds a group of nine included inclusion tiles and a title view, filling the seat, menu,
 * rate-my-flight, flight-detail and track-baggage tiles from item objects. Four setters store an
 * item, set a dirty bit, notify its property id and request a rebind. executeBindings then
 * snapshots and clears the bits and reads each of those four items only when its own bit or the
 * full-invalidate bit is set. It then pushes listeners, texts and an icon into the matching tiles.
 * Changes reported by any of the nine included bindings set their own bits, and every pass ends by
 * flushing all nine tiles so their own updates run.
 */
package com.raltevo.android.vhbuildertools.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.raltevo.android.vhbuildertools.flightcard3.InclusionRoundedItem;
import com.raltevo.android.vhbuildertools.injection.Id;
import com.raltevo.android.vhbuildertools.injection.LayoutIds;
import com.raltevo.android.vhbuildertools.injection.ResourceIds;

public class InclusionsBinding extends InclusionsGroupBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mboundView0;

    /**
     * Bits 0x1 through 0x100 mark changes reported by the includes for baggage, seat, menu,
     * track-baggage, flight-detail, carbon-offset, rate-my-flight, lounge and bid-upgrade, in that
     * order. Bits 0x200, 0x1000, 0x8000 and 0x10000 mark the menu, rate-my-flight, seat and
     * flight-detail items, and 0x20000 marks a full invalidation. The starting value of -1 keeps
     * everything dirty until the constructor resets it.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        // All nine tiles inflate the same item layout as children of slot 0, the root layout, and
        // take slots 1 through 9; the title view with Id.inclusions_title takes slot 10, for
        // eleven slots in all.
        sIncludes.setIncludes(0,
        new String[]{"inclusion_item", "inclusion_item", "inclusion_item",
        "inclusion_item", "inclusion_item", "inclusion_item", "inclusion_item",
        "inclusion_item", "inclusion_item"},
        new int[]{1, 2, 3, 4, 5, 6, 7, 8, 9},
        new int[]{LayoutIds.inclusion_item, LayoutIds.inclusion_item,
                LayoutIds.inclusion_item, LayoutIds.inclusion_item,
                LayoutIds.inclusion_item, LayoutIds.inclusion_item,
                LayoutIds.inclusion_item, LayoutIds.inclusion_item,
                LayoutIds.inclusion_item});

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(Id.inclusions_title, 10);
    }

    public InclusionsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private InclusionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Nine observed local fields, one per included tile; their ids 0 to 8 are the ones that
        // onFieldChange dispatches on.
        super(bindingComponent, root, 9
                , (InclusionBinding) bindings[4]
                , (InclusionBinding) bindings[2]
                , (InclusionBinding) bindings[6]
                , (InclusionBinding) bindings[7]
                , (InclusionBinding) bindings[5]
                , (TextView) bindings[10]
                , (InclusionBinding) bindings[3]
                , (InclusionBinding) bindings[9]
                , (InclusionBinding) bindings[1]
                , (InclusionBinding) bindings[8]
        );
        // Each of the nine tiles is linked to this binding as its container.
        setContainedBinding(this.inclusionBaggage);
        setContainedBinding(this.inclusionBidUpgrade);
        setContainedBinding(this.inclusionCarbonOffset);
        setContainedBinding(this.inclusionFlightDetail);
        setContainedBinding(this.inclusionLounge);
        setContainedBinding(this.inclusionMenu);
        setContainedBinding(this.inclusionRateMyFlight);
        setContainedBinding(this.inclusionSeat);
        setContainedBinding(this.inclusionTrackBaggage);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to locate the root layout.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, which is also the pass that sets the seat tile's resource
        // text.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x20000 drops any pending per-item bits, because that bit alone lies
                // inside every mask that executeBindings tests.
                mDirtyFlags = 0x20000L;
        }
        // Each tile is invalidated as well, so its own views are fully rewritten on the next pass.
        inclusionSeat.invalidateAll();
        inclusionBidUpgrade.invalidateAll();
        inclusionMenu.invalidateAll();
        inclusionBaggage.invalidateAll();
        inclusionLounge.invalidateAll();
        inclusionCarbonOffset.invalidateAll();
        inclusionFlightDetail.invalidateAll();
        inclusionTrackBaggage.invalidateAll();
        inclusionRateMyFlight.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending while any own bit is set or while any of the nine tiles still has work; the
            // first match returns.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (inclusionSeat.hasPendingBindings()) {
            return true;
        }
        if (inclusionBidUpgrade.hasPendingBindings()) {
            return true;
        }
        if (inclusionMenu.hasPendingBindings()) {
            return true;
        }
        if (inclusionBaggage.hasPendingBindings()) {
            return true;
        }
        if (inclusionLounge.hasPendingBindings()) {
            return true;
        }
        if (inclusionCarbonOffset.hasPendingBindings()) {
            return true;
        }
        if (inclusionFlightDetail.hasPendingBindings()) {
            return true;
        }
        if (inclusionTrackBaggage.hasPendingBindings()) {
            return true;
        }
        if (inclusionRateMyFlight.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 60, 11, 4, 77, 3, 54, 83 and 27 route to the eight item setters. None of them
        // targets the track-baggage tile, and an unknown id returns false.
        if (60 == variableId) {
            setMenu((com.raltevo.android.vhbuildertools.flightcard3.InclusionRoundedItem) variable);
        }
        else if (11 == variableId) {
            setCarbonOffsetItem((com.raltevo.android.vhbuildertools.flightcard3.InclusionRoundedItem) variable);
        }
        else if (4 == variableId) {
            setBidUpgradeItem((com.raltevo.android.vhbuildertools.flightcard3.InclusionRoundedItem) variable);
        }
        else if (77 == variableId) {
            setRateMyFlight((com.raltevo.android.vhbuildertools.flightcard3.InclusionRoundedItem) variable);
        }
        else if (3 == variableId) {
            setBaggageItem((com.raltevo.android.vhbuildertools.flightcard3.InclusionRoundedItem) variable);
        }
        else if (54 == variableId) {
            setLoungeItem((com.raltevo.android.vhbuildertools.flightcard3.InclusionRoundedItem) variable);
        }
        else if (83 == variableId) {
            setSeatItem((com.raltevo.android.vhbuildertools.flightcard3.InclusionRoundedItem) variable);
        }
        else if (27 == variableId) {
            setFlightDetail((com.raltevo.android.vhbuildertools.flightcard3.InclusionRoundedItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMenu(@Nullable InclusionRoundedItem Menu) {
        this.inclusionItemOne = Menu;
        synchronized(this) {
            // Together with the invalidate bit, 0x200 forms the 0x20200 mask, so this rebinds only
            // the menu tile's listener.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    public void setCarbonOffsetItem(@Nullable InclusionRoundedItem CarbonOffsetItem) {
        this.inclusionItemTwo = CarbonOffsetItem;
    }

    public void setBidUpgradeItem(@Nullable InclusionRoundedItem BidUpgradeItem) {
        this.inclusionItemThree = BidUpgradeItem;
    }

    public void setRateMyFlight(@Nullable InclusionRoundedItem RateMyFlight) {
        this.inclusionItemFour = RateMyFlight;
        synchronized(this) {
            // 0x1000 selects the rate-my-flight block, which writes that tile's listener and uses
            // its description as tertiary text.
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(77);
        super.requestRebind();
    }

    public void setBaggageItem(@Nullable InclusionRoundedItem BaggageItem) {
        this.inclusionItemFive = BaggageItem;
    }

    public void setLoungeItem(@Nullable InclusionRoundedItem LoungeItem) {
        this.inclusionItemSix = LoungeItem;
    }

    public void setSeatItem(@Nullable InclusionRoundedItem SeatItem) {
        this.inclusionItemSeven = SeatItem;
        synchronized(this) {
            // 0x8000 selects the seat block, which writes the icon, title and listener. The seat's
            // tertiary text stays as it is, because it comes from a resource and is only rewritten
            // on a full invalidation.
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }

    public void setFlightDetail(@Nullable InclusionRoundedItem FlightDetail) {
        this.inclusionItemEight = FlightDetail;
        synchronized(this) {
            // 0x10000 selects the flight-detail block, which puts the same listener on both the
            // flight-detail tile and the track-baggage tile.
            mDirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded to all nine tiles so LiveData inside them uses the same owner.
        inclusionSeat.setLifecycleOwner(lifecycleOwner);
        inclusionBidUpgrade.setLifecycleOwner(lifecycleOwner);
        inclusionMenu.setLifecycleOwner(lifecycleOwner);
        inclusionBaggage.setLifecycleOwner(lifecycleOwner);
        inclusionLounge.setLifecycleOwner(lifecycleOwner);
        inclusionCarbonOffset.setLifecycleOwner(lifecycleOwner);
        inclusionFlightDetail.setLifecycleOwner(lifecycleOwner);
        inclusionTrackBaggage.setLifecycleOwner(lifecycleOwner);
        inclusionRateMyFlight.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps each included tile's local field id to its handler; any other id returns false.
        switch (localFieldId) {
            case 0:
                return onChangeInclusionBaggage((InclusionBinding) object, fieldId);
            case 1:
                return onChangeInclusionSeat((InclusionBinding) object, fieldId);
            case 2:
                return onChangeInclusionMenu((InclusionBinding) object, fieldId);
            case 3:
                return onChangeInclusionTrackBaggage((InclusionBinding) object, fieldId);
            case 4:
                return onChangeInclusionFlightDetail((InclusionBinding) object, fieldId);
            case 5:
                return onChangeInclusionCarbonOffset((InclusionBinding) object, fieldId);
            case 6:
                return onChangeInclusionRateMyFlight((InclusionBinding) object, fieldId);
            case 7:
                return onChangeInclusionLounge((InclusionBinding) object, fieldId);
            case 8:
                return onChangeInclusionBidUpgrade((InclusionBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeInclusionBaggage(InclusionBinding InclusionBaggage, int fieldId) {
        // fieldId 0 is a whole-object change. This bit lies outside every mask that
        // executeBindings tests, so it only keeps hasPendingBindings true until the final flush
        // runs the tile.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeInclusionBidUpgrade(InclusionBinding InclusionBidUpgrade, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeInclusionCarbonOffset(InclusionBinding InclusionCarbonOffset, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeInclusionFlightDetail(InclusionBinding InclusionFlightDetail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeInclusionLounge(InclusionBinding InclusionLounge, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeInclusionMenu(InclusionBinding InclusionMenu, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeInclusionRateMyFlight(InclusionBinding InclusionRateMyFlight, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeInclusionSeat(InclusionBinding InclusionSeat, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeInclusionTrackBaggage(InclusionBinding InclusionTrackBaggage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // These start as null, so a null item leaves them null and the selected tile is then given
        // null for each value.
        View.OnClickListener menuGetOnClickListener = null;
        View.OnClickListener flightDetailGetOnClickListener = null;
        String seatIconDescription = null;
        String rateMyFlightGetIconDescription = null;
        View.OnClickListener rateMyFlightGetOnClickListener = null;
        Drawable seatGetIconOverlay = null;
        String seatGetTitle = null;
        View.OnClickListener seatGetOnClickListener = null;
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshots and clears the bits under the lock, so setters that race with this pass
            // mark bits for the next one.
            mDirtyFlags = 0;
        }
        com.raltevo.android.vhbuildertools.flightcard3.InclusionRoundedItem menu = inclusionItemOne;
        com.raltevo.android.vhbuildertools.flightcard3.InclusionRoundedItem rateMyFlight = inclusionItemFour;
        com.raltevo.android.vhbuildertools.flightcard3.InclusionRoundedItem seat = inclusionItemSeven;
        com.raltevo.android.vhbuildertools.flightcard3.InclusionRoundedItem flightDetail = inclusionItemEight;

        // Example: after setMenu alone, dirtyFlags is 0x200. 0x200 & 0x20200 is nonzero, so the
        // menu listener is read, while 0x200 masked with 0x21000, 0x28000 or 0x30000 gives 0, so
        // those items are skipped.
        if ((dirtyFlags & 0x20200L) != 0) {
            if(menu != null) {
                menuGetOnClickListener = menu.getListener();
            }
        }
        if ((dirtyFlags & 0x21000L) != 0) {
            if(rateMyFlight != null) {
                rateMyFlightGetOnClickListener = rateMyFlight.getListener();
                rateMyFlightGetIconDescription = rateMyFlight.getDescription();
            }
        }
        if ((dirtyFlags & 0x28000L) != 0) {
            if(seat != null) {
                seatGetIconOverlay = seat.getDrawable();
                seatGetTitle = seat.getTitle();
                seatGetOnClickListener = seat.getListener();
            }
        }
        if ((dirtyFlags & 0x30000L) != 0) {
            if(flightDetail != null) {
                flightDetailGetOnClickListener = flightDetail.getListener();
            }
        }
            if ((dirtyFlags & 0x20000L) != 0) {
                // The seat icon description is a fixed resource string, so it is loaded only when
                // the 0x20000 full-invalidate bit is set.
                seatIconDescription = getRoot().getResources().getString(ResourceIds.seat_icon_description);
            }

            if ((dirtyFlags & 0x30000L) != 0) {
                // the track-baggage tile opens the same target as the flight detail tile
                this.inclusionFlightDetail.setClickListener(flightDetailGetOnClickListener);
                this.inclusionTrackBaggage.setClickListener(flightDetailGetOnClickListener);
            }
            if ((dirtyFlags & 0x20200L) != 0) {
                this.inclusionMenu.setClickListener(menuGetOnClickListener);
            }
            if ((dirtyFlags & 0x21000L) != 0) {
                // The rate-my-flight description becomes that tile's tertiary text.
                this.inclusionRateMyFlight.setTertiaryText(rateMyFlightGetIconDescription);
                this.inclusionRateMyFlight.setClickListener(rateMyFlightGetOnClickListener);
            }
            if ((dirtyFlags & 0x20000L) != 0) {
                this.inclusionSeat.setTertiaryText(seatIconDescription);
            }
            if ((dirtyFlags & 0x28000L) != 0) {
                this.inclusionSeat.setIcon(seatGetIconOverlay);
                this.inclusionSeat.setPrimaryText(seatGetTitle);
                this.inclusionSeat.setClickListener(seatGetOnClickListener);
            }
        // All nine tiles are flushed on every pass. This includes baggage, lounge, carbon-offset
        // and bid-upgrade, which this pass gives no values, so their own pending changes still
        // apply.
        executeBindingsOn(inclusionSeat);
        executeBindingsOn(inclusionBidUpgrade);
        executeBindingsOn(inclusionMenu);
        executeBindingsOn(inclusionBaggage);
        executeBindingsOn(inclusionLounge);
        executeBindingsOn(inclusionCarbonOffset);
        executeBindingsOn(inclusionFlightDetail);
        executeBindingsOn(inclusionTrackBaggage);
        executeBindingsOn(inclusionRateMyFlight);
    }

}
