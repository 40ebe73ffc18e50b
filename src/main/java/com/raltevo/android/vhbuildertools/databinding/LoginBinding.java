/*
 * Declares the view handles and the bindable view model for a login screen layout. The layout has
 * close and login buttons, a number input and a password input with their layouts and error texts,
 * several link texts, a container and a loading overlay. A concrete subclass supplies every view
 * through the constructor and implements setViewModel. getViewModel only reads back the protected
 * field, so how that field is assigned is up to the subclass.
 */
package com.raltevo.android.vhbuildertools.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class LoginBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageButton closeButton;
    @NonNull
    public final AppCompatButton loginButton;
    @NonNull
    public final TextView forgotPasswordText;
    @NonNull
    public final TextView joinFreeText;
    @NonNull
    public final TextView logInTitleText;
    @NonNull
    public final RelativeLayout loginContainer;
    @NonNull
    public final ConstraintLayout loginLoading;
    @NonNull
    public final TextInputLayout passwordLayout;
    @NonNull
    public final TextView passwordErrorText;
    @NonNull
    public final TextInputEditText passwordInput;
    @NonNull
    public final TextView velocityErrorText;
    @NonNull
    public final TextInputLayout velocityNumberLayout;
    @NonNull
    public final TextInputEditText velocityNumberInput;
    @NonNull
    public final TextView virginPrivacyText;
    @NonNull
    public final TextView virginTermsText;
    @Bindable
    protected com.raltevo.android.vhbuildertools.login5.LoginViewModel viewModel;

    /**
     * Views are matched by position, not name, and land in differently named fields, such as
     * btnClose into closeButton and passwordText into passwordInput, so a subclass must pass them
     * in exactly this order.
     */
    protected LoginBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageButton btnClose, AppCompatButton btnLogin, TextView forgotPassword,
            TextView joinFree, TextView logInTitle,
            RelativeLayout loginContainer, ConstraintLayout loginLoading,
            TextInputLayout password, TextView passwordError, TextInputEditText passwordText,
            TextView velocityError, TextInputLayout velocityNumber,
            TextInputEditText velocityNumberText, TextView virginPrivacy, TextView virginTerms ) {
        // _localFieldCount tells ViewDataBinding how many observable fields this binding tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = btnClose;
        this.loginButton = btnLogin;
        this.forgotPasswordText = forgotPassword;
        this.joinFreeText = joinFree;
        this.logInTitleText = logInTitle;
        this.loginContainer = loginContainer;
        this.loginLoading = loginLoading;
        this.passwordLayout = password;
        this.passwordErrorText = passwordError;
        this.passwordInput = passwordText;
        this.velocityErrorText = velocityError;
        this.velocityNumberLayout = velocityNumber;
        this.velocityNumberInput = velocityNumberText;
        this.virginPrivacyText = virginPrivacy;
        this.virginTermsText = virginTerms;
    }

    /**
     * Returns null if nothing has been stored in the field.
     */
    @Nullable
    public com.raltevo.android.vhbuildertools.login5.LoginViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Left to subclasses, which decide how the model is stored and whether a rebind is requested.
     */
    public abstract void setViewModel(@Nullable com.raltevo.android.vhbuildertools.login5.LoginViewModel viewModel);

}
