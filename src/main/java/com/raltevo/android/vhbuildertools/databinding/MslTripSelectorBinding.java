/*
 * Drives a screen whose criteria container holds six included eligibility-item bindings, alongside
 * fixed images, texts and buttons. The view model's end-date visibility and text LiveData are
 * observed through slots 1 and 2, and their change callbacks only set dirty bits. executeBindings
 * turns the combined bits into a visibility and a label for the end-date item, fills the five
 * fixed items' labels from string resources on a full refresh, and then runs every included
 * binding. invalidateAll, hasPendingBindings and setLifecycleOwner each also reach all six child
 * bindings, which keeps the children in step with this parent.
 */
package com.raltevo.android.vhbuildertools.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.raltevo.android.vhbuildertools.injection.Id;
import com.raltevo.android.vhbuildertools.injection.LayoutIds;
import com.raltevo.android.vhbuildertools.injection.ResourceIds;
import com.telmebex.vaapp.legacy.screens.msl.tripSelector.TripSelectorViewModel;

public class MslTripSelectorBinding extends MslIneligibleFlightBinding {

    /**
     * Six includes sit inside slot 1, the criteria container. All of them use
     * msl_eligibility_list_item and land in slots 2 to 7 of the 15-slot array.
     */
    private static final ViewDataBinding.IncludedLayouts includes;

    /**
     * Views found by id rather than by tag take slots 8 to 14.
     */
    private static final SparseIntArray viewsWithIds;

    /**
     * Bits: 1 for the end-date include, 2 for the visibility LiveData, 4 for the text LiveData, 8
     * when the view model is replaced and 16 for a full refresh.
     */
    private long dirtyFlags;

    private final NestedScrollView scrollRoot;

    private final EligibilityItemBinding firstEligibilityItem;

    private final EligibilityItemBinding secondEligibilityItem;

    private final EligibilityItemBinding thirdEligibilityItem;

    private final EligibilityItemBinding fourthEligibilityItem;

    private final EligibilityItemBinding fifthEligibilityItem;

    static {
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(15);
        includes = includedLayouts;
        includedLayouts.setIncludes(1, new String[]{"msl_eligibility_list_item", "msl_eligibility_list_item", "msl_eligibility_list_item", "msl_eligibility_list_item", "msl_eligibility_list_item", "msl_eligibility_list_item"}, new int[]{2, 3, 4, 5, 6, 7}, new int[]{LayoutIds.msl_eligibility_list_item, LayoutIds.msl_eligibility_list_item, LayoutIds.msl_eligibility_list_item, LayoutIds.msl_eligibility_list_item, LayoutIds.msl_eligibility_list_item, LayoutIds.msl_eligibility_list_item});
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(Id.msl_compat_layout, 8);
        sparseIntArray.put(Id.msl_image, 9);
        sparseIntArray.put(Id.msl_second_text, 10);
        sparseIntArray.put(Id.msl_first_text, 11);
        sparseIntArray.put(Id.msl_layout, 12);
        sparseIntArray.put(Id.msl_first_button, 13);
        sparseIntArray.put(Id.msl_second_button, 14);
    }

