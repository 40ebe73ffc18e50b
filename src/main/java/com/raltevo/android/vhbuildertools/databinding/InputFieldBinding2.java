/*
 * Declares the abstract view holder for an input field layout: a container, an autocomplete edit
 * box, and error and label text views, plus the bindable values that a concrete subclass turns
 * into view state. The focus flag and label text are MutableLiveData, so observers can change
 * them; the hint, lengths, type, enabled flag, error text and colour are plain values set before a
 * rebind.
 */
package com.raltevo.android.vhbuildertools.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;

public abstract class InputFieldBinding2 extends ViewDataBinding {
    @Bindable
    protected String inputHint;
    @Bindable
    protected int inputMaxLength;
    @Bindable
    protected int inputMinLength;
    @Bindable
    protected int inputType;

    @NonNull
    public final LinearLayout inputContainer;

    @NonNull
    public final MaterialAutoCompleteTextView inputEdit;

    @NonNull
    public final TextView inputError;

    @NonNull
    public final TextView inputLabel;
    /**
     * Held as LiveData so a subclass can write the focus state back as well as read it.
     */
    @Bindable
    protected MutableLiveData<Boolean> inputFocused;
    @Bindable
    protected boolean inputEnabled2;
    @Bindable
    protected MutableLiveData<String> inputLabelText;
    @Bindable
    protected String inputErrorText;
    @Bindable
    protected int inputColor;

    /**
     * The four views come from the subclass, which resolves them from the inflated layout; they
     * are stored once and never reassigned.
     */
    protected InputFieldBinding2(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout inputContainer, MaterialAutoCompleteTextView inputEdit, TextView inputError, TextView inputLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.inputContainer = inputContainer;
        this.inputEdit = inputEdit;
        this.inputError = inputError;
        this.inputLabel = inputLabel;
    }
}
