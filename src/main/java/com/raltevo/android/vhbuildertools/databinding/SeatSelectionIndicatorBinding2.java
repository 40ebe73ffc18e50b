/*
 * Abstract parent for a seat selection indicator binding. It holds four bindable inputs (a
 * chargeable flag, a seat label, a seat index and VelocityTier info) and exposes two image views.
 * Subclasses implement the four abstract setters, and the two image views are final, set once in
 * the constructor.
 */
package com.raltevo.android.vhbuildertools.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.raltevo.android.vhbuildertools.tiers.VelocityTier;

public abstract class SeatSelectionIndicatorBinding2 extends ViewDataBinding {

    @Bindable
    protected Boolean mChargeable;

    @Bindable
    protected String mSeatLabel;

    @NonNull
    public final ImageView seatSelectionIndicatorImageview;

    @NonNull
    public final ImageView seatSelectionIndicatorInitialSelectionImageview;

    /**
     * A primitive int, so unlike the Boolean, String and VelocityTier fields it cannot be null and
     * defaults to 0.
     */
    @Bindable
    protected int mSeatIndex;

    @Bindable
    protected VelocityTier mSeatInfo;

    protected SeatSelectionIndicatorBinding2(Object _bindingComponent, View _root, int _localFieldCount, ImageView seatSelectionIndicatorImageview, ImageView seatSelectionIndicatorInitialSelectionImageview) {
        super(_bindingComponent, _root, _localFieldCount);
        this.seatSelectionIndicatorImageview = seatSelectionIndicatorImageview;
        this.seatSelectionIndicatorInitialSelectionImageview = seatSelectionIndicatorInitialSelectionImageview;
    }

    public abstract void setSeatLabel(@Nullable String seatLabel);

    public abstract void setSeatIndex(int seatIndex);

    public abstract void setChargeable(@Nullable Boolean chargeable);

    public abstract void setSeatInfo(@Nullable VelocityTier seatInfo);
}
