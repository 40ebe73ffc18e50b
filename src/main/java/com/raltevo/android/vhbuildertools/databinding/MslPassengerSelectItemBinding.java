/*
 * Shows or hides parts of a passenger selection card depending on whether an eligibility status
 * equals ELIGIBLE. setEligibility stores the status in the inherited mPassengerSeat field, sets
 * dirty bit 1 and schedules a rebind. executeBindings turns the status into two visibilities. Bit
 * 2 marks a full refresh, which the constructor requests so the card is bound once before any
 * status arrives.
 */
package com.raltevo.android.vhbuildertools.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.raltevo.android.vhbuildertools.mslentry.EligibilityStatus;
import com.raltevo.android.vhbuildertools.resources.R;
import com.telmebex.vaapp.legacy.common.views.GuestRoundLabelView;

public class MslPassengerSelectItemBinding extends PassengerSeatBaseBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.guestRoundLabel, 3);
        sViewsWithIds.put(R.id.guestText, 4);
    }

    public MslPassengerSelectItemBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // Five slots: the guest label and guest text are found by id at 3 and 4, and the other
        // three by their binding tags, which the constructor clears after the parent stores the
        // views.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    private MslPassengerSelectItemBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, 0, (TextView) objArr[2], (CardView) objArr[0],
                (GuestRoundLabelView) objArr[3], (TextView) objArr[4], (TextView) objArr[1]);
        this.notEligibleText.setTag(null);
        this.selectContainer.setTag(null);
        this.selectSeat.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int i, @Nullable Object obj) {
        // Only id 18 is routed to setEligibility; any other id returns false.
        if (18 != i) {
            return false;
        }
        setEligibility((EligibilityStatus) obj);
        return true;
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    public void setEligibility(@Nullable EligibilityStatus eligibilityStatus) {
        this.mPassengerSeat = eligibilityStatus;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        EligibilityStatus eligibility = this.mPassengerSeat;
        long eligibilityDirty = dirtyFlags & 3L;
        int notEligibleVisibility = 0;
        int selectSeatVisibility;
        // The two flags are exact opposites, so after a bind exactly one of notEligibleText and
        // selectSeat is visible. ELIGIBLE shows selectSeat and hides the text, while any other
        // status, null included, does the reverse.
        if (eligibilityDirty != 0) {
            EligibilityStatus eligible = EligibilityStatus.ELIGIBLE;
            boolean isNotEligible = eligibility != eligible;
            boolean isEligible = eligibility == eligible;
            if (eligibilityDirty != 0) {
                dirtyFlags |= isNotEligible ? 8L : 4L;
            }
            if ((dirtyFlags & 3L) != 0) {
                dirtyFlags |= isEligible ? 32L : 16L;
            }
            notEligibleVisibility = isNotEligible ? View.VISIBLE : View.GONE;
            selectSeatVisibility = isEligible ? View.VISIBLE : View.GONE;
        } else {
            // Left at 0 here; the views are written only when a bit in mask 3 is set, and in that
            // case this branch is not taken.
            selectSeatVisibility = 0;
        }
        // Example: after setEligibility with a status other than ELIGIBLE the flags are 1, 1 & 3
        // is nonzero, so notEligibleText becomes VISIBLE and selectSeat becomes GONE.
        if ((dirtyFlags & 3L) != 0) {
            this.notEligibleText.setVisibility(notEligibleVisibility);
            this.selectSeat.setVisibility(selectSeatVisibility);
        }
    }
}
