/*
 * Binds an exit-row terms dialog built from three included child bindings, and forwards one URI
 * and three strings into the purchase-confirmation child. Setters store into inherited fields, set
 * a dirty bit under the instance lock and request a rebind. executeBindings snapshots those bits,
 * pushes only the changed values, then runs each child's pending bindings. Invalidation, the
 * lifecycle owner and pending checks are passed on to all three children, so they rebind as one
 * unit.
 */
package com.raltevo.android.vhbuildertools.databinding;

import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.raltevo.android.vhbuildertools.Id;
import com.raltevo.android.vhbuildertools.injection.Layout;

/**
 * Dialog binding with three included layouts: purchase confirmation, exit-row section and exit-row
 * buttons. The base holds seatClassLabel as heading, termsLink as subheading, priceText as
 * buttonText and seatLabel as description. Dirty bits: 0x1 is buttons, 0x2 is section, 0x4 is termsUri, 0x10 is seatClassLabel,
 * 0x20 is priceText, 0x40 is termsLink and 0x80 is full invalidation.
 */
public class SeatSelectionExitRowTermsPurchaseConfirmationDialogBinding extends TermsAndConditionsBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    /**
     * Maps the toolbar's view id to binding slot 6, so mapBindings finds it by id rather than by
     * tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final LinearLayout confirmationLayout;
    @NonNull
    private final LinearLayout exitRowLayout;
    @Nullable
    private final SeatPurchaseConfirmationBinding purchaseConfirmation;
    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with the
     * full-invalidation bit alone.
     */
    private long dirtyFlags = -1L;

    static {
        // Seven slots: 0 is the root, 1 and 2 are the two LinearLayouts, 3 to 5 are the included
        // bindings and 6 is the toolbar.
        includes = new IncludedLayouts(7);
        // The buttons layout is included inside the view at slot 1, and its binding lands in slot
        // 5.
        includes.setIncludes(1, new String[]{"seat_selection_exit_row_terms_buttons"}, new int[]{5}, new int[]{Layout.seat_selection_exit_row_terms_buttons});
        // Slot 2 holds two includes, the confirmation section in slot 3 and the exit-row section
        // in slot 4, so their order must match across these three arrays.
        includes.setIncludes(2, new String[]{"seat_purchase_confirmation_section", "seat_selection_exit_row_terms_section"}, new int[]{3, 4}, new int[]{Layout.seat_purchase_confirmation_section, Layout.seat_selection_exit_row_terms_section});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(Id.seat_selection_toolbar, 6);
    }

    public SeatSelectionExitRowTermsPurchaseConfirmationDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, sViewsWithIds));
    }

    private SeatSelectionExitRowTermsPurchaseConfirmationDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 matches the two ids that onFieldChange handles: 0 for the
        // buttons and 1 for the section.
        super(bindingComponent, root, 2,
                (ClickHandlersBinding2) bindings[5],
                (TermsAndConditionsBinding3) bindings[4],
                (CoordinatorLayout) bindings[0],
                (Toolbar) bindings[6]
        );
        this.confirmationLayout = (LinearLayout) bindings[2];
        this.confirmationLayout.setTag(null);
        this.exitRowLayout = (LinearLayout) bindings[1];
        this.exitRowLayout.setTag(null);
        this.purchaseConfirmation = (SeatPurchaseConfirmationBinding) bindings[3];
        setContainedBinding(this.purchaseConfirmation);
        setContainedBinding(this.exitRowButtons);
        setContainedBinding(this.exitRowSection);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // This must run after the children are assigned, because invalidateAll calls invalidateAll
        // on each of them.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // The binding's own flags are read under the lock. The children are then asked in order,
        // and the first pending one short-circuits the rest.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (purchaseConfirmation.hasPendingBindings()) {
            return true;
        } else if (exitRowSection.hasPendingBindings()) {
            return true;
        } else if (exitRowButtons.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, dropping any single bits, because 0x80 already forces every
            // guarded step in executeBindings.
            dirtyFlags = 0x80L;
        }
        purchaseConfirmation.invalidateAll();
        exitRowSection.invalidateAll();
        exitRowButtons.invalidateAll();
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Returning true tells ViewDataBinding that the change needs a rebind; unknown local ids
        // return false.
        switch (localFieldId) {
            case 0 :
                return this.onChangeTermsButtons((ClickHandlersBinding2) object, fieldId);
            case 1 :
                return this.onChangeTermsSection((TermsAndConditionsBinding3) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeTermsButtons(ClickHandlersBinding2 TermsAndConditionsExitRowButtons, int fieldId) {
        // Only fieldId 0 marks bit 0x1; any other property change on the buttons binding is
        // ignored and returns false.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    this.dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeTermsSection(TermsAndConditionsBinding3 TermsAndConditionsExitRowSection, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    this.dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        purchaseConfirmation.setLifecycleOwner(lifecycleOwner);
        exitRowSection.setLifecycleOwner(lifecycleOwner);
        exitRowButtons.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Each id matches the one its setter passes to notifyPropertyChanged. A value of the wrong
        // type throws ClassCastException at the cast, and unmatched ids return false.
        boolean variableSet = true;
        if (90 == variableId) {
            setTermsUri((Uri) variable);
        } else if (84 == variableId) {
            setSeatLabel((String) variable);
        } else if (82 == variableId) {
            setSeatClassLabel((String) variable);
        } else if (75 == variableId) {
            setPriceText((String) variable);
        } else if (89 == variableId) {
            setTermsLink((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setTermsUri(@Nullable Uri TermsUri) {
        this.termsUri = TermsUri;
        synchronized (this) {
            this.dirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(90);
        super.requestRebind();
    }

    public void setSeatLabel(@Nullable String SeatLabel) {
        this.description = SeatLabel;
    }

    public void setSeatClassLabel(@Nullable String SeatClassLabel) {
        this.heading = SeatClassLabel;
        synchronized (this) {
            this.dirtyFlags |= 0x10L;
        }
        this.notifyPropertyChanged(82);
        super.requestRebind();
    }

    public void setPriceText(@Nullable String PriceText) {
        this.buttonText = PriceText;
        synchronized (this) {
            this.dirtyFlags |= 0x20L;
        }
        this.notifyPropertyChanged(75);
        super.requestRebind();
    }

    public void setTermsLink(@Nullable String TermsLink) {
        this.subheading = TermsLink;
        synchronized (this) {
            this.dirtyFlags |= 0x40L;
        }
        this.notifyPropertyChanged(89);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshots and clears the flags in one locked step, so a setter that runs during this
        // pass sets fresh bits and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Uri termsUri = this.termsUri;
        String seatClassLabel = this.heading;
        String priceText = this.buttonText;
        String termsLink = this.subheading;

        // On full invalidation, both child listeners are reset to null and the section is enabled.
        if ((dirtyFlags & 0x80L) != 0) {
            this.purchaseConfirmation.setCloseListener(null);
            this.purchaseConfirmation.setConfirmListener(null);
            this.exitRowSection.setEnabled((true));
        }
        // Each mask pairs one value bit with 0x80. After only setPriceText the flags are 0x20:
        // 0x20 & 0xa0 passes, while 0x20 & 0x90 is zero, so the seat class text is skipped. After
        // invalidateAll, 0x80 passes all four masks.
        if ((dirtyFlags & 0x90L) != 0) {
            this.purchaseConfirmation.setSeatClassText(seatClassLabel);
        }
        if ((dirtyFlags & 0xa0L) != 0) {
            this.purchaseConfirmation.setPriceText(priceText);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            this.purchaseConfirmation.setSubtitleText(termsLink);
        }
        if ((dirtyFlags & 0x84L) != 0) {
            // termsUri goes to the child as its image URI when bit 0x4 or 0x80 is set.
            this.purchaseConfirmation.setImageUri(termsUri);
        }
        // Children run last, so the values pushed above apply in the same pass. Bits 0x1 and 0x2
        // are not tested above; a child's change is applied when that child runs its own pending
        // bindings here.
        executeBindingsOn(purchaseConfirmation);
        executeBindingsOn(exitRowSection);
        executeBindingsOn(exitRowButtons);
    }
}
