/*
 * Binds one flight summary item onto a card: a title, a date heading, departure and arrival port
 * names, a departure label, an estimated-time label and two included time-detail layouts. Setting
 * the item marks a dirty bit and requests a rebind. The data binding framework then calls
 * executeBindings, which snapshots and clears the bits under the object's lock, derives every
 * display value from the item in one pass and writes those values to the views. A change reported
 * by either included binding only marks that binding's own bit. Every pass ends by flushing both
 * included bindings, so their pending work runs even when the card itself has nothing to update.
 */
package com.raltevo.android.vhbuildertools.databinding;

import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.gridlayout.widget.GridLayout;
import androidx.lifecycle.LifecycleOwner;

import com.raltevo.android.vhbuildertools.flightcard3.FlightItem;
import com.raltevo.android.vhbuildertools.injection.Id;
import com.raltevo.android.vhbuildertools.injection.LayoutIds;
import com.raltevo.android.vhbuildertools.injection.ResourceIds;
import com.raltevo.android.vhbuildertools.bindings.FlightStatusDisplayDetails;
import com.raltevo.android.vhbuildertools.bindings.FlightTimeDisplayDetails;
import com.telmebex.vaapp.legacy.common.views.FlightNodesView;

public class FlightCardBinding2 extends FlightCardBinding  {

    /**
     * Built once in the static block, this records which parent slot holds the included layouts,
     * which binding slots they fill and which layout each one inflates.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids that carry no binding expression to their slot in the array that mapBindings
     * fills.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final CardView mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final GridLayout mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final TextView mboundView7;

    /**
     * Dirty bits: 0x1 and 0x2 mark a change reported by the estimated and the plain time-detail
     * includes, 0x4 marks a new flight item and 0x8 a full invalidation. Starting at -1, with all
     * bits set, keeps the binding dirty until the constructor's invalidateAll replaces the value
     * with 0x8.
     */
    private long mDirtyFlags = -1L;

    static {
        // Twelve slots cover the eight bound views (0 to 7), the two includes (8 and 9) and the
        // two id-only views (10 and 11), which matches the size passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        // Both includes inflate the same layout inside slot 3, the grid; the first fills slot 8
        // and the second fills slot 9.
        sIncludes.setIncludes(3,
        new String[]{"flight_to_details", "flight_to_details"},
        new int[]{8, 9},
        new int[]{LayoutIds.flight_to_details, LayoutIds.flight_to_details});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(Id.flight_card_details, 10);
        sViewsWithIds.put(Id.flight_nodes, 11);
    }

