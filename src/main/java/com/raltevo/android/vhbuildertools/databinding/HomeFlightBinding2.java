/*
 * Binds a FlightSummaryItem to a flight card. It caches the card's views and three included
 * bindings, then on each binding pass copies the item's texts, click listener and visibility
 * choices onto them. setItem stores the item in the inherited tint field, sets dirty bit 8 and
 * requests a rebind. executeBindings snapshots and clears the dirty bits under the lock and
 * touches this card's own views only when bit 8 or 16 is set (mask 24). The included date, meta
 * and buttons bindings run after every pass, and invalidateAll, hasPendingBindings and
 * setLifecycleOwner all forward to those three.
 */
package com.raltevo.android.vhbuildertools.databinding;

import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.raltevo.android.vhbuildertools.bindings.BoardingPassButton;
import com.raltevo.android.vhbuildertools.bindings.CheckInButton;
import com.raltevo.android.vhbuildertools.bindings.FlightStatusDisplayDetails;
import com.raltevo.android.vhbuildertools.bindings.FlightButtons;
import com.raltevo.android.vhbuildertools.flightcard3.FlightItem;
import com.raltevo.android.vhbuildertools.Id;
import com.raltevo.android.vhbuildertools.LayoutIds;
import com.raltevo.android.vhbuildertools.injection.ResourceIds;
import com.google.android.flexbox.FlexboxLayout;
import com.telmebex.vaapp.legacy.common.views.CardButton;

public class HomeFlightBinding2 extends HomeFlightBinding  {

