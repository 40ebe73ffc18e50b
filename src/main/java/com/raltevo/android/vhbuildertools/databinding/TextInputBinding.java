/*
 * Binds a Material text input (layout plus edit field) to enabled state and text as observed
 * LiveData, plus max length, a label shown as the hint, and text color. Setters that drive the
 * views store the value, set a dirty bit and request a rebind, and LiveData changes come in
 * through onFieldChange. executeBindings takes and clears the flags and updates only the edit
 * field properties whose bits are set. Bit 0x200 forces all of them and attaches the text watcher
 * that writes typed text back into inputText.
 */
package com.raltevo.android.vhbuildertools.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class TextInputBinding extends TextInputBaseBinding {

    // Inverse Binding Event Handlers
    private InverseBindingListener inputTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Pushes the edited text back into the inputText live data
            String callbackArg_0 = TextViewBindingAdapter.getTextString(inputEdit);
            // localize variables for thread safety
            MutableLiveData<String> modelInputText = inputText;
            // With no inputText LiveData set, the typed text is dropped here.
            if (modelInputText != null) {
                modelInputText.setValue(callbackArg_0);
            }
        }
    };

    public TextInputBinding(@Nullable DataBindingComponent b, @NonNull View v) {
        // mapBindings fills a 2-element array: index 0 the TextInputLayout container, index 1 the
        // edit field; there are no includes or id-only views.
        this(b, v, mapBindings(b, v, 2, sIncludes, sViewsWithIds));
    }

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    private TextInputBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two LiveData observer slots: 0 for inputEnabled, 1 for inputText.
        super(bindingComponent, root, 2
                , (TextInputLayout) bindings[0]
                , (TextInputEditText) bindings[1]
        );
        this.inputContainer.setTag(null);
        this.inputEdit.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // The single 0x200 bit is part of every view-update mask in executeBindings. Other
                // bits: 0x1 inputEnabled, 0x2 inputText, 0x8 maxLength, 0x10 label, 0x100
                // textColor.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Nine variable ids are accepted; an unknown id returns false and changes nothing.
            if (30 == variableId) {
                setHasFocus((java.lang.Boolean) variable);
            }
            else if (59 == variableId) {
                setMaxLength((java.lang.Integer) variable);
            }
            else if (38 == variableId) {
                setInputEnabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) variable);
            }
            else if (46 == variableId) {
                setLabel((java.lang.String) variable);
            }
            else if (47 == variableId) {
                setLabelColor((java.lang.Integer) variable);
            }
            else if (19 == variableId) {
                setErrorColor((java.lang.Integer) variable);
            }
            else if (29 == variableId) {
                setHasError((java.lang.Boolean) variable);
            }
            else if (92 == variableId) {
                setTextColor((java.lang.Integer) variable);
            }
            else if (39 == variableId) {
                setInputText((androidx.lifecycle.MutableLiveData<java.lang.String>) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
        }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration slot, 0 for inputEnabled and 1 for inputText; a true
        // result makes the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeInputEnabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeInputText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInputEnabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelInputEnabled, int fieldId) {
        // fieldId 0 is what a LiveData value change reports, so it marks the same bit as
        // setInputEnabled.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInputText(androidx.lifecycle.MutableLiveData<java.lang.String> ModelInputText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    // The variables that TextInputBaseBinding does not hold (it holds inputText, maxLength and the
    // label as title).
    @Nullable
    private MutableLiveData<java.lang.Boolean> mModelInputEnabled;
    private int mTextColor;
    private boolean mHasFocus;
    private int mLabelColor;
    private int mErrorColor;
    private boolean mHasError;

    public void setHasFocus(boolean HasFocus) {
        this.mHasFocus = HasFocus;
    }
    public void setMaxLength(int MaxLength) {
        // maxLength lives in TextInputBaseBinding; this setter marks bit 0x8.
        this.maxLength = MaxLength;
        synchronized(this) {
                mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }
    public void setInputEnabled(@Nullable androidx.lifecycle.MutableLiveData<java.lang.Boolean> InputEnabled) {
        // Moves observer slot 0 to this LiveData; null just stops observing.
        updateLiveDataRegistration(0, (androidx.lifecycle.MutableLiveData<java.lang.Boolean>) InputEnabled);

        this.mModelInputEnabled = InputEnabled;
        synchronized(this) {
                mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }
    public void setLabel(@Nullable java.lang.String Label) {
        // The label is stored in the base class's title field and ends up as the edit field's
        // hint.
        this.title = Label;
        synchronized(this) {
                mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }
    public void setLabelColor(int LabelColor) {
        this.mLabelColor = LabelColor;
    }
    public void setErrorColor(int ErrorColor) {
        this.mErrorColor = ErrorColor;
    }
    public void setHasError(boolean HasError) {
        this.mHasError = HasError;
    }
    public void setTextColor(int TextColor) {
        this.mTextColor = TextColor;
        synchronized(this) {
                // 0x100 is the text color bit, paired with 0x200 in the update mask.
                mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(92);
        super.requestRebind();
    }
    public void setInputText(@Nullable androidx.lifecycle.MutableLiveData<java.lang.String> InputText) {
        // Moves observer slot 1 to this LiveData, which the inverse listener also writes into.
        updateLiveDataRegistration(1, (androidx.lifecycle.MutableLiveData<java.lang.String>) InputText);

        this.inputText = InputText;
        synchronized(this) {
                mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags under the lock, so a setter that runs during binding
            // leaves bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        int maxLength = this.maxLength;
        LiveData<java.lang.Boolean> modelInputEnabled = mModelInputEnabled;
        java.lang.String label = title;
        int textColor = mTextColor;
        LiveData<java.lang.String> modelInputText = inputText;

        // A null LiveData or a null value unboxes to false, which disables the field.
        boolean modelInputEnabledGetValue = (dirtyFlags & 0x201L) != 0
                ? ViewDataBinding.safeUnbox(modelInputEnabled != null ? modelInputEnabled.getValue() : null)
                : false;
        // The text is read only when it will be written, that is, for bit 0x2 or a full refresh.
        java.lang.String modelInputTextGetValue = (dirtyFlags & 0x202L) != 0 && modelInputText != null
                ? modelInputText.getValue()
                : null;

        if ((dirtyFlags & 0x201L) != 0) {
            this.inputEdit.setEnabled(modelInputEnabledGetValue);
        }
        if ((dirtyFlags & 0x202L) != 0) {
            TextViewBindingAdapter.setText(this.inputEdit, modelInputTextGetValue);
        }
        if ((dirtyFlags & 0x300L) != 0) {
            this.inputEdit.setTextColor(textColor);
        }
        if ((dirtyFlags & 0x210L) != 0) {
            // The hint is always the label text, with no focus handling; a null label clears the
            // hint.
            this.inputEdit.setHint(label);
        }
        if ((dirtyFlags & 0x208L) != 0) {
            TextViewBindingAdapter.setMaxLength(this.inputEdit, maxLength);
        }
        if ((dirtyFlags & 0x200L) != 0) {
            // The inverse listener is attached only on a full refresh; the other three watcher
            // callbacks are null.
            TextViewBindingAdapter.setTextWatcher(this.inputEdit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, inputTextListener);
        }
    }

}
