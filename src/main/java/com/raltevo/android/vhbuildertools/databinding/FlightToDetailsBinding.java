/*
 * Binds one flight's arrival details onto two text views, the arrival time and the schedule date
 * offset, inside a linear layout. setFlightDetails stores the value, sets a dirty bit and asks for
 * a rebind. executeBindings later reads and clears the dirty bits under the object lock, works out
 * text, colours and visibility from the stored details, and writes them to the views. The dirty
 * field is the only state that setters, invalidateAll and executeBindings share, so every access
 * to it is synchronized.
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

import com.raltevo.android.vhbuildertools.bindings.FlightTimeDisplayDetails;
import com.raltevo.android.vhbuildertools.strings.ColorIds;

public class FlightToDetailsBinding extends FlightCardItemBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Bit mask of pending work: 1 means new flight details, 2 means a full rebind requested by
     * invalidateAll. The private constructor starts it at -1 so every bit is set.
     */
    private long mDirtyFlags;

    @NonNull
    private final LinearLayout mboundView1;

    public FlightToDetailsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills three slots from the layout's binding tags, because sViewsWithIds is
        // null here; the private constructor reads slots 0, 1 and 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    @Override
    public void setFlightDetails(@Nullable FlightTimeDisplayDetails flightDetails) {
        // The field is written before the dirty bit is set, so a rebind triggered by this call
        // always sees the new value.
        this.mFlightDetails = flightDetails;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Notifies observers under variable id 17, the same id setVariable accepts.
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        FlightTimeDisplayDetails flightDetails = this.mFlightDetails;
        // Bit 0 marks a new flight details value, bit 1 a full rebind.
        long detailsDirty = dirtyFlags & 3;
        String scheduleDateOffset = null;
        int offsetColor = 0;
        String toTime;
        int toTimeColor;
        int offsetVisibility;
        if (detailsDirty != 0) {
            boolean highlighted;
            boolean emphasized;
            // Null details leave toTime null and both flags false, so the views get the
            // non-highlighted, non-emphasized styling.
            if (flightDetails != null) {
                emphasized = flightDetails.isEstimate();
                toTime = flightDetails.getToDateText();
                scheduleDateOffset = flightDetails.getDateOffset();
                highlighted = flightDetails.isCancelledOrDelayed();
            } else {
                toTime = null;
                highlighted = false;
                emphasized = false;
            }
            if (detailsDirty != 0) {
                dirtyFlags |= highlighted ? 8L : 4L;
            }
            boolean offsetEmpty;
            // A null offset counts as not empty, so the offset view stays VISIBLE with null text;
            // only an empty string hides it.
            if (scheduleDateOffset != null) {
                offsetEmpty = scheduleDateOffset.isEmpty();
            } else {
                offsetEmpty = false;
            }
            if ((dirtyFlags & 3) != 0) {
                dirtyFlags |= offsetEmpty ? 32L : 16L;
            }
            // The time colour depends on both the estimate flag and the cancelled/delayed flag and
            // is resolved through the root view's context.
            toTimeColor = FlightTimeDisplayDetails.colorFor(emphasized, highlighted, getRoot().getContext());
            int offsetColorRes;
            // The offset colour follows only the cancelled/delayed flag. For example, a delayed
            // flight with offset "" gets the cancelledOrDelayed colour, but the view is GONE.
            if (highlighted) {
                offsetColorRes = ColorIds.cancelledOrDelayed;
            } else {
                offsetColorRes = ColorIds.defaultTime;
            }
            offsetColor = ViewDataBinding.getColorFromResource(this.flightDetailsScheduleDateOffset, offsetColorRes);
            offsetVisibility = offsetEmpty ? View.GONE : View.VISIBLE;
        } else {
            toTime = null;
            offsetVisibility = 0;
            toTimeColor = 0;
        }
        // Views are written only when bit 0 or bit 1 was set; otherwise they keep their last
        // values, and the zero defaults in the else branch are never applied.
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.flightDetailsScheduleDateOffset, scheduleDateOffset);
            this.flightDetailsScheduleDateOffset.setTextColor(offsetColor);
            this.flightDetailsScheduleDateOffset.setVisibility(offsetVisibility);
            TextViewBindingAdapter.setText(this.flightDetailsToTime, toTime);
            this.flightDetailsToTime.setTextColor(toTimeColor);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the mask instead of OR-ing into it, which is enough because bit 1 alone
            // makes executeBindings redo every view.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 17 is handled; any other id returns false so the caller can report it
        // as unknown.
        if (17 != variableId) {
            return false;
        }
        setFlightDetails((FlightTimeDisplayDetails) variable);
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private FlightToDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 becomes the schedule date offset view and slot 1 the arrival time view, in the
        // order the parent constructor expects.
        super(bindingComponent, root, 0, (TextView) bindings[2], (TextView) bindings[1]);
        this.mDirtyFlags = -1L;
        this.flightDetailsScheduleDateOffset.setTag(null);
        this.flightDetailsToTime.setTag(null);
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        this.mboundView1 = linearLayout;
        linearLayout.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass, so the views are filled even if setFlightDetails is
        // never called.
        invalidateAll();
    }
}
