/*
 * Binds one FlightSummaryItem to a flight detail card made of six labelled field sub-bindings and
 * one check-in sub-binding, dimming the card for past flights and hiding the details for cancelled
 * ones. mapBindings fills a ten-slot array from the root, with slots 3 to 9 holding the included
 * sub-bindings; the constructor hands these to the parent and registers each as contained. All
 * state sits in the dirtyFlags bitmask: bits 0x1 to 0x40 record whole-object changes reported by
 * the seven sub-bindings, 0x80 marks a new item and 0x100 a full invalidation. executeBindings
 * snapshots and clears the mask, recomputes values, pushes them to the sub-bindings and then runs
 * their own pending bindings.
 */
package com.raltevo.android.vhbuildertools.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.raltevo.android.vhbuildertools.bindings.FlightButtons;
import com.raltevo.android.vhbuildertools.bindings.FlightStatusDisplayDetails;
import com.raltevo.android.vhbuildertools.flightcard3.FlightItem.FlightSummaryItem;
import com.raltevo.android.vhbuildertools.AppResources;
import com.google.android.material.card.MaterialCardView;

/**
 * Concrete binding over FlightDetailsBinding, which owns the sub-binding fields and the item field
 * that this class fills and reads.
 */
public class FlightDetailInfoBinding extends FlightDetailsBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_IDS;

    static {
        // Ten slots, one per entry of the array that mapBindings returns; this must match the 10
        // passed to mapBindings in the public constructor.
        INCLUDES = new ViewDataBinding.IncludedLayouts(10);
        // The includes belong to the view in slot 2 (infoContainer): the six reservation_detail
        // layouts go to slots 3 to 8 and the check-in layout to slot 9.
        INCLUDES.setIncludes(2,
                new String[]{"reservation_detail", "reservation_detail", "reservation_detail", "reservation_detail", "reservation_detail", "reservation_detail", "flight_buttons_checkininfo"},
                new int[]{3, 4, 5, 6, 7, 8, 9},
                new int[]{AppResources.LayoutIds.reservationDetail, AppResources.LayoutIds.reservationDetail, AppResources.LayoutIds.reservationDetail, AppResources.LayoutIds.reservationDetail, AppResources.LayoutIds.reservationDetail, AppResources.LayoutIds.reservationDetail, AppResources.LayoutIds.flightButtonsCheckinInfo});
        // No views are found by id; every slot is filled from tagged views or from the include
        // table.
        VIEW_IDS = null;
    }

    @NonNull
    private final LinearLayout container;
    /**
     * Slot 1; its alpha is set to 0.6 for past flights and 1.0 otherwise.
     */
    @NonNull
    private final MaterialCardView cardView;
    @NonNull
    private final LinearLayout infoContainer;
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 0x100 before any
     * binding runs.
     */
    private long dirtyFlags = -1;

    public FlightDetailInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, INCLUDES, VIEW_IDS));
    }

    private FlightDetailInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 7 matches the seven localFieldId cases, 0 to 6, handled in
        // onFieldChange.
        super(bindingComponent, root, 7
                , (com.raltevo.android.vhbuildertools.databinding.CopyableFieldBinding) bindings[6]
                , (com.raltevo.android.vhbuildertools.databinding.CopyableFieldBinding) bindings[3]
                , (com.raltevo.android.vhbuildertools.databinding.CopyableFieldBinding) bindings[7]
                , (com.raltevo.android.vhbuildertools.databinding.CopyableFieldBinding) bindings[5]
                , (com.raltevo.android.vhbuildertools.databinding.CopyableFieldBinding) bindings[4]
                , (com.raltevo.android.vhbuildertools.databinding.CopyableFieldBinding) bindings[8]
                , (com.raltevo.android.vhbuildertools.databinding.FlightButtonsCheckinInfoBinding) bindings[9]
        );
        // Registering each sub-binding as contained routes its rebind requests through this
        // binding.
        setContainedBinding(this.aircraftView);
        setContainedBinding(this.bookingReferenceView);
        setContainedBinding(this.cabinClassView);
        setContainedBinding(this.departureTerminalView);
        setContainedBinding(this.durationView);
        setContainedBinding(this.fareTypeView);
        this.container = (LinearLayout) bindings[0];
        // Clears the binding tag the view carried so that mapBindings could find it.
        this.container.setTag(null);
        this.cardView = (MaterialCardView) bindings[1];
        this.cardView.setTag(null);
        this.infoContainer = (LinearLayout) bindings[2];
        this.infoContainer.setTag(null);
        setContainedBinding(this.reservationCheckInText);
        // Tags the root with this binding so the binding can be looked up from the view.
        setRootTag(root);
        // Runs last, after every field is assigned, because it touches each sub-binding and
        // schedules the first full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment, not OR: any earlier bits are dropped, and 0x100 alone is enough because
            // both the label block (mask 0x100) and the value block (mask 0x180) test it.
            dirtyFlags = 0x100L;
        }
        // Sub-bindings are invalidated too, so their own bindings rerun on the next pass.
        bookingReferenceView.invalidateAll();
        durationView.invalidateAll();
        departureTerminalView.invalidateAll();
        aircraftView.invalidateAll();
        cabinClassView.invalidateAll();
        fareTypeView.invalidateAll();
        reservationCheckInText.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Own bits are checked under the lock first, then the sub-bindings in order, stopping
            // at the first one with work pending.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (bookingReferenceView.hasPendingBindings()) {
            return true;
        }
        if (durationView.hasPendingBindings()) {
            return true;
        }
        if (departureTerminalView.hasPendingBindings()) {
            return true;
        }
        if (aircraftView.hasPendingBindings()) {
            return true;
        }
        if (cabinClassView.hasPendingBindings()) {
            return true;
        }
        if (fareTypeView.hasPendingBindings()) {
            return true;
        }
        if (reservationCheckInText.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 45, the item, is accepted; any other id returns false so the caller
        // knows this layout lacks that variable.
        if (45 == variableId) {
            setItem((FlightSummaryItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable FlightSummaryItem Item) {
        // A null item is allowed: executeBindings then sends null values, keeps the details
        // visible and leaves the card at full alpha.
        this.item = Item;
        synchronized (this) {
            // Bit 0x80 alone selects the value block in executeBindings, so the labels stay as
            // they are.
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passed to every sub-binding so their observers follow the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        bookingReferenceView.setLifecycleOwner(lifecycleOwner);
        durationView.setLifecycleOwner(lifecycleOwner);
        departureTerminalView.setLifecycleOwner(lifecycleOwner);
        aircraftView.setLifecycleOwner(lifecycleOwner);
        cabinClassView.setLifecycleOwner(lifecycleOwner);
        fareTypeView.setLifecycleOwner(lifecycleOwner);
        reservationCheckInText.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId picks the sub-binding: 0 aircraft (bit 0x1), 1 cabin class (0x2), 2
        // departure terminal (0x4), 3 duration (0x8), 4 fare type (0x10), 5 check-in (0x20), 6
        // booking reference (0x40); unknown ids return false.
        switch (localFieldId) {
            case 0:
                return onChangeAircraft((com.raltevo.android.vhbuildertools.databinding.CopyableFieldBinding) object, fieldId);
            case 1:
                return onChangeCabinClass((com.raltevo.android.vhbuildertools.databinding.CopyableFieldBinding) object, fieldId);
            case 2:
                return onChangeDepartureTerminal((com.raltevo.android.vhbuildertools.databinding.CopyableFieldBinding) object, fieldId);
            case 3:
                return onChangeDuration((com.raltevo.android.vhbuildertools.databinding.CopyableFieldBinding) object, fieldId);
            case 4:
                return onChangeFareType((com.raltevo.android.vhbuildertools.databinding.CopyableFieldBinding) object, fieldId);
            case 5:
                return onChangeReservationCheckin((com.raltevo.android.vhbuildertools.databinding.CardItemBinding) object, fieldId);
            case 6:
                return onChangeBookingReference((com.raltevo.android.vhbuildertools.databinding.CopyableFieldBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeAircraft(com.raltevo.android.vhbuildertools.databinding.CopyableFieldBinding Aircraft, int fieldId) {
        // Only fieldId 0, a change to the whole object, is recorded. True asks for a rebind and
        // false ignores the change. The other handlers follow the same pattern, each with its own
        // bit.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCabinClass(com.raltevo.android.vhbuildertools.databinding.CopyableFieldBinding CabinClass, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDepartureTerminal(com.raltevo.android.vhbuildertools.databinding.CopyableFieldBinding DepartureTerminal, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDuration(com.raltevo.android.vhbuildertools.databinding.CopyableFieldBinding Duration, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFareType(com.raltevo.android.vhbuildertools.databinding.CopyableFieldBinding FareType, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Unlike its siblings, this handler casts the object to CardItemBinding.
     */
    private boolean onChangeReservationCheckin(com.raltevo.android.vhbuildertools.databinding.CardItemBinding ReservationCheckintext, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBookingReference(com.raltevo.android.vhbuildertools.databinding.CopyableFieldBinding BookingReference, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so bits set by setters while binding runs are kept
        // for the next pass rather than lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        FlightSummaryItem Item = this.item;
        java.lang.String StringFormatDepartureTerminal = null;
        int NumberVisibility = 0;
        FlightButtons ItemCreateSummary = null;
        java.lang.String FlightItemDuration = null;
        float flPast0f = 0f;
        java.lang.String ItemGetRecordLocator = null;
        java.lang.String ItemGetAcceleratorType = null;
        boolean NumberIsFlightStatusCancelledValue = false;
        java.lang.String FlightItemCabinClass = null;
        java.lang.String ItemGetFlightPauxMobile = null;
        boolean FlightItemIsPast = false;
        FlightStatusDisplayDetails ItemGetFlightStatusDetails = null;
        // 0x180 means a new item (0x80) or a full invalidation (0x100). After setItem alone the
        // flags are 0x80, so values are recomputed but labels are not.
        long dirtyFlagsAndItem = dirtyFlags & 0x180L;
        if(dirtyFlagsAndItem != 0) {
            // With a null item every value stays null and the past flag stays false.
            if(Item != null) {
                ItemGetRecordLocator = Item.getRecordLocator();
                ItemGetFlightStatusDetails = Item.getFlightStatusDisplayDetails();
                ItemGetAcceleratorType = Item.getAircraft();
                ItemGetFlightPauxMobile = Item.getFareType();
                StringFormatDepartureTerminal = Item.getDepartureTerminal();
                ItemCreateSummary = Item.getFlightStatus();
                FlightItemCabinClass = Item.getCabinClass();
                FlightItemIsPast = Item.getPast();
                FlightItemDuration = Item.getDuration();
            }
            if(dirtyFlagsAndItem != 0) {
                // These branch bits go only into the local copy; the field was already cleared.
                if(FlightItemIsPast) {
                    dirtyFlags |= 0x1000L;
                }
                else {
                    dirtyFlags |= 0x800L;
                }
            }
            // Missing status details count as not cancelled.
            if(ItemGetFlightStatusDetails != null) {
                NumberIsFlightStatusCancelledValue = ItemGetFlightStatusDetails.isFlightStatusCancelled();
            }
            if((dirtyFlags & 0x180L) != 0) {
                if(NumberIsFlightStatusCancelledValue) {
                    dirtyFlags |= 0x0400L;
                }
                else {
                    dirtyFlags |= 0x0200L;
                }
            }
            // past flights are shown dimmed
            flPast0f = (FlightItemIsPast) ? (0.6f) : (1.0f);
            // 8 is View.GONE, which hides infoContainer for a cancelled flight; otherwise the
            // value stays 0, View.VISIBLE.
            if (NumberIsFlightStatusCancelledValue) {
                NumberVisibility = 8;
            }
        }
        // Labels come from the root's resources and are set only on full invalidation, as is the
        // copyable flag on the booking reference.
        if((dirtyFlags & 0x100L) != 0) {
            this.bookingReferenceView.setLabel(getRoot().getResources().getString(AppResources.ResourceIds.bookingReferenceLabel));
            this.durationView.setLabel(getRoot().getResources().getString(AppResources.ResourceIds.durationLabel));
            this.departureTerminalView.setLabel(getRoot().getResources().getString(AppResources.ResourceIds.departureTerminalLabel));
            this.aircraftView.setLabel(getRoot().getResources().getString(AppResources.ResourceIds.aircraftLabel));
            this.cabinClassView.setLabel(getRoot().getResources().getString(AppResources.ResourceIds.cabinClassLabel));
            this.fareTypeView.setLabel(getRoot().getResources().getString(AppResources.ResourceIds.fareTypeLabel));
            this.bookingReferenceView.setCopyable(true);
        }

        // Values are pushed on a new item or a full invalidation; the check-in sub-binding
        // receives the item's flight status.
        if((dirtyFlags & 0x180L) != 0) {
            this.aircraftView.setValue(ItemGetAcceleratorType);
            this.bookingReferenceView.setValue(ItemGetRecordLocator);
            this.cabinClassView.setValue(FlightItemCabinClass);
            this.departureTerminalView.setValue(StringFormatDepartureTerminal);
            this.durationView.setValue(FlightItemDuration);
            this.fareTypeView.setValue(ItemGetFlightPauxMobile);
            this.infoContainer.setVisibility(NumberVisibility);
            this.reservationCheckInText.setItem(ItemCreateSummary);
            // setAlpha needs API 11, so older builds skip the alpha.
            if (getBuildSdkInt() >= 11) {
                this.cardView.setAlpha(flPast0f);
            }
        }
        // Runs each sub-binding's pending work now, so its views show the values just pushed in
        // the same pass.
        executeBindingsOn(bookingReferenceView);
        executeBindingsOn(durationView);
        executeBindingsOn(departureTerminalView);
        executeBindingsOn(aircraftView);
        executeBindingsOn(cabinClassView);
        executeBindingsOn(fareTypeView);
        executeBindingsOn(reservationCheckInText);
    }
}
