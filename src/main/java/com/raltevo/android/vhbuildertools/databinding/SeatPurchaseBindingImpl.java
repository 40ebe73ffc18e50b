/*
 * Binds a seat purchase card whose only bound content is an included confirmation-section layout.
 * Each of the six setters stores its value, ORs in its own dirty bit, notifies its property id and
 * schedules a rebind. executeBindings forwards each changed value to the child
 * SeatPurchaseConfirmationBinding, then runs the child's bindings at once. invalidateAll,
 * hasPendingBindings and setLifecycleOwner each also reach the child, so the parent and child act
 * as one unit.
 */
package com.raltevo.android.vhbuildertools.databinding;

import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.card.MaterialCardView;

import com.raltevo.android.vhbuildertools.injection.LayoutIds;

public class SeatPurchaseBindingImpl extends SeatPurchaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized to the three binding slots. setIncludes(1, …) says the view in slot 1 (the
        // NestedScrollView) holds an include of seat_purchase_confirmation_section, whose binding
        // goes in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(1, 
            new String[] {"seat_purchase_confirmation_section"},
            new int[] {2},
            new int[] {LayoutIds.seatPurchaseConfirmationSection});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final MaterialCardView mboundView0;
    @NonNull
    private final NestedScrollView mboundView1;
    @Nullable
    private final SeatPurchaseConfirmationBinding mboundView2;

    public SeatPurchaseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: 0 the card, 1 the scroll view, 2 the included binding.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SeatPurchaseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (MaterialCardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (NestedScrollView) bindings[1];
        this.mboundView1.setTag(null);
        // Slot 2 holds a binding, not a view, so no tag is cleared. setContainedBinding registers
        // this binding as the child's container.
        this.mboundView2 = (SeatPurchaseConfirmationBinding) bindings[2];
        setContainedBinding(this.mboundView2);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the full-rebind bit, and every forwarding mask in executeBindings
                // includes it.
                mDirtyFlags = 0x40L;
        }
        // The child is invalidated too, so a full rebind also redraws its own content.
        mboundView2.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending for this binding.
        if (mboundView2.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids map to setters: 66 onConfirm, 90 termsUri, 82 seatClassLabel, 75 priceText, 65
        // onClose, 89 termsLink; any other id returns false.
        if (66 == variableId) {
            setOnConfirm((android.view.View.OnClickListener) variable);
        }
        else if (90 == variableId) {
            setTermsUri((android.net.Uri) variable);
        }
        else if (82 == variableId) {
            setSeatClassLabel((String) variable);
        }
        else if (75 == variableId) {
            setPriceText((String) variable);
        }
        else if (65 == variableId) {
            setOnClose((android.view.View.OnClickListener) variable);
        }
        else if (89 == variableId) {
            setTermsLink((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * All six setters follow this pattern: store the value, OR in one bit under the lock, notify
     * that property's id, then schedule a rebind.
     */
    public void setOnClose(@Nullable android.view.View.OnClickListener OnClose) {
        this.mOnClose = OnClose;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(65);
        super.requestRebind();
    }
    public void setOnConfirm(@Nullable android.view.View.OnClickListener OnConfirm) {
        this.mOnConfirm = OnConfirm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }
    public void setPriceText(@Nullable String PriceText) {
        this.mPriceText = PriceText;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(75);
        super.requestRebind();
    }
    public void setSeatClassLabel(@Nullable String SeatClassLabel) {
        this.mSeatClassLabel = SeatClassLabel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(82);
        super.requestRebind();
    }
    public void setTermsLink(@Nullable String TermsLink) {
        this.mTermsLink = TermsLink;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(89);
        super.requestRebind();
    }
    public void setTermsUri(@Nullable Uri TermsUri) {
        this.mTermsUri = TermsUri;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(90);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The child gets the same lifecycle owner, so both bindings observe under one owner.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView2.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear in one locked step, so a setter that runs mid-pass triggers a
            // fresh pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onConfirm = mOnConfirm;
        android.net.Uri termsUri = mTermsUri;
        String seatClassLabel = mSeatClassLabel;
        String priceText = mPriceText;
        android.view.View.OnClickListener onClose = mOnClose;
        String termsLink = mTermsLink;
        // Each mask is one setter's bit plus 0x40. For example, after setPriceText the flags are
        // 0x8: 0x8 & 0x48 is non-zero, so the price is forwarded, but 0x8 & 0x50 is 0, so onClose
        // is not re-sent. After invalidateAll (0x40) every branch runs.
        if ((dirtyFlags & 0x50L) != 0) {

            this.mboundView2.setCloseListener(onClose);
        }
        if ((dirtyFlags & 0x41L) != 0) {

            this.mboundView2.setConfirmListener(onConfirm);
        }
        if ((dirtyFlags & 0x44L) != 0) {

            this.mboundView2.setSeatClassText(seatClassLabel);
        }
        if ((dirtyFlags & 0x48L) != 0) {

            this.mboundView2.setPriceText(priceText);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            this.mboundView2.setSubtitleText(termsLink);
        }
        if ((dirtyFlags & 0x42L) != 0) {

            this.mboundView2.setImageUri(termsUri);
        }
        // Runs the child's pending bindings now, after all its values are set, instead of waiting
        // for its own scheduled pass.
        executeBindingsOn(mboundView2);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onConfirm
        flag 1 (0x2L): termsUri
        flag 2 (0x4L): seatClassLabel
        flag 3 (0x8L): priceText
        flag 4 (0x10L): onClose
        flag 5 (0x20L): termsLink
        flag 6 (0x40L): null
    flag mapping end*/
}
