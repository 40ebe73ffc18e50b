/*
 * Keeps the account form's inputs, error labels, loading view, submit button and sign-up section
 * in step with LiveData from an EntryFormViewModel. Each observed LiveData has a local id n. A
 * change to it reaches onFieldChange, whose handler sets bit 1 << n in dirtyFlags; setViewModel
 * sets 0x40000 and invalidateAll sets 0x80000. executeBindings takes and clears those bits,
 * re-reads and re-registers only the LiveData of dirty groups, and derives colours, visibilities,
 * an IME type and the error text to show. It writes each result to its view under the mask it was
 * computed under. dirtyFlags is shared state, touched only inside synchronized(this).
 */
package com.raltevo.android.vhbuildertools.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.raltevo.android.vhbuildertools.bindings.ViewUtilsKt;
import com.raltevo.android.vhbuildertools.entryform.EntryFormViewModel;
import com.raltevo.android.vhbuildertools.AppResources;
import com.raltevo.android.vhbuildertools.strings.ColorIds;
import com.telmebex.vaapp.legacy.common.views.BorderedDropDownInputText;
import com.telmebex.vaapp.legacy.common.views.BorderedInputText;
import com.telmebex.vaapp.legacy.common.views.BorderedInputTextNoError;

public class VelocityAccountFormBinding extends FormDataBindingBase {

    /**
     * There are no included layouts to map, so null is passed to mapBindings for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view resource ids to their slot in the bindings array. The static block fills slots 13
     * through 24, so those views are found by id.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * Pending-change bits. Bit 1 << n (n = 0..17) marks the LiveData registered under local id n,
     * 0x40000 a new view model and 0x80000 a full invalidation. Every LiveData group mask in
     * executeBindings includes 0xc0000, so either of the last two recomputes every group. The
     * initial -1 (all bits) lasts only until the constructor's invalidateAll replaces it with
     * 0x80000.
     */
    private long dirtyFlags = -1L;

    static {
        // Each slot number must stay below the 25 slots given to mapBindings and must agree with
        // the index the private constructor casts from.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(AppResources.Id.headerButton, 13);
        sViewsWithIds.put(AppResources.Id.headerImage, 14);
        sViewsWithIds.put(AppResources.Id.headerTitle, 15);
        sViewsWithIds.put(AppResources.Id.switchTitleText, 16);
        sViewsWithIds.put(AppResources.Id.switchDescriptionText, 17);
        sViewsWithIds.put(AppResources.Id.optionSwitch, 18);
        sViewsWithIds.put(AppResources.Id.consentCheckBox, 19);
        sViewsWithIds.put(AppResources.Id.disclaimerTitle, 20);
        sViewsWithIds.put(AppResources.Id.disclaimerLink, 21);
        sViewsWithIds.put(AppResources.Id.consentText, 22);
        sViewsWithIds.put(AppResources.Id.disclaimerText, 23);
        sViewsWithIds.put(AppResources.Id.disclaimerNote, 24);
    }

