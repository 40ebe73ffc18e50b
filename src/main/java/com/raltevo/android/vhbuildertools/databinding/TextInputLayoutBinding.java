/*
 * Abstract binding base for a labelled text input: it keeps the nine bindable values as protected
 * fields, exposes the container, edit field and label views as final fields, and declares one
 * abstract setter per value for a subclass to implement. The static inflate methods inflate its
 * layout through DataBindingUtil and cast the result to this type.
 */
package com.raltevo.android.vhbuildertools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.raltevo.android.vhbuildertools.LayoutIds;
import com.google.android.material.textfield.TextInputEditText;

public abstract class TextInputLayoutBinding extends ViewDataBinding {

    @Bindable
    protected String mLabel;

    @Bindable
    protected int mErrorColor;

    @Bindable
    protected int mLabelColor;

    @Bindable
    protected int mTextColor;

    @Bindable
    protected MutableLiveData<Boolean> mInputEnabled;

    /**
     * getInputText hands out this instance itself, so callers read and set the text through it;
     * null until setInputText runs.
     */
    @Bindable
    protected MutableLiveData<String> mInputText;

    @Bindable
    protected boolean mIsDisabled;

    @Bindable
    protected boolean mHasFocus;
    @Bindable
    protected int mMaxLength;
    @NonNull
    public final LinearLayout inputContainer;
    @NonNull
    public final TextInputEditText inputEdit;
    @NonNull
    public final TextView inputLabel;

    protected TextInputLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout inputContainer
        , TextInputEditText inputEdit
        , TextView inputLabel
    ) {
        // The local field count is passed straight to ViewDataBinding, which sizes its observer
        // slots from it.
        super(_bindingComponent, _root, _localFieldCount);
        this.inputContainer = inputContainer;
        this.inputEdit = inputEdit;
        this.inputLabel = inputLabel;
    }
    public abstract void setLabel(@Nullable String Label);
    public abstract void setErrorColor(int ErrorColor);
    public abstract void setLabelColor(int LabelColor);
    public abstract void setTextColor(int TextColor);
    public abstract void setInputEnabled(@Nullable MutableLiveData<Boolean> InputEnabled);
    public abstract void setInputText(@Nullable MutableLiveData<String> InputText);
    public abstract void setIsDisabled(boolean IsDisabled);
    public abstract void setHasFocus(boolean HasFocus);
    public abstract void setMaxLength(int MaxLength);

    @Nullable
    public MutableLiveData<String> getInputText() {
        return mInputText;
    }

    public int getLabelColor() {
        return mLabelColor;
    }

    @NonNull
    public static TextInputLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default DataBindingComponent registered with DataBindingUtil, which is null
        // when none was set.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static TextInputLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent or attachment; the cast throws ClassCastException if the
        // layout's binding is not a TextInputLayoutBinding.
        return (TextInputLayoutBinding) inflateInternal(inflater
                , LayoutIds.textInputLayout, null, false, component);
    }
}
