/*
 * Declares the views and bindable state of a bordered input that shows no error text, only an
 * error flag. inflate builds the layout through the data-binding runtime and returns the result as
 * this type. The owner then sets state through the abstract setters, and the two getters read the
 * protected fields back. Compared with the bordered base that has an error line, hasError replaces
 * the error text and there is no disabled flag.
 */
package com.raltevo.android.vhbuildertools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.textfield.TextInputEditText;
import com.raltevo.android.vhbuildertools.injection.LayoutIds;

/**
 * Base of InputFieldBinding (layout bordered_input_text_no_error): the bindable fields and setters
 * that BorderedInputTextNoError sets, and the container, input and label views.
 */
public abstract class BorderedInputTextNoErrorBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final TextInputEditText inputView;
    @NonNull
    public final TextView labelView;

    @Bindable
    protected MutableLiveData<Boolean> inputEnabled;
    @Bindable
    protected MutableLiveData<String> inputText;
    @Bindable
    protected int errorColor;
    @Bindable
    protected int textColor;
    @Bindable
    protected boolean hasFocus;
    @Bindable
    protected int maxLength;
    @Bindable
    protected String label;
    @Bindable
    protected int labelColor;
    @Bindable
    protected boolean hasError;

    /**
     * The views arrive in this order from the subclass and are stored as given; container,
     * inputView and labelView must keep this order.
     */
    protected BorderedInputTextNoErrorBinding(Object bindingComponent, View root, int localFieldCount,
                                              LinearLayout container, TextInputEditText inputView, TextView labelView) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.inputView = inputView;
        this.labelView = labelView;
    }

    @NonNull
    public static BorderedInputTextNoErrorBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, LayoutInflater drops the root's layout attributes, so the caller
        // sets layout params when adding the root to a hierarchy. The result is cast to this type
        // unchecked, so the layout id must map to a subclass of it.
        return ViewDataBinding.inflateInternal(inflater, LayoutIds.bordered_input_text_no_error, null, false, null);
    }

    public abstract void setInputEnabled(@Nullable MutableLiveData<Boolean> inputEnabled);

    public abstract void setInputText(@Nullable MutableLiveData<String> inputText);

    public abstract void setErrorColor(int errorColor);

    public abstract void setTextColor(int textColor);

    public abstract void setHasFocus(boolean hasFocus);

    public abstract void setHasError(boolean hasError);

    public abstract void setMaxLength(int maxLength);

    public abstract void setLabel(@Nullable String label);

    public abstract void setLabelColor(int labelColor);

    /** The text holder that the edit writes back to; null until one is set. */
    @Nullable
    public MutableLiveData<String> getInputText() {
        return inputText;
    }

    /** The hint repeats the label while the label is hidden, so it takes the label's colour. */
    public int getHintTextColor() {
        return labelColor;
    }
}
