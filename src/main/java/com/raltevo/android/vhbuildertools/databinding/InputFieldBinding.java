/*
 * Binds a two-way text input with a floating label, built from a container, a label TextView and a
 * TextInputEditText. Each setter stores a variable, sets its bit in dirtyFlags and requests a
 * rebind. executeBindings later takes and clears those bits and updates only the views that depend
 * on them, while inputListener pushes typed text back into the inputText LiveData. Both LiveData
 * variables are registered as observed fields, so a change to their values also sets their bits
 * through onFieldChange.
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

public class InputFieldBinding extends BorderedInputTextNoErrorBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray includedViews = null;
    // Writes the edited text back into the bound input text
    private InverseBindingListener inputListener = new InverseBindingListener() {
        @Override // androidx.databinding.InverseBindingListener
        public void onChange() {
            // Reads the view's current text. If inputText is null the edit is dropped, because
            // there is nowhere to write it.
            String asString = TextViewBindingAdapter.getTextString(InputFieldBinding.this.inputView);
            MutableLiveData<String> liveData = InputFieldBinding.this.inputText;
            if (liveData != null) {
                // setValue changes the observed LiveData, which sets bit 0x2 again.
                // TextViewBindingAdapter.setText leaves the view alone when the text is unchanged,
                // so the round trip does not loop.
                liveData.setValue(asString);
            }
        }
    };
    /**
     * Bits 0x1 through 0x100 stand for inputEnabled, inputText, errorColor, textColor, hasFocus,
     * maxLength, label, labelColor and hasError, in that order. 0x200 forces a full rebind, and
     * higher bits are set only locally inside executeBindings. The field starts as all ones until
     * the constructor's invalidateAll replaces it.
     */
    private long dirtyFlags = -1L;

    public InputFieldBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // Maps three views: index 0 is the container, 1 the label and 2 the input, in the order
        // the private constructor reads them.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 3, includedLayouts, includedViews));
    }

    /**
     * Only a change to the whole LiveData value (property id 0) marks the enabled bit. Returning
     * true asks the base class to rebind.
     */
    private boolean onInputEnabledChange(MutableLiveData<Boolean> liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    /**
     * Follows the same rule as onInputEnabledChange, but for the text bit 0x2.
     */
    private boolean onInputTextChange(MutableLiveData<String> liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long dirty;
        synchronized (this) {
            // Flags are copied and cleared under the lock, so a setter that runs during binding
            // sets fresh bits for the next pass instead of losing them.
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Each variable is read into a local once, so the whole pass works from one snapshot.
        LiveData<Boolean> enabledData = this.inputEnabled;
        int labelTextColor = this.errorColor;
        int inputTextColor = this.textColor;
        LiveData<String> textData = this.inputText;
        boolean focused = this.hasFocus;
        int maxTextLength = this.maxLength;
        String labelText = this.label;
        int normalLabelColor = this.labelColor;
        boolean errorShown = this.hasError;
        // Mask 0x201 means enabled changed or a full rebind is due. A null LiveData or a null
        // value unboxes to false.
        boolean enabled = (dirty & 0x201L) != 0L
                ? ViewDataBinding.safeUnbox(enabledData != null ? (Boolean) enabledData.getValue() : null)
                : false;
        String text;
        if ((dirty & 0x202L) != 0L && textData != null) {
            text = (String) textData.getValue();
        } else {
            text = null;
        }
        // Mask 0x252 covers text, focus, label and full rebind, the inputs that decide label
        // visibility and the hint. The branch is recorded as 0x20000 when focused and 0x10000 when
        // not.
        long labelStateDirty = dirty & 0x252L;
        if (labelStateDirty != 0L) {
            if (focused) {
                dirty |= 0x20000L;
            } else {
                dirty |= 0x10000L;
            }
        }
        // Mask 0x384 covers errorColor, labelColor, hasError and full rebind; 8192 records the
        // error branch and 4096 the normal one.
        long labelColorDirty = dirty & 0x384L;
        if (labelColorDirty != 0L) {
            dirty |= errorShown ? 8192L : 4096L;
        }
        boolean showLabel = true;
        boolean hasText;
        // Text content only matters while unfocused, so it is read only on the 0x10000 branch. It
        // is reloaded from the LiveData even when the text bit is clean, for example after only
        // focus changed.
        if ((dirty & 0x10000L) != 0L) {
            if (textData != null) {
                text = (String) textData.getValue();
            }
            hasText = !(text != null ? text.isEmpty() : false);
        } else {
            hasText = false;
        }
        // With an error the label keeps errorColor, otherwise it takes labelColor. The 0 in the
        // else branch is never applied, because the label colour is only set under this same mask.
        if ((dirty & 0x384L) != 0L) {
            if (!errorShown) {
                labelTextColor = normalLabelColor;
            }
        } else {
            labelTextColor = 0;
        }
        int labelVisibility;
        if ((dirty & 0x252L) != 0L) {
            // The label is shown while focused or when text is present
            if (!focused) {
                showLabel = hasText;
            }
            if ((dirty & 0x212L) != 0L) {
                dirty |= showLabel ? 2048L : 1024L;
            }
            if ((dirty & 0x252L) != 0L) {
                dirty |= showLabel ? 32768L : 16384L;
            }
            // 0 is View.VISIBLE and 8 is View.GONE. For example, unfocused with text "ab" gives a
            // showLabel of true, so the label is visible.
            labelVisibility = (dirty & 0x212L) != 0L ? showLabel ? 0 : 8 : 0;
        } else {
            labelVisibility = 0;
            showLabel = false;
        }
        long hintDirty = dirty & 0x252L;
        // The label text doubles as the hint while the label is hidden. Unfocused and empty gives
        // a showLabel of false, a GONE label and a hint equal to the label; focusing gives an
        // empty hint and a visible label.
        String hint = hintDirty != 0L ? showLabel ? "" : labelText : null;
        if ((dirty & 0x201L) != 0L) {
            this.inputView.setEnabled(enabled);
        }
        if ((dirty & 0x202L) != 0L) {
            TextViewBindingAdapter.setText(this.inputView, text);
        }
        if ((0x208L & dirty) != 0L) {
            this.inputView.setTextColor(inputTextColor);
        }
        if (hintDirty != 0L) {
            this.inputView.setHint(hint);
        }
        if ((0x220L & dirty) != 0L) {
            TextViewBindingAdapter.setMaxLength(this.inputView, maxTextLength);
        }
        if ((0x200L & dirty) != 0L) {
            // The text watcher is attached only on a full rebind (0x200), so it is installed once
            // after construction rather than on every pass.
            TextViewBindingAdapter.setTextWatcher(this.inputView, null, null, null, this.inputListener);
        }
        if ((dirty & 0x384L) != 0L) {
            this.labelView.setTextColor(labelTextColor);
        }
        // Visibility follows text, focus or a full rebind, but not label changes, since the label
        // string does not affect it.
        if ((dirty & 0x212L) != 0L) {
            this.labelView.setVisibility(labelVisibility);
        }
        if ((dirty & 0x240L) != 0L) {
            TextViewBindingAdapter.setText(this.labelView, labelText);
        }
    }

    @Override // com.raltevo.android.vhbuildertools.databinding.BorderedInputTextNoErrorBinding
    public void setErrorColor(int i) {
        // Each setter stores the value, sets its own dirty bit, notifies listeners with a property
        // id and schedules a rebind. That id is the same one setVariable maps back to the setter.
        this.errorColor = i;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // com.raltevo.android.vhbuildertools.databinding.BorderedInputTextNoErrorBinding
    public void setHasError(boolean z) {
        this.hasError = z;
        synchronized (this) {
            this.dirtyFlags |= 256;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, but every mask used in executeBindings includes 0x200, so
            // all views are still updated.
            this.dirtyFlags = 512L;
        }
        requestRebind();
    }

    @Override // com.raltevo.android.vhbuildertools.databinding.BorderedInputTextNoErrorBinding
    public void setHasFocus(boolean z) {
        this.hasFocus = z;
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override // com.raltevo.android.vhbuildertools.databinding.BorderedInputTextNoErrorBinding
    public void setInputEnabled(@Nullable MutableLiveData<Boolean> liveData) {
        // Registers the LiveData as observed field 0, so later value changes reach onFieldChange
        // with local id 0.
        updateLiveDataRegistration(0, liveData);
        this.inputEnabled = liveData;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override // com.raltevo.android.vhbuildertools.databinding.BorderedInputTextNoErrorBinding
    public void setInputText(@Nullable MutableLiveData<String> liveData) {
        // Works like setInputEnabled, but registers the LiveData as observed field 1.
        updateLiveDataRegistration(1, liveData);
        this.inputText = liveData;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override // com.raltevo.android.vhbuildertools.databinding.BorderedInputTextNoErrorBinding
    public void setLabel(@Nullable String str) {
        this.label = str;
        synchronized (this) {
            this.dirtyFlags |= 64;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override // com.raltevo.android.vhbuildertools.databinding.BorderedInputTextNoErrorBinding
    public void setLabelColor(int i) {
        this.labelColor = i;
        synchronized (this) {
            this.dirtyFlags |= 128;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override // com.raltevo.android.vhbuildertools.databinding.BorderedInputTextNoErrorBinding
    public void setMaxLength(int i) {
        this.maxLength = i;
        synchronized (this) {
            this.dirtyFlags |= 32;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int i, Object obj, int i2) {
        // Local id 0 is inputEnabled and 1 is inputText, matching the updateLiveDataRegistration
        // calls in the two setters.
        if (i == 0) {
            return onInputEnabledChange((MutableLiveData) obj, i2);
        }
        if (i != 1) {
            return false;
        }
        return onInputTextChange((MutableLiveData) obj, i2);
    }

    @Override // com.raltevo.android.vhbuildertools.databinding.BorderedInputTextNoErrorBinding
    public void setTextColor(int i) {
        this.textColor = i;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(92);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, @Nullable Object obj) {
        // Maps a variable id to its setter and returns false for any id this layout does not use.
        // The Integer and Boolean casts unbox, so passing null for those ids throws
        // NullPointerException.
        if (38 == i) {
            setInputEnabled((MutableLiveData) obj);
            return true;
        }
        if (19 == i) {
            setErrorColor(((Integer) obj).intValue());
            return true;
        }
        if (92 == i) {
            setTextColor(((Integer) obj).intValue());
            return true;
        }
        if (39 == i) {
            setInputText((MutableLiveData) obj);
            return true;
        }
        if (30 == i) {
            setHasFocus(((Boolean) obj).booleanValue());
            return true;
        }
        if (59 == i) {
            setMaxLength(((Integer) obj).intValue());
            return true;
        }
        if (46 == i) {
            setLabel((String) obj);
            return true;
        }
        if (47 == i) {
            setLabelColor(((Integer) obj).intValue());
            return true;
        }
        if (29 != i) {
            return false;
        }
        setHasError(((Boolean) obj).booleanValue());
        return true;
    }

    private InputFieldBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // 2 is the number of observed LiveData fields, and the array indices follow the order in
        // which the three views were mapped.
        super(dataBindingComponent, view, 2, (LinearLayout) objArr[0], (TextInputEditText) objArr[2], (TextView) objArr[1]);
        // Clears the tags that mapBindings used to locate these views; setRootTag then ties the
        // root view to this binding.
        this.container.setTag(null);
        this.inputView.setTag(null);
        this.labelView.setTag(null);
        setRootTag(view);
        // Sets the full-rebind bit, so the first executeBindings pushes every value and attaches
        // the text watcher.
        invalidateAll();
    }
}
