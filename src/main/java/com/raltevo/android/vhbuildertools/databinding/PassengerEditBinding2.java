/*
 * Keeps the views of a passenger edit form in step with the LiveData fields of a
 * PassengerEditViewModel. Each LiveData the model exposes is registered under a slot number from 0
 * to 16. When one of them emits, onFieldChange sets that slot's bit in the shared dirtyFlags mask
 * and asks for a rebind. executeBindings then takes and clears the mask under the object's lock,
 * rereads only the LiveData whose bits are set, derives visibility, error text and keyboard action
 * from the values, and pushes the results into the views. Setting a new view model or calling
 * invalidateAll marks every section dirty, so the next pass rereads and re-registers everything.
 */
package com.raltevo.android.vhbuildertools.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.raltevo.android.vhbuildertools.bindings.ViewUtilsKt;
import com.raltevo.android.vhbuildertools.injection.ResourceIds;
import com.telmebex.vaapp.legacy.common.views.BorderedDropDownInputText;
import com.telmebex.vaapp.legacy.common.views.BorderedInputText;
import com.telmebex.vaapp.legacy.screens.passenger.PassengerEditViewModel;

/**
 * Supplies the binding behaviour for the view fields and the mViewModel field that
 * PassengerEditBinding holds. Two views that the superclass does not expose are kept here as
 * fields.
 */
public class PassengerEditBinding2 extends PassengerEditBinding {

    /**
     * Null here means mapBindings has no included layouts to resolve for this layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Null here means there are no id-only views beyond the tagged ones, so mapBindings fills the
     * array only from tagged views.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final FrameLayout rootContainer;
    /**
     * Taken from bindings[2]. Its visibility follows the adult flag, together with the country,
     * email and phone inputs.
     */
    @NonNull
    private final TextView adultLabel;
    // variables
    private long dirtyFlags = -1L;

