/*
 * Abstract binding that exposes the layout's WebView as termsWebView and holds two bindable
 * values, enabled and title; only enabled has an abstract setter here, which the concrete subclass
 * implements.
 */
package com.raltevo.android.vhbuildertools.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class TermsAndConditionsBinding3 extends androidx.databinding.ViewDataBinding {

    @NonNull

    public final android.webkit.WebView termsWebView;

    @Bindable

    protected Boolean enabled;
    @Bindable

    protected String title;

    protected TermsAndConditionsBinding3(Object _bindingComponent, View _root, int _localFieldCount
        , android.webkit.WebView termsAndConditionsWebView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.termsWebView = termsAndConditionsWebView;
    }
    public abstract void setEnabled(@Nullable Boolean Enabled);
}
