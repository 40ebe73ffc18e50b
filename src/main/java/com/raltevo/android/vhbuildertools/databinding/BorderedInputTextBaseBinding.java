/*
 * Declares the views and bindable state of a bordered text input whose concrete binding supplies
 * the setters. A subclass passes the four views from its layout to the constructor, which stores
 * each as given. The owner then pushes state through the abstract setters. getInputText returns
 * the mInputText field, so it reflects what was set only through the subclass's setter writing
 * that field.
 */
package com.raltevo.android.vhbuildertools.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.textfield.TextInputEditText;

/**
 * Base of BorderedInputTextBinding (layout bordered_input_text): the bindable fields and setters that
 * BorderedInputText sets, and the container, edit, error and label views.
 */
public abstract class BorderedInputTextBaseBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout inputContainer;
    @NonNull
    public final TextInputEditText inputEdit;
    @NonNull
    public final TextView inputError;
    @NonNull
    public final TextView inputLabel;

    @Bindable
    protected MutableLiveData<Boolean> mInputEnabled;
    @Bindable
    protected MutableLiveData<String> mInputText;
    @Bindable
    protected int mErrorColor;
    @Bindable
    protected int mTextColor;
    @Bindable
    protected boolean mIsDisabled;
    @Bindable
    protected boolean mHasFocus;
    @Bindable
    protected int mMaxLength;
    @Bindable
    protected String mLabel;
    @Bindable
    protected int mLabelColor;
    @Bindable
    protected String mErrorText;

    /**
     * The four views come from the subclass in this order; inputError and inputLabel are both
     * TextViews, so swapping those two arguments compiles but stores the wrong view in each field.
     */
    protected BorderedInputTextBaseBinding(Object bindingComponent, View root, int localFieldCount,
                                           LinearLayout inputContainer, TextInputEditText inputEdit,
                                           TextView inputError, TextView inputLabel) {
        // localFieldCount comes from the subclass and sizes the observer slots it can register,
        // such as those for the two MutableLiveData holders below.
        super(bindingComponent, root, localFieldCount);
        this.inputContainer = inputContainer;
        this.inputEdit = inputEdit;
        this.inputError = inputError;
        this.inputLabel = inputLabel;
    }

    public abstract void setInputEnabled(@Nullable MutableLiveData<Boolean> inputEnabled);

    public abstract void setInputText(@Nullable MutableLiveData<String> inputText);

    public abstract void setErrorColor(int errorColor);

    public abstract void setTextColor(int textColor);

    public abstract void setIsDisabled(boolean isDisabled);

    public abstract void setHasFocus(boolean hasFocus);

    public abstract void setMaxLength(int maxLength);

    public abstract void setLabel(@Nullable String label);

    public abstract void setLabelColor(int labelColor);

    public abstract void setErrorText(@Nullable String errorText);

    /** The text holder that the edit writes back to; null until one is set. */
    @Nullable
    public MutableLiveData<String> getInputText() {
        return mInputText;
    }
}
