/*
 * Base binding for a labeled text input. It keeps the four views (container, edit field, error
 * line and label) and the bindable variables that a subclass binds to them. The constructor only
 * stores the views; variable handling and executeBindings belong to subclasses.
 */
package com.raltevo.android.vhbuildertools.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.textfield.TextInputEditText;

public abstract class LabeledInputBaseBinding extends ViewDataBinding {
    @Bindable
    protected int labelColor;
    @Bindable
    protected int textColor;
    @Bindable
    protected int errorColor;
    /**
     * These are held as LiveData, so a subclass can observe later changes to enabled state and
     * text, not just the values at the time they are set.
     */
    @Bindable
    protected MutableLiveData<Boolean> inputEnabled;
    @Bindable
    protected MutableLiveData<String> inputText;
    @Bindable
    protected String errorText;
    @NonNull
    public final LinearLayout inputContainer;
    @NonNull
    public final TextInputEditText inputEdit;
    @NonNull
    public final TextView inputError;
    @NonNull
    public final TextView inputLabel;
    @Bindable
    protected boolean hasFocus;
    @Bindable
    protected int maxLength;
    @Bindable
    protected String label;

    /**
     * The views are final and set once here, from the bindings a subclass maps out of the layout.
     */
    protected LabeledInputBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout inputContainer, TextInputEditText inputEdit, TextView inputError, TextView inputLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.inputContainer = inputContainer;
        this.inputEdit = inputEdit;
        this.inputError = inputError;
        this.inputLabel = inputLabel;
    }
}
