/*
 * Declares the views and bindable inputs of a seat purchase confirmation layout. Six view
 * references are fixed at construction, and six @Bindable fields hold texts, an image URI and two
 * click listeners. Values enter only through the abstract setters, so the layout's concrete
 * binding decides how each one reaches the views.
 */
package com.raltevo.android.vhbuildertools.databinding;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.telmebex.vaapp.legacy.common.views.CardButton;

public abstract class SeatPurchaseConfirmationBinding extends ViewDataBinding {

    public final ImageView closeButton;

    public final CardButton confirmButton;

    public final LinearLayout gridLayout;

    public final TextView priceTextView;

    @Bindable
    protected String priceText;

    public final TextView seatClassTextView;

    @Bindable
    protected String seatClassText;

    public final View spaceView;

    @Bindable
    protected String subtitleText;

    @Bindable
    protected Uri imageUri;

    @Bindable
    protected View.OnClickListener confirmListener;

    @Bindable
    protected View.OnClickListener closeListener;

    /**
     * The parameter names differ from the fields they fill; for example,
     * seatPurchaseConfirmationClose is stored as closeButton and seatPurchaseConfirmationGrid as
     * gridLayout.
     */
    protected SeatPurchaseConfirmationBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView seatPurchaseConfirmationClose, CardButton seatPurchaseConfirmationConfirm, LinearLayout seatPurchaseConfirmationGrid, TextView seatPurchaseConfirmationPricetext, TextView seatPurchaseConfirmationSeatClass, View seatPurchaseConfirmationSpace) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = seatPurchaseConfirmationClose;
        this.confirmButton = seatPurchaseConfirmationConfirm;
        this.gridLayout = seatPurchaseConfirmationGrid;
        this.priceTextView = seatPurchaseConfirmationPricetext;
        this.seatClassTextView = seatPurchaseConfirmationSeatClass;
        this.spaceView = seatPurchaseConfirmationSpace;
    }

    /**
     * Every setter accepts null.
     */
    public abstract void setPriceText(@Nullable String priceText);

    public abstract void setSeatClassText(@Nullable String seatClassText);

    public abstract void setSubtitleText(@Nullable String subtitleText);

    public abstract void setImageUri(@Nullable Uri imageUri);

    public abstract void setConfirmListener(@Nullable View.OnClickListener confirmListener);

    public abstract void setCloseListener(@Nullable View.OnClickListener closeListener);
}