    public FlightCardBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns the array that the private
        // constructor casts into typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private FlightCardBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are observed, the two included bindings, and their changes come back
        // through onFieldChange with ids 0 and 1.
        super(bindingComponent, root, 2
                , (FlightNodesView) bindings[11]
                , (FlightCardItemBinding) bindings[9]
                , (FlightCardItemBinding) bindings[8]
                , (LinearLayout) bindings[10]
        );
        // Links each include to this binding as its container.
        setContainedBinding(this.flightCardItemEstimatedToDetails);
        setContainedBinding(this.flightCardItemToDetails);
        this.mboundView0 = (CardView) bindings[0];
        // Clears the layout tag that mapBindings used to find this view; each bound view below
        // does the same.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (GridLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view.
        setRootTag(root);
        // Schedules the first full bind; without it the views keep their layout defaults until
        // something requests a rebind.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which drops any pending per-field bits, because 0x8
                // alone is enough to make executeBindings rewrite every card view.
                mDirtyFlags = 0x8L;
        }
        // The includes are invalidated too, so their own views are also fully rewritten on the
        // next pass.
        flightCardItemToDetails.invalidateAll();
        flightCardItemEstimatedToDetails.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending while any own bit is set or while either include still has work of its own.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (flightCardItemToDetails.hasPendingBindings()) {
            return true;
        }
        if (flightCardItemEstimatedToDetails.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 45 is the only variable id this binding routes, to setFlightNodeInfo; any other id
        // returns false so the caller knows the value was not applied.
        if (45 == variableId) {
            setFlightNodeInfo((FlightItem.FlightSummaryItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFlightNodeInfo(@Nullable FlightItem.FlightSummaryItem Item) {
        this.flightNodeInfo = Item;
        synchronized(this) {
            // Bit 0x4 lies inside the 0xc mask that executeBindings tests, so any new item,
            // including null, causes all card views to be rewritten.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the includes observe LiveData with the same owner as the card.
        flightCardItemToDetails.setLifecycleOwner(lifecycleOwner);
        flightCardItemEstimatedToDetails.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the estimated-time include and 1 is the plain time include; other ids
        // are ignored.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            return onChangeFlightcarditemToDetails((FlightCardItemBinding) object, fieldId);
        }
        return onChangeFlightcarditemEstimatedToDetails((FlightCardItemBinding) object, fieldId);
    }

    private boolean onChangeFlightcarditemEstimatedToDetails(FlightCardItemBinding FlightcarditemEstimatedToDetails, int fieldId) {
        // fieldId 0 is a whole-object change. Bit 0x1 lies outside the 0xc mask, so it only keeps
        // hasPendingBindings true and does not rewrite any card view.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeFlightcarditemToDetails(FlightCardItemBinding FlightcarditemToDetails, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears the bits under the lock, so a setter that runs during this pass
            // sets bits for the next pass instead of having them lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FlightItem.FlightSummaryItem item = this.flightNodeInfo;
        // Example: if only setFlightNodeInfo ran, dirtyFlags is 0x4, and 0x4 & 0xc is nonzero, so
        // everything is recomputed. If only an include changed, 0x1 & 0xc is 0, and the card views
        // are left alone.
        long itemDirtyFlags = dirtyFlags & 0xcL;
        int estimatedToDetailsVisibility = 0;
        String estimatedTime = null;
        FlightTimeDisplayDetails estimatedToDetails = null;
        FlightTimeDisplayDetails departureTime;
        String arrivalTimeCityPort;
        String departureTimeCityPort;
        SpannableString heading;
        String departureLabel;
        float departureAlpha;
        float headingAlpha;
        String title;
        int estimatedLabelVisibility;
        String estimatedLabel;
        String gridContentDescription;

        if (itemDirtyFlags != 0) {
            FlightStatusDisplayDetails estimatedDepartureTime;
            boolean pastDate;
            // A null item leaves every derived value null or false, which later gives empty texts,
            // full alpha and visible estimate rows.
            if(item != null) {
                departureTime = item.getScheduledTimeDisplayDetails();
                estimatedDepartureTime = item.getFlightStatusDisplayDetails();
                arrivalTimeCityPort = item.getToPortName();
                departureTimeCityPort = item.getFromPortName();
                heading = item.getDate();
                pastDate = item.getPast();
            }
            else {
                pastDate = false;
                departureTime = null;
                estimatedDepartureTime = null;
                arrivalTimeCityPort = null;
                departureTimeCityPort = null;
                heading = null;
            }
            if (itemDirtyFlags != 0) {
                dirtyFlags |= pastDate ? 0x800L : 0x400L;
            }
            boolean departureGreyedOut;
            if (departureTime != null) {
                departureLabel = departureTime.getFromDateText();
                departureGreyedOut = departureTime.isDimmed();
            }
            else {
                departureGreyedOut = false;
                departureLabel = null;
            }
            if ((dirtyFlags & 0xcL) != 0) {
                dirtyFlags |= departureGreyedOut ? 0x80L : 0x40L;
            }
            if (estimatedDepartureTime != null) {
                gridContentDescription = estimatedDepartureTime.getDescription();
                estimatedToDetails = estimatedDepartureTime.getEstimatedTimeDisplayDetails();
            }
            else {
                estimatedToDetails = null;
                gridContentDescription = null;
            }
            // The title is formatted from a string resource with the departure port as its
            // argument, read through the first text view's resources.
            title = mboundView1.getResources().getString(ResourceIds.flight_card_title, departureTimeCityPort);
            departureAlpha = 1.0F;
            // A past flight dims the date heading to 0.6 opacity, and a dimmed scheduled departure
            // dims the departure label in the same way.
            headingAlpha = pastDate ? 0.6F : 1.0F;
            if (departureGreyedOut) {
                departureAlpha = 0.6F;
            }
            if (estimatedToDetails != null) {
                estimatedTime = estimatedToDetails.getToDateText();
                estimatedLabel = estimatedToDetails.getFromDateText();
            }
            else {
                estimatedLabel = null;
            }
            boolean estimatedTimeEmpty;
            // Only an empty string hides the row. A null estimate time, as happens when the status
            // has no estimated details, leaves this false and the row visible: "" gives View.GONE,
            // while null gives View.VISIBLE.
            if (estimatedTime != null) {
                estimatedTimeEmpty = estimatedTime.isEmpty();
            }
            else {
                estimatedTimeEmpty = false;
            }
            if ((dirtyFlags & 0xcL) != 0) {
                dirtyFlags |= estimatedTimeEmpty ? 0x200L : 0x100L;
            }
            boolean estimatedLabelEmpty;
            if (estimatedLabel != null) {
                estimatedLabelEmpty = estimatedLabel.isEmpty();
            }
            else {
                estimatedLabelEmpty = false;
            }
            if ((dirtyFlags & 0xcL) != 0) {
                dirtyFlags |= estimatedLabelEmpty ? 0x20L : 0x10L;
            }
            // an empty estimate hides its row and label
            estimatedToDetailsVisibility = estimatedTimeEmpty ? View.GONE : View.VISIBLE;
            estimatedLabelVisibility = estimatedLabelEmpty ? View.GONE : View.VISIBLE;
        }
        else {
            // These values exist only so the locals are definitely assigned; the write block below
            // is skipped on this path because the same 0xc mask is clear.
            headingAlpha = 0.0F;
            departureAlpha = 0.0F;
            estimatedLabelVisibility = 0;
            title = null;
            estimatedLabel = null;
            departureLabel = null;
            departureTime = null;
            gridContentDescription = null;
            arrivalTimeCityPort = null;
            departureTimeCityPort = null;
            heading = null;
        }

        if ((dirtyFlags & 0xcL) != 0) {
            // The visibility is set on the include's root, so the whole estimated row disappears;
            // the estimated label is hidden separately below.
            this.flightCardItemEstimatedToDetails.getRoot().setVisibility(estimatedToDetailsVisibility);
            this.flightCardItemEstimatedToDetails.setFlightDetails(estimatedToDetails);
            this.flightCardItemToDetails.setFlightDetails(departureTime);
            TextViewBindingAdapter.setText(this.mboundView1, title);
            TextViewBindingAdapter.setText(this.mboundView2, heading);
            TextViewBindingAdapter.setText(this.mboundView4, departureLabel);
            TextViewBindingAdapter.setText(this.mboundView5, estimatedLabel);
            this.mboundView5.setVisibility(estimatedLabelVisibility);
            TextViewBindingAdapter.setText(this.mboundView6, arrivalTimeCityPort);
            TextViewBindingAdapter.setText(this.mboundView7, departureTimeCityPort);
            // setAlpha exists from API level 11 and setContentDescription from level 4, which is
            // why both calls are guarded.
            if(getBuildSdkInt() >= 11) {

                this.mboundView2.setAlpha(headingAlpha);
                this.mboundView4.setAlpha(departureAlpha);
            }
            if(getBuildSdkInt() >= 4) {

                // The description comes from the flight status, so accessibility services read it
                // for the time grid as a whole.
                this.mboundView3.setContentDescription(gridContentDescription);
            }
        }
        // Flushes both includes on every pass, which applies the details just passed to
        // setFlightDetails along with any changes the includes flagged themselves.
        executeBindingsOn(flightCardItemToDetails);
        executeBindingsOn(flightCardItemEstimatedToDetails);
    }

}
