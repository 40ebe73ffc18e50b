/*
 * Binds a labelled text field with an error line to ten variables, two of them LiveData observed
 * through local slots 0 and 1. Each setter records a dirty bit and requests a rebind.
 * executeBindings takes and clears those bits, derives the enabled state, label visibility, hint,
 * label color and error visibility, and writes only the views whose inputs changed. Typing flows
 * back through textListener into the inputText LiveData, whose update marks the field dirty again.
 */
package com.raltevo.android.vhbuildertools.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.textfield.TextInputEditText;
import com.raltevo.android.vhbuildertools.injection.LayoutIds;

public class BorderedInputTextBinding extends BorderedInputTextBaseBinding  {

    /**
     * Both tables are null: there are no included layouts and no views looked up by id, so
     * mapBindings finds the four views by their binding tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // inverse binding: writes the edited text back into the input text
    private InverseBindingListener textListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textBorderedInput = TextViewBindingAdapter.getTextString(inputEdit);
            MutableLiveData<String> boundVar = mInputText;
            // With no LiveData bound the edit is dropped; otherwise setValue notifies the observer
            // registered in setInputText, so onInputTextChanged sets bit 0x2 and the field is
            // rebound.
            if (boundVar != null) {boundVar.setValue(textBorderedInput);}
        }
    };

    /**
     * Starts with every bit set, so the binding reads as pending until the constructor's
     * invalidateAll narrows it to 0x400, the full-refresh bit.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /** Inflates bordered_input_text, unattached, and binds it. */
    @NonNull
    public static BorderedInputTextBinding inflate(@NonNull LayoutInflater inflater) {
        return new BorderedInputTextBinding(null, inflater.inflate(LayoutIds.bordered_input_text, null, false));
    }

