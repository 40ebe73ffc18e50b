/*
 * Attaches three click listeners to three CardButtons in a dialog layout: save seats, exit and
 * cancel. Each setter stores its listener in an inherited field, raises its own dirty bit,
 * notifies the property id and requests a rebind. executeBindings then snapshots and clears the
 * bits and reattaches only the listeners whose bit, or the full-rebind bit, is set. setVariable
 * routes the ids 71, 62 and 68 to the save, cancel and exit setters.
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

public class SeatSelectionBackDialogBinding extends ClickHandlersBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray VIEW_IDS = null;
    private long dirtyFlags;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final CardButton seatSelectionBackDialogSaveSeatsButton;
    @NonNull
    private final CardButton seatSelectionCancelButton;
    @NonNull
    private final CardButton seatSelectionExitButton;

    public SeatSelectionBackDialogBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, INCLUDES, VIEW_IDS));
    }

    @Override
    protected void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Save uses onFirstClick, exit uses onSecondClick and cancel uses onThirdClick, matching
        // the setters below.
        View.OnClickListener saveSeatsListener = this.onFirstClick;
        View.OnClickListener cancelListener = this.onThirdClick;
        View.OnClickListener exitListener = this.onSecondClick;
        // bits 1, 2 and 4 mark the save, cancel and exit listeners; bit 8 marks a full rebind
        long cancelDirty = dirty & 10;
        long exitDirty = dirty & 12;
        if ((dirty & 9) != 0) {
            this.seatSelectionBackDialogSaveSeatsButton.setOnClickListener(saveSeatsListener);
        }
        if (exitDirty != 0) {
            this.seatSelectionExitButton.setOnClickListener(exitListener);
        }
        if (cancelDirty != 0) {
            this.seatSelectionCancelButton.setOnClickListener(cancelListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The field is written before the bit is raised and the rebind requested, so the pass this
     * triggers reads the new listener; the other two setters keep the same order.
     */
    public void setOnCancelClick(@Nullable View.OnClickListener onClickListener) {
        this.onThirdClick = onClickListener;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    public void setOnExitClick(@Nullable View.OnClickListener onClickListener) {
        this.onSecondClick = onClickListener;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(68);
        super.requestRebind();
    }

    public void setOnSaveSeatsClick(@Nullable View.OnClickListener onClickListener) {
        this.onFirstClick = onClickListener;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any other id returns false and changes nothing; a value of the wrong type throws
        // ClassCastException in the cast.
        if (71 == variableId) {
            setOnSaveSeatsClick((View.OnClickListener) variable);
        } else if (62 == variableId) {
            setOnCancelClick((View.OnClickListener) variable);
        } else if (68 != variableId) {
            return false;
        } else {
            setOnExitClick((View.OnClickListener) variable);
        }
        return true;
    }

    private SeatSelectionBackDialogBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, 0);
        this.dirtyFlags = -1;
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        this.mboundView0 = linearLayout;
        linearLayout.setTag(null);
        // Slot 1 holds the save button, slot 2 the exit button and slot 3 the cancel button;
        // mapBindings was asked for four slots, with the root in slot 0.
        CardButton saveSeatsButton = (CardButton) bindings[1];
        this.seatSelectionBackDialogSaveSeatsButton = saveSeatsButton;
        saveSeatsButton.setTag(null);
        CardButton exitButton = (CardButton) bindings[2];
        this.seatSelectionExitButton = exitButton;
        exitButton.setTag(null);
        CardButton cancelButton = (CardButton) bindings[3];
        this.seatSelectionCancelButton = cancelButton;
        cancelButton.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
