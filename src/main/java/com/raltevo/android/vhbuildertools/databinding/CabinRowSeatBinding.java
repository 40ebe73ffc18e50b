/*
 * Binds one SeatItem onto a seat cell made of a constraint layout root, a SeatImageView and an
 * included selection indicator. setSeatItem or setVariable stores the item and marks dirty bit
 * 0x2, invalidateAll marks 0x4, and a change reported by the included indicator marks 0x1. The
 * framework then calls executeBindings, which snapshots and clears those bits, reads the item
 * once, pushes the values into the views, and then runs the indicator's own bindings. When the
 * item carries passenger initials, the seat image is hidden and the indicator is shown; otherwise
 * it is the reverse.
 */
package com.raltevo.android.vhbuildertools.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;

import com.raltevo.android.vhbuildertools.app.R;

public class CabinRowSeatBinding extends SeatSelectionBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are three binding slots: 0 is the root layout, 1 is the seat image, and 2 is the
        // included indicator, which is attached under slot 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0
                , new String[] {"seat_selection_indicator"}
                , new int[] {2}
                , new int[] {R.layout.seat_selection_indicator});
        // No views are looked up by id apart from the included layout, so the map is null.
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout seatLayout;
    @NonNull
    private final com.telmebex.vaapp.legacy.common.views.SeatImageView seatImage;

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 0x4, so the
     * first pass takes both the 0x6 branch and the 0x4 branch.
     */
    private long mDirtyFlags = -1L;

    public CabinRowSeatBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private CabinRowSeatBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // A local field count of 1 matches the single observed field, the included indicator,
        // which onFieldChange receives as id 0.
        super(bindingComponent, root, 1
                , (com.raltevo.android.vhbuildertools.databinding.SeatSelectionIndicatorBinding2) bindings[2]
        );
        this.seatLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used to find the view.
        this.seatLayout.setTag(null);
        this.seatImage = (com.telmebex.vaapp.legacy.common.views.SeatImageView) bindings[1];
        this.seatImage.setTag(null);
        // Registers the indicator as contained before invalidateAll, so the indicator's invalidate
        // and rebind requests route through this binding.
        setContainedBinding(this.seatSelectionIndicator);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears under the lock, so a setSeatItem that arrives mid-pass sets its bit
        // for the next pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.raltevo.android.vhbuildertools.seatmap2.SeatItem seatItem = mSeatItem;
        com.raltevo.android.vhbuildertools.tiers.VelocityTier seatItemPassengerVelocityTier = null;
        java.lang.String seatItemDescription = null;
        java.lang.String seatItemPassengerInitials = null;
        Drawable seatItemIcon = null;
        boolean seatItemAvailable = false;
        boolean seatItemEconomyX = false;
        boolean seatItemPreferred = false;
        boolean seatItemHasPassengerInitials = false;
        int seatImageVisibility = 0;
        int seatSelectionIndicatorVisibility = 0;

        // Bit 0x2 (new item) or bit 0x4 (full invalidate) triggers reading the item; with a null
        // item, every value keeps its default from above.
        if ((dirtyFlags & 0x6L) != 0) {

                    if (seatItem != null) {
                        // read seatItem.description
                        seatItemDescription = seatItem.getDescription();
                        // read seatItem.icon
                        seatItemIcon = seatItem.getIcon();
                        // read seatItem.economyX
                        seatItemEconomyX = seatItem.getEconomyX();
                        // read seatItem.passengerInitials
                        seatItemPassengerInitials = seatItem.getPassengerInitials();
                        // read seatItem.passengerVelocityTier
                        seatItemPassengerVelocityTier = seatItem.getPassengerVelocityTier();
                        // read seatItem.preferred
                        seatItemPreferred = seatItem.getPreferred();
                        // read seatItem.available
                        seatItemAvailable = seatItem.getAvailable();
                    }

                // Example: initials "AB" give true, so the seat image becomes GONE and the
                // indicator VISIBLE; a null item leaves initials null, so the image stays VISIBLE
                // and the indicator GONE.
                seatItemHasPassengerInitials = seatItemPassengerInitials != null;
                if (seatItemHasPassengerInitials) {
                        dirtyFlags |= 0x28L;
                }
                else {
                        dirtyFlags |= 0x50L;
                }

                // passenger initials replace the seat image with the selection indicator
                seatImageVisibility = ((seatItemHasPassengerInitials) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                seatSelectionIndicatorVisibility = ((seatItemHasPassengerInitials) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The content description is applied only when the build SDK int is 4 or higher; the
            // enabled state and the other values are applied regardless.
            if (getBuildSdkInt() >= 4) {
                this.seatLayout.setContentDescription(seatItemDescription);
            }
            // With a null item, available stays false, so the whole cell is disabled.
            this.seatLayout.setEnabled(seatItemAvailable);
            ImageViewBindingAdapter.setImageDrawable(this.seatImage, seatItemIcon);
            this.seatImage.setVisibility(seatImageVisibility);
            this.seatImage.setAvailable(seatItemAvailable);
            this.seatImage.setEconomyX(seatItemEconomyX);
            this.seatImage.setPreferred(seatItemPreferred);
            this.seatSelectionIndicator.getRoot().setVisibility(seatSelectionIndicatorVisibility);
            this.seatSelectionIndicator.setSeatLabel(seatItemPassengerInitials);
            this.seatSelectionIndicator.setChargeable(seatItemHasPassengerInitials);
            this.seatSelectionIndicator.setSeatInfo(seatItemPassengerVelocityTier);
        }
        // The color resource does not depend on the item, so it is pushed only on a full
        // invalidate (bit 0x4), which includes the first pass.
        if ((dirtyFlags & 0x4L) != 0) {
            this.seatSelectionIndicator.setSeatIndex(getColorFromResource(this.getRoot(), R.color.seat_selection_picked_text));
        }
        // Runs the indicator's pending bindings after its variables were set above, so it shows
        // the new values in the same pass.
        ViewDataBinding.executeBindingsOn(seatSelectionIndicator);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included indicator also counts as pending here.
        if (seatSelectionIndicator.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, which discards bits 0x1 and 0x2; 0x4 alone still satisfies
            // both branch tests in executeBindings.
            mDirtyFlags = 0x4L;
        }
        seatSelectionIndicator.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Id 0 is the included indicator; other ids are ignored.
                return onSeatSelectionIndicatorChanged((com.raltevo.android.vhbuildertools.databinding.SeatSelectionIndicatorBinding2) object, fieldId);
        }
        return false;
    }
    private boolean onSeatSelectionIndicatorChanged(com.raltevo.android.vhbuildertools.databinding.SeatSelectionIndicatorBinding2 SeatSelectionIndicator, int fieldId) {
        switch (fieldId) {
            // Only field id 0 of the indicator marks bit 0x1 and returns true; other field ids
            // return false.
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 83 routes to setSeatItem; any other id returns false, so the caller knows
        // the value was not accepted.
        if (83 == variableId) {
            setSeatItem((com.raltevo.android.vhbuildertools.seatmap2.SeatItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

        @Override
        public void setSeatItem(@Nullable com.raltevo.android.vhbuildertools.seatmap2.SeatItem SeatItem) {
            // The field is written before the bit is set under the lock, so a pass that sees bit
            // 0x2 also sees the new item.
            this.mSeatItem = SeatItem;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            // Notifies observers of property 83 before scheduling the rebind.
            notifyPropertyChanged(83);
            super.requestRebind();
        }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on to the included indicator, so both bindings follow the same owner.
        seatSelectionIndicator.setLifecycleOwner(lifecycleOwner);
    }
}
