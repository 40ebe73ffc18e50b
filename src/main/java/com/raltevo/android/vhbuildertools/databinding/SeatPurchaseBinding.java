/*
 * Abstract base that holds six bindable values for a seat purchase layout: two click listeners,
 * three strings and a Uri. SeatPurchaseBindingImpl assigns them through its setters and forwards
 * them to the included confirmation section.
 */
package com.raltevo.android.vhbuildertools.databinding;

import android.net.Uri;
import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class SeatPurchaseBinding extends ViewDataBinding {
    @Bindable
    protected View.OnClickListener mOnClose;
    @Bindable
    protected View.OnClickListener mOnConfirm;
    @Bindable
    protected String mPriceText;
    @Bindable
    protected String mSeatClassLabel;
    @Bindable
    protected String mTermsLink;
    @Bindable
    protected Uri mTermsUri;

    protected SeatPurchaseBinding(Object obj, View view, int localFieldCount) {
        super(obj, view, localFieldCount);
    }
}
