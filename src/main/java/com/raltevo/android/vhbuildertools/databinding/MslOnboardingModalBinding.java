/*
 * Declares the onboarding modal's nine views as public final fields, each set once by the concrete
 * binding's constructor. The base declares no bindable variables or setters, so the binding itself
 * only carries the views for the activity to use.
 */
package com.raltevo.android.vhbuildertools.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of the MSL onboarding modal: its views, in the order MslOnboardingModalActivityBinding
 * hands them in. The modal's activity reads the close, enter-now and learn-more buttons.
 */
public abstract class MslOnboardingModalBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageButton btnClose;
    @NonNull
    public final AppCompatButton btnEnterNow;
    @NonNull
    public final AppCompatButton btnLearnMore;
    @NonNull
    public final TextView footerText;
    @NonNull
    public final TextView headingText;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final TextView subheadingText;
    @NonNull
    public final ConstraintLayout textContainer;

    /**
     * Parameters follow alphabetical field order, and the concrete binding must pass them in that
     * order. Four are TextViews, so swapping two of them still compiles but puts each view in the
     * other's field.
     */
    protected MslOnboardingModalBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageButton btnClose, AppCompatButton btnEnterNow, AppCompatButton btnLearnMore, TextView footerText, TextView headingText, ImageView imageView, TextView messageText, TextView subheadingText, ConstraintLayout textContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnClose = btnClose;
        this.btnEnterNow = btnEnterNow;
        this.btnLearnMore = btnLearnMore;
        this.footerText = footerText;
        this.headingText = headingText;
        this.imageView = imageView;
        this.messageText = messageText;
        this.subheadingText = subheadingText;
        this.textContainer = textContainer;
    }
}
