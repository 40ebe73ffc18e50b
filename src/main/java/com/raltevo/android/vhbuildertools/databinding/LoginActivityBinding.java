/*
 * Binds a LoginViewModel to a login form with two text inputs, their error texts and a loading
 * indicator, in both directions. The view model's LiveData values flow into the views through
 * executeBindings. Two InverseBindingListeners copy typed text back into the view model's password
 * and username LiveData. Nine LiveData slots (0–8) are observed, and each onXChanged handler turns
 * a change in one slot into one dirty bit. setViewModel sets bit 0x200 and invalidateAll sets bit
 * 0x400; executeBindings re-registers the dirty slots and updates only the views whose masks
 * match.
 */
package com.raltevo.android.vhbuildertools.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.raltevo.android.vhbuildertools.login5.LoginViewModel;
import com.raltevo.android.vhbuildertools.login5.ValidatedField;
import com.raltevo.android.vhbuildertools.strings.ViewIds;
import com.raltevo.android.vhbuildertools.strings.ColorIds;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class LoginActivityBinding extends LoginBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        // Views with ids go to array indexes 8–14. Indexes 0–7 are located by binding tag and are
        // the views that receive data.
        viewIdMap.put(ViewIds.closeButton, 8);
        viewIdMap.put(ViewIds.titleText, 9);
        viewIdMap.put(ViewIds.descriptionText, 10);
        viewIdMap.put(ViewIds.loginButton, 11);
        viewIdMap.put(ViewIds.helpText, 12);
        viewIdMap.put(ViewIds.infoText, 13);
        viewIdMap.put(ViewIds.noteText, 14);
    }

    /**
     * Runs when the password input's text changes. The typed text lands in the view model's
     * password LiveData, which is also observed in slot 5.
     */
    private InverseBindingListener passwordListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the password field's text back to viewModel.password
            java.lang.String textString = TextViewBindingAdapter.getTextString(passwordInput);

            // With no view model, or a null password LiveData, the typed text is simply not
            // stored.
            LoginViewModel vm = viewModel;
            if (vm != null) {
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPassword = vm.getPassword();
                if (viewModelPassword != null) {
                    viewModelPassword.setValue(textString);
                }
            }
        }
    };
    private InverseBindingListener velocityNumberListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the velocity number field's text back to viewModel.velocityNumber
            java.lang.String textString = TextViewBindingAdapter.getTextString(velocityNumberInput);

            LoginViewModel vm = viewModel;
            if (vm != null) {
                // Writes to getUsername, the same LiveData that executeBindings reads into the
                // velocity number input through slot 6.
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelVelocityNumber = vm.getUsername();
                if (viewModelVelocityNumber != null) {
                    viewModelVelocityNumber.setValue(textString);
                }
            }
        }
    };

    /**
     * All ones at construction. Bits 0x1 to 0x100 mark the nine observed LiveData slots, 0x200 a
     * new view model, and 0x400 a full rebind.
     */
    private long mDirtyFlags = -1L;

    public LoginActivityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fifteen views are mapped: indexes 0–7 by tag and 8–14 through viewIdMap.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, includedLayouts, viewIdMap));
    }

    /**
     * This constructor maps objects instead of primitives so we need to avoid having a constructor
     * with the same type erasure as it is used to inflate the layout
     */
    private LoginActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 is the number of LiveData slots observed, matching the cases in onFieldChange. The
        // casts index the mapped array and must follow the parameter order of the base
        // constructor, not the index order.
        super(bindingComponent, root, 9
                , (AppCompatImageButton) bindings[8]
                , (AppCompatButton) bindings[11]
                , (TextView) bindings[10]
                , (TextView) bindings[12]
                , (TextView) bindings[9]
                , (RelativeLayout) bindings[0]
                , (ConstraintLayout) bindings[7]
                , (TextInputLayout) bindings[4]
                , (TextView) bindings[6]
                , (TextInputEditText) bindings[5]
                , (TextView) bindings[3]
                , (TextInputLayout) bindings[1]
                , (TextInputEditText) bindings[2]
                , (TextView) bindings[14]
                , (TextView) bindings[13]
        );
        this.loginContainer.setTag(null);
        this.loginLoading.setTag(null);
        this.passwordLayout.setTag(null);
        this.passwordErrorText.setTag(null);
        this.passwordInput.setTag(null);
        this.velocityErrorText.setTag(null);
        this.velocityNumberLayout.setTag(null);
        this.velocityNumberInput.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1024 is 0x400. Every mask in executeBindings contains 0x400, so a full rebind
            // refreshes every view and also attaches the text watchers.
            mDirtyFlags = 1024;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 99 is accepted; any other id returns false.
        if (99 == variableId) {
            setViewModel((LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable LoginViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // 512 is 0x200. Every data mask in executeBindings includes it, so a new view model
            // re-registers all nine slots and refreshes every bound view, but does not reattach
            // the text watchers, which need 0x400.
            mDirtyFlags |= 512;
        }
        notifyPropertyChanged(99);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration. Each case turns
        // that slot's change into a dirty bit, and returning true makes the base class schedule a
        // rebind; an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onPasswordValidChanged((MediatorLiveData<Boolean>) object, fieldId);
            case 1 :
                return onVelocityNumberErrorChanged((MutableLiveData<String>) object, fieldId);
            case 2 :
                return onFormSubmittingChanged((MutableLiveData<Boolean>) object, fieldId);
            case 3 :
                return onPasswordErrorChanged((MutableLiveData<String>) object, fieldId);
            case 4 :
                return onPasswordMatchChanged((MediatorLiveData<Boolean>) object, fieldId);
            case 5 :
                return onPasswordChanged((MutableLiveData<String>) object, fieldId);
            case 6 :
                return onVelocityNumberChanged((MutableLiveData<String>) object, fieldId);
            case 7 :
                return onVelocityNumberValidChanged((MediatorLiveData<Boolean>) object, fieldId);
            case 8 :
                return onVelocityNumberFormatChanged((MediatorLiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    /**
     * Slot 2 holds getLoading. Its bit 0x4 falls in the 0x604 mask, which recomputes the loading
     * indicator's visibility.
     */
    private boolean onFormSubmittingChanged(MutableLiveData<Boolean> formSubmitting, int fieldId) {
        // Field id 0 means the LiveData value itself changed; any other id is ignored without a
        // rebind.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 0 holds getPasswordValid. Its bit 0x1 falls in the 0x601 mask, which drives the
     * password error text visibility.
     */
    private boolean onPasswordValidChanged(MediatorLiveData<Boolean> passwordValid, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 is registered with getPasswordValid as well. Its bit 0x10 falls in the 0x610 mask,
     * which drives the password box stroke and hint color.
     */
    private boolean onPasswordMatchChanged(MediatorLiveData<Boolean> passwordMatch, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7 holds getUsernameValid. Its bit 0x80 falls in the 0x680 mask, which drives the
     * velocity number box stroke color.
     */
    private boolean onVelocityNumberValidChanged(MediatorLiveData<Boolean> velocityNumberValid, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8 also holds getUsernameValid. Its bit 0x100 falls in the 0x700 mask, which drives the
     * velocity error visibility and hint color.
     */
    private boolean onVelocityNumberFormatChanged(MediatorLiveData<Boolean> velocityNumberFormatValid, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5 holds the password LiveData. Its bit 0x20 falls in the 0x620 mask, which resets the
     * password input's text.
     */
    private boolean onPasswordChanged(MutableLiveData<String> password, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 holds the password validator's error message. Its bit 0x8 falls in the 0x608 mask,
     * which sets the password error text.
     */
    private boolean onPasswordErrorChanged(MutableLiveData<String> passwordValidatorError, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6 holds getUsername. Its bit 0x40 falls in the 0x640 mask, which sets the velocity
     * number input's text.
     */
    private boolean onVelocityNumberChanged(MutableLiveData<String> velocityNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 holds the username validator's error message. Its bit 0x2 falls in the 0x602 mask,
     * which sets the velocity error text.
     */
    private boolean onVelocityNumberErrorChanged(MutableLiveData<String> velocityNumberValidatorError, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means a LiveData change during this
            // pass sets new bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LoginViewModel vm = viewModel;
        int velocityErrorVisibility;
        int passwordErrorVisibility;
        int formVisibility;
        int passwordColor;
        java.lang.String passwordGetValue;
        java.lang.String velocityNumberErrorGetValue;
        java.lang.String passwordErrorGetValue;
        java.lang.String velocityNumberGetValue;
        int velocityNumberStrokeColor;
        int velocityNumberHintColor;

        // 0x7ff covers all eleven flag bits. If none is set, the else branch zeroes every value
        // and none of the later masks can match, so no view is touched.
        if ((dirtyFlags & 0x7ffL) != 0) {
            if ((dirtyFlags & 0x601L) != 0) {
                LiveData<Boolean> passwordValid = (vm != null) ? vm.getPasswordValid() : null;
                // Moves slot 0's observer to the current LiveData, so after a view-model change
                // the old one stops triggering rebinds. A null view model registers null.
                updateLiveDataRegistration(0, passwordValid);
                // safeUnbox turns a missing value into false. Example: passwordValid holds null,
                // giving false and therefore VISIBLE, so the error text shows until validation
                // reports true.
                boolean passwordValidGetValue = safeUnbox((passwordValid != null) ? passwordValid.getValue() : null);
                if (passwordValidGetValue) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
                passwordErrorVisibility = passwordValidGetValue ? android.view.View.GONE : android.view.View.VISIBLE;
            }
            else {
                passwordErrorVisibility = 0;
            }

            if ((dirtyFlags & 0x604L) != 0) {
                LiveData<Boolean> formSubmitting = (vm != null) ? vm.getLoading() : null;
                updateLiveDataRegistration(2, formSubmitting);
                boolean formSubmittingGetValue = safeUnbox((formSubmitting != null) ? formSubmitting.getValue() : null);
                if (formSubmittingGetValue) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
                // The indicator is visible only while loading is true; false or null hides it.
                formVisibility = formSubmittingGetValue ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            else {
                formVisibility = 0;
            }

            if ((dirtyFlags & 0x610L) != 0) {
                LiveData<Boolean> passwordValid = (vm != null) ? vm.getPasswordValid() : null;
                // Slot 4 observes the value returned by getPasswordValid, the same call used for
                // slot 0. This branch turns it into colors, while slot 0 controls the error
                // visibility.
                updateLiveDataRegistration(4, passwordValid);
                boolean passwordValidGetValue = safeUnbox((passwordValid != null) ? passwordValid.getValue() : null);
                if (passwordValidGetValue) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
                // True picks validColor and false or null picks invalidColor. The color is
                // resolved through passwordLayout's resources.
                passwordColor = getColorFromResource(passwordLayout, passwordValidGetValue ? ColorIds.validColor : ColorIds.invalidColor);
            }
            else {
                passwordColor = 0;
            }

            if ((dirtyFlags & 0x620L) != 0) {
                LiveData<String> viewModelPasswordLiveData = (vm != null) ? vm.getPassword() : null;
                updateLiveDataRegistration(5, viewModelPasswordLiveData);
                passwordGetValue = (viewModelPasswordLiveData != null) ? viewModelPasswordLiveData.getValue() : null;
            }
            else {
                passwordGetValue = null;
            }

            if ((dirtyFlags & 0x602L) != 0) {
                // The username validator is read through a ValidatedField. A null view model or
                // validator leaves the error text null.
                ValidatedField<String> viewModelVelocityNumberValidator = (vm != null) ? vm.getUsernameValidator() : null;
                LiveData<String> velocityNumberErrorLiveData = (viewModelVelocityNumberValidator != null) ? viewModelVelocityNumberValidator.getErrorMessage() : null;
                updateLiveDataRegistration(1, velocityNumberErrorLiveData);
                velocityNumberErrorGetValue = (velocityNumberErrorLiveData != null) ? velocityNumberErrorLiveData.getValue() : null;
            }
            else {
                velocityNumberErrorGetValue = null;
            }

            if ((dirtyFlags & 0x608L) != 0) {
                ValidatedField<String> viewModelPasswordValidator = (vm != null) ? vm.getPasswordValidator() : null;
                LiveData<String> passwordErrorLiveData = (viewModelPasswordValidator != null) ? viewModelPasswordValidator.getErrorMessage() : null;
                updateLiveDataRegistration(3, passwordErrorLiveData);
                passwordErrorGetValue = (passwordErrorLiveData != null) ? passwordErrorLiveData.getValue() : null;
            }
            else {
                passwordErrorGetValue = null;
            }

            if ((dirtyFlags & 0x640L) != 0) {
                // Reads getUsername, the same LiveData that velocityNumberListener writes, so
                // typed text comes back here on the next pass.
                LiveData<String> viewModelVelocityNumberLiveData = (vm != null) ? vm.getUsername() : null;
                updateLiveDataRegistration(6, viewModelVelocityNumberLiveData);
                velocityNumberGetValue = (viewModelVelocityNumberLiveData != null) ? viewModelVelocityNumberLiveData.getValue() : null;
            }
            else {
                velocityNumberGetValue = null;
            }

            if ((dirtyFlags & 0x680L) != 0) {
                LiveData<Boolean> velocityNumberValid = (vm != null) ? vm.getUsernameValid() : null;
                updateLiveDataRegistration(7, velocityNumberValid);
                boolean velocityNumberValidGetValue = safeUnbox((velocityNumberValid != null) ? velocityNumberValid.getValue() : null);
                if (velocityNumberValidGetValue) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
                // Same valid/invalid color choice as the password box, here applied to the
                // velocity number box stroke.
                velocityNumberStrokeColor = getColorFromResource(velocityNumberLayout, velocityNumberValidGetValue ? ColorIds.validColor : ColorIds.invalidColor);
            }
            else {
                velocityNumberStrokeColor = 0;
            }

            if ((dirtyFlags & 0x700L) != 0) {
                LiveData<Boolean> velocityNumberValid = (vm != null) ? vm.getUsernameValid() : null;
                // Slot 8 observes getUsernameValid just like slot 7. Here it feeds the error
                // visibility and hint color, while slot 7 feeds only the stroke color.
                updateLiveDataRegistration(8, velocityNumberValid);
                boolean velocityNumberValidGetValue = safeUnbox((velocityNumberValid != null) ? velocityNumberValid.getValue() : null);
                if (velocityNumberValidGetValue) {
                        dirtyFlags |= 0x5000L;
                }
                else {
                        dirtyFlags |= 0x2800L;
                }
                velocityErrorVisibility = velocityNumberValidGetValue ? android.view.View.GONE : android.view.View.VISIBLE;
                velocityNumberHintColor = getColorFromResource(velocityNumberLayout, velocityNumberValidGetValue ? ColorIds.validColor : ColorIds.invalidColor);
            }
            else {
                velocityErrorVisibility = 0;
                velocityNumberHintColor = 0;
            }
        }
        else {
            // Nothing is dirty, so every value takes a default and no update below runs.
            passwordGetValue = null;
            velocityNumberErrorGetValue = null;
            passwordErrorGetValue = null;
            velocityNumberGetValue = null;
            formVisibility = 0;
            passwordErrorVisibility = 0;
            velocityErrorVisibility = 0;
            passwordColor = 0;
            velocityNumberStrokeColor = 0;
            velocityNumberHintColor = 0;
        }

        // Each view write is guarded by the same mask that computed its value, so only freshly
        // computed values reach the views.
        if ((dirtyFlags & 0x604L) != 0) {
            this.loginLoading.setVisibility(formVisibility);
        }
        if ((dirtyFlags & 0x610L) != 0) {
            this.passwordLayout.setBoxStrokeColor(passwordColor);
            // The same color drives the box stroke and, wrapped as a ColorStateList, the hint.
            this.passwordLayout.setHintTextColor(Converters.convertColorToColorStateList(passwordColor));
        }
        if ((dirtyFlags & 0x608L) != 0) {
            TextViewBindingAdapter.setText(this.passwordErrorText, passwordErrorGetValue);
        }
        if ((dirtyFlags & 0x601L) != 0) {
            this.passwordErrorText.setVisibility(passwordErrorVisibility);
        }
        if ((dirtyFlags & 0x620L) != 0) {
            TextViewBindingAdapter.setText(this.passwordInput, passwordGetValue);
        }
        if ((dirtyFlags & 0x400L) != 0) {
            // Runs only on a full rebind, starting with the one the constructor requests. It
            // attaches watchers that call the two inverse listeners, which carry each edit back to
            // the view model.
            TextViewBindingAdapter.setTextWatcher(this.passwordInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, passwordListener);
            TextViewBindingAdapter.setTextWatcher(this.velocityNumberInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, velocityNumberListener);
        }
        if ((dirtyFlags & 0x602L) != 0) {
            TextViewBindingAdapter.setText(this.velocityErrorText, velocityNumberErrorGetValue);
        }
        // Error visibility and hint color share the 0x700 mask because both come from slot 8.
        if ((dirtyFlags & 0x700L) != 0) {
            this.velocityErrorText.setVisibility(velocityErrorVisibility);
            this.velocityNumberLayout.setHintTextColor(Converters.convertColorToColorStateList(velocityNumberHintColor));
        }
        if ((dirtyFlags & 0x680L) != 0) {
            this.velocityNumberLayout.setBoxStrokeColor(velocityNumberStrokeColor);
        }
        if ((dirtyFlags & 0x640L) != 0) {
            TextViewBindingAdapter.setText(this.velocityNumberInput, velocityNumberGetValue);
        }
    }
}
