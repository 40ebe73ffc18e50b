/*
 * Binds a FlightButtons model to a LinearLayout holding a boarding-pass button, a check-in button
 * and two included layouts: operator status and contextual message, each with its own child
 * binding. setFlightItem stores the model, raises a dirty bit and requests a rebind.
 * executeBindings takes and clears the bitmask under the lock, applies text, enabled state,
 * listener, text colour, visibility and background state to each button, hands status details and
 * the message to the child bindings, and then runs those children's pending bindings.
 * invalidateAll, hasPendingBindings and setLifecycleOwner each forward to both children so the
 * three bindings stay in step. onFieldChange raises bit 1 or 2 when a child reports a change.
 */
package com.raltevo.android.vhbuildertools.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.raltevo.android.vhbuildertools.bindings.BoardingPassButton;
import com.raltevo.android.vhbuildertools.bindings.CheckInButton;
import com.raltevo.android.vhbuildertools.bindings.FlightButtons;
import com.raltevo.android.vhbuildertools.flightcard3.FlightContextualMessage;
import com.raltevo.android.vhbuildertools.bindings.ViewUtilsKt;
import com.raltevo.android.vhbuildertools.bindings.FlightStatusDisplayDetails;
import com.raltevo.android.vhbuildertools.LayoutIds;
import com.raltevo.android.vhbuildertools.strings.ColorIds;
import com.telmebex.vaapp.legacy.common.views.CardButton;

import kotlin.Pair;

public class HomeFlightButtonsBinding extends HomeFlightButtonsBinding2 {
    @Nullable
    private static final IncludedLayouts includedLayouts;

    static {
        // Five binding slots; slot 0, the root, contains two includes that mapBindings turns into
        // child bindings at slots 3 (operator status) and 4 (context message), with the layout ids
        // to inflate them from.
        IncludedLayouts layouts = new IncludedLayouts(5);
        includedLayouts = layouts;
        layouts.setIncludes(0, new String[]{"flight_card_item_operator_status", "flight_card_item_context_message"}, new int[]{3, 4}, new int[]{LayoutIds.flight_card_item_operator_status, LayoutIds.flight_card_item_context_message});
    }

    @Nullable
    private static final SparseIntArray viewIds = null;

    @NonNull
    private final LinearLayout containerFlightButtonsLayout;

    /**
     * Bits: 1 operator status child changed, 2 context message child changed, 4 item set, 8 full
     * invalidation; 16 through 512 record which visibility and primary branches were taken. It
     * stays -1 until the constructor's invalidateAll sets 8.
     */
    private long mDirtyFlags = -1L;