    public BorderedInputTextBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The four-slot array holds 0 the container, 1 the label, 2 the edit field and 3 the error
        // text, as the casts below read it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private BorderedInputTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed local fields: slot 0 is inputEnabled and slot 1 is
        // inputText, matching updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 2
                , (LinearLayout) bindings[0]
                , (TextInputEditText) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[1]
        );
        this.inputContainer.setTag(null);
        this.inputEdit.setTag(null);
        this.inputError.setTag(null);
        this.inputLabel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs: 0x400 is part of every mask in executeBindings, so it alone
            // forces each view write and the text watcher install.
            mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes an id to its typed setter; a value of the wrong type throws ClassCastException,
        // and null for an int or boolean id throws NullPointerException on unboxing.
        boolean variableSet = true;
        if (38 == variableId) {
            setInputEnabled((MutableLiveData<Boolean>) variable);
        }

        else if (19 == variableId) {
            setErrorColor((Integer) variable);
        }

        else if (92 == variableId) {
            setTextColor((Integer) variable);
        }

        else if (41 == variableId) {
            setIsDisabled((Boolean) variable);
        }

        else if (39 == variableId) {
            setInputText((MutableLiveData<String>) variable);
        }

        else if (30 == variableId) {
            setHasFocus((Boolean) variable);
        }

        else if (59 == variableId) {
            setMaxLength((Integer) variable);
        }

        else if (46 == variableId) {
            setLabel((String) variable);
        }

        else if (47 == variableId) {
            setLabelColor((Integer) variable);
        }

        else if (20 == variableId) {
            setErrorText((String) variable);
        }

        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Pattern shared by all ten setters: store the value, OR in its bit under the lock, announce
     * the id, request a rebind. Bits: 0x1 inputEnabled, 0x2 inputText, 0x4 errorColor, 0x8
     * textColor, 0x10 isDisabled, 0x20 hasFocus, 0x40 maxLength, 0x80 label, 0x100 labelColor,
     * 0x200 errorText.
     */
    @Override
    public void setErrorColor(int ErrorColor) {
        this.mErrorColor = ErrorColor;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setErrorText(@Nullable String ErrorText) {
        this.mErrorText = ErrorText;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Override
    public void setHasFocus(boolean HasFocus) {
        this.mHasFocus = HasFocus;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    @Override
    public void setInputEnabled(@Nullable MutableLiveData<Boolean> InputEnabled) {
        // Moves the slot 0 observer to the new LiveData before storing it, so its later value
        // changes arrive through onFieldChange.
        updateLiveDataRegistration(0, InputEnabled);
        this.mInputEnabled = InputEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }
    @Override
    public void setInputText(@Nullable MutableLiveData<String> InputText) {
        updateLiveDataRegistration(1, InputText);
        this.mInputText = InputText;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }
    @Override
    public void setIsDisabled(boolean IsDisabled) {
        this.mIsDisabled = IsDisabled;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }
    @Override
    public void setLabel(@Nullable String Label) {
        this.mLabel = Label;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }
    @Override
    public void setLabelColor(int LabelColor) {
        this.mLabelColor = LabelColor;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }
    @Override
    public void setMaxLength(int MaxLength) {
        this.mMaxLength = MaxLength;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }
    @Override
    public void setTextColor(int TextColor) {
        this.mTextColor = TextColor;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(92);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true asks ViewDataBinding to schedule a rebind; any other slot or field id is
        // ignored.
        switch (localFieldId) {
            case 0 :
                return onInputEnabledChanged((MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onInputTextChanged((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onInputEnabledChanged(MutableLiveData<Boolean> InputEnabled, int fieldId) {
        // Field id 0 is the id a LiveData update arrives with; the bit is the same one
        // setInputEnabled sets.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onInputTextChanged(MutableLiveData<String> InputText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the bits in one locked step means a setter running during this pass
        // marks work for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        LiveData<Boolean> inputEnabled = mInputEnabled;
        int errorColor = mErrorColor;
        int textColor = mTextColor;
        boolean isDisabled = mIsDisabled;
        LiveData<String> inputText = mInputText;
        boolean hasFocus = mHasFocus;
        int maxLength = mMaxLength;
        String label = mLabel;
        int labelColor = mLabelColor;
        String errorText = mErrorText;
        // safeUnbox turns a null LiveData or a null value into false, so the field is disabled in
        // either case.
        boolean inputEnabledValue = (dirtyFlags & 0x401L) != 0L
                ? ViewDataBinding.safeUnbox(inputEnabled != null ? inputEnabled.getValue() : null)
                : false;
        // 0x714 covers full refresh, errorText, labelColor and isDisabled, the inputs of the label
        // color. Bits from 0x800 up are only branch markers inside this pass; 0x2000 marks a
        // disabled field.
        long enabledFlags = dirtyFlags & 0x714L;
        boolean enabled;
        if (enabledFlags != 0L) {
            enabled = !isDisabled;
            if (enabledFlags != 0L) {
                if (!isDisabled) {
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x2000L;
                }
            }
        } else {
            enabled = false;
        }
        String inputTextValue;
        // A null inputText LiveData leaves the value null, which clears the field when it is
        // written below.
        if ((dirtyFlags & 0x402L) != 0L && inputText != null) {
            inputTextValue = inputText.getValue();
        } else {
            inputTextValue = null;
        }
        // 0x4a2 covers full refresh, label, hasFocus and inputText; 0x80000 marks a field without
        // focus, which makes the next steps read its text.
        long focusFlags = dirtyFlags & 0x4a2L;
        if (focusFlags != 0L) {
            if (focusFlags != 0L) {
                if (hasFocus) {
                    dirtyFlags |= 0x100000L;
                } else {
                    dirtyFlags |= 0x80000L;
                }
            }
        }
        long errorTextFlags = dirtyFlags & 0x600L;
        int invisible = View.INVISIBLE;
        boolean errorTextEmpty;
        int errorVisibility;
        if (errorTextFlags != 0L) {
            // A null error text counts as not empty, so the error line is made visible with no
            // text; only "" gives INVISIBLE.
            if (errorText != null) {
                errorTextEmpty = errorText.isEmpty();
            } else {
                errorTextEmpty = false;
            }
            if (errorTextFlags != 0L) {
                if (errorTextEmpty) {
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x8000L;
                }
            }
            errorVisibility = errorTextEmpty ? View.INVISIBLE : View.VISIBLE;
        } else {
            errorVisibility = 0;
            errorTextEmpty = false;
        }
        boolean showLabel = true;
        boolean hasInput;
        // A null text value counts as input: null gives hasInput true, "" gives false, any other
        // text true.
        if ((dirtyFlags & 0x80000L) != 0L) {
            if (inputText != null) {
                inputTextValue = inputText.getValue();
            }
            hasInput = !(inputTextValue != null ? inputTextValue.isEmpty() : false);
        } else {
            hasInput = false;
        }
        // For a disabled field the error text's emptiness is read again; with a null errorText it
        // stays false from above.
        if ((dirtyFlags & 0x2000L) != 0L) {
            if (errorText != null) {
                errorTextEmpty = errorText.isEmpty();
            }
            if ((dirtyFlags & 0x600L) != 0L) {
                if (errorTextEmpty) {
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x8000L;
                }
            }
        }
        // from here on errorTextEmpty tells whether the label keeps its own color
        long labelColorFlags = dirtyFlags & 0x714L;
        // Worked cases: isDisabled false keeps labelColor; isDisabled true with non-empty error
        // text gives errorColor; isDisabled true with "" keeps labelColor; isDisabled true with
        // null error text gives errorColor.
        if (labelColorFlags != 0L) {
            if (enabled) {
                errorTextEmpty = true;
            }
            if (labelColorFlags != 0L) {
                dirtyFlags |= errorTextEmpty ? 0x400000L : 0x200000L;
            }
        } else {
            errorTextEmpty = false;
        }
        int labelVisibility;
        if ((dirtyFlags & 0x4a2L) != 0L) {
            // the label shows while the field has focus or holds text
            if (!hasFocus) {
                showLabel = hasInput;
            }
            // 0x422 leaves out the label bit, so a label-only change recomputes the hint without
            // rewriting the label's visibility.
            if ((dirtyFlags & 0x422L) != 0L) {
                dirtyFlags |= showLabel ? 0x1000L : 0x800L;
            }
            if ((dirtyFlags & 0x4a2L) != 0L) {
                dirtyFlags |= showLabel ? 0x40000L : 0x20000L;
            }
            labelVisibility = (dirtyFlags & 0x422L) != 0L ? (showLabel ? View.VISIBLE : invisible) : 0;
        } else {
            labelVisibility = 0;
            showLabel = false;
        }
        long hintFlags = dirtyFlags & 0x4a2L;
        // Example: an unfocused empty field labelled Email gets hint Email and an invisible label;
        // once focused it gets hint "" and a visible label.
        String hint = hintFlags != 0L ? (showLabel ? "" : label) : null;
        long labelTextColorFlags = dirtyFlags & 0x714L;
        int currentLabelColor = labelColor;
        if (labelTextColorFlags != 0L) {
            if (!errorTextEmpty) {
                currentLabelColor = errorColor;
            }
        } else {
            currentLabelColor = 0;
        }
        // Each write is gated by a mask that includes 0x400, so a full refresh rewrites every view
        // while one setter touches only the views that depend on it.
        if ((dirtyFlags & 0x401L) != 0L) {
            this.inputEdit.setEnabled(inputEnabledValue);
        }
        if ((dirtyFlags & 0x402L) != 0L) {
            TextViewBindingAdapter.setText(this.inputEdit, inputTextValue);
        }
        if ((dirtyFlags & 0x408L) != 0L) {
            this.inputEdit.setTextColor(textColor);
        }
        if (hintFlags != 0L) {
            this.inputEdit.setHint(hint);
        }
        if ((dirtyFlags & 0x440L) != 0L) {
            TextViewBindingAdapter.setMaxLength(this.inputEdit, maxLength);
        }
        if ((dirtyFlags & 0x400L) != 0L) {
            // Attached only on a full refresh; it stays on the field and feeds textListener for
            // every later edit.
            TextViewBindingAdapter.setTextWatcher(this.inputEdit, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, textListener);
        }
        if ((dirtyFlags & 0x404L) != 0L) {
            this.inputError.setTextColor(errorColor);
        }
        if ((dirtyFlags & 0x600L) != 0L) {
            this.inputError.setVisibility(errorVisibility);
            TextViewBindingAdapter.setText(this.inputError, errorText);
        }
        if (labelTextColorFlags != 0L) {
            this.inputLabel.setTextColor(currentLabelColor);
        }
        if ((dirtyFlags & 0x422L) != 0L) {
            this.inputLabel.setVisibility(labelVisibility);
        }
        if ((dirtyFlags & 0x480L) != 0L) {
            TextViewBindingAdapter.setText(this.inputLabel, label);
        }
    }
}
