/*
 * Binds the seat purchase confirmation layout from six variables: an image URI, close and confirm
 * click listeners, and seat-class, price and subtitle strings. Each setter stores its value, sets
 * its own dirty bit, notifies the property id and requests a rebind, and setVariable routes
 * numeric ids to those setters. executeBindings takes and clears the dirty bits under the lock,
 * then updates only the views whose bit, or the invalidate-all bit 64, is set. The close listener
 * also drives the visibility of the close button, confirm button and space view.
 */
package com.raltevo.android.vhbuildertools.databinding;

import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.raltevo.android.vhbuildertools.Id;
import com.raltevo.android.vhbuildertools.bindings.ViewUtilsKt;
import com.telmebex.vaapp.legacy.common.views.CardButton;

public class SeatPurchaseConfirmationSectionBinding extends SeatPurchaseConfirmationBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the linear layout is registered here, at slot 7 of the eight-slot array built in the
     * public constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final TextView priceView;
    private long dirtyFlags;
    private final ConstraintLayout rootLayout;

    static {
        sViewsWithIds.put(Id.seat_purchase_confirmation_layout, 7);
    }

    public SeatPurchaseConfirmationSectionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private SeatPurchaseConfirmationSectionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1, 6, 7, 3, 2 and 5 go to the superclass views. Slot 0 (the root constraint
        // layout) and slot 4 (priceView) are kept in this class.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (CardButton) bindings[6], (LinearLayout) bindings[7], (TextView) bindings[3], (TextView) bindings[2], (View) bindings[5]);
        this.dirtyFlags = -1;
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Each bound view's tag is cleared here before setRootTag gives the root its own tag.
        this.rootLayout.setTag(null);
        this.priceView = (TextView) bindings[4];
        this.priceView.setTag(null);
        this.closeButton.setTag(null);
        this.confirmButton.setTag(null);
        this.priceTextView.setTag(null);
        this.seatClassTextView.setTag(null);
        this.spaceView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 64 marks everything dirty. Every mask in executeBindings includes it, so a full
            // pass updates all views.
            this.dirtyFlags = 64;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Unknown ids return false so the caller can tell the variable was not handled. A value of
        // the wrong type for a known id fails with a ClassCastException.
        if (90 == variableId) {
            setImageUri((Uri) variable);
            return true;
        } else if (65 == variableId) {
            setCloseListener((View.OnClickListener) variable);
            return true;
        } else if (66 == variableId) {
            setConfirmListener((View.OnClickListener) variable);
            return true;
        } else if (82 == variableId) {
            setSeatClassText((String) variable);
            return true;
        } else if (75 == variableId) {
            setPriceText((String) variable);
            return true;
        } else if (89 != variableId) {
            return false;
        } else {
            setSubtitleText((String) variable);
            return true;
        }
    }

    @Override
    public void setImageUri(@Nullable Uri TermsUri) {
        this.imageUri = TermsUri;
        synchronized (this) {
            // Bits 1, 2, 4, 8, 16 and 32 belong, in that order, to the image, close, confirm, seat
            // class, price and subtitle setters.
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(90);
        super.requestRebind();
    }

    @Override
    public void setCloseListener(@Nullable View.OnClickListener OnClose) {
        this.closeListener = OnClose;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(65);
        super.requestRebind();
    }

    @Override
    public void setConfirmListener(@Nullable View.OnClickListener OnConfirm) {
        this.confirmListener = OnConfirm;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    public void setSeatClassText(@Nullable String SeatClassLabel) {
        this.seatClassText = SeatClassLabel;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(82);
        super.requestRebind();
    }

    @Override
    public void setPriceText(@Nullable String PriceText) {
        this.priceText = PriceText;
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        notifyPropertyChanged(75);
        super.requestRebind();
    }

    @Override
    public void setSubtitleText(@Nullable String TermsLink) {
        this.subtitleText = TermsLink;
        synchronized (this) {
            this.dirtyFlags |= 32;
        }
        notifyPropertyChanged(89);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            // Copying and clearing the flags inside the lock means a setter that runs during this
            // pass sets a fresh bit and triggers another pass, so its change is not lost.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Uri imageUri = this.imageUri;
        View.OnClickListener closeListener = this.closeListener;
        View.OnClickListener confirmListener = this.confirmListener;
        String seatClass = this.seatClassText;
        String price = this.priceText;
        String subtitle = this.subtitleText;
        // 66 is the close bit 2 plus the full-pass bit 64. The other masks pair 64 with one setter
        // bit in the same way.
        long closeFlags = flags & 66;
        // The close, confirm and space views are hidden when no close listener is set.
        int closeVisibility = 0;
        if (closeFlags != 0) {
            boolean hasCloseListener = closeListener != null;
            if (closeFlags != 0) {
                flags |= hasCloseListener ? 256 : 128;
            }
            if (!hasCloseListener) {
                // 8 is View.GONE; 0 leaves the three views visible.
                closeVisibility = 8;
            }
        }
        long confirmFlags = flags & 68;
        long seatClassFlags = flags & 72;
        long priceFlags = flags & 80;
        // Both the subtitle string and the image URI are applied to priceView as HTML, each only
        // when its own bit or bit 64 is set.
        if ((flags & 96) != 0) {
            ViewUtilsKt.setHtmlText(this.priceView, subtitle);
        }
        if ((flags & 65) != 0) {
            ViewUtilsKt.setHtmlUri(this.priceView, imageUri);
        }
        if ((flags & 66) != 0) {
            this.closeButton.setOnClickListener(closeListener);
            this.closeButton.setVisibility(closeVisibility);
            this.confirmButton.setVisibility(closeVisibility);
            this.spaceView.setVisibility(closeVisibility);
        }
        if (confirmFlags != 0) {
            this.confirmButton.setOnClickListener(confirmListener);
        }
        // Example: after only setPriceText, flags are 16. Since 16 & 80 is nonzero, the price text
        // updates, while 16 & 66 and 16 & 72 are zero and those views are left alone.
        if (priceFlags != 0) {
            TextViewBindingAdapter.setText(this.priceTextView, price);
        }
        if (seatClassFlags != 0) {
            TextViewBindingAdapter.setText(this.seatClassTextView, seatClass);
        }
    }
}
