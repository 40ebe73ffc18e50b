/*
 * Binds one FlightContextualMessage to a card row made of a title, a message text, a colored line
 * view and the row layout around them. setFlightContextualMessage stores the message, marks bit
 * 0x1 and requests a rebind. executeBindings then hides the row when there is no message, resolves
 * one color from the message type and uses it for both the title text and the line tint. The view
 * found through sViewsWithIds is passed to the base class but never written here.
 */
package com.raltevo.android.vhbuildertools.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.raltevo.android.vhbuildertools.flightcard3.FlightContextualMessage;
import com.raltevo.android.vhbuildertools.AppResources;

public class FlightCardItemContextMessageBinding extends FlightContextualMessageBinding {
    
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    
    static {
        sViewsWithIds = new SparseIntArray();
        // Maps that resource id to slot 4 of the bindings array, which the private constructor
        // casts to ConstraintLayout.
        sViewsWithIds.put(AppResources.flightContextMessageLineView, 4);
    }
    
    /**
     * Bit 0x1 marks a changed message and 0x2 a full rebind; the constructor's invalidateAll
     * replaces the all-ones start value with 0x2.
     */
    private long mDirtyFlags = -1L;
    
    public FlightCardItemContextMessageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    
    @Override
    public void setFlightContextualMessage(@Nullable FlightContextualMessage FlightContextualMessage) {
        this.flightContextualMessage = FlightContextualMessage;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    
    /**
     * Both branches test 0x3, so either bit rebuilds every bound view from the current message.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FlightContextualMessage flightContextualMessage = this.flightContextualMessage;
        int titleColor = 0;
        int rootLayoutVisibility = 0;
        Integer lineColor = null;
        String title = null;
        if ((dirtyFlags & 0x3L) != 0) {
            // With a message the row is VISIBLE, and with null it is GONE. In the null case title
            // and messageType stay null, and resolveColor is still called with the null type.
            boolean flightContextualMessageNotNull = flightContextualMessage != null;
            if (flightContextualMessageNotNull) {
                dirtyFlags |= 0x8L;
            } else {
                dirtyFlags |= 0x4L;
            }
            FlightContextualMessage.ContextualMessageType messageType = null;
            if (flightContextualMessage != null) {
                title = flightContextualMessage.getTitle();
                messageType = flightContextualMessage.getType();
                flightContextualMessage.getContextMessageLinkText();
            }
            rootLayoutVisibility = flightContextualMessageNotNull ? View.VISIBLE : View.GONE;
            // the same resolved color tints the line and colors the title
            lineColor = FlightContextualMessage.resolveColor(messageType, getRoot().getContext());
            // safeUnbox yields 0 when resolveColor returns null, so setTextColor always receives
            // an int.
            titleColor = ViewDataBinding.safeUnbox(lineColor);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // bindContextualMessage is handed the message text view and the link text, or null
            // when there is no message.
            FlightContextualMessage.bindContextualMessage(this.flightContextMessageText, flightContextualMessage != null ? flightContextualMessage.getContextMessageLinkText() : null);
            this.flightContextMessageTitle.setTextColor(titleColor);
            TextViewBindingAdapter.setText(this.flightContextMessageTitle, title);
            this.rootLayout.setVisibility(rootLayoutVisibility);
            // getBuildSdkInt is the device API level. Content descriptions are set from level 4
            // and the tint list only from 21, so below 21 the line keeps whatever tint it already
            // had. The title's description repeats its text, and the message text's is cleared.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.flightContextMessageText.setContentDescription(null);
                this.flightContextMessageTitle.setContentDescription(title);
            }
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.lineIV.setBackgroundTintList(Converters.convertColorToColorStateList(lineColor));
            }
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
     * 0x2 replaces any pending bits; it passes the same 0x3 tests as a message change.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    
    /**
     * Only id 26, the one the setter notifies, is accepted; a non-FlightContextualMessage value
     * throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        switch(variableId) {
            case 26 :
                setFlightContextualMessage((FlightContextualMessage) variable);
                return true;
            default :
                return false;
        }
    }
    
    /**
     * Indices 4, 3, 2 and 1 go to the base class as the line view, message text, title and lineIV,
     * in that constructor's parameter order. Index 0 is the row layout, kept privately as the
     * target of the visibility change.
     */
    private FlightCardItemContextMessageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[4], (TextView) bindings[3], (TextView) bindings[2], (View) bindings[1]);
        this.flightContextMessageText.setTag(null);
        this.flightContextMessageTitle.setTag(null);
        this.lineIV.setTag(null);
        ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout = rootLayout;
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @NonNull
    private final ConstraintLayout rootLayout;
}