    public HomeFlightButtonsBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 5, includedLayouts, viewIds));
    }

    private boolean onContextMessageChanged(FlightContextualMessageBinding flightContextualMessageBinding, int fieldId) {
        // Only fieldId 0, meaning the child binding object itself, is handled; other field ids
        // return false. Returning true tells the runtime that this binding needs a rebind.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onOperatorStatusChanged(DetailsBinding detailsBinding, int fieldId) {
        // Same rule as the context message handler, but raises bit 1.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public void setFlightItem(@Nullable FlightButtons flightButtons) {
        // The model is stored before bit 4 is raised, so the pass that follows reads it. Id 45
        // matches the only id setVariable accepts.
        this.mFlightItem = flightButtons;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        int viewVisibility;
        int viewVisibility2;
        FlightContextualMessage flightContextualMessage;
        Pair<Boolean, Pair<Integer, Boolean>> buttonState;
        Pair<Boolean, Pair<Integer, Boolean>> buttonState2;
        long dirtyFlags;
        FlightStatusDisplayDetails statusDisplayDetails;
        boolean isEnabled;
        boolean checkInEnabled;
        String text;
        String checkInText;
        View.OnClickListener onClickListener;
        View.OnClickListener checkInClickListener;
        int colorFromResource;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        FlightButtons flightButtons = this.mFlightItem;
        // 12 = the item changed (4) or everything was invalidated (8)
        long itemDirtyFlags = dirtyFlags & 12;
        if (itemDirtyFlags != 0) {
            boolean shouldShowCheckIn;
            boolean shouldShowBoardingPass;
            BoardingPassButton boardingPass;
            CheckInButton checkIn;
            // With a null item every value falls back to null or false, so both buttons end up
            // hidden, disabled, unlabeled and without listeners.
            if (flightButtons != null) {
                shouldShowCheckIn = flightButtons.getShouldShowCheckIn();
                flightContextualMessage = flightButtons.getFlightContextualMessage();
                shouldShowBoardingPass = flightButtons.getShouldShowBoardingPass();
                boardingPass = flightButtons.getBoardingPassButton();
                checkIn = flightButtons.getCheckInButton();
                statusDisplayDetails = flightButtons.getFlightStatusDisplayDetails();
            } else {
                statusDisplayDetails = null;
                flightContextualMessage = null;
                boardingPass = null;
                checkIn = null;
                shouldShowCheckIn = false;
                shouldShowBoardingPass = false;
            }
            if (itemDirtyFlags != 0) {
                dirtyFlags |= shouldShowCheckIn ? 512 : 256;
            }
            if ((dirtyFlags & 12) != 0) {
                dirtyFlags |= shouldShowBoardingPass ? 128 : 64;
            }
            // 0 is View.VISIBLE and 8 is View.GONE. For example, shouldShowCheckIn false gives 8,
            // so the check-in button is removed from the layout and takes no space.
            viewVisibility = shouldShowCheckIn ? 0 : 8;
            viewVisibility2 = shouldShowBoardingPass ? 0 : 8;
            boolean isPrimaryButton;
            // A null boarding-pass button leaves isPrimaryButton false, which selects the
            // secondary text colour below.
            if (boardingPass != null) {
                text = boardingPass.getText();
                isEnabled = boardingPass.getEnabled();
                buttonState2 = boardingPass.getButtonState();
                onClickListener = boardingPass.getClickListener();
                isPrimaryButton = boardingPass.isPrimary();
            } else {
                text = null;
                buttonState2 = null;
                onClickListener = null;
                isPrimaryButton = false;
                isEnabled = false;
            }
            if ((dirtyFlags & 12) != 0) {
                dirtyFlags |= isPrimaryButton ? 32 : 16;
            }
            if (checkIn != null) {
                checkInClickListener = checkIn.getOnClickListener();
                checkInText = checkIn.getText();
                checkInEnabled = checkIn.getEnabled();
                buttonState = checkIn.getButtonState();
            } else {
                checkInClickListener = null;
                buttonState = null;
                checkInEnabled = false;
                checkInText = null;
            }
            // The colour is resolved against the boarding-pass button's own context and applies
            // only to that button.
            colorFromResource = isPrimaryButton ? ViewDataBinding.getColorFromResource(this.boardingPassButton, ColorIds.button_text_primary) : ViewDataBinding.getColorFromResource(this.boardingPassButton, ColorIds.button_text_secondary);
        } else {
            // These placeholders are never written to views: when only child bits 1 or 2 are set,
            // the writes below are skipped by the mask 12 test.
            buttonState2 = null;
            checkInClickListener = null;
            statusDisplayDetails = null;
            flightContextualMessage = null;
            text = null;
            buttonState = null;
            checkInEnabled = false;
            viewVisibility = 0;
            isEnabled = false;
            colorFromResource = 0;
            viewVisibility2 = 0;
            checkInText = null;
            onClickListener = null;
        }
        // All button writes and child-variable hand-offs happen together under mask 12, so a
        // change reported only by a child does not touch the buttons.
        if ((dirtyFlags & 12) != 0) {
            this.boardingPassButton.setEnabled(isEnabled);
            this.boardingPassButton.setOnClickListener(onClickListener);
            TextViewBindingAdapter.setText(this.boardingPassButton, text);
            this.boardingPassButton.setTextColor(colorFromResource);
            this.boardingPassButton.setVisibility(viewVisibility2);
            ViewUtilsKt.setButtonBackgroundAttributes(this.boardingPassButton, buttonState2);
            this.checkInButton.setEnabled(checkInEnabled);
            this.checkInButton.setOnClickListener(checkInClickListener);
            TextViewBindingAdapter.setText(this.checkInButton, checkInText);
            this.checkInButton.setVisibility(viewVisibility);
            ViewUtilsKt.setButtonBackgroundAttributes(this.checkInButton, buttonState);
            // Setting a child's variable only marks that child dirty; the executeBindingsOn calls
            // below apply it in this same pass.
            this.homeFlightOperatorStatusLayout.setDetails(statusDisplayDetails);
            this.homeFlightContextMessageLayout.setFlightContextualMessage(flightContextualMessage);
        }
        // These run outside the mask check. Every pass therefore flushes the children, including
        // changes they raised on their own, and it does so after they receive the new values
        // above.
        ViewDataBinding.executeBindingsOn(this.homeFlightContextMessageLayout);
        ViewDataBinding.executeBindingsOn(this.homeFlightOperatorStatusLayout);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The lock covers only this binding's flags; the children are then asked, so pending
            // work in either child also counts as pending here.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.homeFlightContextMessageLayout.hasPendingBindings()) {
            return true;
        }
        if (this.homeFlightOperatorStatusLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 alone re-runs every mask 12 branch. The children are invalidated too, so the
            // executeBindingsOn calls redraw them fully.
            this.mDirtyFlags = 8;
        }
        this.homeFlightContextMessageLayout.invalidateAll();
        this.homeFlightOperatorStatusLayout.invalidateAll();
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is treated as the operator status binding and 1 as the context message
        // binding; any other index returns false.
        if (localFieldId == 0) {
            return onOperatorStatusChanged((DetailsBinding) object, fieldId);
        }
        if (localFieldId != 1) {
            return false;
        }
        return onContextMessageChanged((FlightContextualMessageBinding) object, fieldId);
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Forwarding the owner to both children makes their LiveData observations follow the same
        // lifecycle as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        this.homeFlightContextMessageLayout.setLifecycleOwner(lifecycleOwner);
        this.homeFlightOperatorStatusLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only id 45 is handled, through setFlightItem. A wrong value type throws
        // ClassCastException.
        if (45 != variableId) {
            return false;
        }
        setFlightItem((FlightButtons) variable);
        return true;
    }

    private HomeFlightButtonsBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // The local field count is 2, one per child binding. Slots 2 and 1 are the two
        // CardButtons, and slots 4 and 3 are the child bindings.
        super(dataBindingComponent, view, 2, (CardButton) bindings[2], (CardButton) bindings[1], (FlightContextualMessageBinding) bindings[4], (DetailsBinding) bindings[3]);
        this.boardingPassButton.setTag(null);
        this.checkInButton.setTag(null);
        // Registering each child as contained links it to this parent binding, so the child's
        // changes reach onFieldChange here.
        setContainedBinding(this.homeFlightContextMessageLayout);
        setContainedBinding(this.homeFlightOperatorStatusLayout);
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        this.containerFlightButtonsLayout = linearLayout;
        linearLayout.setTag(null);
        setRootTag(view);
        // Called last so every field and child is in place before the first full binding pass is
        // scheduled.
        invalidateAll();
    }
}