    public MslTripSelectorBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, includes, viewsWithIds));
    }

    /**
     * Handles observed slot 0. Only fieldId 0 marks bit 1, and returning true is what makes the
     * base class schedule a rebind.
     */
    private boolean onEndDateChanged(EligibilityItemBinding MslEndDate, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        TripSelectorViewModel tripSelectorViewModel = this.tripSelectorViewModel;
        // Mask 30 is bits 2|4|8|16. When none of them is set, the view model is not read at all.
        long j2 = j & 30;
        int i = 0;
        String str = null;
        if (j2 != 0) {
            // Mask 26 is visibility bit 2, view-model bit 8 and full bit 16. A text-only change
            // (flags 4) gives 4&26 = 0 and skips this block.
            if ((j & 26) != 0) {
                LiveData<Boolean> mslEndDateVisible = tripSelectorViewModel != null ? tripSelectorViewModel.getMslEndDateVisible() : null;
                // Re-registers slot 1 on the current LiveData, so replacing the view model moves
                // the observer to the new instance; a null view model clears the registration.
                updateLiveDataRegistration(1, mslEndDateVisible);
                // safeUnbox turns a null view model, LiveData or value into false, so the end date
                // is hidden unless it is explicitly true.
                boolean safeUnbox = ViewDataBinding.safeUnbox(mslEndDateVisible != null ? mslEndDateVisible.getValue() : null);
                if ((j & 26) != 0) {
                    j |= safeUnbox ? 64L : 32L;
                }
                if (!safeUnbox) {
                    // 8 is View.GONE. i stays 0, which is View.VISIBLE, when the value is true.
                    i = 8;
                }
            }
            // Mask 28 is text bit 4, view-model bit 8 and full bit 16. str stays null when the
            // view model or the LiveData is missing.
            if ((j & 28) != 0) {
                LiveData<String> mslEndDateText = tripSelectorViewModel != null ? tripSelectorViewModel.getMslEndDateText() : null;
                updateLiveDataRegistration(2, mslEndDateText);
                if (mslEndDateText != null) {
                    str = mslEndDateText.getValue();
                }
            }
        }
        // The full-rebind flag set by invalidateAll also fills in the fixed eligibility texts.
        if ((16 & j) != 0) {
            // These labels come from string resources and do not depend on the view model, so a
            // view-model change alone (bit 8) never rewrites them.
            this.firstEligibilityItem.setEligibleLabel(getRoot().getResources().getString(ResourceIds.msl_eligibility_first_item));
            this.secondEligibilityItem.setEligibleLabel(getRoot().getResources().getString(ResourceIds.msl_eligibility_second_item));
            this.thirdEligibilityItem.setEligibleLabel(getRoot().getResources().getString(ResourceIds.msl_eligibility_third_item));
            this.fourthEligibilityItem.setEligibleLabel(getRoot().getResources().getString(ResourceIds.msl_eligibility_fourth_item));
            this.fifthEligibilityItem.setEligibleLabel(getRoot().getResources().getString(ResourceIds.msl_eligibility_fifth_item));
        }
        // The visibility is applied to the included layout's root view, so GONE takes the whole
        // end-date row out of the layout.
        if ((26 & j) != 0) {
            this.mslEndDate.getRoot().setVisibility(i);
        }
        if ((j & 28) != 0) {
            this.mslEndDate.setEligibleLabel(str);
        }
        // Runs after the child variables above are set, so each child writes its new label in this
        // same pass rather than in a later rebind of its own.
        ViewDataBinding.executeBindingsOn(this.mslEndDate);
        ViewDataBinding.executeBindingsOn(this.firstEligibilityItem);
        ViewDataBinding.executeBindingsOn(this.secondEligibilityItem);
        ViewDataBinding.executeBindingsOn(this.thirdEligibilityItem);
        ViewDataBinding.executeBindingsOn(this.fourthEligibilityItem);
        ViewDataBinding.executeBindingsOn(this.fifthEligibilityItem);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This object's own flags are checked first under the lock; after that, any child with
            // pending work also counts as pending.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.mslEndDate.hasPendingBindings()) {
            return true;
        }
        if (this.firstEligibilityItem.hasPendingBindings()) {
            return true;
        }
        if (this.secondEligibilityItem.hasPendingBindings()) {
            return true;
        }
        if (this.thirdEligibilityItem.hasPendingBindings()) {
            return true;
        }
        if (this.fourthEligibilityItem.hasPendingBindings()) {
            return true;
        }
        return this.fifthEligibilityItem.hasPendingBindings();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Sets only bit 16, which masks 26, 28 and 30 all include, so the next pass refreshes
            // everything.
            this.dirtyFlags = 16L;
        }
        // The children are invalidated too, because their own flags decide what they write when
        // executeBindingsOn runs them.
        this.mslEndDate.invalidateAll();
        this.firstEligibilityItem.invalidateAll();
        this.secondEligibilityItem.invalidateAll();
        this.thirdEligibilityItem.invalidateAll();
        this.fourthEligibilityItem.invalidateAll();
        this.fifthEligibilityItem.invalidateAll();
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Forwarded to every include. LiveData registered through updateLiveDataRegistration is
        // only observed once a lifecycle owner is set.
        super.setLifecycleOwner(lifecycleOwner);
        this.mslEndDate.setLifecycleOwner(lifecycleOwner);
        this.firstEligibilityItem.setLifecycleOwner(lifecycleOwner);
        this.secondEligibilityItem.setLifecycleOwner(lifecycleOwner);
        this.thirdEligibilityItem.setLifecycleOwner(lifecycleOwner);
        this.fourthEligibilityItem.setLifecycleOwner(lifecycleOwner);
        this.fifthEligibilityItem.setLifecycleOwner(lifecycleOwner);
    }

    private MslTripSelectorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 3 as the observed-field count, covering slots 0 to 2. bindings[2] becomes
        // mslEndDate and bindings[1] the criteria container.
        super(bindingComponent, root, 3, (EligibilityItemBinding) bindings[2], (LinearLayout) bindings[12], (LinearLayoutCompat) bindings[8], (LinearLayoutCompat) bindings[1], (AppCompatButton) bindings[13], (AppCompatImageView) bindings[9], (AppCompatButton) bindings[14], (AppCompatTextView) bindings[11], (AppCompatTextView) bindings[10]);
        this.dirtyFlags = -1L;
        NestedScrollView nestedScrollView = (NestedScrollView) bindings[0];
        this.scrollRoot = nestedScrollView;
        nestedScrollView.setTag(null);
        EligibilityItemBinding eligibilityItemBinding = (EligibilityItemBinding) bindings[3];
        this.firstEligibilityItem = eligibilityItemBinding;
        // setContainedBinding ties each child to this parent, so a rebind the child requests goes
        // through the parent's executeBindings.
        setContainedBinding(eligibilityItemBinding);
        EligibilityItemBinding eligibilityItemBinding2 = (EligibilityItemBinding) bindings[4];
        this.secondEligibilityItem = eligibilityItemBinding2;
        setContainedBinding(eligibilityItemBinding2);
        EligibilityItemBinding eligibilityItemBinding3 = (EligibilityItemBinding) bindings[5];
        this.thirdEligibilityItem = eligibilityItemBinding3;
        setContainedBinding(eligibilityItemBinding3);
        EligibilityItemBinding eligibilityItemBinding4 = (EligibilityItemBinding) bindings[6];
        this.fourthEligibilityItem = eligibilityItemBinding4;
        setContainedBinding(eligibilityItemBinding4);
        EligibilityItemBinding eligibilityItemBinding5 = (EligibilityItemBinding) bindings[7];
        this.fifthEligibilityItem = eligibilityItemBinding5;
        setContainedBinding(eligibilityItemBinding5);
        setContainedBinding(this.mslEndDate);
        this.criteria.setTag(null);
        setRootTag(root);
        // After the -1 default, invalidateAll leaves only bit 16, which is enough for a complete
        // first pass.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers match the updateLiveDataRegistration calls: 1 is visibility and 2 is
        // text, while 0 is treated as the end-date include.
        if (localFieldId == 0) {
            return onEndDateChanged((EligibilityItemBinding) object, fieldId);
        }
        if (localFieldId != 1) {
            if (localFieldId != 2) {
                return false;
            }
            return onEndDateTextChanged((MutableLiveData) object, fieldId);
        }
        return onEndDateVisibleChanged((MutableLiveData) object, fieldId);
    }

    private boolean onEndDateTextChanged(MutableLiveData<String> ViewModelMslEndDateText, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 4 only matches masks 28 and 30, so only the end-date label is rewritten.
            this.dirtyFlags |= 4L;
        }
        return true;
    }

    private boolean onEndDateVisibleChanged(MutableLiveData<Boolean> ViewModelMslEndDateVisible, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 2 only matches masks 26 and 30, so only the end-date visibility is recomputed.
            this.dirtyFlags |= 2L;
        }
        return true;
    }

    @Override // com.raltevo.android.vhbuildertools.databinding.MslIneligibleFlightBinding
    public void setTripSelectorViewModel(@Nullable TripSelectorViewModel ViewModel) {
        // The field is stored outside the lock. Bit 8 makes the next pass re-read both LiveData
        // objects from the new model, and 99 is the id that setVariable accepts.
        this.tripSelectorViewModel = ViewModel;
        synchronized (this) {
            this.dirtyFlags |= 8L;
        }
        notifyPropertyChanged(99);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any other id returns false and leaves the variable unset.
        if (99 != variableId) {
            return false;
        }
        setTripSelectorViewModel((TripSelectorViewModel) variable);
        return true;
    }
}
