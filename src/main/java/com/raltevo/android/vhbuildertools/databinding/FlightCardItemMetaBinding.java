/*
 * Shows one flight summary row from a FlightSummaryItem set through setSeatClass. It writes port
 * names, scheduled and estimated departure text, stop count and a status content description into
 * its views, and passes scheduled and estimated time details into two included
 * FlightCardItemBinding children. Setters and child-change callbacks OR bits into mDirtyFlags
 * under a lock. executeBindings copies and clears those bits, rewrites its own views when the item
 * bit or the initial bit is set, and then runs the children's pending bindings. invalidateAll and
 * setLifecycleOwner are forwarded to both children so that all three bindings stay in step.
 */
package com.raltevo.android.vhbuildertools.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.raltevo.android.vhbuildertools.bindings.FlightTimeDisplayDetails;
import com.raltevo.android.vhbuildertools.bindings.FlightStatusDisplayDetails;
import com.raltevo.android.vhbuildertools.flightcard3.FlightItem.FlightSummaryItem;
import com.raltevo.android.vhbuildertools.resources.Ids;
import com.raltevo.android.vhbuildertools.resources.Layouts;

public class FlightCardItemMetaBinding extends FlightNodesBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eleven slots: the root at 0, the tagged views at 1 to 6, the two includes at 7 and 8,
        // and the id-only views at 9 and 10.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        String[] includedLayoutNames = new String[]{"flight_to_details", "flight_to_details"};
        int[] includedIndexes = new int[]{7, 8};
        int[] includedLayoutIds = new int[]{Layouts.flight_to_details, Layouts.flight_to_details};
        // Both includes sit inside the view at slot 2, the GridLayout, and use the same layout, so
        // slots 7 and 8 are the only thing that tells them apart.
        sIncludes.setIncludes(2, includedLayoutNames, includedIndexes, includedLayoutIds);
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(Ids.FlightDetailsMidClSubTitle, 9);
        sViewsWithIds.put(Ids.FlightDetailStopFrameLayout, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final androidx.gridlayout.widget.GridLayout cardGrid;
    @NonNull
    private final android.widget.TextView titleView;
    @NonNull
    private final android.widget.TextView subtitleView;
    @NonNull
    private final android.widget.TextView valueView;
    @NonNull
    private final android.widget.TextView labelView;

    public FlightCardItemMetaBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FlightCardItemMetaBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 2 matches the two child bindings handled by onFieldChange ids 0
        // and 1. Slots reach the base in its parameter order, which is 10, 1, 8, 7, 9 and not slot
        // order.
        super(bindingComponent, root, 2
            , (com.telmebex.vaapp.legacy.common.views.FlightNodesView) bindings[10]
            , (android.widget.TextView) bindings[1]
            , (com.raltevo.android.vhbuildertools.databinding.FlightCardItemBinding) bindings[8]
            , (com.raltevo.android.vhbuildertools.databinding.FlightCardItemBinding) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            );
        this.flightDetailStopTv.setTag(null);
        // Links each child to this binding, so that a rebind request from a child is routed
        // through this parent.
        setContainedBinding(this.flightCardEstimatedToDetails);
        setContainedBinding(this.flightCardToDetails);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.cardGrid = (androidx.gridlayout.widget.GridLayout) bindings[2];
        this.cardGrid.setTag(null);
        this.titleView = (android.widget.TextView) bindings[3];
        this.titleView.setTag(null);
        this.subtitleView = (android.widget.TextView) bindings[4];
        this.subtitleView.setTag(null);
        this.valueView = (android.widget.TextView) bindings[5];
        this.valueView.setTag(null);
        this.labelView = (android.widget.TextView) bindings[6];
        this.labelView.setTag(null);
        setRootTag(root);
        // Sets the initial bit and invalidates both children, so the first pass binds everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit. It is assigned rather than ORed and drops any bits
                // set earlier, since a full pass covers them.
                mDirtyFlags = 0x8L;
        }
        flightCardToDetails.invalidateAll();
        flightCardEstimatedToDetails.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either child counts as pending here, because executeBindings also drives
        // the children.
        if (flightCardToDetails.hasPendingBindings()) {
            return true;
        }
        if (flightCardEstimatedToDetails.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 45 is accepted; any other id returns false so the caller knows it was
        // not handled.
        if (45 == variableId) {
            setSeatClass((FlightSummaryItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSeatClass(@Nullable FlightSummaryItem Item) {
        // The field is written before the flag, so a pass started by requestRebind reads the new
        // item.
        this.seatClass = Item;
        synchronized(this) {
            // 0x4 is the item bit; together with 0x8 it forms the 0xc mask that executeBindings
            // tests.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Sends each change notice to the handler chosen by local field id; any other id is
        // ignored and reported as no change.
        switch (localFieldId) {
            case 0 :
                return onEstimatedDetailsChanged((com.raltevo.android.vhbuildertools.databinding.FlightCardItemBinding) object, fieldId);
            case 1 :
                return onDetailsChanged((com.raltevo.android.vhbuildertools.databinding.FlightCardItemBinding) object, fieldId);
        }
        return false;
    }
    private boolean onEstimatedDetailsChanged(com.raltevo.android.vhbuildertools.databinding.FlightCardItemBinding EstimatedDetails, int fieldId) {
        // Only field id 0 sets bit 0x1 and returns true; any other field id leaves the flags alone
        // and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onDetailsChanged(com.raltevo.android.vhbuildertools.databinding.FlightCardItemBinding Details, int fieldId) {
        // Same rule as the handler above, with bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Both children get the same owner, so they follow the same lifecycle as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        flightCardToDetails.setLifecycleOwner(lifecycleOwner);
        flightCardEstimatedToDetails.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Because the flags are copied and cleared under the lock, a setter that runs during
            // this pass sets fresh bits for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FlightSummaryItem item = this.seatClass;
        java.lang.String itemNumberOfStops = null;
        int estimatedDetailsVisibility = 0;
        int estimatedFromDateVisibility = 0;
        int scheduledFromDateColor = 0;
        FlightTimeDisplayDetails itemScheduledTimeDetails = null;
        FlightTimeDisplayDetails estimatedTimeDisplayDetails = null;
        java.lang.String scheduledFromDateText = null;
        java.lang.String estimatedFromDateText = null;
        java.lang.String itemFromPortName = null;
        java.lang.String itemToPortName = null;
        java.lang.String flightStatusDescription = null;

        // Mask 0xc covers the item bit and the initial bit. After only setSeatClass the flags are
        // 0x4, and 0x4 & 0xc is nonzero, so every value is recomputed. After only a child change
        // the flags are 0x1, so this block is skipped and the texts are left as they are.
        if ((dirtyFlags & 0xcL) != 0) {
            FlightStatusDisplayDetails itemFlightStatusDetails = null;
            java.lang.String estimatedToDateText = null;
            boolean estimatedCancelledOrDelayed = false;

                // With a null item, every text stays null and both estimated views stay VISIBLE.
                if (item != null) {
                    // read item.scheduledTimeDetails
                    itemScheduledTimeDetails = item.getScheduledTimeDisplayDetails();
                    // read item.flightStatusDetails
                    itemFlightStatusDetails = item.getFlightStatusDisplayDetails();
                    // read item.fromPortName
                    itemFromPortName = item.getFromPortName();
                    // read item.numberOfStops
                    itemNumberOfStops = item.getNumberOfStops();
                    // read item.toPortName
                    itemToPortName = item.getToPortName();
                }


                if (itemScheduledTimeDetails != null) {
                    // read item.scheduledTimeDetails.fromDateText
                    scheduledFromDateText = itemScheduledTimeDetails.getFromDateText();
                }
                if (itemFlightStatusDetails != null) {
                    // read item.flightStatusDetails.description
                    flightStatusDescription = itemFlightStatusDetails.getDescription();
                    // read item.flightStatusDetails.estimatedTimeDisplayDetails
                    estimatedTimeDisplayDetails = itemFlightStatusDetails.getEstimatedTimeDisplayDetails();
                }


                // Each read is guarded, so a null anywhere in the chain from item to status
                // details to estimated details leaves the later values at their defaults.
                if (estimatedTimeDisplayDetails != null) {
                    // read item.flightStatusDetails.estimatedTimeDisplayDetails.toDateText
                    estimatedToDateText = estimatedTimeDisplayDetails.getToDateText();
                    // read item.flightStatusDetails.estimatedTimeDisplayDetails.fromDateText
                    estimatedFromDateText = estimatedTimeDisplayDetails.getFromDateText();
                    // read item.flightStatusDetails.estimatedTimeDisplayDetails.isCancelledOrDelayed
                    estimatedCancelledOrDelayed = estimatedTimeDisplayDetails.isCancelledOrDelayed();
                }

            boolean estimatedToDateTextEmpty = false;
            // Null text is not treated as empty; only a non-null empty string hides the estimated
            // views below.
            if (estimatedToDateText != null) {
                estimatedToDateTextEmpty = estimatedToDateText.isEmpty();
            }
                if ((dirtyFlags & 0xcL) != 0) {
                    if (estimatedToDateTextEmpty) {
                        dirtyFlags |= 0x80L;
                    }
                    else {
                        dirtyFlags |= 0x40L;
                    }
                }

            boolean estimatedFromDateTextEmpty = false;
            if (estimatedFromDateText != null) {
                estimatedFromDateTextEmpty = estimatedFromDateText.isEmpty();
            }
                if ((dirtyFlags & 0xcL) != 0) {
                    if (estimatedFromDateTextEmpty) {
                        dirtyFlags |= 0x20L;
                    }
                    else {
                        dirtyFlags |= 0x10L;
                    }
                }

            // The title color depends only on whether the estimated details report cancelled or
            // delayed; without estimated details the flag stays false. The root's context is used
            // to resolve the color.
            scheduledFromDateColor = FlightTimeDisplayDetails.colorFor(false, estimatedCancelledOrDelayed, getRoot().getContext());
            // An empty toDateText gives GONE for the whole estimated child view; non-empty text or
            // null gives VISIBLE.
            estimatedDetailsVisibility = estimatedToDateTextEmpty ? View.GONE : View.VISIBLE;
            estimatedFromDateVisibility = estimatedFromDateTextEmpty ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // api target 4

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.flightDetailStopTv, itemNumberOfStops);
                // Visibility is set on the child's root view, and the child still receives its
                // details while hidden.
                this.flightCardEstimatedToDetails.getRoot().setVisibility(estimatedDetailsVisibility);
                this.flightCardEstimatedToDetails.setFlightDetails(estimatedTimeDisplayDetails);
                this.flightCardToDetails.setFlightDetails(itemScheduledTimeDetails);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, scheduledFromDateText);
                this.titleView.setTextColor(scheduledFromDateColor);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, estimatedFromDateText);
                this.subtitleView.setVisibility(estimatedFromDateVisibility);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueView, itemFromPortName);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelView, itemToPortName);
                if (getBuildSdkInt() >= 4) {
                    // The status description is set as the grid's content description, so
                    // accessibility services announce it for the grid as a whole.
                    this.cardGrid.setContentDescription(flightStatusDescription);
                }
        }
        // Runs whatever the two children have pending, including their own field changes, whether
        // or not the block above ran.
        executeBindingsOn(flightCardToDetails);
        executeBindingsOn(flightCardEstimatedToDetails);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): flightCardEstimatedToDetails
        flag 1 (0x2L): flightCardToDetails
        flag 2 (0x4L): item
        flag 3 (0x8L): null
        flag 4 (0x10L): estimated fromDateText.isEmpty() ? View.GONE : View.VISIBLE
        flag 5 (0x20L): estimated fromDateText.isEmpty() ? View.GONE : View.VISIBLE
        flag 6 (0x40L): estimated toDateText.isEmpty() ? View.GONE : View.VISIBLE
        flag 7 (0x80L): estimated toDateText.isEmpty() ? View.GONE : View.VISIBLE
    flag mapping end*/
}
