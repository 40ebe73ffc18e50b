/*
 * Declares the abstract binding for a text input. It keeps the container layout and edit field
 * views and declares bindable settings (enabled, required, length limits, input type, title, hint
 * resource), plus two LiveData values for the text and its error state.
 */
package com.raltevo.android.vhbuildertools.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class TextInputBaseBinding extends ViewDataBinding {

    @NonNull
    public final TextInputLayout inputContainer;
    @NonNull
    public final TextInputEditText inputEdit;
    @Bindable
    protected boolean enabled;
    @Bindable
    protected boolean required;
    @Bindable
    protected int maxLength;
    @Bindable
    protected int minLength;
    @Bindable
    protected int inputType;
    /**
     * LiveData holders, so the bound text and error state can change without replacing the
     * variable.
     */
    @Bindable
    protected MutableLiveData<String> inputText;
    @Bindable
    protected MutableLiveData<Boolean> errorState;
    @Bindable
    protected String title;
    @Bindable
    protected int hintResId;

    /**
     * The views are fixed here; the bindable fields start at false, 0 and null.
     */
    protected TextInputBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, TextInputLayout inputContainer, TextInputEditText inputEdit) {
        super(_bindingComponent, _root, _localFieldCount);
        this.inputContainer = inputContainer;
        this.inputEdit = inputEdit;
    }

}