    /**
     * Tells mapBindings which child layouts sit under which parent slot; filled once in the static
     * block below.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * Maps view ids that are found by id rather than by tag to fixed indexes 12 to 19 of the
     * bindings array.
     */
    @Nullable
    private static final SparseIntArray viewIdMap;
    /**
     * Pending-change bits: 1, 2 and 4 mark changes reported by the buttons, meta and date
     * bindings, 8 a new item and 16 a full invalidation. The field starts as all ones and becomes
     * 16 when the constructor calls invalidateAll.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final CardView cardRoot;
    @NonNull
    private final LinearLayout detailsContainer;
    @NonNull
    private final TextView dateText;
    @NonNull
    private final LinearLayout metaContainer;
    @NonNull
    private final TextView priceText;
    @NonNull
    private final View topDivider;
    @NonNull
    private final View bottomDivider;
    @NonNull
    private final TextView statusText;

    static {
        // The size 20 must equal the count passed to mapBindings and cover every index used below,
        // 0 to 19.
        IncludedLayouts includedLayouts2 = new ViewDataBinding.IncludedLayouts(
                20);
        includedLayouts = includedLayouts2;
        // Slot 1 receives the meta layout at index 10 and the buttons layout at index 11. The
        // constructor casts index 10 to FlightNodesBinding and index 11 to
        // HomeFlightButtonsBinding2, so these pairs must stay in step.
        includedLayouts2.setIncludes(
                1, new String[] {"flight_card_item_meta", "home_flight_buttons"},
                new int[] {10, 11},
                new int[] {LayoutIds.flight_card_item_meta, LayoutIds.home_flight_buttons});
        // Slot 3 receives the date layout at index 9, which the constructor reads back as a
        // SpannableTextBinding.
        includedLayouts2.setIncludes(
                3, new String[] {"flight_card_item_date"},
                new int[] {9},
                new int[] {LayoutIds.flight_card_item_date});
        // Each index here must match the cast the constructor applies to it; for example, index 12
        // is cast to ProgressBar and index 14 to FlexboxLayout.
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(Id.home_flight_progress, 12);
        sparseIntArray.put(Id.home_flight_separator, 13);
        sparseIntArray.put(Id.home_flight_details_row, 14);
        sparseIntArray.put(Id.home_flight_duration, 15);
        sparseIntArray.put(Id.home_flight_arrival_time, 16);
        sparseIntArray.put(Id.home_flight_departure_time, 17);
        sparseIntArray.put(Id.home_flight_destination, 18);
        sparseIntArray.put(Id.home_flight_arrival_port, 19);
    }

    /**
     * Walks the inflated view tree once with mapBindings, which collects tagged views, included
     * bindings and id-mapped views into a 20-entry array for the private constructor.
     */
    public HomeFlightBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(
                bindingComponent, root, 20, includedLayouts, viewIdMap));
    }
    private HomeFlightBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 3 as the local field count, one for each included binding watched through
        // onFieldChange under ids 0 to 2. If the layout's views do not match these casts,
        // construction throws ClassCastException.
        super(bindingComponent, root, 3, (HomeFlightButtonsBinding2) bindings[11], (ProgressBar) bindings[12], (SpannableTextBinding) bindings[9], (TextView) bindings[19], (TextView) bindings[16], (TextView) bindings[18], (FlexboxLayout) bindings[14], (View) bindings[13], (TextView) bindings[17], (FlightNodesBinding) bindings[10], (TextView) bindings[15], (CardButton) bindings[8]);

        // Registers each included binding as contained by this one; executeBindings later drives
        // them through executeBindingsOn.
        setContainedBinding(this.buttonsLayout);
        setContainedBinding(this.date);
        setContainedBinding(this.meta);
        // Each setTag(null) below clears the tag that mapBindings used to find the view, which
        // leaves the view's tag free afterwards.
        this.viewButton.setTag(null);
        CardView cardView = (CardView) bindings[0];
        cardRoot = cardView;
        cardView.setTag(null);
        LinearLayout linearLayout = (LinearLayout) bindings[1];
        detailsContainer = linearLayout;
        linearLayout.setTag(null);
        TextView textView = (TextView) bindings[2];
        dateText = textView;
        textView.setTag(null);
        LinearLayout linearLayout2 = (LinearLayout) bindings[3];
        metaContainer = linearLayout2;
        linearLayout2.setTag(null);
        TextView textView2 = (TextView) bindings[4];
        priceText = textView2;
        textView2.setTag(null);
        View view = (View) bindings[5];
        topDivider = view;
        view.setTag(null);
        View view2 = (View) bindings[6];
        bottomDivider = view2;
        view2.setTag(null);
        TextView textView3 = (TextView) bindings[7];
        statusText = textView3;
        textView3.setTag(null);
        // Links the root view to this binding. invalidateAll then marks everything dirty, so the
        // first pass binds every view even if setItem is never called.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Stores the item and sets bit 8 under the lock, so the update cannot interleave with
     * executeBindings clearing the flags. It then notifies property 45, the same id setVariable
     * accepts, and schedules a rebind. A null item is allowed: every value read from it falls back
     * to null, false or visible.
     */
    public void setItem(@Nullable FlightItem.FlightSummaryItem Item) {
        this.tint = Item;
        synchronized (this) {
            dirtyFlags |= 8L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlagsLocal;
        // Reads and clears the flags as one step. A setItem that arrives during the pass sets
        // fresh bits, which the next pass picks up, so the change is not lost.
        synchronized (this) {
            dirtyFlagsLocal = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        FlightItem.FlightSummaryItem Item2 = this.tint;
        // Mask 24 covers bit 8 (new item) and bit 16 (invalidateAll). Bits 1, 2 and 4 from the
        // children alone leave this card's own views untouched.
        long itemDirtyFlags = dirtyFlagsLocal & 24L;
        BoardingPassButton boardingPassButton = null;
        int topDividerVisibility = 0;
        String numberOfStops;
        boolean flightStatusIsCancelled;
        String toPortText;
        int numberOfStopsVisibility;
        int summaryVisibility;
        View.OnClickListener viewClickListener;
        SpannableString dateDescription;
        boolean linkEnabled;
        FlightButtons flightSummary;
        String statusLabel;

        if (itemDirtyFlags != 0L) {
            FlightStatusDisplayDetails flightStatusDetails;
            String toPortName;
            if (Item2 != null) {
                flightStatusDetails = Item2.getFlightStatusDisplayDetails();
                numberOfStops = Item2.getNumberOfStops();
                viewClickListener = Item2.getClickListener();
                toPortName = Item2.getToPortName();
                dateDescription = Item2.getDate();
                flightSummary = Item2.getFlightStatus();
                statusLabel = Item2.getCheckInOpenCloseText();
                linkEnabled = Item2.getPast();
            } else {
                flightStatusDetails = null;
                numberOfStops = null;
                viewClickListener = null;
                toPortName = null;
                dateDescription = null;
                flightSummary = null;
                statusLabel = null;
                linkEnabled = false;
            }
            // A missing status-details object counts as a flight that is not cancelled.
            if (flightStatusDetails != null) {
                flightStatusIsCancelled = flightStatusDetails.isFlightStatusCancelled();
            } else {
                flightStatusIsCancelled = false;
            }
            if (itemDirtyFlags != 0L) {
                // Bit 4096 records a cancelled flight and 2048 one that is not cancelled. Only
                // 2048 is tested later, to decide whether the check-in button has to be read.
                if (flightStatusIsCancelled) {
                    dirtyFlagsLocal |= 4096L;
                } else {
                    dirtyFlagsLocal |= 2048L;
                }
            }
            boolean isNumberOfStopsIsEmpty;
            // A null stop count is not treated as empty, so its text view stays visible with no
            // text; only an empty string hides it.
            if (numberOfStops != null) {
                isNumberOfStopsIsEmpty = numberOfStops.isEmpty();
            } else {
                isNumberOfStopsIsEmpty = false;
            }

            if ((dirtyFlagsLocal & 24L) != 0L) {
                if (isNumberOfStopsIsEmpty) {
                    dirtyFlagsLocal |= 1024L;
                } else {
                    dirtyFlagsLocal |= 512L;
                }
            }

            // Formats the destination line from a string resource, with the port name as the
            // format argument; with no item the argument is null.
            toPortText = dateText
                    .getResources()
                    .getString(
                            ResourceIds.flight_to_port,
                            toPortName);
            boolean isShouldHideCheckIn;
            // Whether check-in is hidden comes from the flight-status buttons object. When that
            // object is absent, the status row stays shown.
            if (flightSummary != null) {
                isShouldHideCheckIn = flightSummary.getShouldHideCheckIn();
            } else {
                isShouldHideCheckIn = false;
            }

            if ((dirtyFlagsLocal & 24L) != 0L) {
                if (isShouldHideCheckIn) {
                    dirtyFlagsLocal |= 256L;
                } else {
                    dirtyFlagsLocal |= 128L;
                }
            }
            // 8 is View.GONE and 0 is View.VISIBLE, so an empty stop count removes the stops text
            // from the layout entirely.
            if (isNumberOfStopsIsEmpty) {
                numberOfStopsVisibility = 8;
            } else {
                numberOfStopsVisibility = 0;
            }
            // A single value drives both the bottom divider and the status text, so the two always
            // appear or vanish together.
            if (isShouldHideCheckIn) {
                summaryVisibility = 8;
            } else {
                summaryVisibility = 0;
            }
        } else {
            // No item-related bit is set, so these defaults never reach the views; the view
            // updates below run under the same mask.
            toPortText = null;
            viewClickListener = null;
            dateDescription = null;
            flightSummary = null;
            statusLabel = null;
            numberOfStops = null;
            summaryVisibility = 0;
            numberOfStopsVisibility = 0;
            linkEnabled = false;
            flightStatusIsCancelled = false;
        }

        boolean isCheckInVisible;
        // The check-in button is read only for a flight that is not cancelled (bit 2048). For a
        // cancelled flight its value would be overridden below anyway.
        if ((dirtyFlagsLocal & 2048L) != 0L) {
            CheckInButton checkInButton;
            if (Item2 != null) {
                checkInButton = Item2.getCheckInButton();
            } else {
                checkInButton = null;
            }
            if (checkInButton != null) {
                isCheckInVisible = checkInButton.getVisible();
            } else {
                isCheckInVisible = false;
            }
        } else {
            isCheckInVisible = false;
        }
        long itemDirtyFlags2 = dirtyFlagsLocal & 24L;
        boolean hideTopDivider = true;
        if (itemDirtyFlags2 != 0L) {
            // A cancelled flight counts as if the check-in button were shown
            if (flightStatusIsCancelled) {
                isCheckInVisible = true;
            }
            // Bit 16384 marks check-in as counting visible and 8192 the opposite; 8192 gates the
            // boarding-pass lookup that follows.
            if (itemDirtyFlags2 != 0L) {
                if (isCheckInVisible) {
                    dirtyFlagsLocal |= 16384L;
                } else {
                    dirtyFlagsLocal |= 8192L;
                }
            }
        } else {
            isCheckInVisible = false;
        }

        boolean isBoardingPassVisible;
        // The boarding pass is read only when check-in does not count as visible, so a cancelled
        // flight never reaches it.
        if ((dirtyFlagsLocal & 8192L) != 0L) {
            if (Item2 != null) {
                boardingPassButton = Item2.getBoardingPassButton();
            }
            if (boardingPassButton != null) {
                isBoardingPassVisible = boardingPassButton.getVisible();
            } else {
                isBoardingPassVisible = false;
            }
        } else {
            isBoardingPassVisible = false;
        }
        long itemDirtyFlags3 = dirtyFlagsLocal & 24L;
        if (itemDirtyFlags3 != 0L) {
            // The top divider is hidden when check-in counts as visible, and otherwise exactly
            // when a boarding pass is visible. Example: a flight that is not cancelled, with
            // check-in and boarding pass both hidden, gives hideTopDivider false and visibility 0,
            // so the divider shows.
            if (!isCheckInVisible) {
                hideTopDivider = isBoardingPassVisible;
            }
            if (itemDirtyFlags3 != 0L) {
                if (hideTopDivider) {
                    dirtyFlagsLocal |= 64L;
                } else {
                    dirtyFlagsLocal |= 32L;
                }
            }
            topDividerVisibility = hideTopDivider ? 8 : 0;
        }

        // Views are written only for a new item or a full invalidation, so a change reported by a
        // child alone never resets this card's texts or listener.
        if ((dirtyFlagsLocal & 24L) != 0L) {
            this.buttonsLayout.setFlightItem(flightSummary);
            this.date.setDescription(dateDescription);
            this.date.setLinkEnabled(linkEnabled);
            // The meta binding receives the whole item rather than one of its fields; it may be
            // null.
            this.meta.setSeatClass(Item2);
            this.viewButton.setOnClickListener(viewClickListener);
            TextViewBindingAdapter.setText(this.dateText, toPortText);
            TextViewBindingAdapter.setText(this.priceText, numberOfStops);
            this.priceText.setVisibility(numberOfStopsVisibility);
            this.topDivider.setVisibility(topDividerVisibility);
            this.bottomDivider.setVisibility(summaryVisibility);
            TextViewBindingAdapter.setText(this.statusText, statusLabel);
            this.statusText.setVisibility(summaryVisibility);
        }
        // The children run on every pass, whatever the mask, so their own pending changes are
        // executed together with this card's.
        executeBindingsOn(this.date);
        executeBindingsOn(this.meta);
        executeBindingsOn(this.buttonsLayout);
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work when this card has dirty bits or any of the three included bindings
        // does; the lock covers only this object's flags.
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        if (this.date.hasPendingBindings()) {
            return true;
        }
        if (this.meta.hasPendingBindings()) {
            return true;
        }
        if (this.buttonsLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // Sets the flags to 16, which lies inside mask 24, so the next pass rebinds everything
        // from the current item. Each child is invalidated as well.
        synchronized (this) {
            this.dirtyFlags = 16;
        }
        this.date.invalidateAll();
        this.meta.invalidateAll();
        this.buttonsLayout.invalidateAll();
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0, 1 and 2 correspond to the three local fields given to the superclass; any other
        // id is ignored and returns false.
        switch (localFieldId) {
            case 0:
                return onChangeHomeFlightButtonsLayout((HomeFlightButtonsBinding2) object, fieldId);
            case 1:
                return onChangeHomeFlightMeta((FlightNodesBinding) object, fieldId);
            case 2:
                return onChangeHomeFlightDate((SpannableTextBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeHomeFlightButtonsLayout(HomeFlightButtonsBinding2 homeFlightButtonsLayout, int fieldId) {
        // Only field id 0 sets bit 1 and returns true, which tells the base class the change
        // mattered; other ids return false and change nothing.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeHomeFlightMeta(FlightNodesBinding homeFlightMeta, int fieldId) {
        // Same rule as for the buttons binding, but it sets bit 2 for the meta binding.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeHomeFlightDate(SpannableTextBinding homeFlightDate, int fieldId) {
        // Same rule again, setting bit 4 for the date binding.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passes the owner down, so the included bindings observe with the same lifecycle as this
        // card.
        super.setLifecycleOwner(lifecycleOwner);
        this.date.setLifecycleOwner(lifecycleOwner);
        this.meta.setLifecycleOwner(lifecycleOwner);
        this.buttonsLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 45 is accepted. Its value must be a FlightSummaryItem or null,
        // otherwise the cast throws ClassCastException.
        if (45 != variableId) {
            return false;
        }
        setItem((FlightItem.FlightSummaryItem) variable);
        return true;
    }
}
