/*
 * Binds a reservation lookup form: a close button, a scroll view with number and surname inputs
 * and their error texts, a content layout with a loading message, and an included progress
 * overlay. Setters and LiveData callbacks each OR one bit into mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits and touches only the views whose inputs
 * changed. The view model's surname, pnr and loading LiveData sit in observed slots 0 to 2, and
 * the 0x100 bit set by invalidateAll makes every view, plus the included overlay, refresh.
 */
package com.raltevo.android.vhbuildertools.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.raltevo.android.vhbuildertools.bindings.ViewUtilsKt;
import com.raltevo.android.vhbuildertools.injection.Id;
import com.raltevo.android.vhbuildertools.injection.LayoutIds;
import com.telmebex.vaapp.legacy.common.views.BorderedInputTextNoError;
import com.telmebex.vaapp.legacy.common.views.CardButton;
import com.telmebex.vaapp.legacy.screens.fetchreservation.FetchReservationViewModel2;

public class FetchReservationFormBindingImpl extends FetchReservationFormBinding 
{

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static 
    {
        // Twelve slots match the count passed to mapBindings; the root at index 0 holds one
        // include, progress_overlay, whose binding lands in slot 9.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, new String[] { "progress_overlay" }, new int[] { 9 }, new int[] { LayoutIds.progress_overlay });
        // Views found only by id, not by binding tag, go to slots 10 and 11; they reach the base
        // class but get no bindings here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(Id.title_text, 10);
        sViewsWithIds.put(Id.card_button, 11);
    }
    
    /**
     * Bit set of stale inputs: 0x1 surname, 0x2 pnr, 0x4 loading LiveData, 0x8 inProgress, 0x10
     * surnameError, 0x20 pnrError, 0x40 loadingMessage, 0x80 viewModel and 0x100 full refresh.
     * Bits from 0x200 up are only ever set on the local copy inside executeBindings. Reads and
     * writes are guarded by this.
     */
    private long mDirtyFlags;
    @Nullable
    private final ProgressOverlayBinding progressOverlay;
    @NonNull
    private final NestedScrollView scrollView;
    @NonNull
    private final LinearLayout contentLayout;
    @NonNull
    private final TextView messageText;
    @NonNull
    private final FrameLayout rootLayout;
    