    /**
     * Collects the layout's views under root into a 25-slot array, placing slots 13 to 24 by id
     * through sViewsWithIds. It then hands the array to the private constructor.
     */
    public VelocityAccountFormBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }

    /**
     * Each handler below owns one bit. A fieldId of 0 from the observed LiveData sets that bit
     * under the lock and returns true, which makes the framework schedule a rebind; any other
     * fieldId returns false. This bit, 0x80, drives velocitySignUp's visibility and, together with
     * 0x20000, the IME type of velocityNumberInput.
     */
    private boolean onCreateVelocityAccountVisibleChanged(MutableLiveData<Boolean> createVelocityAccountVisibleData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x4 (local id 2) re-reads the email value and re-runs bindInputState on emailInput
     * through mask 0xc1004.
     */
    private boolean onEmailChanged(MutableLiveData<String> emailData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x1000 (local id 12) recomputes emailInput's background colour and re-runs
     * bindInputState together with the email value.
     */
    private boolean onEmailEditableChanged(MutableLiveData<Boolean> emailEditableData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x2 (local id 1) refreshes the emailError label's text and visibility, and the error
     * shown inside emailInput.
     */
    private boolean onEmailErrorChanged(MutableLiveData<String> emailErrorData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x40 (local id 6) re-runs bindInputState on firstNameInput. The background colour is not
     * recomputed for this bit alone.
     */
    private boolean onFirstNameChanged(MutableLiveData<String> firstNameData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x400 (local id 10) recomputes firstNameInput's background colour and re-runs its
     * bindInputState.
     */
    private boolean onFirstNameEditableChanged(MutableLiveData<Boolean> firstNameEditableData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x1 (local id 0). Only mslLoading's visibility depends on it.
     */
    private boolean onFormIsSubmittingChanged(MutableLiveData<Boolean> formIsSubmittingData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x8000 (local id 15). Only the submit button's enabled state depends on it.
     */
    private boolean onFormIsValidChanged(MediatorLiveData<Boolean> formIsValidData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x20 (local id 5) re-runs bindInputState on lastNameInput without touching its colour.
     */
    private boolean onLastNameChanged(MutableLiveData<String> lastNameData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x10 (local id 4) recomputes lastNameInput's background colour and re-runs its
     * bindInputState.
     */
    private boolean onLastNameEditableChanged(MutableLiveData<Boolean> lastNameEditableData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x8 (local id 3) re-runs bindInputState on phoneNumberInput without touching its colour.
     */
    private boolean onPhoneChanged(MutableLiveData<String> phoneData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x800 (local id 11) recomputes phoneNumberInput's background colour and re-runs its
     * bindInputState.
     */
    private boolean onPhoneEditableChanged(MutableLiveData<Boolean> phoneEditableData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x100 (local id 8) refreshes phoneNumberError's text and visibility, and the error shown
     * inside phoneNumberInput.
     */
    private boolean onPhoneErrorChanged(MutableLiveData<String> phoneErrorData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x2000 (local id 13) recomputes titleInput's background colour and re-runs its
     * bindInputState.
     */
    private boolean onTitleEditableChanged(MutableLiveData<Boolean> titleEditableData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x10000 (local id 16) re-runs bindInputState on titleInput only.
     */
    private boolean onTitleStringChanged(MutableLiveData<String> titleStringData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x4000 (local id 14) re-runs bindInputState on velocityNumberInput only.
     */
    private boolean onVelocityNumberChanged(MutableLiveData<String> velocityNumberData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x20000 (local id 17) recomputes velocityNumberInput's colour, bindInputState and IME
     * type. It also makes the visibility LiveData be re-read, because mask 0xe0080 includes this
     * bit.
     */
    private boolean onVelocityNumberEditableChanged(MutableLiveData<Boolean> velocityNumberEditableData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x200 (local id 9) refreshes velocityError's text and visibility, and the error shown
     * inside velocityNumberInput.
     */
    private boolean onVelocityNumberErrorChanged(MutableLiveData<String> velocityNumberErrorData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Stores the model, then sets 0x40000, which lies inside every group mask, so the next pass
     * re-fetches and re-registers all eighteen LiveData from it. It does not set 0x80000, so the
     * fixed keyboard settings are not reapplied. notifyPropertyChanged uses the same id, 99, that
     * setVariable accepts. With null, every registration is dropped and every observed value reads
     * as null or false.
     */
    @Override
    public void setViewModel(@Nullable EntryFormViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x40000L;
        }
        notifyPropertyChanged(99);
        super.requestRebind();
    }

    /**
     * Runs on the framework's rebind in three phases: read the dirty LiveData into locals, derive
     * display values from them, then write only the views whose masks are dirty. Locals left at
     * null, 0 or false for a clean group are not written out. Each view setter is guarded by a
     * mask whose bits also trigger the read that fills its value.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Taking and zeroing the flags in one locked step means a LiveData change that arrives
        // during this pass sets a fresh bit for the next pass, instead of being wiped out here.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        EntryFormViewModel viewModel = this.viewModel;
        boolean createVelocityAccountVisible;
        boolean velocityNumberErrorIsNull;
        boolean phoneErrorIsNull;
        Boolean velocityNumberEditableBoxed;
        boolean velocityNumberEditable;
        int firstNameColor;
        int emailColor;
        int velocityAccountVisibility;
        MutableLiveData<Boolean> titleEditableData;
        int titleColor;
        MutableLiveData<Boolean> phoneEditableData;
        boolean emailErrorIsNull;
        MutableLiveData<String> velocityNumberData;
        MutableLiveData<String> emailData;
        boolean formIsValid;
        int lastNameColor;
        MutableLiveData<Boolean> lastNameEditableData;
        MutableLiveData<String> firstNameData;
        MutableLiveData<String> lastNameData;
        MutableLiveData<Boolean> emailEditableData;
        String velocityNumberError;
        int submittingVisibility;
        String emailError;
        MutableLiveData<Boolean> firstNameEditableData;
        MutableLiveData<String> titleStringData;
        int velocityNumberColor;
        String phoneError;
        MutableLiveData<String> phoneData;
        MutableLiveData<Boolean> velocityNumberEditableData;
        int phoneColor;
        // 0xfffff covers bits 0x1 through 0x80000. If none is set, the else branch at the end
        // gives every local a default and no group reads anything.
        if ((dirtyFlags & 0xfffffL) != 0L) {
            // Submitting group: its own bit 0x1 plus the model and invalidate bits 0xc0000, the
            // pattern every group mask below follows.
            long submittingDirty = dirtyFlags & 0xc0001L;
            if (submittingDirty != 0L) {
                MutableLiveData<Boolean> formIsSubmittingData;
                if (viewModel != null) {
                    formIsSubmittingData = viewModel.getSubmitting();
                } else {
                    formIsSubmittingData = null;
                }
                // Observes this LiveData under local id 0 and drops whatever was observed under
                // that id before; a null argument only drops it. The id must match onFieldChange's
                // case 0 and the bit 1 << 0 set by its handler.
                updateLiveDataRegistration(0, formIsSubmittingData);
                // safeUnbox turns a missing LiveData or a null value into false, so with no model
                // the loading view ends up hidden.
                boolean formIsSubmitting = ViewDataBinding.safeUnbox(formIsSubmittingData != null ? formIsSubmittingData.getValue() : null);
                if (submittingDirty != 0L) {
                    dirtyFlags |= formIsSubmitting ? 140737488355328L : 70368744177664L;
                }
                // 8 and 0 are View.GONE and View.VISIBLE. Submitting true shows mslLoading; false,
                // including null, hides it.
                if (!formIsSubmitting) {
                    submittingVisibility = 8;
                } else {
                    submittingVisibility = 0;
                }
            } else {
                submittingVisibility = 0;
            }

            // Email error group (bit 0x2). The raw string is kept both for the label text and,
            // through emailErrorIsNull, for the null-or-empty visibility rule further down.
            long emailErrorDirty = dirtyFlags & 0xc0002L;
            if (emailErrorDirty != 0L) {
                MutableLiveData<String> emailErrorData;
                if (viewModel != null) {
                    emailErrorData = viewModel.getEmailError();
                } else {
                    emailErrorData = null;
                }
                updateLiveDataRegistration(1, emailErrorData);
                if (emailErrorData != null) {
                    emailError = emailErrorData.getValue();
                } else {
                    emailError = null;
                }
                emailErrorIsNull = emailError == null;
                if (emailErrorDirty != 0L) {
                    if (emailErrorIsNull) {
                        // The non-null bit 0x10000000000000 is what lets the isEmpty check further
                        // down run. The null bit makes that check unnecessary, because null is
                        // treated as empty.
                        dirtyFlags |= 0x20000000000000L;
                    } else {
                        dirtyFlags |= 0x10000000000000L;
                    }
                }
            } else {
                emailError = null;
                emailErrorIsNull = false;
            }

            // The email value (0x4) and its editable flag (0x1000) are fetched and registered
            // together because bindInputState takes both, so either bit re-runs it.
            if ((dirtyFlags & 0xc1004L) != 0L) {
                if (viewModel != null) {
                    emailData = viewModel.getEmail();
                    emailEditableData = viewModel.getEmailHintVisible();
                } else {
                    emailData = null;
                    emailEditableData = null;
                }
                updateLiveDataRegistration(2, emailData);
                updateLiveDataRegistration(12, emailEditableData);
                if ((dirtyFlags & 0xc0004L) != 0L && emailData != null) {
                    emailData.getValue();
                }
                // The colour is recomputed only when the editable flag or the model is dirty. A
                // change to the email text alone leaves emailColor at 0 and skips its setter.
                long emailEditableDirty = dirtyFlags & 0xc1000L;
                if (emailEditableDirty != 0L) {
                    boolean emailEditable = ViewDataBinding.safeUnbox(emailEditableData != null ? emailEditableData.getValue() : null);
                    if (emailEditableDirty != 0L) {
                        dirtyFlags |= emailEditable ? 34359738368L : 17179869184L;
                    }
                    BorderedInputTextNoError borderedInputTextNoError;
                    int colorResource;
                    if (emailEditable) {
                        borderedInputTextNoError = emailInput;
                        colorResource = ColorIds.fieldEnabledBackground;
                    } else {
                        borderedInputTextNoError = emailInput;
                        colorResource = ColorIds.fieldDisabledBackground;
                    }
                    // The colour is resolved against emailInput's context. Both branches use the
                    // same view and differ only in the resource id.
                    emailColor = ViewDataBinding.getColorFromResource(borderedInputTextNoError, colorResource);
                } else {
                    emailColor = 0;
                }
            } else {
                emailData = null;
                emailEditableData = null;
                emailColor = 0;
            }

            // Phone value (0x8) and editable flag (0x800), handled the same way as email.
            if ((dirtyFlags & 0xc0808L) != 0L) {
                if (viewModel != null) {
                    phoneData = viewModel.getPhone();
                    phoneEditableData = viewModel.getPhoneHintVisible();
                } else {
                    phoneData = null;
                    phoneEditableData = null;
                }
                updateLiveDataRegistration(3, phoneData);
                updateLiveDataRegistration(11, phoneEditableData);
                if ((dirtyFlags & 0xc0008L) != 0L && phoneData != null) {
                    phoneData.getValue();
                }
                long phoneEditableDirty = dirtyFlags & 0xc0800L;
                if (phoneEditableDirty != 0L) {
                    boolean phoneEditable = ViewDataBinding.safeUnbox(phoneEditableData != null ? phoneEditableData.getValue() : null);
                    if (phoneEditableDirty != 0L) {
                        dirtyFlags |= phoneEditable ? 36028797018963968L : 18014398509481984L;
                    }
                    // True picks the enabled background and false or null picks the disabled one,
                    // resolved against phoneNumberInput.
                    phoneColor = ViewDataBinding.getColorFromResource(phoneNumberInput,
                            phoneEditable ? ColorIds.fieldEnabledBackground
                            : ColorIds.fieldDisabledBackground);
                } else {
                    phoneColor = 0;
                }
            } else {
                phoneColor = 0;
                phoneData = null;
                phoneEditableData = null;
            }

            // Last-name editable flag (0x10) and value (0x20). The flag comes from
            // getLastNameEmpty and is passed to bindInputState in the same position as the other
            // fields' editable data.
            if ((dirtyFlags & 0xc0030L) != 0L) {
                if (viewModel != null) {
                    lastNameEditableData = viewModel.getLastNameEmpty();
                    lastNameData = viewModel.getLastName();
                } else {
                    lastNameData = null;
                    lastNameEditableData = null;
                }
                updateLiveDataRegistration(4, lastNameEditableData);
                updateLiveDataRegistration(5, lastNameData);
                long lastNameEditableDirty = dirtyFlags & 0xc0010L;
                if (lastNameEditableDirty != 0L) {
                    boolean lastNameEditable = ViewDataBinding.safeUnbox(lastNameEditableData != null ? lastNameEditableData.getValue() : null);
                    if (lastNameEditableDirty != 0L) {
                        dirtyFlags |= lastNameEditable ? 549755813888L : 274877906944L;
                    }
                    if (lastNameEditable) {
                        lastNameColor = ViewDataBinding.getColorFromResource(lastNameInput,
                                ColorIds.fieldEnabledBackground);
                    } else {
                        lastNameColor = ViewDataBinding.getColorFromResource(lastNameInput,
                                ColorIds.fieldDisabledBackground);
                    }
                } else {
                    lastNameColor = 0;
                }
                if ((dirtyFlags & 0xc0020L) != 0L && lastNameData != null) {
                    lastNameData.getValue();
                }
            } else {
                lastNameColor = 0;
                lastNameData = null;
                lastNameEditableData = null;
            }

            // First-name value (0x40) and editable flag (0x400), taken from getFirstName and
            // getFirstNameEmpty.
            if ((dirtyFlags & 0xc0440L) != 0L) {
                if (viewModel != null) {
                    firstNameData = viewModel.getFirstName();
                    firstNameEditableData = viewModel.getFirstNameEmpty();
                } else {
                    firstNameEditableData = null;
                    firstNameData = null;
                }
                updateLiveDataRegistration(6, firstNameData);
                updateLiveDataRegistration(10, firstNameEditableData);
                if ((dirtyFlags & 0xc0040L) != 0L && firstNameData != null) {
                    firstNameData.getValue();
                }
                long firstNameEditableDirty = dirtyFlags & 0xc0400L;
                if (firstNameEditableDirty != 0L) {
                    boolean firstNameEditable = ViewDataBinding.safeUnbox(firstNameEditableData != null ? firstNameEditableData.getValue() : null);
                    // Same rule as the other groups, in conditional form. The branch bit is added
                    // only when the editable group is dirty, which the enclosing if already
                    // guarantees.
                    dirtyFlags = firstNameEditableDirty != 0L ? dirtyFlags | (firstNameEditable ? 536870912L : 268435456L) : dirtyFlags;
                    firstNameColor = ViewDataBinding.getColorFromResource(firstNameInput,
                            firstNameEditable ? ColorIds.fieldEnabledBackground
                            : ColorIds.fieldDisabledBackground);
                } else {
                    firstNameColor = 0;
                }
            } else {
                firstNameEditableData = null;
                firstNameColor = 0;
                firstNameData = null;
            }

            // The visibility LiveData is also re-read for bit 0x20000, because the velocity IME
            // type below needs it together with the velocity editable flag even when only the flag
            // changed.
            if ((dirtyFlags & 0xe0080L) != 0L) {
                MutableLiveData<Boolean> createVelocityAccountVisibleData;
                if (viewModel != null) {
                    createVelocityAccountVisibleData = viewModel.getPassportFieldVisible();
                } else {
                    createVelocityAccountVisibleData = null;
                }
                updateLiveDataRegistration(7, createVelocityAccountVisibleData);
                createVelocityAccountVisible = ViewDataBinding.safeUnbox(createVelocityAccountVisibleData != null ? createVelocityAccountVisibleData.getValue() : null);
                if ((dirtyFlags & 0xc0080L) != 0L) {
                    dirtyFlags |= createVelocityAccountVisible ? 134217728L : 67108864L;
                }
                if ((dirtyFlags & 0xe0080L) != 0L) {
                    // Bit 0x2000000000, set when visible, gates the later re-read of the velocity
                    // editable flag.
                    dirtyFlags |= createVelocityAccountVisible ? 137438953472L : 68719476736L;
                }
                // Hiding only applies when the visibility bit group (0xc0080) is dirty. A pass
                // triggered by the editable bit alone keeps velocityAccountVisibility at 0, and in
                // that case velocitySignUp is not updated at all.
                if ((dirtyFlags & 0xc0080L) != 0L && !createVelocityAccountVisible) {
                    velocityAccountVisibility = 8;
                } else {
                    velocityAccountVisibility = 0;
                }
            } else {
                createVelocityAccountVisible = false;
                velocityAccountVisibility = 0;
            }

            // Phone error group (bit 0x100), with the same shape as the email error group.
            long phoneErrorDirty = dirtyFlags & 0xc0100L;
            if (phoneErrorDirty != 0L) {
                MutableLiveData<String> phoneErrorData;
                if (viewModel != null) {
                    phoneErrorData = viewModel.getPhoneError();
                } else {
                    phoneErrorData = null;
                }
                updateLiveDataRegistration(8, phoneErrorData);
                if (phoneErrorData != null) {
                    phoneError = phoneErrorData.getValue();
                } else {
                    phoneError = null;
                }
                phoneErrorIsNull = phoneError == null;
                if (phoneErrorDirty != 0L) {
                    // Bit 0x100000000 (non-null) enables the isEmpty check further down.
                    dirtyFlags |= phoneErrorIsNull ? 8589934592L : 4294967296L;
                }
            } else {
                phoneError = null;
                phoneErrorIsNull = false;
            }

            // Velocity-number error group (bit 0x200), fed from getCommonError.
            long velocityNumberErrorDirty = dirtyFlags & 0xc0200L;
            if (velocityNumberErrorDirty != 0L) {
                MutableLiveData<String> velocityNumberErrorData;
                if (viewModel != null) {
                    velocityNumberErrorData = viewModel.getCommonError();
                } else {
                    velocityNumberErrorData = null;
                }
                updateLiveDataRegistration(9, velocityNumberErrorData);
                if (velocityNumberErrorData != null) {
                    velocityNumberError = velocityNumberErrorData.getValue();
                } else {
                    velocityNumberError = null;
                }
                velocityNumberErrorIsNull = velocityNumberError == null;
                if (velocityNumberErrorDirty != 0L) {
                    // Bit 0x400000 (non-null) enables the isEmpty check further down.
                    dirtyFlags |= velocityNumberErrorIsNull ? 8388608L : 4194304L;
                }
            } else {
                velocityNumberError = null;
                velocityNumberErrorIsNull = false;
            }

            // 0xd2000 = 0xc0000 | 0x10000 (title string) | 0x2000 (title editable). The title
            // colour and value are bound onto titleInput.
            if ((dirtyFlags & 0xd2000L) != 0L) {
                if (viewModel != null) {
                    titleEditableData = viewModel.getCountryPickerEnabled();
                    titleStringData = viewModel.getSelectedCountryName();
                } else {
                    titleEditableData = null;
                    titleStringData = null;
                }
                updateLiveDataRegistration(13, titleEditableData);
                updateLiveDataRegistration(16, titleStringData);
                // The colour is computed only for the title editable bit (0x2000) or the model.
                // The title string alone (0x10000) re-runs only bindInputState.
                long titleEditableDirty = dirtyFlags & 0xc2000L;
                if (titleEditableDirty != 0L) {
                    boolean titleEditable = ViewDataBinding.safeUnbox(titleEditableData != null ? titleEditableData.getValue() : null);
                    if (titleEditableDirty != 0L) {
                        dirtyFlags |= titleEditable ? 35184372088832L : 17592186044416L;
                    }
                    if (titleEditable) {
                        titleColor = ViewDataBinding.getColorFromResource(titleInput,
                                ColorIds.fieldEnabledBackground);
                    } else {
                        titleColor = ViewDataBinding.getColorFromResource(titleInput,
                                ColorIds.fieldDisabledBackground);
                    }
                } else {
                    titleColor = 0;
                }
                if ((dirtyFlags & 0xd0000L) != 0L && titleStringData != null) {
                    titleStringData.getValue();
                }
            } else {
                titleColor = 0;
                titleStringData = null;
                titleEditableData = null;
            }

            // 0xe4000 = 0xc0000 | 0x20000 | 0x4000. It joins the velocity-number value and its
            // editable flag for bindEditableValue on velocityNumberInput.
            if ((dirtyFlags & 0xe4000L) != 0L) {
                if (viewModel != null) {
                    // The velocity-number value comes from getBirthDate and its editable flag from
                    // getMiddleNameEnabled, registered under ids 14 and 17.
                    velocityNumberData = viewModel.getBirthDate();
                    velocityNumberEditableData = viewModel.getMiddleNameEnabled();
                } else {
                    velocityNumberEditableData = null;
                    velocityNumberData = null;
                }
                updateLiveDataRegistration(14, velocityNumberData);
                updateLiveDataRegistration(17, velocityNumberEditableData);
                if ((dirtyFlags & 0xc4000L) != 0L && velocityNumberData != null) {
                    velocityNumberData.getValue();
                }
                // When only the value bit 0x4000 is dirty, the colour and flag stay at 0 and
                // false. The IME step below re-reads the flag itself when the section is visible.
                long velocityNumberEditableDirty = dirtyFlags & 0xe0000L;
                if (velocityNumberEditableDirty != 0L) {
                    if (velocityNumberEditableData != null) {
                        velocityNumberEditableBoxed = velocityNumberEditableData.getValue();
                    } else {
                        velocityNumberEditableBoxed = null;
                    }
                    velocityNumberEditable = ViewDataBinding.safeUnbox(velocityNumberEditableBoxed);
                    if (velocityNumberEditableDirty != 0L) {
                        dirtyFlags |= velocityNumberEditable ? 2097152L : 1048576L;
                    }
                    if (velocityNumberEditable) {
                        velocityNumberColor = ViewDataBinding.getColorFromResource(velocityNumberInput,
                                ColorIds.fieldEnabledBackground);
                    } else {
                        velocityNumberColor = ViewDataBinding.getColorFromResource(velocityNumberInput,
                                ColorIds.fieldDisabledBackground);
                    }
                } else {
                    velocityNumberColor = 0;
                    velocityNumberEditableBoxed = null;
                    velocityNumberEditable = false;
                }
            } else {
                velocityNumberEditableData = null;
                velocityNumberColor = 0;
                velocityNumberData = null;
                velocityNumberEditableBoxed = null;
                velocityNumberEditable = false;
            }

            // Form-valid group (bit 0x8000) reads a MediatorLiveData. A null model or value
            // unboxes to false, so the submit button ends up disabled.
            if ((dirtyFlags & 0xc8000L) != 0L) {
                MediatorLiveData<Boolean> formIsValidData;
                if (viewModel != null) {
                    formIsValidData = viewModel.getFormValid();
                } else {
                    formIsValidData = null;
                }
                updateLiveDataRegistration(15, formIsValidData);
                formIsValid = ViewDataBinding.safeUnbox(formIsValidData != null ? formIsValidData.getValue() : null);
            } else {
                formIsValid = false;
            }
        } else {
            // Nothing relevant is dirty. Every local still needs a value for Java's definite
            // assignment, and no setter below runs because every setter mask lies within 0xfffff.
            lastNameEditableData = null;
            phoneError = null;
            formIsValid = false;
            firstNameEditableData = null;
            firstNameData = null;
            phoneData = null;
            emailColor = 0;
            emailEditableData = null;
            phoneColor = 0;
            lastNameColor = 0;
            submittingVisibility = 0;
            firstNameColor = 0;
            lastNameData = null;
            emailError = null;
            emailData = null;
            velocityNumberData = null;
            velocityNumberColor = 0;
            velocityNumberError = null;
            titleStringData = null;
            titleColor = 0;
            createVelocityAccountVisible = false;
            emailErrorIsNull = false;
            velocityNumberErrorIsNull = false;
            phoneErrorIsNull = false;
            phoneEditableData = null;
            velocityNumberEditableBoxed = null;
            velocityNumberEditable = false;
            velocityNumberEditableData = null;
            velocityAccountVisibility = 0;
            titleEditableData = null;
        }

        // isEmpty is evaluated only for a non-null error whose non-null branch bit was set above.
        // Null errors are handled through the IsNull flags.
        boolean velocityNumberErrorEmpty;
        if ((dirtyFlags & 0x400000L) != 0L && velocityNumberError != null) {
            velocityNumberErrorEmpty = velocityNumberError.isEmpty();
        } else {
            velocityNumberErrorEmpty = false;
        }
        boolean phoneErrorEmpty;
        if ((dirtyFlags & 0x100000000L) != 0L && phoneError != null) {
            phoneErrorEmpty = phoneError.isEmpty();
        } else {
            phoneErrorEmpty = false;
        }
        boolean emailErrorEmpty;
        if ((dirtyFlags & 0x10000000000000L) != 0L && emailError != null) {
            emailErrorEmpty = emailError.isEmpty();
        } else {
            emailErrorEmpty = false;
        }

        // The velocity number editable state is needed for the IME type even when only the visibility changed
        if ((dirtyFlags & 0x2000000000L) != 0L) {
            // With a model, the flag LiveData is fetched again and re-registered under id 17. With
            // no model, the data from above is kept; if that is null too, the earlier boxed value
            // is unboxed instead.
            velocityNumberEditableData = viewModel != null ? viewModel.getMiddleNameEnabled() : velocityNumberEditableData;
            updateLiveDataRegistration(17, velocityNumberEditableData);
            velocityNumberEditable = ViewDataBinding.safeUnbox(velocityNumberEditableData != null ? velocityNumberEditableData.getValue() : velocityNumberEditableBoxed);
            if ((dirtyFlags & 0xe0000L) != 0L) {
                dirtyFlags |= velocityNumberEditable ? 2097152L : 1048576L;
            }
        }

        // A null or empty error hides velocityError (8); any other text shows it (0). Example:
        // null sets velocityNumberErrorIsNull, which forces empty to true and gives 8; "" gives
        // isEmpty true and also 8; "Invalid" gives 0.
        long velocityNumberErrorVisibilityDirty = dirtyFlags & 0xc0200L;
        int velocityNumberErrorVisibility;
        if (velocityNumberErrorVisibilityDirty != 0L) {
            if (velocityNumberErrorIsNull) {
                velocityNumberErrorEmpty = true;
            }
            if (velocityNumberErrorVisibilityDirty != 0L) {
                dirtyFlags |= velocityNumberErrorEmpty ? 10995116277760L : 5497558138880L;
            }
            if (velocityNumberErrorEmpty) {
                velocityNumberErrorVisibility = 8;
            } else {
                velocityNumberErrorVisibility = 0;
            }
        } else {
            velocityNumberErrorVisibility = 0;
            velocityNumberErrorEmpty = false;
        }

        // Same null-or-empty rule for phoneNumberError: null or "" gives 8, any other text gives
        // 0.
        long phoneErrorVisibilityDirty = dirtyFlags & 0xc0100L;
        int phoneErrorVisibility;
        if (phoneErrorVisibilityDirty != 0L) {
            if (phoneErrorIsNull) {
                phoneErrorEmpty = true;
            }
            if (phoneErrorVisibilityDirty != 0L) {
                dirtyFlags |= phoneErrorEmpty ? 562952100904960L : 281476050452480L;
            }
            phoneErrorVisibility = phoneErrorEmpty ? 8 : 0;
        } else {
            phoneErrorVisibility = 0;
            phoneErrorEmpty = false;
        }

        // The IME type is 5 only when the sign-up section is visible and the velocity flag is
        // true; otherwise it is 6. Example: visible true with the flag false gives 6; visible
        // false with the flag true is forced to false, which also gives 6.
        long velocityNumberImeDirty = dirtyFlags & 0xe0080L;
        int velocityNumberImeType;
        if (velocityNumberImeDirty != 0L) {
            if (!createVelocityAccountVisible) {
                velocityNumberEditable = false;
            }
            if (velocityNumberImeDirty != 0L) {
                dirtyFlags |= velocityNumberEditable ? 33554432L : 16777216L;
            }
            velocityNumberImeType = velocityNumberEditable ? 5 : 6;
        } else {
            velocityNumberImeType = 0;
        }

        // Same null-or-empty rule for the emailError label.
        long emailErrorVisibilityDirty = dirtyFlags & 0xc0002L;
        int emailErrorVisibility;
        if (emailErrorVisibilityDirty != 0L) {
            if (emailErrorIsNull) {
                emailErrorEmpty = true;
            }
            if (emailErrorVisibilityDirty != 0L) {
                dirtyFlags |= emailErrorEmpty ? 146366987889541120L : 73183493944770560L;
            }
            emailErrorVisibility = emailErrorEmpty ? 8 : 0;
        } else {
            emailErrorVisibility = 0;
            emailErrorEmpty = false;
        }

        // The input views receive null in place of an empty error, while the labels are given the
        // raw error string.
        long phoneErrorBindDirty = dirtyFlags & 0xc0100L;
        String shownPhoneError;
        if (phoneErrorBindDirty != 0L) {
            shownPhoneError = phoneErrorEmpty ? null : phoneError;
        } else {
            shownPhoneError = null;
        }
        long velocityNumberErrorBindDirty = dirtyFlags & 0xc0200L;
        String shownVelocityNumberError = velocityNumberErrorBindDirty != 0L ? velocityNumberErrorEmpty ? null : velocityNumberError : null;
        long emailErrorBindDirty = dirtyFlags & 0xc0002L;
        String shownEmailError;
        if (emailErrorBindDirty != 0L) {
            shownEmailError = emailErrorEmpty ? null : emailError;
        } else {
            shownEmailError = null;
        }

        // Enabled only while the form-valid LiveData holds true.
        if ((dirtyFlags & 0xc8000L) != 0L) {
            submitButton.setEnabled(formIsValid);
        }
        if ((dirtyFlags & 0xc1000L) != 0L) {
            emailInput.setCardBackgroundColor(emailColor);
        }
        // this.emailError is the label view field; the bare emailError is the local String that
        // shadows it.
        if (emailErrorBindDirty != 0L) {
            emailInput.setErrorText(shownEmailError);
            TextViewBindingAdapter.setText(this.emailError, emailError);
            this.emailError.setVisibility(emailErrorVisibility);
        }
        // Only invalidateAll sets 0x80000. These fixed keyboard settings and the blank first-name
        // and title errors are therefore applied on the first pass and after each invalidateAll,
        // not when setViewModel swaps the model.
        if ((dirtyFlags & 0x80000L) != 0L) {
            emailInput.setImeType(5);
            emailInput.setKeyboardInputType(32);
            firstNameInput.setErrorText("");
            firstNameInput.setImeType(5);
            firstNameInput.setKeyboardInputType(1);
            lastNameInput.setImeType(5);
            lastNameInput.setKeyboardInputType(1);
            phoneNumberInput.setImeType(5);
            phoneNumberInput.setKeyboardInputType(3);
            titleInput.setErrorText("");
            titleInput.setKeyboardInputType(1);
            velocityNumberInput.setKeyboardInputType(2);
        }
        if ((dirtyFlags & 0xc1004L) != 0L) {
            // bindInputState receives the view, its editable LiveData and its value LiveData. It
            // runs whenever either LiveData bit or the model bit is dirty.
            ViewUtilsKt.bindInputState(emailInput, emailEditableData, emailData);
        }
        if ((dirtyFlags & 0xc0400L) != 0L) {
            firstNameInput.setCardBackgroundColor(firstNameColor);
        }
        if ((dirtyFlags & 0xc0440L) != 0L) {
            ViewUtilsKt.bindInputState(firstNameInput, firstNameEditableData, firstNameData);
        }
        if ((dirtyFlags & 0xc0010L) != 0L) {
            lastNameInput.setCardBackgroundColor(lastNameColor);
        }
        if ((dirtyFlags & 0xc0030L) != 0L) {
            ViewUtilsKt.bindInputState(lastNameInput, lastNameEditableData, lastNameData);
        }
        if ((dirtyFlags & 0xc0001L) != 0L) {
            mslLoading.setVisibility(submittingVisibility);
        }
        if ((dirtyFlags & 0xc0800L) != 0L) {
            phoneNumberInput.setCardBackgroundColor(phoneColor);
        }
        if (phoneErrorBindDirty != 0L) {
            phoneNumberInput.setErrorText(shownPhoneError);
            // The label gets the raw phone error; its visibility from the null-or-empty rule hides
            // it when that text is null or empty.
            TextViewBindingAdapter.setText(phoneNumberError, phoneError);
            phoneNumberError.setVisibility(phoneErrorVisibility);
        }
        if ((dirtyFlags & 0xc0808L) != 0L) {
            ViewUtilsKt.bindInputState(phoneNumberInput, phoneEditableData, phoneData);
        }
        if ((dirtyFlags & 0xc2000L) != 0L) {
            titleInput.setCardBackgroundColor(titleColor);
        }
        if ((dirtyFlags & 0xd2000L) != 0L) {
            ViewUtilsKt.bindInputState(titleInput, titleEditableData, titleStringData);
        }
        if (velocityNumberErrorBindDirty != 0L) {
            // The velocity-number error drives both velocityError and velocityNumberInput's error,
            // with the same null-or-empty rule.
            TextViewBindingAdapter.setText(velocityError, velocityNumberError);
            velocityError.setVisibility(velocityNumberErrorVisibility);
            velocityNumberInput.setErrorText(shownVelocityNumberError);
        }
        // Guarded by 0xe0000 rather than 0xe4000, because the colour depends only on the editable
        // flag.
        if ((dirtyFlags & 0xe0000L) != 0L) {
            velocityNumberInput.setCardBackgroundColor(velocityNumberColor);
        }
        if ((dirtyFlags & 0xe0080L) != 0L) {
            // Guarded by 0xe0080, so it runs when visibility, the velocity flag or the model
            // changes.
            velocityNumberInput.setImeType(velocityNumberImeType);
        }
        if ((dirtyFlags & 0xe4000L) != 0L) {
            ViewUtilsKt.bindInputState(velocityNumberInput, velocityNumberEditableData, velocityNumberData);
        }
        if ((dirtyFlags & 0xc0080L) != 0L) {
            velocitySignUp.setVisibility(velocityAccountVisibility);
        }
    }

    /**
     * Reports true while any change bit is waiting for executeBindings, including right after the
     * constructor's invalidateAll and before the first pass.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }

    /**
     * Replaces the flags with 0x80000 instead of OR-ing it in. Nothing is lost, because every
     * group mask includes this bit, and the pass also reapplies the fixed settings.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x80000L;
        }

        super.requestRebind();
    }

    /**
     * Routes a LiveData change to its handler by local id. Ids 0–17 must match the
     * updateLiveDataRegistration ids in executeBindings and the count 18 given to the superclass.
     * Unknown ids return false, so no rebind is requested.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onFormIsSubmittingChanged((MutableLiveData<Boolean>) object, fieldId);
            case 1:
                return this.onEmailErrorChanged((MutableLiveData<String>) object, fieldId);
            case 2:
                return this.onEmailChanged((MutableLiveData<String>) object, fieldId);
            case 3:
                return this.onPhoneChanged((MutableLiveData<String>) object, fieldId);
            case 4:
                return this.onLastNameEditableChanged((MutableLiveData<Boolean>) object, fieldId);
            case 5:
                return this.onLastNameChanged((MutableLiveData<String>) object, fieldId);
            case 6:
                return this.onFirstNameChanged((MutableLiveData<String>) object, fieldId);
            case 7:
                return this.onCreateVelocityAccountVisibleChanged((MutableLiveData<Boolean>) object, fieldId);
            case 8:
                return this.onPhoneErrorChanged((MutableLiveData<String>) object, fieldId);
            case 9:
                return this.onVelocityNumberErrorChanged((MutableLiveData<String>) object, fieldId);
            case 10:
                return this.onFirstNameEditableChanged((MutableLiveData<Boolean>) object, fieldId);
            case 11:
                return this.onPhoneEditableChanged((MutableLiveData<Boolean>) object, fieldId);
            case 12:
                return this.onEmailEditableChanged((MutableLiveData<Boolean>) object, fieldId);
            case 13:
                return this.onTitleEditableChanged((MutableLiveData<Boolean>) object, fieldId);
            case 14:
                return this.onVelocityNumberChanged((MutableLiveData<String>) object, fieldId);
            case 15:
                return this.onFormIsValidChanged((MediatorLiveData<Boolean>) object, fieldId);
            case 16:
                return this.onTitleStringChanged((MutableLiveData<String>) object, fieldId);
            case 17:
                return this.onVelocityNumberEditableChanged((MutableLiveData<Boolean>) object, fieldId);
        }

        return false;
    }

    /**
     * Accepts only variable id 99 and routes it to setViewModel, which casts it to
     * EntryFormViewModel. Other ids return false, telling the caller the variable does not belong
     * to this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (99 == variableId) {
            this.setViewModel((EntryFormViewModel) variable);
            return true;
        }

        return false;
    }

    /**
     * Passes 18, the number of observed local ids, to the superclass along with the mapped views
     * cast to their widget types. Each bindings index must match the slot mapBindings assigned.
     */
    private VelocityAccountFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 18, (AppCompatImageButton) bindings[13], (AppCompatButton) bindings[11], (BorderedInputTextNoError) bindings[6], (TextView) bindings[7], (BorderedInputText) bindings[2], (BorderedInputTextNoError) bindings[3], (ImageView) bindings[14], (TextView) bindings[15], (AppCompatCheckBox) bindings[19], (TextView) bindings[22], (RelativeLayout) bindings[0], (ConstraintLayout) bindings[12], (TextView) bindings[20], (TextView) bindings[23], (TextView) bindings[24], (TextView) bindings[21], (BorderedInputTextNoError) bindings[4], (TextView) bindings[5], (BorderedDropDownInputText) bindings[1], (SwitchCompat) bindings[18], (TextView) bindings[9], (BorderedInputTextNoError) bindings[8], (TextView) bindings[17], (LinearLayout) bindings[10], (TextView) bindings[16]);

        // Resets the tags of these views to null now that the views are held in fields.
        this.submitButton.setTag(null);
        this.emailInput.setTag(null);
        this.emailError.setTag(null);
        this.firstNameInput.setTag(null);
        this.lastNameInput.setTag(null);
        this.mslEntryFormContainer.setTag(null);
        this.mslLoading.setTag(null);
        this.phoneNumberInput.setTag(null);
        this.phoneNumberError.setTag(null);
        this.titleInput.setTag(null);
        this.velocityError.setTag(null);
        this.velocityNumberInput.setTag(null);
        this.velocitySignUp.setTag(null);
        // setRootTag records this binding on the root view so it can later be looked up from that
        // view.
        this.setRootTag(root);
        // Must stay last. It sets 0x80000 and requests a rebind, so the first pass applies the
        // fixed settings and reads every group. With no model yet, the inputs get the disabled
        // background, the loading view, sign-up section and error labels are hidden, and the
        // submit button is disabled.
        this.invalidateAll();
    }
}
