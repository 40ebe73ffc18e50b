/*
 * Binds a bordered autocomplete input, made of a label, an editable field and an error line, to
 * nine variables. Each setter stores its value, sets one dirty bit and asks for a rebind. The two
 * LiveData variables are also observed, so their value changes reach onFieldChange and set the
 * same bits. executeBindings takes and clears the dirty bits under the lock, works out focus, text
 * and error state from them, and writes only the views whose masks match. Edits typed into the
 * field flow back into the inputText LiveData through a text watcher that is attached only on a
 * full rebind.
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

import com.google.android.material.textfield.MaterialAutoCompleteTextView;

public class BorderedInputAutocompleteBinding extends InputFieldBinding2 {

    /**
     * Both are null because the layout has no included layouts and no views looked up by id, so
     * all four views come from mapBindings alone.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewIds = null;

    /**
     * Handles the reverse direction of the text binding: it reads the field's current text and
     * pushes it into inputText, and does nothing when no LiveData is set. Writing the value fires
     * the LiveData observer, which sets dirty bit 2 and leads to a rebind that writes the same
     * text back to the field.
     */
    private InverseBindingListener textChangeListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textCallbackValue = TextViewBindingAdapter.getTextString(inputEdit);
            MutableLiveData<String> inputEditText = inputText;
            if (inputEditText != null) {
                inputEditText.setValue(textCallbackValue);
            }
        }
    };
    /**
     * Dirty bits are 1 inputEnabled, 2 inputText, 4 errorColor, 8 textColor, 16 hasFocus, 32
     * maxLength, 64 label, 128 labelColor, 256 errorText and 512 full rebind. Bits from 1024 up
     * are set only inside executeBindings, to record which derived branch was taken. The
     * constructor replaces the initial -1 with 512 through invalidateAll.
     */
    private long mDirtyFlags = -1L;

    // The variables that InputFieldBinding2 does not hold (it holds maxLength as inputMaxLength,
    // errorText as inputErrorText and textColor as inputColor).
    @Nullable
    private MutableLiveData<Boolean> inputEnabled;
    @Nullable
    private MutableLiveData<String> inputText;
    private int errorColor;
    private boolean hasFocus;
    @Nullable
    private String label;
    private int labelColor;

    public BorderedInputAutocompleteBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewIds));
    }

    private BorderedInputAutocompleteBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 gives the LiveData observer slots: 0 for inputEnabled and 1 for
        // inputText. The binding slots map as 0 container, 1 label, 2 edit field and 3 error text.
        super(bindingComponent, root, 2, (LinearLayout) bindings[0], (MaterialAutoCompleteTextView) bindings[2], (TextView) bindings[3], (TextView) bindings[1]);
        // Clears the binding tags that mapBindings used to find these views.
        this.inputContainer.setTag(null);
        this.inputEdit.setTag(null);
        this.inputError.setTag(null);
        this.inputLabel.setTag(null);
        setRootTag(root);
        // Sets bit 512 so the first pass writes every view and attaches the text watcher.
        invalidateAll();
    }

    /**
     * The slot ids match the updateLiveDataRegistration calls in the two LiveData setters; any
     * other slot is reported as unchanged.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) {
            return onChangeEnabled((MutableLiveData) object, fieldId);
        }
        if (localFieldId != 1) {
            return false;
        }
        return onChangeText((MutableLiveData) object, fieldId);
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and zeroing the flags under the lock means a setter that runs during this
            // pass marks a fresh bit and schedules another pass, so its change is not lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        LiveData<Boolean> inputEnabledData = this.inputEnabled;
        int errorColor = this.errorColor;
        int textColor = this.inputColor;
        LiveData<String> inputTextData = this.inputText;
        boolean hasFocus = this.hasFocus;
        int maxLength = this.inputMaxLength;
        String label = this.label;
        int labelColor = this.labelColor;
        String errorText = this.inputErrorText;
        boolean enabled;
        // Mask 513 is inputEnabled or a full rebind. A null LiveData or a null value unboxes to
        // false, so the field is disabled.
        if ((dirtyFlags & 513) != 0) {
            enabled = ViewDataBinding.safeUnbox(inputEnabledData != null ? inputEnabledData.getValue() : null);
        } else {
            enabled = false;
        }
        String inputTextValue;
        // Mask 514 is inputText or a full rebind. Otherwise the text stays null here, though it
        // may still be read below for the label decision.
        if ((dirtyFlags & 514) == 0 || inputTextData == null) {
            inputTextValue = null;
        } else {
            inputTextValue = inputTextData.getValue();
        }
        // Mask 594 covers hasFocus, inputText, label and full rebind, which are the inputs of the
        // label and the hint. Bit 262144 marks the unfocused case, the only one where the text
        // must be read to decide.
        if ((dirtyFlags & 594) != 0) {
            if (hasFocus) {
                dirtyFlags |= 524288;
            } else {
                dirtyFlags |= 262144;
            }
        }
        boolean errorTextEmpty;
        int errorVisibility;
        // Mask 900 covers errorText, labelColor, errorColor and full rebind. errorVisibility is
        // only worked out under mask 768 (errorText or full rebind). Empty text gives
        // View.INVISIBLE (4), which keeps the line's space, and non-empty text gives VISIBLE (0).
        if ((dirtyFlags & 900) != 0) {
            if (errorText != null) {
                errorTextEmpty = errorText.isEmpty();
            } else {
                errorTextEmpty = false;
            }
            if ((dirtyFlags & 900) != 0) {
                if (errorTextEmpty) {
                    dirtyFlags |= 8192;
                } else {
                    dirtyFlags |= 4096;
                }
            }
            if ((dirtyFlags & 768) != 0) {
                if (errorTextEmpty) {
                    dirtyFlags |= 32768;
                } else {
                    dirtyFlags |= 16384;
                }
            }
            if ((dirtyFlags & 768) != 0) {
                if (errorTextEmpty) {
                    errorVisibility = 4;
                } else {
                    errorVisibility = 0;
                }
            } else {
                errorVisibility = 0;
            }
        } else {
            errorTextEmpty = false;
            errorVisibility = 0;
        }
        boolean hasText;
        // This is only reached when unfocused. It re-reads the LiveData even if inputText itself
        // did not change, so a label-only change still sees the current text; an empty string
        // gives hasText false.
        if ((dirtyFlags & 262144) != 0) {
            if (inputTextData != null) {
                inputTextValue = inputTextData.getValue();
            }
            hasText = !(inputTextValue != null ? inputTextValue.isEmpty() : false);
        } else {
            hasText = false;
        }
        int labelTextColor;
        // Non-empty error text recolors the label with errorColor, and empty text restores
        // labelColor. For example, errorText "" gives labelColor, while errorText "Required" gives
        // errorColor.
        if ((dirtyFlags & 900) != 0) {
            if (errorTextEmpty) {
                labelTextColor = labelColor;
            } else {
                labelTextColor = errorColor;
            }
        } else {
            labelTextColor = 0;
        }
        // The label is shown above the field (and the hint cleared) while focused or filled
        boolean showLabel = true;
        int labelVisibility;
        // Trace: focused gives showLabel true whatever the text. Unfocused with text "abc" gives
        // true. Unfocused with "" gives false, so the label goes INVISIBLE (4) and its words move
        // into the hint. Visibility is only applied under mask 530, which leaves out a label-only
        // change.
        if ((dirtyFlags & 594) != 0) {
            if (!hasFocus) {
                showLabel = hasText;
            }
            if ((dirtyFlags & 530) != 0) {
                if (showLabel) {
                    dirtyFlags |= 2048;
                } else {
                    dirtyFlags |= 1024;
                }
            }
            if ((dirtyFlags & 594) != 0) {
                if (showLabel) {
                    dirtyFlags |= 131072;
                } else {
                    dirtyFlags |= 65536;
                }
            }
            if ((dirtyFlags & 530) != 0) {
                if (showLabel) {
                    labelVisibility = 0;
                } else {
                    labelVisibility = 4;
                }
            } else {
                labelVisibility = 0;
            }
        } else {
            labelVisibility = 0;
            showLabel = false;
        }
        // While the label shows, the hint is cleared to an empty string so the same words do not
        // appear twice; otherwise the hint carries the label text, which may be null.
        long hintFlags = dirtyFlags & 594;
        String hint;
        if (hintFlags != 0) {
            hint = showLabel ? "" : label;
        } else {
            hint = null;
        }
        // Each view write is guarded by the mask of the variables it depends on, so a pass only
        // touches views whose inputs changed.
        if ((dirtyFlags & 513) != 0) {
            this.inputEdit.setEnabled(enabled);
        }
        if ((dirtyFlags & 514) != 0) {
            TextViewBindingAdapter.setText(this.inputEdit, inputTextValue);
        }
        if ((dirtyFlags & 520) != 0) {
            this.inputEdit.setTextColor(textColor);
        }
        if (hintFlags != 0) {
            this.inputEdit.setHint(hint);
        }
        if ((dirtyFlags & 544) != 0) {
            TextViewBindingAdapter.setMaxLength(this.inputEdit, maxLength);
        }
        // The watcher is attached only on a full rebind (512), so it is installed once per
        // invalidateAll and not on every text change.
        if ((dirtyFlags & 512) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.inputEdit, null, null, null, this.textChangeListener);
        }
        if ((dirtyFlags & 516) != 0) {
            this.inputError.setTextColor(errorColor);
        }
        if ((768 & dirtyFlags) != 0) {
            this.inputError.setVisibility(errorVisibility);
            TextViewBindingAdapter.setText(this.inputError, errorText);
        }
        if ((dirtyFlags & 900) != 0) {
            this.inputLabel.setTextColor(labelTextColor);
        }
        if ((dirtyFlags & 530) != 0) {
            this.inputLabel.setVisibility(labelVisibility);
        }
        if ((dirtyFlags & 576) != 0) {
            TextViewBindingAdapter.setText(this.inputLabel, label);
        }
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    /**
     * 512 is part of every mask in executeBindings, so the next pass rewrites all views and
     * reattaches the text watcher.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 512;
        }
        requestRebind();
    }

    /**
     * Each variable id is routed to its setter. The Integer and Boolean casts unbox, so those
     * variables need a non-null value. Unknown ids return false so the caller can tell the
     * variable does not belong here.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (38 == variableId) {
            setInputEnabled((MutableLiveData) variable);
            return true;
        } else if (19 == variableId) {
            setErrorColor(((Integer) variable).intValue());
            return true;
        } else if (92 == variableId) {
            setTextColor(((Integer) variable).intValue());
            return true;
        } else if (39 == variableId) {
            setInputText((MutableLiveData) variable);
            return true;
        } else if (30 == variableId) {
            setHasFocus(((Boolean) variable).booleanValue());
            return true;
        } else if (59 == variableId) {
            setMaxLength(((Integer) variable).intValue());
            return true;
        } else if (46 == variableId) {
            setLabel((String) variable);
            return true;
        } else if (47 == variableId) {
            setLabelColor(((Integer) variable).intValue());
            return true;
        } else if (20 != variableId) {
            return false;
        } else {
            setErrorText((String) variable);
            return true;
        }
    }

    /**
     * fieldId 0 means the whole LiveData value changed. Both observer callbacks react only to
     * that, and each sets the same bit as its matching setter.
     */
    private boolean onChangeEnabled(MutableLiveData<Boolean> InputEnabled, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeText(MutableLiveData<String> InputText, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    public void setInputEnabled(@Nullable MutableLiveData<Boolean> InputEnabled) {
        // Swapping the registration in slot 0 stops observing the old LiveData and starts
        // observing the new one, so later setValue calls arrive through onFieldChange.
        updateLiveDataRegistration(0, InputEnabled);
        this.inputEnabled = InputEnabled;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // notifyPropertyChanged tells property listeners about variable 38, and requestRebind
        // schedules executeBindings; every setter below follows this order.
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    public void setErrorColor(int ErrorColor) {
        this.errorColor = ErrorColor;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    public void setTextColor(int TextColor) {
        // Stores into the inherited inputColor, which executeBindings reads as the text color.
        // setMaxLength and setErrorText likewise write the inherited inputMaxLength and
        // inputErrorText.
        this.inputColor = TextColor;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(92);
        super.requestRebind();
    }

    public void setInputText(@Nullable MutableLiveData<String> InputText) {
        // Same pattern as setInputEnabled, using observer slot 1 and dirty bit 2.
        updateLiveDataRegistration(1, InputText);
        this.inputText = InputText;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    public void setHasFocus(boolean HasFocus) {
        // hasFocus is a plain boolean and is not observed, so focus changes reach the views only
        // through this setter.
        this.hasFocus = HasFocus;
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    public void setMaxLength(int MaxLength) {
        this.inputMaxLength = MaxLength;
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    public void setLabel(@Nullable String Label) {
        this.label = Label;
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    public void setLabelColor(int LabelColor) {
        this.labelColor = LabelColor;
        synchronized (this) {
            this.mDirtyFlags |= 128;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    public void setErrorText(@Nullable String ErrorText) {
        this.inputErrorText = ErrorText;
        synchronized (this) {
            this.mDirtyFlags |= 256;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
}