    public FetchReservationFormBindingImpl(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, FetchReservationFormBindingImpl.sIncludes, FetchReservationFormBindingImpl.sViewsWithIds));
    }
    
    private FetchReservationFormBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] array) {
        // Slot indexes follow the order used by mapBindings; the 3 is the number of observed
        // LiveData slots that onFieldChange handles.
        super(bindingComponent, root, 3, (CardButton)array[11], (ImageView)array[6], (BorderedInputTextNoError)array[2], (TextView)array[3], (BorderedInputTextNoError)array[4], (TextView)array[5], (TextView)array[10]);
        // Starts all-ones until invalidateAll below narrows it to the full-refresh bit.
        this.mDirtyFlags = -1L;
        // Clears the tags that layout processing leaves on bound views.
        this.closeButton.setTag((Object)null);
        (this.rootLayout = (FrameLayout)array[0]).setTag((Object)null);
        this.progressOverlay = (ProgressOverlayBinding)array[9];
        this.setContainedBinding((ViewDataBinding)this.progressOverlay);
        this.scrollView = (NestedScrollView)array[1];
        this.scrollView.setTag((Object)null);
        this.contentLayout = (LinearLayout)array[7];
        this.contentLayout.setTag((Object)null);
        this.messageText = (TextView)array[8];
        this.messageText.setTag((Object)null);
        this.reservationNumberInput.setTag((Object)null);
        this.reservationNumberError.setTag((Object)null);
        this.reservationSurnameInput.setTag((Object)null);
        this.reservationSurnameError.setTag((Object)null);
        this.setRootTag(root);
        // Schedules the first pass, which refreshes every view because only the 0x100 bit is set.
        this.invalidateAll();
    }
    
    public void invalidateAll() {
        synchronized (this) {
            // 0x100 is part of every mask tested in executeBindings, so the next pass rewrites all
            // views, including the one-time input setup.
            this.mDirtyFlags = 256L;
        }
        this.progressOverlay.invalidateAll();
        this.requestRebind();
    }
    
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the included overlay also counts, since this binding drives it at the
        // end of executeBindings.
        if (this.progressOverlay.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    
    /*
     *  listIndex        fieldId              dirtyFlag
     *  ------------    -------------------  -------------
     *  0                viewModel.surname    :     1L <<
     * -------------------------------------------------
     *  1                viewModel.pnr        :     2L <<
     * -------------------------------------------------
     *  2                viewModel.loading    :     4L <<
     * -------------------------------------------------
     */
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings;
        // returning true lets the runtime schedule a rebind.
        switch (localFieldId) {
            case 0: {
                return this.onChangeSurname((MutableLiveData)object, fieldId);
            }
            case 1: {
                return this.onChangePnr((MutableLiveData)object, fieldId);
            }
            case 2: {
                return this.onChangeViewModelEnabled((MutableLiveData)object, fieldId);
            }
            default: {
                return false;
            }
        }
    }
    
    private boolean onChangeSurname(final MutableLiveData<String> viewModelSurname, final int fieldId) {
        // Only fieldId 0 marks the slot dirty; any other id returns false and causes no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }
    
    private boolean onChangePnr(final MutableLiveData<String> viewModelPnr, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }
    
    private boolean onChangeViewModelEnabled(final MutableLiveData<Boolean> viewModelEnabled, final int fieldId) {
        // The loading LiveData lives in slot 2 and sets bit 0x4, which feeds both input-state
        // bindings.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }
    
    public void setLifecycleOwner(@Nullable final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The overlay gets the same owner, so its own LiveData observers follow this form's
        // lifecycle.
        this.progressOverlay.setLifecycleOwner(lifecycleOwner);
    }
    
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Ids are the same binding ids the setters pass to notifyPropertyChanged; an unknown id
        // returns false so the caller can tell it was not handled.
        if (33 == variableId) {
            this.setInProgress((boolean)variable);
        } else if (87 == variableId) {
            this.setSurnameError((boolean)variable);
        } else if (73 == variableId) {
            this.setPnrError((String)variable);
        } else if (51 == variableId) {
            this.setLoadingMessage((String)variable);
        } else {
            if (99 != variableId) {
                return false;
            }
            this.setViewModel((FetchReservationViewModel2)variable);
        }
        return true;
    }
    
    @Override
    public void setInProgress(final boolean inProgress) {
        this.inProgress = inProgress;
        // Each setter keeps the same order: store the field, set its bit under the lock, notify
        // observers of the bindable id, then request a rebind that ends in executeBindings.
        synchronized (this) {
            this.mDirtyFlags |= 0x8L;
        }
        this.notifyPropertyChanged(33);
        super.requestRebind();
    }
    
    @Override
    public void setSurnameError(final boolean surnameError) {
        this.surnameError = surnameError;
        synchronized (this) {
            this.mDirtyFlags |= 0x10L;
        }
        this.notifyPropertyChanged(87);
        super.requestRebind();
    }
    
    @Override
    public void setPnrError(@Nullable final String pnrError) {
        this.pnrError = pnrError;
        synchronized (this) {
            this.mDirtyFlags |= 0x20L;
        }
        this.notifyPropertyChanged(73);
        super.requestRebind();
    }
    
    @Override
    public void setLoadingMessage(@Nullable final String loadingMessage) {
        this.loadingMessage = loadingMessage;
        synchronized (this) {
            this.mDirtyFlags |= 0x40L;
        }
        this.notifyPropertyChanged(51);
        super.requestRebind();
    }
    
    @Override
    public void setViewModel(@Nullable final FetchReservationViewModel2 viewModel) {
        this.viewModel = viewModel;
        // A new view model sets 0x80, which makes executeBindings re-read all three of its
        // LiveData and move the slot registrations to the new instances.
        synchronized (this) {
            this.mDirtyFlags |= 0x80L;
        }
        this.notifyPropertyChanged(99);
        super.requestRebind();
    }
    
    @Override
    protected void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            // Taking and clearing the flags under the lock means a change that arrives during this
            // pass sets a fresh bit and gets its own pass instead of being lost.
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final boolean inProgress = this.inProgress;
        final boolean surnameError = this.surnameError;
        final String pnrError = this.pnrError;
        final String loadingMessage = this.loadingMessage;
        final FetchReservationViewModel2 viewModel = this.viewModel;
        // 0x108 means inProgress changed or a full refresh is due.
        final long inProgressDirty = mDirtyFlags & 0x108L;
        int pnrErrorVisibility = 0;
        int formVisibility;
        int progressVisibility;
        if (inProgressDirty != 0L) {
            if (inProgressDirty != 0L) {
                mDirtyFlags |= inProgress ? 0x4400L : 0x2200L;
            }
            formVisibility = 8;
            // Example: inProgress true gives formVisibility 8 (GONE) and progressVisibility 0
            // (VISIBLE); false gives 0 and 8. The else-branch values are never applied because the
            // same mask guards the view updates.
            progressVisibility = inProgress ? 0 : 8;
            if (!inProgress) {
                formVisibility = 0;
            }
        } else {
            formVisibility = 0;
            progressVisibility = 0;
        }
        final long surnameErrorDirty = mDirtyFlags & 0x110L;
        int surnameErrorVisibility;
        if (surnameErrorDirty != 0L) {
            if (surnameErrorDirty != 0L) {
                mDirtyFlags |= surnameError ? 0x1000L : 0x800L;
            }
            // A false surnameError hides the text with 4 (INVISIBLE), which keeps its space in the
            // layout; true shows it.
            if (!surnameError) {
                surnameErrorVisibility = 4;
            } else {
                surnameErrorVisibility = 0;
            }
        } else {
            surnameErrorVisibility = 0;
        }
        final long pnrErrorDirty = mDirtyFlags & 0x120L;
        boolean pnrErrorIsNull;
        if (pnrErrorDirty != 0L) {
            // A null is recorded here so the emptiness test below can treat it like an empty
            // string.
            pnrErrorIsNull = pnrError == null;
            if (pnrErrorDirty != 0L) {
                if (pnrErrorIsNull) {
                    mDirtyFlags |= 0x10000L;
                } else {
                    mDirtyFlags |= 0x8000L;
                }
            }
        } else {
            pnrErrorIsNull = false;
        }
        MutableLiveData<Boolean> viewModelEnabled;
        MutableLiveData<String> viewModelSurname;
        MutableLiveData<String> viewModelPnr;
        // 0x187 covers any LiveData change, a new view model or a full refresh. Surname is
        // re-fetched for mask 0x185 and pnr for 0x186 because each input binding also takes the
        // loading LiveData.
        if ((mDirtyFlags & 0x187L) != 0L) {
            if ((mDirtyFlags & 0x185L) != 0L) {
                if (viewModel != null) {
                    viewModelSurname = viewModel.getSurname();
                } else {
                    viewModelSurname = null;
                }
                // Swaps the LiveData watched in slot 0 for the current one, so later changes reach
                // onChangeSurname.
                this.updateLiveDataRegistration(0, viewModelSurname);
                if ((mDirtyFlags & 0x181L) != 0L && viewModelSurname != null) {
                    viewModelSurname.getValue();
                }
            } else {
                viewModelSurname = null;
            }
            if ((mDirtyFlags & 0x186L) != 0L) {
                if (viewModel != null) {
                    viewModelPnr = viewModel.getPnr();
                } else {
                    viewModelPnr = null;
                }
                this.updateLiveDataRegistration(1, viewModelPnr);
                if ((mDirtyFlags & 0x182L) != 0L && viewModelPnr != null) {
                    viewModelPnr.getValue();
                }
            } else {
                viewModelPnr = null;
            }
            // The loading LiveData is re-fetched every time this block runs, since both inputs use
            // it.
            viewModelEnabled = viewModel != null ? viewModel.getLoading() : null;
            this.updateLiveDataRegistration(2, viewModelEnabled);
            if ((mDirtyFlags & 0x184L) != 0L && viewModelEnabled != null) {
                viewModelEnabled.getValue();
            }
        } else {
            viewModelEnabled = null;
            viewModelSurname = null;
            viewModelPnr = null;
        }
        boolean pnrErrorEmpty;
        // 0x8000 was set above only when pnrError was non-null in this pass.
        if ((mDirtyFlags & 0x8000L) != 0L && pnrError != null) {
            pnrErrorEmpty = pnrError.isEmpty();
        } else {
            pnrErrorEmpty = false;
        }
        final long pnrErrorVisibilityDirty = mDirtyFlags & 0x120L;
        // Example: a null or empty pnrError gives visibility 4 (INVISIBLE), while a non-empty
        // message gives 0 and the text is shown.
        if (pnrErrorVisibilityDirty != 0L) {
            if (pnrErrorIsNull) {
                pnrErrorEmpty = true;
            }
            if (pnrErrorVisibilityDirty != 0L) {
                mDirtyFlags |= pnrErrorEmpty ? 0x40000L : 0x20000L;
            }
            if (pnrErrorEmpty) {
                pnrErrorVisibility = 4;
            }
        }
        // Views are written only for the bits that changed, so an unrelated update leaves them
        // untouched.
        if ((mDirtyFlags & 0x108L) != 0x0L) {
            this.closeButton.setVisibility(formVisibility);
            this.progressOverlay.setInProgress(inProgress);
            this.scrollView.setVisibility(formVisibility);
            // contentLayout, which holds messageText, takes the opposite visibility to the close
            // button and scroll view.
            this.contentLayout.setVisibility(progressVisibility);
        }
        if ((mDirtyFlags & 0x140L) != 0x0L) {
            TextViewBindingAdapter.setText(this.messageText, loadingMessage);
        }
        // Input types are set only on a full refresh, since no variable feeds them.
        if ((mDirtyFlags & 0x100L) != 0x0L) {
            this.reservationNumberInput.setImeType(5);
            this.reservationNumberInput.setKeyboardInputType(528385);
            this.reservationSurnameInput.setKeyboardInputType(69729);
        }
        if ((mDirtyFlags & 0x186L) != 0x0L) {
            // The number input receives both the loading and pnr LiveData, so a change in either,
            // or a new view model, rebinds it.
            ViewUtilsKt.bindInputState(this.reservationNumberInput, viewModelEnabled, viewModelPnr);
        }
        if ((mDirtyFlags & 0x120L) != 0x0L) {
            TextViewBindingAdapter.setText(this.reservationNumberError, pnrError);
            this.reservationNumberError.setVisibility(pnrErrorVisibility);
        }
        if ((mDirtyFlags & 0x185L) != 0x0L) {
            ViewUtilsKt.bindInputState(this.reservationSurnameInput, viewModelEnabled, viewModelSurname);
        }
        if ((mDirtyFlags & 0x110L) != 0x0L) {
            this.reservationSurnameError.setVisibility(surnameErrorVisibility);
        }
        // Runs the overlay's own pending bindings after its inProgress value was pushed above.
        executeBindingsOn((ViewDataBinding)this.progressOverlay);
    }
}
