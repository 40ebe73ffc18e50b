/*
 * Binds a labeled text field (container, label, edit field and error text) to nine variables. Two
 * of them are LiveData: enabled state and text, and the text is also written back from the edit
 * field. Each setter stores its value, sets its own bit in mDirtyFlags and requests a rebind;
 * LiveData changes reach onFieldChange and set the same bits. executeBindings takes and clears the
 * flags, works out label visibility, hint and colors from focus, text and error state, and touches
 * only the views whose inputs changed. Bit 0x200 forces a full refresh and also attaches the text
 * watcher.
 */
package com.raltevo.android.vhbuildertools.databinding;

import android.util.SparseIntArray;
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

public class LabeledInputBinding extends LabeledInputBaseBinding {

    // Inverse Binding Event Handlers
    private InverseBindingListener inputTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Pushes the edited text back into the inputText live data
            String callbackArg_0 = TextViewBindingAdapter.getTextString(inputEdit);
            // localize variables for thread safety
            MutableLiveData<String> modelInputText = inputText;
            // With no inputText LiveData set, the typed text is dropped here and nothing is
            // written back.
            if (modelInputText != null) {
                modelInputText.setValue(callbackArg_0);
            }
        }
    };

    public LabeledInputBinding(@Nullable DataBindingComponent b, @NonNull View v) {
        // mapBindings walks the inflated view tree and fills an array of 4 views by binding index;
        // with no includes and no id-only views, both lookup tables are null.
        this(b, v, mapBindings(b, v, 4, sIncludes, sViewsWithIds));
    }

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    private LabeledInputBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2 reserves LiveData observer slots 0 (inputEnabled) and 1 (inputText);
        // the array indices are binding indices: 0 container, 2 edit field, 3 error text, 1 label.
        super(bindingComponent, root, 2
                , (LinearLayout) bindings[0]
                , (TextInputEditText) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[1]
        );
        // Clears the binding tags on the bound views and then tags the root, so the root can be
        // mapped back to this binding; invalidateAll then schedules the first full bind.
        this.inputContainer.setTag(null);
        this.inputEdit.setTag(null);
        this.inputError.setTag(null);
        this.inputLabel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigns rather than ORs, because the single 0x200 bit is part of every
                // view-update mask in executeBindings and so forces every view to be set. Variable
                // bits are 0x1 inputEnabled, 0x2 inputText, 0x4 errorColor, 0x8 textColor, 0x10
                // hasFocus, 0x20 maxLength, 0x40 label, 0x80 labelColor, 0x100 errorText.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set, that is, after a setter, a LiveData change or
            // invalidateAll that no executeBindings has consumed yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Dispatches by generated variable id; each id matches the one its setter passes to
            // notifyPropertyChanged, and an unknown id changes nothing and returns false.
            if (38 == variableId) {
                setInputEnabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) variable);
            }
            else if (19 == variableId) {
                setErrorColor((java.lang.Integer) variable);
            }
            else if (92 == variableId) {
                setTextColor((java.lang.Integer) variable);
            }
            else if (39 == variableId) {
                setInputText((androidx.lifecycle.MutableLiveData<java.lang.String>) variable);
            }
            else if (30 == variableId) {
                setHasFocus((java.lang.Boolean) variable);
            }
            else if (59 == variableId) {
                setMaxLength((java.lang.Integer) variable);
            }
            else if (46 == variableId) {
                setLabel((java.lang.String) variable);
            }
            else if (47 == variableId) {
                setLabelColor((java.lang.Integer) variable);
            }
            else if (20 == variableId) {
                setErrorText((java.lang.String) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
        }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 for inputEnabled, 1 for
        // inputText. A true result tells the base class to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeInputEnabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeInputText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInputEnabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelInputEnabled, int fieldId) {
        // fieldId 0 is what a LiveData value change reports, so the change marks the same bit as
        // calling setInputEnabled.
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

    public void setInputEnabled(@Nullable androidx.lifecycle.MutableLiveData<java.lang.Boolean> InputEnabled) {
        // Moves observer slot 0 from any previous LiveData to this one, so its later value changes
        // arrive through onFieldChange; null just stops observing.
        updateLiveDataRegistration(0, (androidx.lifecycle.MutableLiveData<java.lang.Boolean>) InputEnabled);

        this.inputEnabled = InputEnabled;
        synchronized(this) {
                mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }
    public void setErrorColor(int ErrorColor) {
        this.errorColor = ErrorColor;
        synchronized(this) {
                mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    public void setTextColor(int TextColor) {
        this.textColor = TextColor;
        synchronized(this) {
                mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(92);
        super.requestRebind();
    }
    public void setInputText(@Nullable androidx.lifecycle.MutableLiveData<java.lang.String> InputText) {
        // Same registration step for slot 1, which the inverse listener also writes into when the
        // user types.
        updateLiveDataRegistration(1, (androidx.lifecycle.MutableLiveData<java.lang.String>) InputText);

        this.inputText = InputText;
        synchronized(this) {
                mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }
    public void setHasFocus(boolean HasFocus) {
        this.hasFocus = HasFocus;
        synchronized(this) {
                mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    public void setMaxLength(int MaxLength) {
        this.maxLength = MaxLength;
        synchronized(this) {
                mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }
    public void setLabel(@Nullable java.lang.String Label) {
        this.label = Label;
        synchronized(this) {
                mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }
    public void setLabelColor(int LabelColor) {
        this.labelColor = LabelColor;
        synchronized(this) {
                mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }
    public void setErrorText(@Nullable java.lang.String ErrorText) {
        this.errorText = ErrorText;
        synchronized(this) {
                mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags under the lock, so a setter that runs during binding
            // leaves fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        LiveData<java.lang.Boolean> modelInputEnabled = inputEnabled;
        int errorColor = this.errorColor;
        int textColor = this.textColor;
        LiveData<java.lang.String> modelInputText = inputText;
        boolean hasFocus = this.hasFocus;
        int maxLength = this.maxLength;
        java.lang.String label = this.label;
        int labelColor = this.labelColor;
        java.lang.String errorText = this.errorText;

        // Reads the LiveData only when bit 0x1 or the full refresh is set; a null LiveData or a
        // null value unboxes to false, which disables the field.
        boolean modelInputEnabledGetValue = (dirtyFlags & 0x201L) != 0
                ? ViewDataBinding.safeUnbox(modelInputEnabled != null ? modelInputEnabled.getValue() : null)
                : false;
        java.lang.String modelInputTextGetValue;
        // The text is fetched here only when it will be written (bit 0x2 or full refresh);
        // otherwise it stays null and is read again below if the label needs it.
        if ((dirtyFlags & 0x202L) != 0 && modelInputText != null) {
            modelInputTextGetValue = modelInputText.getValue();
        } else {
            modelInputTextGetValue = null;
        }
        // 0x252 covers every input of label visibility and hint: full refresh, label, hasFocus and
        // inputText. Focus is recorded as 0x80000 when focused or 0x40000 when not, and only the
        // unfocused bit is read below.
        if ((dirtyFlags & 0x252L) != 0) {
            dirtyFlags |= hasFocus ? 0x80000L : 0x40000L;
        }
        boolean errorTextIsEmpty;
        int errorVisibility;
        // 0x384 covers errorText, labelColor, errorColor and full refresh. A null errorText counts
        // as not empty, so it acts like a shown error: the error view is VISIBLE and the label
        // takes errorColor. Only an empty string makes the error INVISIBLE and keeps labelColor.
        if ((dirtyFlags & 0x384L) != 0) {
            if (errorText != null) {
                errorTextIsEmpty = errorText.isEmpty();
            } else {
                errorTextIsEmpty = false;
            }
            dirtyFlags |= errorTextIsEmpty ? 0x2000L : 0x1000L;
            if ((dirtyFlags & 0x300L) != 0) {
                dirtyFlags |= errorTextIsEmpty ? 0x8000L : 0x4000L;
            }
            // The 0 placeholder is not applied, because inputError's visibility is set only under
            // the same 0x300 mask.
            errorVisibility = (dirtyFlags & 0x300L) != 0
                    ? (errorTextIsEmpty ? View.INVISIBLE : View.VISIBLE)
                    : 0;
        } else {
            errorVisibility = 0;
            errorTextIsEmpty = false;
        }
        // Without focus the label is shown only while some text has been entered
        boolean labelVisible = true;
        boolean inputTextIsNotEmpty;
        // Only the unfocused case needs the text. Example: text "" gives inputTextIsNotEmpty false
        // and text "abc" gives true; a null value also gives true, because the null fallback is
        // false before the negation.
        if ((dirtyFlags & 0x40000L) != 0) {
            if (modelInputText != null) {
                modelInputTextGetValue = modelInputText.getValue();
            }
            inputTextIsNotEmpty = !(modelInputTextGetValue != null ? modelInputTextGetValue.isEmpty() : false);
        } else {
            inputTextIsNotEmpty = false;
        }
        // A shown error tints the label with the error color
        int labelTextColor = labelColor;
        // When none of the 0x384 inputs changed, labelTextColor becomes 0 but is not applied,
        // since inputLabel's color is updated only under that mask.
        if ((dirtyFlags & 0x384L) != 0) {
            if (!errorTextIsEmpty) {
                labelTextColor = errorColor;
            }
        } else {
            labelTextColor = 0;
        }
        int labelVisibility;
        // labelVisible stays true while focused. Example: unfocused with empty text gives false,
        // so the label is INVISIBLE and the hint shows the label text; focused gives a VISIBLE
        // label and an empty hint.
        if ((dirtyFlags & 0x252L) != 0) {
            if (!hasFocus) {
                labelVisible = inputTextIsNotEmpty;
            }
            // Visibility depends only on full refresh, hasFocus and inputText (0x212), so a label
            // change alone updates the hint but not the visibility.
            if ((dirtyFlags & 0x212L) != 0) {
                dirtyFlags |= labelVisible ? 0x800L : 0x400L;
            }
            if ((dirtyFlags & 0x252L) != 0) {
                dirtyFlags |= labelVisible ? 0x20000L : 0x10000L;
            }
            labelVisibility = (dirtyFlags & 0x212L) != 0
                    ? (labelVisible ? View.VISIBLE : View.INVISIBLE)
                    : 0;
        } else {
            // These placeholders are not applied: the hint and label-visibility updates below test
            // masks whose bits all lie within 0x252.
            labelVisibility = 0;
            labelVisible = false;
        }
        // The hint is cleared while the label above the field is visible
        java.lang.String hint = (dirtyFlags & 0x252L) != 0 ? (labelVisible ? "" : label) : null;

        // Each view property below is set only when one of its inputs or the full-refresh bit is
        // dirty, so unrelated changes leave it as it is.
        if ((dirtyFlags & 0x201L) != 0) {
            this.inputEdit.setEnabled(modelInputEnabledGetValue);
        }
        if ((dirtyFlags & 0x202L) != 0) {
            // TextViewBindingAdapter.setText leaves the field alone when the text already matches,
            // so text written back by the inverse listener does not reset the field.
            TextViewBindingAdapter.setText(this.inputEdit, modelInputTextGetValue);
        }
        if ((dirtyFlags & 0x208L) != 0) {
            this.inputEdit.setTextColor(textColor);
        }
        if ((dirtyFlags & 0x252L) != 0) {
            this.inputEdit.setHint(hint);
        }
        if ((dirtyFlags & 0x220L) != 0) {
            TextViewBindingAdapter.setMaxLength(this.inputEdit, maxLength);
        }
        if ((dirtyFlags & 0x200L) != 0) {
            // The inverse listener is attached only on a full refresh, not on every text change;
            // the three other watcher callbacks are null.
            TextViewBindingAdapter.setTextWatcher(this.inputEdit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, inputTextListener);
        }
        if ((dirtyFlags & 0x204L) != 0) {
            this.inputError.setTextColor(errorColor);
        }
        // The error text and its visibility change together, only for an errorText change or a
        // full refresh; the error color follows errorColor alone.
        if ((dirtyFlags & 0x300L) != 0) {
            this.inputError.setVisibility(errorVisibility);
            TextViewBindingAdapter.setText(this.inputError, errorText);
        }
        if ((dirtyFlags & 0x384L) != 0) {
            this.inputLabel.setTextColor(labelTextColor);
        }
        if ((dirtyFlags & 0x212L) != 0) {
            this.inputLabel.setVisibility(labelVisibility);
        }
        if ((dirtyFlags & 0x240L) != 0) {
            // The label view's text follows only the label bit, while the same value also feeds
            // the hint above.
            TextViewBindingAdapter.setText(this.inputLabel, label);
        }
    }

}
