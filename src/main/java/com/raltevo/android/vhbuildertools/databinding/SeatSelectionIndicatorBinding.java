/*
 * Binds a seat indicator layout: a text view shows the seat label in a color taken from the seat
 * index, and an image view is tinted from the chargeable flag and the seat info. Each setter
 * stores its value, sets one dirty bit, notifies its property id and requests a rebind, and
 * setVariable routes the same ids to those setters. executeBindings snapshots and clears the bits,
 * then updates only the views whose masks overlap them.
 */
package com.raltevo.android.vhbuildertools.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class SeatSelectionIndicatorBinding extends SeatSelectionIndicatorBinding2  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final TextView indicatorText;
    /**
     * Bits are 0x1 chargeable, 0x2 seat info, 0x4 label, 0x8 index and 0x10 everything; every read
     * and write happens while synchronized on this.
     */
    private long dirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only the icon is found by id, into slot 3; mapBindings fills the other slots itself.
        sViewsWithIds.put(com.raltevo.android.vhbuildertools.AppResources.Id.seatSelectionIndicatorIcon, 3);
    }

    public SeatSelectionIndicatorBinding(@Nullable DataBindingComponent bindingComponent,
                                         @NonNull View root) {
        // Four slots: 0 is the root, 1 and 3 are the two image views passed to the superclass, and
        // 2 is the indicator text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4,
                sIncludes, sViewsWithIds));
    }

    private SeatSelectionIndicatorBinding(DataBindingComponent bindingComponent, View root,
                                          Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (ImageView) bindings[3]
        );
        this.dirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.indicatorText = (TextView) bindings[2];
        this.indicatorText.setTag(null);
        this.seatSelectionIndicatorImageview.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x10 is part of all three masks in executeBindings, so this forces every view to be
            // written on the next pass.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setSeatLabel(@Nullable String IndicatorText) {
        this.mSeatLabel = IndicatorText;
        synchronized(this) {
            // Bit 0x4 matches only the text mask 0x14, so a new label leaves the tint and the
            // color alone.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    public void setSeatIndex(int IndicatorTextColor) {
        this.mSeatIndex = IndicatorTextColor;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    public void setSeatInfo(@Nullable com.raltevo.android.vhbuildertools.tiers.VelocityTier VelocityTier) {
        this.mSeatInfo = VelocityTier;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }

    @Override
    public void setChargeable(@Nullable Boolean SeatAssigned) {
        this.mChargeable = SeatAssigned;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(81);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (81 == variableId) {
            setChargeable((Boolean) variable);
        }
        else if (98 == variableId) {
            setSeatInfo((com.raltevo.android.vhbuildertools.tiers.VelocityTier) variable);
        }
        else if (35 == variableId) {
            setSeatLabel((String) variable);
        }
        else if (36 == variableId) {
            // The Integer is unboxed for setSeatIndex, so id 36 needs a non-null Integer.
            setSeatIndex((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the lock means a setter that runs during binding leaves
            // its bit for the next pass instead of losing it.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.Boolean chargeable = mChargeable;
        com.raltevo.android.vhbuildertools.tiers.VelocityTier seatInfo = mSeatInfo;
        java.lang.String seatLabel = mSeatLabel;
        int seatIndex = mSeatIndex;
        boolean chargeableUnboxed = false;

        // Mask 0x13 means chargeable, seat info or full rebind, and safeUnbox turns a null Boolean
        // into false. For example, setSeatInfo alone sets 0x2: 0x2 & 0x13 is nonzero, so the tint
        // is reapplied, while 0x2 & 0x14 and 0x2 & 0x18 are zero, so the text is left untouched.
        if ((dirtyFlags & 0x13L) != 0) {
            // read chargeable
            chargeableUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(chargeable);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            TextViewBindingAdapter.setText(this.indicatorText, seatLabel);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // seatIndex goes straight to setTextColor, so it is used as a color int.
            this.indicatorText.setTextColor(seatIndex);
        }
        if ((dirtyFlags & 0x13L) != 0) {
            // Uses the same mask as the unboxing step, so chargeableUnboxed is freshly computed
            // whenever the tint is applied.
            com.raltevo.android.vhbuildertools.bindings.ViewUtilsKt.applySeatAndTierTint(
                    this.seatSelectionIndicatorImageview, chargeableUnboxed, seatInfo);
        }
    }

}
