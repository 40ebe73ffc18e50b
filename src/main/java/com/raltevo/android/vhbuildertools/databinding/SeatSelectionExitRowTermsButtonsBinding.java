/*
 * Attaches accept and decline click listeners to the two CardButtons of an exit-row terms layout.
 * setOnDecline marks bit 0x1 and setOnAccept bit 0x2; each notifies its own id and requests a
 * rebind. executeBindings copies and clears the bits and sets again only the listener whose bit,
 * or the full-rebind bit 0x4, is pending. The listeners are stored in fields of
 * ClickHandlersBinding2, while the buttons and root layout are held privately here.
 */
package com.raltevo.android.vhbuildertools.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telmebex.vaapp.legacy.common.views.CardButton;

public class SeatSelectionExitRowTermsButtonsBinding extends ClickHandlersBinding2 {
    
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    
    /**
     * The all-ones start value is replaced by 0x4 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;
    
    public SeatSelectionExitRowTermsButtonsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    
    /**
     * Stored in positiveClickListener; a null listener clears acceptButton's listener on the next
     * pass.
     */
    public void setOnAccept(@Nullable View.OnClickListener OnAccept) {
        this.positiveClickListener = OnAccept;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }
    
    /**
     * Stored in negativeClickListener; a null listener clears declineButton's listener on the next
     * pass.
     */
    public void setOnDecline(@Nullable View.OnClickListener OnDecline) {
        this.negativeClickListener = OnDecline;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }
    
    /**
     * Masks 0x5 and 0x6 each join one listener bit with 0x4. For example, a pending 0x2 updates
     * only acceptButton, while 0x4 after invalidateAll updates both.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear happen under the same lock as the setters, so a listener set during this
        // pass keeps its bit for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener onDeclineandroidViewViewOnClickListener = this.negativeClickListener;
        View.OnClickListener onAcceptandroidViewViewOnClickListener = this.positiveClickListener;
        if ((dirtyFlags & 0x5L) != 0) {
            this.declineButton.setOnClickListener(onDeclineandroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.acceptButton.setOnClickListener(onAcceptandroidViewViewOnClickListener);
        }
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    
    /**
     * 0x4 replaces pending bits; it is part of both masks, so both listeners are applied again.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    
    /**
     * Id 67 routes to setOnDecline and 61 to setOnAccept; other ids return false, and a value that
     * is not a View.OnClickListener throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        switch(variableId) {
            case 67 :
                setOnDecline((View.OnClickListener) variable);
                return true;
            case 61 :
                setOnAccept((View.OnClickListener) variable);
                return true;
            default :
                return false;
        }
    }
    
    /**
     * Index 0 is the root layout, 1 the decline button and 2 the accept button; the base class
     * receives no views, so all three are kept here.
     */
    private SeatSelectionExitRowTermsButtonsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        LinearLayout rootLayout = (LinearLayout) bindings[0];
        this.rootLayout = rootLayout;
        this.rootLayout.setTag(null);
        CardButton declineButton = (CardButton) bindings[1];
        this.declineButton = declineButton;
        this.declineButton.setTag(null);
        CardButton acceptButton = (CardButton) bindings[2];
        this.acceptButton = acceptButton;
        this.acceptButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final CardButton declineButton;
    @NonNull
    private final CardButton acceptButton;
}
