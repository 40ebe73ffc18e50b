/*
 * Binds a FlightButtons item onto a LinearLayout that holds two CardButtons and a divider. setItem
 * and invalidateAll each set a bit in mDirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits under the object's lock. It then reads the item's boarding-pass and
 * check-in button models and its flight status, and writes enabled state, listeners, text, text
 * colour, visibility and background onto the views. Either dirty bit leads to the same full
 * refresh, and setVariable accepts only variable id 45.
 */
package com.raltevo.android.vhbuildertools.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.raltevo.android.vhbuildertools.bindings.BoardingPassButton;
import com.raltevo.android.vhbuildertools.bindings.CheckInButton;
import com.raltevo.android.vhbuildertools.bindings.FlightButtons;
import com.raltevo.android.vhbuildertools.bindings.FlightStatusDisplayDetails;
import com.raltevo.android.vhbuildertools.bindings.ViewUtilsKt;
import com.raltevo.android.vhbuildertools.strings.ColorIds;
import com.telmebex.vaapp.legacy.common.views.CardButton;

import kotlin.Pair;

public class FlightButtonsBinding extends CheckInBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Bit 0x1 marks a new item and bit 0x2 a full invalidation. The starting value of -1 is
     * replaced by invalidateAll in the constructor, so hasPendingBindings stays true until the
     * first executeBindings.
     */
    private long mDirtyFlags = -1;

    @NonNull
    private final LinearLayout container;

    @NonNull
    private final View divider;

    public FlightButtonsBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a four-slot array from the inflated root. Slots 0 and 2 are the
        // container and the divider, and slots 3 and 1 are the two CardButtons handed to the
        // superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FlightButtonsBinding(
            androidx.databinding.DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        super(bindingComponent, root, 0, (CardButton) bindings[3], (CardButton) bindings[1]);
        // Clearing the tags removes the binding markers on the views after mapBindings has used
        // them to find each view.
        this.boardingPassButton.setTag(null);
        this.checkInButton.setTag(null);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.divider = (View) bindings[2];
        this.divider.setTag(null);
        // Links this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // Queues the first bind. With no item set yet, that pass leaves both buttons disabled,
        // without text or listener, and GONE.
        invalidateAll();
    }

    /**
     * Stores the item in the inherited viewModel field and marks bit 0x1. It then notifies
     * observers of property id 45 and schedules executeBindings. A null item is accepted and
     * produces the same empty state as the first bind.
     */
    public void setItem(@Nullable FlightButtons Item) {
        viewModel = Item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed in one locked step, so a setItem that arrives during a
        // bind sets a fresh bit and triggers another rebind instead of being lost.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FlightButtons item = viewModel;

        String boardingPassButtonText = null;
        String checkInButtonText = null;
        boolean boardingPassButtonIsVisible = false;
        boolean boardingPassButtonIsEnabled = false;
        boolean boardingPassButtonIsPrimary = false;
        Pair<Boolean, Pair<Integer, Boolean>> boardingPassButtonButtonState = null;
        View.OnClickListener boardingPassButtonClickListener = null;
        boolean checkInButtonIsVisible = false;
        boolean checkInButtonIsEnabled = false;
        Pair<Boolean, Pair<Integer, Boolean>> checkInButtonButtonState = null;
        View.OnClickListener checkInButtonOnClickListener = null;
        boolean isFlightStatusCancelledValue = false;
        int checkInButtonTextColor = 0;
        int boardingPassButtonVisibility = 0;
        int checkInButtonVisibility = 0;
        int dividerVisibility = 0;

        // Each local keeps its default unless a non-null item and button model supply a value. For
        // example, a null checkInButton leaves only that button disabled, text-free and GONE.
        if ((dirtyFlags & 0x3L) != 0) {
            BoardingPassButton boardingPassButtonItem = null;
            CheckInButton checkInButtonItem = null;

            if (item != null) {
                // read item.boardingPassButton
                boardingPassButtonItem = item.getBoardingPassButton();
                // read item.checkInButton
                checkInButtonItem = item.getCheckInButton();
            }
            if (boardingPassButtonItem != null) {
                // read item.boardingPassButton.visible
                boardingPassButtonIsVisible = boardingPassButtonItem.getVisible();
                // read item.boardingPassButton.text
                boardingPassButtonText = boardingPassButtonItem.getText();
                // read item.boardingPassButton.enabled
                boardingPassButtonIsEnabled = boardingPassButtonItem.getEnabled();
                // read item.boardingPassButton.buttonState
                boardingPassButtonButtonState = boardingPassButtonItem.getButtonState();
                // read item.boardingPassButton.clickListener
                boardingPassButtonClickListener = boardingPassButtonItem.getClickListener();
                // read item.boardingPassButton.primary
                boardingPassButtonIsPrimary = boardingPassButtonItem.isPrimary();
            }
            if (checkInButtonItem != null) {
                // read item.checkInButton.onClickListener
                checkInButtonOnClickListener = checkInButtonItem.getOnClickListener();
                // read item.checkInButton.text
                checkInButtonText = checkInButtonItem.getText();
                // read item.checkInButton.enabled
                checkInButtonIsEnabled = checkInButtonItem.getEnabled();
                // read item.checkInButton.buttonState
                checkInButtonButtonState = checkInButtonItem.getButtonState();
                // read item.checkInButton.visible
                checkInButtonIsVisible = checkInButtonItem.getVisible();
            }

            // A primary boarding-pass button gets the primary text colour; otherwise, including
            // when the button model is missing, it gets the secondary one. The colour is resolved
            // through the boarding-pass button's context and applied only to that button.
            checkInButtonTextColor = boardingPassButtonIsPrimary
                    ? ViewDataBinding.getColorFromResource(boardingPassButton, ColorIds.primaryButtonText)
                    : ViewDataBinding.getColorFromResource(boardingPassButton, ColorIds.secondaryButtonText);

            // The flight status is only read when one of the buttons is meant to be shown
            if (boardingPassButtonIsVisible || checkInButtonIsVisible) {
                FlightStatusDisplayDetails flightStatusDisplayDetails = null;
                if (item != null) {
                    // read item.flightStatusDisplayDetails
                    flightStatusDisplayDetails = item.getFlightStatusDisplayDetails();
                }
                if (flightStatusDisplayDetails != null) {
                    // read item.flightStatusDisplayDetails.flightStatusCancelledValue
                    isFlightStatusCancelledValue = flightStatusDisplayDetails.isFlightStatusCancelled();
                }
            }

            // A cancelled flight hides both buttons, the divider only depends on the visible flags
            boardingPassButtonVisibility = boardingPassButtonIsVisible && !isFlightStatusCancelledValue ? View.VISIBLE : View.GONE;
            // For example, visible true with a cancelled status gives GONE. Visible true with no
            // status details gives VISIBLE, because the cancelled flag stays false.
            checkInButtonVisibility = checkInButtonIsVisible && !isFlightStatusCancelledValue ? View.VISIBLE : View.GONE;
            dividerVisibility = checkInButtonIsVisible && boardingPassButtonIsVisible ? View.VISIBLE : View.GONE;
        }
        // Both blocks test the same bits, so every view property is rewritten on each pass, even
        // when its value did not change.
        if ((dirtyFlags & 0x3L) != 0) {
            this.boardingPassButton.setEnabled(boardingPassButtonIsEnabled);
            this.boardingPassButton.setOnClickListener(boardingPassButtonClickListener);
            TextViewBindingAdapter.setText(this.boardingPassButton, boardingPassButtonText);
            this.boardingPassButton.setTextColor(checkInButtonTextColor);
            this.boardingPassButton.setVisibility(boardingPassButtonVisibility);
            // The button-state pair, which may be null, goes unchanged to the shared helper that
            // styles the button background.
            ViewUtilsKt.setButtonBackgroundAttributes(this.boardingPassButton, boardingPassButtonButtonState);
            this.checkInButton.setEnabled(checkInButtonIsEnabled);
            this.checkInButton.setOnClickListener(checkInButtonOnClickListener);
            TextViewBindingAdapter.setText(this.checkInButton, checkInButtonText);
            this.checkInButton.setVisibility(checkInButtonVisibility);
            ViewUtilsKt.setButtonBackgroundAttributes(this.checkInButton, checkInButtonButtonState);
            this.divider.setVisibility(dividerVisibility);
        }
    }

    /**
     * Reports pending work while any dirty bit is set; this layout has no included child bindings
     * to check.
     */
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
     * Replaces any earlier bits with 0x2 alone. This is enough because any set bit triggers the
     * full refresh.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * No observable fields are registered (the local field count is 0), so a field change never
     * asks for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Id 45 is cast to FlightButtons and passed to setItem, so a value of another type throws
     * ClassCastException. Any other id returns false and stores nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (45 == variableId) {
            setItem((FlightButtons) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
