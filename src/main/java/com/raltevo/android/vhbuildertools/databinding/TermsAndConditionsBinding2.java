/*
 * Abstract view holder for a terms and conditions screen. It keeps a root CoordinatorLayout, a
 * toolbar and two included sub-layout bindings, plus bindable slots for four strings and a terms
 * Uri. No setters are declared here, so a subclass has to supply the views and handle the bindable
 * values.
 */
package com.raltevo.android.vhbuildertools.databinding;

import android.net.Uri;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class TermsAndConditionsBinding2 extends ViewDataBinding {
    @Bindable
    protected String buttonText;
    /**
     * These are bindings of included layouts, so callers reach the sub-layouts' views through
     * them.
     */
    @NonNull
    public final ClickHandlersBinding2 exitRowButtons;
    @NonNull
    public final TermsAndConditionsBinding3 exitRowSection;
    @Bindable
    protected String heading;
    @Bindable
    protected String description;
    @NonNull
    public final CoordinatorLayout rootLayout;
    @Bindable
    protected String subheading;
    @NonNull
    public final Toolbar toolbar;
    @Bindable
    protected Uri termsUri;

    /**
     * Parameter names differ from field names. termsAndConditionsExitRowButtons goes to
     * exitRowButtons, termsAndConditionsExitRowSection to exitRowSection, termsAndConditionsLayout
     * to rootLayout, and termsAndConditionsToolbar to toolbar.
     */
    protected TermsAndConditionsBinding2(Object _bindingComponent, View _root, int _localFieldCount, ClickHandlersBinding2 termsAndConditionsExitRowButtons, TermsAndConditionsBinding3 termsAndConditionsExitRowSection, CoordinatorLayout termsAndConditionsLayout, Toolbar termsAndConditionsToolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.exitRowButtons = termsAndConditionsExitRowButtons;
        this.exitRowSection = termsAndConditionsExitRowSection;
        this.rootLayout = termsAndConditionsLayout;
        this.toolbar = termsAndConditionsToolbar;
    }
}
