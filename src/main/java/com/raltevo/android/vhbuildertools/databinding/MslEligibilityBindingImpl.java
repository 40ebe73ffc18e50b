/*
 * Binds the empty-state screen's end-date row to the trip selector view model: visibility follows
 * getMslEndDateVisible and the label follows getMslEndDateText. setCriteria or invalidateAll raise
 * a flag and request a rebind. executeBindings takes the flags, re-registers the two LiveData
 * under local ids 1 and 2, pushes their values into the included item, then runs the include's own
 * bindings. An observed change raises only its own bit.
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

import com.raltevo.android.vhbuildertools.injection.Id;
import com.raltevo.android.vhbuildertools.injection.LayoutIds;
import com.telmebex.vaapp.legacy.screens.msl.tripSelector.TripSelectorViewModel;

/**
 * Binding of msl_no_eligible_flights_view: the end-date item follows the criteria view model's
 * end-date LiveData. Flag bits: 1 end-date include, 2 visibility LiveData, 4 text LiveData,
 * 8 criteria replaced, 16 full rebind.
 */
public class MslEligibilityBindingImpl extends MslEmptyStateBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The end-date include sits under the criteria container (slot 1) and fills slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(1, new String[] {"msl_eligibility_list_item"}, new int[] {2}, new int[] {LayoutIds.msl_eligibility_list_item});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(Id.msl_compat_layout, 3);
        sViewsWithIds.put(Id.msl_image, 4);
        sViewsWithIds.put(Id.msl_second_text, 5);
        sViewsWithIds.put(Id.msl_first_text, 6);
        sViewsWithIds.put(Id.msl_layout, 7);
        sViewsWithIds.put(Id.msl_first_button, 8);
        sViewsWithIds.put(Id.msl_second_button, 9);
    }
    private long mDirtyFlags = -1L;
    @NonNull
    private final NestedScrollView mboundView0;

    public MslEligibilityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: root 0, criteria container 1, the include 2, and the seven id'd views 3 to 9.
        // Raising an index in the static block means raising this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private MslEligibilityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 3 gives onFieldChange the ids 0 to 2. The views are cast in the
        // order the base constructor takes them, not slot order, so slot 7 comes first.
        super(bindingComponent, root, 3
            , (LinearLayout) bindings[7]
            , (LinearLayoutCompat) bindings[3]
            , (LinearLayoutCompat) bindings[1]
            , (AppCompatButton) bindings[8]
            , (AppCompatImageView) bindings[4]
            , (AppCompatButton) bindings[9]
            , (AppCompatTextView) bindings[5]
            , (AppCompatTextView) bindings[6]
            , (EligibilityItemBinding) bindings[2]
            );
        this.mboundView0 = (NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.emptyStateCriteria.setTag(null);
        // Registering the include as contained routes its rebind requests through this binding, so
        // both rebind in the same pass.
        setContainedBinding(this.endDate);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        endDate.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return endDate.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // 99 is the view model's variable id, as in the other trip selector bindings.
        if (99 != variableId) {
            return false;
        }
        setCriteria((TripSelectorViewModel) variable);
        return true;
    }

    @Override
    public void setCriteria(@Nullable TripSelectorViewModel Criteria) {
        this.criteria = Criteria;
        synchronized(this) {
            // Bit 8 is in both 0x1a and 0x1c, so a new view model makes executeBindings
            // re-register and re-read both LiveData.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(99);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        endDate.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (fieldId != 0 || localFieldId < 0 || localFieldId > 2) {
            return false;
        }
        // Local id 0 is the end-date include, 1 the visibility LiveData, 2 the text LiveData.
        synchronized(this) {
            // Example: a change on the text LiveData arrives as local id 2 and sets bit 4 (1 <<
            // 2). That bit matches 0x1c but not 0x1a, so only the label is rebound and visibility
            // is left alone.
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means a change that arrives during
            // binding sets fresh bits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TripSelectorViewModel criteria = this.criteria;
        int endDateVisibility = View.VISIBLE;
        String endDateText = null;
        // Mask 0x1a is bits 2, 8 and 16: the visibility LiveData, a new view model, or a full
        // rebind.
        if ((dirtyFlags & 0x1aL) != 0) {
            LiveData<Boolean> visible = criteria != null ? criteria.getMslEndDateVisible() : null;
            // Re-registering moves observation to the current LiveData, or drops it when the view
            // model or its LiveData is null. A replaced view model's old LiveData then no longer
            // triggers rebinds.
            updateLiveDataRegistration(1, visible);
            // A null LiveData or value hides the end-date row.
            if (!safeUnbox(visible != null ? visible.getValue() : null)) {
                endDateVisibility = View.GONE;
            }
        }
        // Mask 0x1c is bits 4, 8 and 16: the text LiveData, a new view model, or a full rebind.
        if ((dirtyFlags & 0x1cL) != 0) {
            LiveData<String> text = criteria != null ? criteria.getMslEndDateText() : null;
            updateLiveDataRegistration(2, text);
            if (text != null) {
                endDateText = text.getValue();
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            this.endDate.getRoot().setVisibility(endDateVisibility);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            this.endDate.setEligibleLabel(endDateText);
        }
        // Runs the include's pending bindings after its label and visibility are set above, so it
        // shows the new values in this same pass.
        executeBindingsOn(endDate);
    }
}
