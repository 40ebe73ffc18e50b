/*
 * Declares the view-holder type for an entry form. It has public final fields for the inputs,
 * error texts, legal texts, checkbox, switch and containers, plus a bindable EntryFormViewModel
 * that a subclass binds through setViewModel. The subclass resolves the views from the layout and
 * passes them in order to the constructor, which only stores them.
 */
package com.raltevo.android.vhbuildertools.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.telmebex.vaapp.legacy.common.views.BorderedDropDownInputText;
import com.telmebex.vaapp.legacy.common.views.BorderedInputText;
import com.telmebex.vaapp.legacy.common.views.BorderedInputTextNoError;
import com.raltevo.android.vhbuildertools.entryform.EntryFormViewModel;

/**
 * Holds no binding logic of its own; executeBindings, abstract in ViewDataBinding, must come from
 * the concrete subclass.
 */
public abstract class FormDataBindingBase extends ViewDataBinding {

    @NonNull
    public final AppCompatImageButton closeButton;
    @NonNull
    public final AppCompatButton submitButton;
    /**
     * Email, phone and Velocity number use the no-error input variant and show their errors in the
     * separate emailError, phoneNumberError and velocityError texts. lastNameInput also uses that
     * variant but has no error text among these fields.
     */
    @NonNull
    public final BorderedInputTextNoError emailInput;
    @NonNull
    public final TextView emailError;
    /**
     * First name is the only text input using BorderedInputText instead of the NoError variant.
     */
    @NonNull
    public final BorderedInputText firstNameInput;
    @NonNull
    public final BorderedInputTextNoError lastNameInput;
    @NonNull
    public final ImageView middleSeatPrize;
    @NonNull
    public final TextView middleSeatTitle;
    @NonNull
    public final AppCompatCheckBox mslAgreementCheckbox;
    @NonNull
    public final TextView mslAnd;
    @NonNull
    public final RelativeLayout mslEntryFormContainer;
    @NonNull
    public final ConstraintLayout mslLoading;
    @NonNull
    public final TextView mslPleaseRead;
    @NonNull
    public final TextView mslPrivacy;
    @NonNull
    public final TextView mslStatement;
    @NonNull
    public final TextView mslTerms;
    @NonNull
    public final BorderedInputTextNoError phoneNumberInput;
    @NonNull
    public final TextView phoneNumberError;
    /**
     * The title is picked from a dropdown input, not typed like the other inputs.
     */
    @NonNull
    public final BorderedDropDownInputText titleInput;
    @NonNull
    public final SwitchCompat velocityAccountCreationSwitch;
    @NonNull
    public final TextView velocityError;
    @NonNull
    public final BorderedInputTextNoError velocityNumberInput;
    @NonNull
    public final TextView velocityPrivacy;
    @NonNull
    public final LinearLayout velocitySignUp;
    @NonNull
    public final TextView velocityTerms;
    @Bindable
    protected EntryFormViewModel viewModel;

    /**
     * Several parameter names differ from their fields, such as btnClose to closeButton, email to
     * emailInput and title to titleInput. Views are matched by position only, so a subclass must
     * keep this order; swapping two of the same type still compiles.
     */
    protected FormDataBindingBase(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageButton btnClose, AppCompatButton btnSubmit, BorderedInputTextNoError email, TextView emailError, BorderedInputText firstName, BorderedInputTextNoError lastName, ImageView middleSeatPrize, TextView middleSeatTitle, AppCompatCheckBox mslAgreementCheckbox, TextView mslAnd, RelativeLayout mslEntryFormContainer, ConstraintLayout mslLoading, TextView mslPleaseRead, TextView mslPrivacy, TextView mslStatement, TextView mslTerms, BorderedInputTextNoError phoneNumber, TextView phoneNumberError, BorderedDropDownInputText title, SwitchCompat velocityAccountCreationSwitch, TextView velocityError, BorderedInputTextNoError velocityNumber, TextView velocityPrivacy, LinearLayout velocitySignUp, TextView velocityTerms) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = btnClose;
        this.submitButton = btnSubmit;
        this.emailInput = email;
        this.emailError = emailError;
        this.firstNameInput = firstName;
        this.lastNameInput = lastName;
        this.middleSeatPrize = middleSeatPrize;
        this.middleSeatTitle = middleSeatTitle;
        this.mslAgreementCheckbox = mslAgreementCheckbox;
        this.mslAnd = mslAnd;
        this.mslEntryFormContainer = mslEntryFormContainer;
        this.mslLoading = mslLoading;
        this.mslPleaseRead = mslPleaseRead;
        this.mslPrivacy = mslPrivacy;
        this.mslStatement = mslStatement;
        this.mslTerms = mslTerms;
        this.phoneNumberInput = phoneNumber;
        this.phoneNumberError = phoneNumberError;
        this.titleInput = title;
        this.velocityAccountCreationSwitch = velocityAccountCreationSwitch;
        this.velocityError = velocityError;
        this.velocityNumberInput = velocityNumber;
        this.velocityPrivacy = velocityPrivacy;
        this.velocitySignUp = velocitySignUp;
        this.velocityTerms = velocityTerms;
    }

    /**
     * Accepts null, as the annotation allows.
     */
    public abstract void setViewModel(@Nullable EntryFormViewModel entryFormViewModel);
}