    /**
     * Public entry point for the binding. It collects the layout's views first and then hands them
     * to the private constructor.
     */
    public PassengerEditBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 8 is the size of the view array that mapBindings fills. The indices 0 to 7 are the
        // ones the private constructor reads back.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private PassengerEditBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 17 is the number of LiveData slots the base class must track. It matches the
        // localFieldId cases 0 to 16 in onFieldChange. The typed views at bindings[1] and
        // bindings[3] to bindings[7] are passed to the superclass in the order its constructor
        // expects.
        super(bindingComponent, root, 17
            , (BorderedDropDownInputText) bindings[3]
            , (BorderedInputText) bindings[5]
            , (BorderedDropDownInputText) bindings[6]
            , (BorderedInputText) bindings[7]
            , (BorderedInputText) bindings[4]
            , (TextView) bindings[1]
            );
        this.rootContainer = (FrameLayout) bindings[0];
        // mapBindings finds the bound views by their layout tags. Setting each tag to null
        // afterwards clears that marker, leaving the tag free for other use.
        this.rootContainer.setTag(null);
        this.adultLabel = (TextView) bindings[2];
        this.adultLabel.setTag(null);
        this.passengerEditCountry.setTag(null);
        this.passengerEditEmail.setTag(null);
        this.passengerEditFfp.setTag(null);
        this.passengerEditFfpNumber.setTag(null);
        this.passengerEditPhone.setTag(null);
        this.passengerName.setTag(null);
        // Links this binding to the root view, so the binding can be found again from that view
        // later.
        setRootTag(root);
        // Schedules the first pass. Bit 18 is part of every section mask, so that pass reads all
        // fields and also applies the fixed settings gated by 0x40000.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The mask is assigned rather than OR-ed. Any bits already pending can be dropped, because
        // bit 18 alone already makes every section in executeBindings run.
        synchronized(this) {
                dirtyFlags = 0x40000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports true while any bit is set. That covers bits set by a LiveData change, by
        // setViewModel or by invalidateAll that executeBindings has not yet consumed.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 99 belongs to this layout. For any other id the method returns false
        // and leaves the binding unchanged, so callers can tell the variable was not accepted
        // here.
        boolean variableSet = true;
        if (99 == variableId) {
            // The cast throws ClassCastException if a value of another type is passed under id 99.
            setViewModel((PassengerEditViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable PassengerEditViewModel ViewModel) {
        // The field is written before bit 17 is raised. A pass started by the rebind request
        // therefore sees the new model. A null model is allowed: the next pass then drops every
        // LiveData registration and shows empty or false values.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 17 is included in every section mask, so a model swap rereads and re-registers
            // all 17 slots, not just the ones that changed.
            dirtyFlags |= 0x20000L;
        }
        // Tells observers of the binding itself that the variable with id 99 changed, before the
        // views are refreshed.
        notifyPropertyChanged(99);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot number that was passed to updateLiveDataRegistration. A LiveData
     * change always reports fieldId 0, which is why each handler reacts only to 0. Returning true
     * makes the base class request a rebind; an unknown slot returns false and nothing is
     * scheduled.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onPhoneCountryEditableChanged((MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onMembershipNumberVisibleChanged((MutableLiveData<Boolean>) object, fieldId);
            case 2 :
                return onPhoneEditableChanged((MutableLiveData<Boolean>) object, fieldId);
            case 3 :
                return onEmailErrorChanged((MutableLiveData<Boolean>) object, fieldId);
            case 4 :
                return onMembershipProgramListenerChanged((MutableLiveData<View.OnClickListener>) object, fieldId);
            case 5 :
                return onEmailEditableChanged((MutableLiveData<Boolean>) object, fieldId);
            case 6 :
                return onAdultChanged((MutableLiveData<Boolean>) object, fieldId);
            case 7 :
                return onEmailChanged((MutableLiveData<String>) object, fieldId);
            case 8 :
                return onPhoneChanged((MutableLiveData<String>) object, fieldId);
            case 9 :
                return onPhoneCountryChanged((MutableLiveData<String>) object, fieldId);
            case 10 :
                return onMembershipNumberChanged((MutableLiveData<String>) object, fieldId);
            case 11 :
                return onPhoneCountryListenerChanged((MutableLiveData<View.OnClickListener>) object, fieldId);
            case 12 :
                return onMembershipEditableChanged((MutableLiveData<Boolean>) object, fieldId);
            case 13 :
                return onMembershipErrorChanged((MutableLiveData<Boolean>) object, fieldId);
            case 14 :
                return onMembershipProgramChanged((MutableLiveData<String>) object, fieldId);
            case 15 :
                return onPhoneErrorChanged((LiveData<String>) object, fieldId);
            case 16 :
                return onNameChanged((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler below follows the same rule: slot N sets bit 1 << N and returns true. For
     * example, slot 9 (phone country) sets 0x200, and the next pass then runs every section whose
     * mask contains 0x200.
     */
    private boolean onPhoneCountryEditableChanged(MutableLiveData<Boolean> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onMembershipNumberVisibleChanged(MutableLiveData<Boolean> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onPhoneEditableChanged(MutableLiveData<Boolean> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onEmailErrorChanged(MutableLiveData<Boolean> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onMembershipProgramListenerChanged(MutableLiveData<View.OnClickListener> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onEmailEditableChanged(MutableLiveData<Boolean> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onAdultChanged(MutableLiveData<Boolean> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onEmailChanged(MutableLiveData<String> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onPhoneChanged(MutableLiveData<String> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onPhoneCountryChanged(MutableLiveData<String> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onMembershipNumberChanged(MutableLiveData<String> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onPhoneCountryListenerChanged(MutableLiveData<View.OnClickListener> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onMembershipEditableChanged(MutableLiveData<Boolean> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onMembershipErrorChanged(MutableLiveData<Boolean> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onMembershipProgramChanged(MutableLiveData<String> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * This slot holds a read-only LiveData, unlike the others. It is only observed and is never
     * written through this binding.
     */
    private boolean onPhoneErrorChanged(LiveData<String> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 16 sets 0x10000, which only the name section at 0x70000 tests.
     */
    private boolean onNameChanged(MutableLiveData<String> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copy the mask and zero it in one locked step. A change that lands during this pass then
        // sets fresh bits for the next pass instead of being wiped at the end.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read once into a local, so the whole pass works against a single model even if
        // setViewModel runs meanwhile.
        PassengerEditViewModel viewModel = this.mViewModel;
        MutableLiveData<Boolean> viewModelPhoneCountryEditable = null;
        Boolean viewModelPhoneCountryEditableGetValue = null;
        MutableLiveData<String> viewModelPhoneCountry = null;
        String viewModelPhoneCountryGetValue = null;
        MutableLiveData<Boolean> viewModelMembershipNumberVisible = null;
        boolean safeUnboxViewModelMembershipNumberVisibleGetValue = false;
        int viewModelMembershipNumberVisibleViewVISIBLEViewGONE = 0;
        MutableLiveData<Boolean> viewModelPhoneEditable = null;
        Boolean viewModelPhoneEditableGetValue = null;
        MutableLiveData<String> viewModelPhone = null;
        String viewModelPhoneGetValue = null;
        MutableLiveData<Boolean> viewModelEmailError = null;
        boolean safeUnboxViewModelEmailErrorGetValue = false;
        String viewModelEmailErrorText = null;
        MutableLiveData<View.OnClickListener> viewModelMembershipProgramListener = null;
        View.OnClickListener viewModelMembershipProgramListenerGetValue = null;
        MutableLiveData<Boolean> viewModelEmailEditable = null;
        Boolean viewModelEmailEditableGetValue = null;
        MutableLiveData<String> viewModelEmail = null;
        String viewModelEmailGetValue = null;
        MutableLiveData<Boolean> viewModelIsAdult = null;
        boolean safeUnboxViewModelIsAdultGetValue = false;
        int viewModelIsAdultViewVISIBLEViewGONE = 0;
        MutableLiveData<String> viewModelMembershipNumber = null;
        String viewModelMembershipNumberGetValue = null;
        MutableLiveData<View.OnClickListener> viewModelPhoneCountryListener = null;
        View.OnClickListener viewModelPhoneCountryListenerGetValue = null;
        MutableLiveData<Boolean> viewModelMembershipEditable = null;
        Boolean viewModelMembershipEditableGetValue = null;
        boolean safeUnboxViewModelMembershipEditableGetValue = false;
        MutableLiveData<Boolean> viewModelMembershipError = null;
        boolean safeUnboxViewModelMembershipErrorGetValue = false;
        String viewModelMembershipErrorText = null;
        MutableLiveData<String> viewModelMembershipProgram = null;
        String viewModelMembershipProgramGetValue = null;
        LiveData<String> viewModelPhoneError = null;
        String viewModelPhoneErrorGetValue = null;
        MutableLiveData<String> viewModelName = null;
        String viewModelNameGetValue = null;
        boolean viewModelMembershipNumberVisibleMembershipEditable = false;
        int emailImeType = 0;

        // 0x7ffff covers bits 0 to 18. If none of them is set, no LiveData is read, but the view
        // updates below still test their own masks.
        if ((dirtyFlags & 0x7ffffL) != 0) {


            // 0x60201 is bits 0, 9, 17 and 18. For example, when only the phone country emits
            // (0x200), this block runs and re-fetches both LiveData objects. The inner 0x60001
            // test then fails, so only the country value is read.
            if ((dirtyFlags & 0x60201L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.phoneCountryEditable
                        viewModelPhoneCountryEditable = viewModel.getInclusionEnabled();
                        // read viewModel.phoneCountry
                        viewModelPhoneCountry = viewModel.getPhoneCountryText();
                    }
                    // Links slot 0 to this LiveData, so later emissions reach onFieldChange(0,
                    // ...). Passing null when there is no model drops the previous registration.
                    updateLiveDataRegistration(0, viewModelPhoneCountryEditable);
                    updateLiveDataRegistration(9, viewModelPhoneCountry);


                    // Each value is read only when its own bit, or a model or full refresh, is
                    // pending. This avoids reading a field that did not change.
                    if ((dirtyFlags & 0x60001L) != 0) {
                        if (viewModelPhoneCountryEditable != null) {
                            // read viewModel.phoneCountryEditable.getValue()
                            viewModelPhoneCountryEditableGetValue = viewModelPhoneCountryEditable.getValue();
                        }
                    }
                    if ((dirtyFlags & 0x60200L) != 0) {
                        if (viewModelPhoneCountry != null) {
                            // read viewModel.phoneCountry.getValue()
                            viewModelPhoneCountryGetValue = viewModelPhoneCountry.getValue();
                        }
                    }
            }

            // Bits 1 and 12 both open this block. The email keyboard action computed below depends
            // on the membership number being visible and on membership being editable, so a change
            // to either one must recompute it.
            if ((dirtyFlags & 0x61002L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.membershipNumberVisible
                        viewModelMembershipNumberVisible = viewModel.getMembershipSelectedVisible();
                    }
                    // Registered even when null, so a model without this field stops delivering
                    // slot 1 changes.
                    updateLiveDataRegistration(1, viewModelMembershipNumberVisible);


                    // read ViewDataBinding.safeUnbox(viewModel.membershipNumberVisible.getValue())
                    safeUnboxViewModelMembershipNumberVisibleGetValue = ViewDataBinding.safeUnbox(viewModelMembershipNumberVisible != null ? viewModelMembershipNumberVisible.getValue() : null);
                // This branch records which way the visibility went in the local mask only. The
                // field copy was already cleared, so these high bits never outlive the pass.
                if((dirtyFlags & 0x60002L) != 0) {
                    if(safeUnboxViewModelMembershipNumberVisibleGetValue) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
                // When the membership number is visible, bit 26 is raised. That bit is what lets
                // the block further down read membership editable; when the number is hidden that
                // read is skipped.
                if((dirtyFlags & 0x61002L) != 0) {
                    if(safeUnboxViewModelMembershipNumberVisibleGetValue) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                }


                // A null or unset value unboxes to false and gives View.GONE. For example, no
                // model means the membership number field is hidden.
                if((dirtyFlags & 0x60002L) != 0) {
                    // read viewModel.membershipNumberVisible.getValue() ? View.VISIBLE : View.GONE
                    viewModelMembershipNumberVisibleViewVISIBLEViewGONE = safeUnboxViewModelMembershipNumberVisibleGetValue ? View.VISIBLE : View.GONE;
                }
            }

            if ((dirtyFlags & 0x60104L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.phoneEditable
                        viewModelPhoneEditable = viewModel.getPhoneEditable();
                        // read viewModel.phone
                        viewModelPhone = viewModel.getPhoneNumberInput();
                    }
                    updateLiveDataRegistration(2, viewModelPhoneEditable);
                    updateLiveDataRegistration(8, viewModelPhone);


                    if ((dirtyFlags & 0x60004L) != 0) {
                        if (viewModelPhoneEditable != null) {
                            // read viewModel.phoneEditable.getValue()
                            viewModelPhoneEditableGetValue = viewModelPhoneEditable.getValue();
                        }
                    }
                    if ((dirtyFlags & 0x60100L) != 0) {
                        if (viewModelPhone != null) {
                            // read viewModel.phone.getValue()
                            viewModelPhoneGetValue = viewModelPhone.getValue();
                        }
                    }
            }

            // Only bit 3, or a model or full refresh, brings the email error text up to date.
            if ((dirtyFlags & 0x60008L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.emailError
                        viewModelEmailError = viewModel.getSaveInProgress();
                    }
                    // Slot 3 is re-registered here with whatever LiveData the model now returns,
                    // or with null.
                    updateLiveDataRegistration(3, viewModelEmailError);


                    // read ViewDataBinding.safeUnbox(viewModel.emailError.getValue())
                    safeUnboxViewModelEmailErrorGetValue = ViewDataBinding.safeUnbox(viewModelEmailError != null ? viewModelEmailError.getValue() : null);
                // Like the other visibility and text branches, this records the outcome only in
                // the local mask for this pass.
                if((dirtyFlags & 0x60008L) != 0) {
                    if(safeUnboxViewModelEmailErrorGetValue) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }


                    // read viewModel.emailError.getValue() ? email error message : ""
                    viewModelEmailErrorText = safeUnboxViewModelEmailErrorGetValue ? this.passengerEditEmail.getResources().getString(ResourceIds.email_error) : "";
            }

            // The listener object is read on every change of slot 4. setDropDownListener below
            // then receives it, or null if the model or value is missing.
            if ((dirtyFlags & 0x60010L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.membershipProgramListener
                        viewModelMembershipProgramListener = viewModel.getMembershipClick();
                    }
                    updateLiveDataRegistration(4, viewModelMembershipProgramListener);


                    if (viewModelMembershipProgramListener != null) {
                        // read viewModel.membershipProgramListener.getValue()
                        viewModelMembershipProgramListenerGetValue = viewModelMembershipProgramListener.getValue();
                    }
            }

            // 0x600a0 is bits 5 and 7. The email input state depends on both the editable LiveData
            // and the text LiveData.
            if ((dirtyFlags & 0x600a0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.emailEditable
                        viewModelEmailEditable = viewModel.getMembershipVisible();
                        // read viewModel.email
                        viewModelEmail = viewModel.getEmailInput();
                    }
                    // Both slots are re-registered together, because the model may return
                    // different LiveData objects after a swap.
                    updateLiveDataRegistration(5, viewModelEmailEditable);
                    updateLiveDataRegistration(7, viewModelEmail);


                    if ((dirtyFlags & 0x60020L) != 0) {
                        if (viewModelEmailEditable != null) {
                            // read viewModel.emailEditable.getValue()
                            viewModelEmailEditableGetValue = viewModelEmailEditable.getValue();
                        }
                    }
                    if ((dirtyFlags & 0x60080L) != 0) {
                        if (viewModelEmail != null) {
                            // read viewModel.email.getValue()
                            viewModelEmailGetValue = viewModelEmail.getValue();
                        }
                    }
            }

            // One flag drives the visibility of four views at once. A null value unboxes to false,
            // which hides all four.
            if ((dirtyFlags & 0x60040L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isAdult
                        viewModelIsAdult = viewModel.getAdultFlag();
                    }
                    // Slot 6 carries the adult flag, so an emission there reruns this block and
                    // the four-view visibility update.
                    updateLiveDataRegistration(6, viewModelIsAdult);


                    // read ViewDataBinding.safeUnbox(viewModel.isAdult.getValue())
                    safeUnboxViewModelIsAdultGetValue = ViewDataBinding.safeUnbox(viewModelIsAdult != null ? viewModelIsAdult.getValue() : null);
                // Records the adult outcome in the local mask for this pass only.
                if((dirtyFlags & 0x60040L) != 0) {
                    if(safeUnboxViewModelIsAdultGetValue) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }


                    // read viewModel.isAdult.getValue() ? View.VISIBLE : View.GONE
                    viewModelIsAdultViewVISIBLEViewGONE = safeUnboxViewModelIsAdultGetValue ? View.VISIBLE : View.GONE;
            }

            // 0x61400 is bits 10 and 12. The membership number input is bound with the editable
            // LiveData as well, so a change to either slot re-fetches this LiveData for that
            // binding call.
            if ((dirtyFlags & 0x61400L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.membershipNumber
                        viewModelMembershipNumber = viewModel.getMembershipNumberLive();
                    }
                    // Slot 10 is re-registered every time this block runs, so a model swap moves
                    // observation to the new LiveData.
                    updateLiveDataRegistration(10, viewModelMembershipNumber);


                    if ((dirtyFlags & 0x60400L) != 0) {
                        if (viewModelMembershipNumber != null) {
                            // read viewModel.membershipNumber.getValue()
                            viewModelMembershipNumberGetValue = viewModelMembershipNumber.getValue();
                        }
                    }
            }

            // Whenever slot 11 changes, this block fetches the listener passed to the country
            // drop-down.
            if ((dirtyFlags & 0x60800L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.phoneCountryListener
                        viewModelPhoneCountryListener = viewModel.getMembershipClickListener();
                    }
                    // Slot 11 is re-registered here, or dropped when the model is null.
                    updateLiveDataRegistration(11, viewModelPhoneCountryListener);


                    if (viewModelPhoneCountryListener != null) {
                        // read viewModel.phoneCountryListener.getValue()
                        viewModelPhoneCountryListenerGetValue = viewModelPhoneCountryListener.getValue();
                    }
            }

            // 0x65400 covers bits 10, 12 and 14. Both the program drop-down and the number input
            // are bound with this editable LiveData, so it must be loaded whenever either of those
            // bindings runs.
            if ((dirtyFlags & 0x65400L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.membershipEditable
                        viewModelMembershipEditable = viewModel.getMembershipEditable();
                    }
                    // Slot 12 is shared by three consumers: this block, the email keyboard action
                    // and the two membership inputs.
                    updateLiveDataRegistration(12, viewModelMembershipEditable);


                    if ((dirtyFlags & 0x61000L) != 0) {
                        if (viewModelMembershipEditable != null) {
                            // read viewModel.membershipEditable.getValue()
                            viewModelMembershipEditableGetValue = viewModelMembershipEditable.getValue();
                        }
                    }
            }

            // Only bit 13, or a model or full refresh, brings the membership error text up to
            // date.
            if ((dirtyFlags & 0x62000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.membershipError
                        viewModelMembershipError = viewModel.getLoyaltyError();
                    }
                    // Slot 13 is re-registered, or dropped when there is no model.
                    updateLiveDataRegistration(13, viewModelMembershipError);


                    // read ViewDataBinding.safeUnbox(viewModel.membershipError.getValue())
                    safeUnboxViewModelMembershipErrorGetValue = ViewDataBinding.safeUnbox(viewModelMembershipError != null ? viewModelMembershipError.getValue() : null);
                // Records the membership error outcome in the local mask for this pass only.
                if((dirtyFlags & 0x62000L) != 0) {
                    if(safeUnboxViewModelMembershipErrorGetValue) {
                            dirtyFlags |= 0x40000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000000L;
                    }
                }


                    // read viewModel.membershipError.getValue() ? membership number error message : ""
                    viewModelMembershipErrorText = safeUnboxViewModelMembershipErrorGetValue ? this.passengerEditFfpNumber.getResources().getString(ResourceIds.membership_number_error) : "";
            }

            // 0x65000 is bits 12 and 14. The program drop-down binding below needs both the
            // editable LiveData and the label LiveData.
            if ((dirtyFlags & 0x65000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.membershipProgram
                        viewModelMembershipProgram = viewModel.getMembershipProgramLabel();
                    }
                    // Slot 14 is re-registered here along with the label fetch.
                    updateLiveDataRegistration(14, viewModelMembershipProgram);


                    if ((dirtyFlags & 0x64000L) != 0) {
                        if (viewModelMembershipProgram != null) {
                            // read viewModel.membershipProgram.getValue()
                            viewModelMembershipProgramGetValue = viewModelMembershipProgram.getValue();
                        }
                    }
            }

            // The phone error value is passed to the view as it is. It stays null when the model,
            // the LiveData or its value is missing.
            if ((dirtyFlags & 0x68000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.phoneError
                        viewModelPhoneError = viewModel.getPhoneLiveData();
                    }
                    // Slot 15 is re-registered here, or dropped when the model is null.
                    updateLiveDataRegistration(15, viewModelPhoneError);


                    if (viewModelPhoneError != null) {
                        // read viewModel.phoneError.getValue()
                        viewModelPhoneErrorGetValue = viewModelPhoneError.getValue();
                    }
            }

            // 0x70000 is bit 16 plus the model and full refresh bits. Only a name change or a full
            // rebind reaches this block.
            if ((dirtyFlags & 0x70000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.name
                        viewModelName = viewModel.getNameEditable();
                    }
                    // Slot 16 is re-registered here, or dropped when the model is null.
                    updateLiveDataRegistration(16, viewModelName);


                    if (viewModelName != null) {
                        // read viewModel.name.getValue()
                        viewModelNameGetValue = viewModelName.getValue();
                    }
            }
        }

        // This block runs only when bit 26 was set during this pass, that is, only when the
        // membership number is visible. It loads membership editable for the keyboard action, even
        // if the block at 0x65400 already fetched the same LiveData.
        if ((dirtyFlags & 0x4000000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.membershipEditable
                    viewModelMembershipEditable = viewModel.getMembershipEditable();
                }
                // Registering slot 12 again with the LiveData already held keeps that observation
                // in place rather than adding a second one.
                updateLiveDataRegistration(12, viewModelMembershipEditable);


                if (viewModelMembershipEditable != null) {
                    // read viewModel.membershipEditable.getValue()
                    viewModelMembershipEditableGetValue = viewModelMembershipEditable.getValue();
                }


                // read ViewDataBinding.safeUnbox(viewModel.membershipEditable.getValue())
                safeUnboxViewModelMembershipEditableGetValue = ViewDataBinding.safeUnbox(viewModelMembershipEditableGetValue);
        }

        // For example, visible true and editable true gives 5; visible true and editable false
        // gives 6. When visible is false, the editable value is never consulted, and it stays at
        // its default of false.
        if ((dirtyFlags & 0x61002L) != 0) {

                // read viewModel.membershipNumberVisible.getValue() ? viewModel.membershipEditable.getValue() : false
                viewModelMembershipNumberVisibleMembershipEditable = safeUnboxViewModelMembershipNumberVisibleGetValue ? safeUnboxViewModelMembershipEditableGetValue : false;
            // Records the keyboard action outcome in the local mask for this pass only.
            if((dirtyFlags & 0x61002L) != 0) {
                if(viewModelMembershipNumberVisibleMembershipEditable) {
                        dirtyFlags |= 0x10000000L;
                }
                else {
                        dirtyFlags |= 0x8000000L;
                }
            }


                // email moves on to an editable membership number field (next), otherwise finishes input (done)
                emailImeType = viewModelMembershipNumberVisibleMembershipEditable ? 5 : 6;
        }
        // The value computed at 0x60040 is written to all four views in one place, so they always
        // show or hide together.
        if ((dirtyFlags & 0x60040L) != 0) {

            this.adultLabel.setVisibility(viewModelIsAdultViewVISIBLEViewGONE);
            this.passengerEditCountry.setVisibility(viewModelIsAdultViewVISIBLEViewGONE);
            this.passengerEditEmail.setVisibility(viewModelIsAdultViewVISIBLEViewGONE);
            this.passengerEditPhone.setVisibility(viewModelIsAdultViewVISIBLEViewGONE);
        }
        // Passes the listener through even when it is null, which replaces any listener the
        // country drop-down had before.
        if ((dirtyFlags & 0x60800L) != 0) {

            this.passengerEditCountry.setDropDownListener(viewModelPhoneCountryListenerGetValue);
        }
        // Only invalidateAll sets bit 18, and setViewModel does not. These fixed error texts,
        // input types and keyboard actions are therefore applied at construction and on each later
        // invalidateAll.
        if ((dirtyFlags & 0x40000L) != 0) {

            this.passengerEditCountry.setErrorText("");
            this.passengerEditEmail.setKeyboardInputType(32);
            this.passengerEditFfp.setErrorText("");
            this.passengerEditFfpNumber.setImeType(6);
            this.passengerEditFfpNumber.setKeyboardInputType(144);
            this.passengerEditPhone.setImeType(5);
            this.passengerEditPhone.setKeyboardInputType(3);
        }
        // bindInputState receives the LiveData objects themselves rather than their values read
        // above.
        if ((dirtyFlags & 0x60201L) != 0) {

            ViewUtilsKt.bindInputState(this.passengerEditCountry, viewModelPhoneCountryEditable, viewModelPhoneCountry);
        }
        // An empty string is passed when there is no error, so the email error text is cleared
        // rather than left unchanged.
        if ((dirtyFlags & 0x60008L) != 0) {

            this.passengerEditEmail.setErrorText(viewModelEmailErrorText);
        }
        // Runs on the same mask as the calculation, so the email action is refreshed whenever the
        // number's visibility or membership's editability changes.
        if ((dirtyFlags & 0x61002L) != 0) {

            this.passengerEditEmail.setImeType(emailImeType);
        }
        // Updates the email input whenever its text slot or its editable slot changes.
        if ((dirtyFlags & 0x600a0L) != 0) {

            ViewUtilsKt.bindInputState(this.passengerEditEmail, viewModelEmailEditable, viewModelEmail);
        }
        // Passes the program listener through even when it is null.
        if ((dirtyFlags & 0x60010L) != 0) {

            this.passengerEditFfp.setDropDownListener(viewModelMembershipProgramListenerGetValue);
        }
        // Refreshes the program drop-down when its label or editable slot changes.
        if ((dirtyFlags & 0x65000L) != 0) {

            ViewUtilsKt.bindInputState(this.passengerEditFfp, viewModelMembershipEditable, viewModelMembershipProgram);
        }
        // Depends only on bit 1, so a change to membership editable alone leaves this visibility
        // untouched.
        if ((dirtyFlags & 0x60002L) != 0) {

            this.passengerEditFfpNumber.setVisibility(viewModelMembershipNumberVisibleViewVISIBLEViewGONE);
        }
        // An empty string is passed when there is no membership error.
        if ((dirtyFlags & 0x62000L) != 0) {

            this.passengerEditFfpNumber.setErrorText(viewModelMembershipErrorText);
        }
        // Shares the editable LiveData with the program drop-down. A single editable change
        // therefore refreshes both membership inputs.
        if ((dirtyFlags & 0x61400L) != 0) {

            ViewUtilsKt.bindInputState(this.passengerEditFfpNumber, viewModelMembershipEditable, viewModelMembershipNumber);
        }
        // Applies the phone error text whenever slot 15 changes.
        if ((dirtyFlags & 0x68000L) != 0) {

            this.passengerEditPhone.setErrorText(viewModelPhoneErrorGetValue);
        }
        // Refreshes the phone input when its text slot or its editable slot changes.
        if ((dirtyFlags & 0x60104L) != 0) {

            ViewUtilsKt.bindInputState(this.passengerEditPhone, viewModelPhoneEditable, viewModelPhone);
        }
        // TextViewBindingAdapter.setText skips the write when the text is unchanged. A rebind
        // triggered by another slot therefore does not reset the name view.
        if ((dirtyFlags & 0x70000L) != 0) {

            TextViewBindingAdapter.setText(this.passengerName, viewModelNameGetValue);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.phoneCountryEditable
        flag 1 (0x2L): viewModel.membershipNumberVisible
        flag 2 (0x4L): viewModel.phoneEditable
        flag 3 (0x8L): viewModel.emailError
        flag 4 (0x10L): viewModel.membershipProgramListener
        flag 5 (0x20L): viewModel.emailEditable
        flag 6 (0x40L): viewModel.isAdult
        flag 7 (0x80L): viewModel.email
        flag 8 (0x100L): viewModel.phone
        flag 9 (0x200L): viewModel.phoneCountry
        flag 10 (0x400L): viewModel.membershipNumber
        flag 11 (0x800L): viewModel.phoneCountryListener
        flag 12 (0x1000L): viewModel.membershipEditable
        flag 13 (0x2000L): viewModel.membershipError
        flag 14 (0x4000L): viewModel.membershipProgram
        flag 15 (0x8000L): viewModel.phoneError
        flag 16 (0x10000L): viewModel.name
        flag 17 (0x20000L): viewModel
        flag 18 (0x40000L): invalidateAll
        flag 19 (0x80000L): viewModel.membershipNumberVisible.getValue() ? View.VISIBLE : View.GONE
        flag 20 (0x100000L): viewModel.membershipNumberVisible.getValue() ? View.VISIBLE : View.GONE
        flag 21 (0x200000L): viewModel.isAdult.getValue() ? View.VISIBLE : View.GONE
        flag 22 (0x400000L): viewModel.isAdult.getValue() ? View.VISIBLE : View.GONE
        flag 23 (0x800000L): viewModel.emailError.getValue() ? email error message : ""
        flag 24 (0x1000000L): viewModel.emailError.getValue() ? email error message : ""
        flag 25 (0x2000000L): viewModel.membershipNumberVisible.getValue() ? viewModel.membershipEditable.getValue() : false
        flag 26 (0x4000000L): viewModel.membershipNumberVisible.getValue() ? viewModel.membershipEditable.getValue() : false
        flag 27 (0x8000000L): viewModel.membershipNumberVisible.getValue() ? viewModel.membershipEditable.getValue() : false ? 5 : 6
        flag 28 (0x10000000L): viewModel.membershipNumberVisible.getValue() ? viewModel.membershipEditable.getValue() : false ? 5 : 6
        flag 29 (0x20000000L): viewModel.membershipError.getValue() ? membership number error message : ""
        flag 30 (0x40000000L): viewModel.membershipError.getValue() ? membership number error message : ""
    flag mapping end*/
}
