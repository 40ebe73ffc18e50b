/*
 * Holds the typed parts of the terms and conditions layout: the two included child bindings, the
 * coordinator layout and the toolbar. The constructor stores what a subclass has mapped and passes
 * the remaining arguments to ViewDataBinding.
 */
package com.raltevo.android.vhbuildertools.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

public abstract class TermsAndConditionsBinding extends ViewDataBinding {
    @NonNull
    public final SeatSelectionExitRowTermsButtonsBinding termsAndConditionsExitRowButtons;
    @NonNull
    public final SeatSelectionExitRowTermsSectionBinding termsAndConditionsExitRowSection;
    @NonNull
    public final CoordinatorLayout termsAndConditionsLayout;
    @NonNull
    public final Toolbar termsAndConditionsToolbar;

    /**
     * The argument order is buttons, section, layout, toolbar;
     * SeatSelectionExitRowTermsDialogFragmentBinding passes them from slots 4, 3, 0 and 5.
     */
    protected TermsAndConditionsBinding(Object _bindingComponent, View _root, int _localFieldCount, SeatSelectionExitRowTermsButtonsBinding termsAndConditionsExitRowButtons, SeatSelectionExitRowTermsSectionBinding termsAndConditionsExitRowSection, CoordinatorLayout termsAndConditionsLayout, Toolbar termsAndConditionsToolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.termsAndConditionsExitRowButtons = termsAndConditionsExitRowButtons;
        this.termsAndConditionsExitRowSection = termsAndConditionsExitRowSection;
        this.termsAndConditionsLayout = termsAndConditionsLayout;
        this.termsAndConditionsToolbar = termsAndConditionsToolbar;
    }
}
