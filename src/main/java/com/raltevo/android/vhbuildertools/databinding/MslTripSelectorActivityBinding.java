/*
 * Binds the trip selector screen, switching between four panels by a
 * TripSelectorViewModel.FlightListState and passing the view model into two included layouts.
 * setScreenState, setViewModel and invalidateAll record dirty bits under the lock, while the
 * included bindings report their own changes through onFieldChange. executeBindings shows at most
 * one panel, since the state can equal only one of the four constants. It then hands the view
 * model to both children and runs their pending bindings. Invalidation, pending checks and the
 * lifecycle owner are all forwarded to the two included bindings.
 */
package com.raltevo.android.vhbuildertools.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.raltevo.android.vhbuildertools.resources.R;
import com.telmebex.vaapp.legacy.screens.msl.tripSelector.TripSelectorViewModel;

public class MslTripSelectorActivityBinding extends TripSelectorBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eleven binding slots. The root at index 0 holds two include tags, whose bindings land in
        // slots 3 and 4 with the empty-state and not-eligible layouts.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0
            , new String[] {"msl_no_eligible_flights_view", "msl_flight_not_eligible_view"}
            , new int[] {3, 4}
            , new int[] {R.layout.msl_no_eligible_flights_view, R.layout.msl_flight_not_eligible_view});
        // Views that have ids but no binding expressions are found by id and placed in slots 5 to
        // 10.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.trip_selector_toolbar, 5);
        sViewsWithIds.put(R.id.trip_selector_toolbar_button, 6);
        sViewsWithIds.put(R.id.trip_selector_title, 7);
        sViewsWithIds.put(R.id.trip_selector_list, 8);
        sViewsWithIds.put(R.id.trip_selector_list_container, 9);
        sViewsWithIds.put(R.id.trip_selector_button, 10);
    }
    /**
     * Bits: 0x1 means the empty-state child changed, 0x2 the not-eligible child changed, 0x4 a new
     * screen state, 0x8 a new view model and 0x10 a full invalidation.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final LinearLayoutCompat layoutContainer;
    @NonNull
    private final ConstraintLayout constraintLayout;

    public MslTripSelectorActivityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private MslTripSelectorActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: field 0 is the empty-state binding and field 1 the not-eligible one,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (AppCompatImageButton) bindings[6]
            , (AppCompatButton) bindings[10]
            , (MslIneligibleFlightBinding) bindings[4]
            , (ConstraintLayout) bindings[1]
            , (MslEmptyStateBinding) bindings[3]
            , (LinearLayout) bindings[9]
            , (RecyclerView) bindings[8]
            , (AppCompatTextView) bindings[7]
            , (Toolbar) bindings[5]
            );
        this.layoutContainer = (LinearLayoutCompat) bindings[0];
        this.layoutContainer.setTag(null);
        this.constraintLayout = (ConstraintLayout) bindings[2];
        this.constraintLayout.setTag(null);
        // setContainedBinding makes this binding the container of the included one, so the child's
        // rebind requests are handled through this binding.
        setContainedBinding(this.flightNotEligible);
        this.loadingLayout.setTag(null);
        setContainedBinding(this.noEligibleFlights);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The included bindings are invalidated too, so a full rebind also refreshes
                // everything inside them.
                mDirtyFlags = 0x10L;
        }
        noEligibleFlights.invalidateAll();
        flightNotEligible.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included binding counts as pending for the whole screen.
        if (noEligibleFlights.hasPendingBindings()) {
            return true;
        }
        if (flightNotEligible.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 80 sets the screen state and id 99 the view model; any other id returns false.
        if (80 == variableId) {
            setScreenState((TripSelectorViewModel.FlightListState) variable);
        }
        else if (99 == variableId) {
            setViewModel((TripSelectorViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setScreenState(@Nullable TripSelectorViewModel.FlightListState ScreenState) {
        this.mScreenState = ScreenState;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(80);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable TripSelectorViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(99);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        noEligibleFlights.setLifecycleOwner(lifecycleOwner);
        flightNotEligible.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return onChangeNoEligibleFlights((MslEmptyStateBinding) object, fieldId);
        case 1 :
            return onChangeFlightNotEligible((MslIneligibleFlightBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNoEligibleFlights(MslEmptyStateBinding MslNoEligibleFlights, int fieldId) {
        // fieldId 0 is the library's id for a change to the whole object. It sets bit 0x1 and
        // returns true, which makes the framework request a rebind; any other field id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFlightNotEligible(MslIneligibleFlightBinding MslFlightNotEligible, int fieldId) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock keeps setter calls made during the pass from
            // being lost.
            mDirtyFlags = 0;
        }
        int screenStateViewModelFlightListStateAVAILABLEFLIGHTSViewVISIBLEViewGONE = 0;
        int screenStateViewModelFlightListStateFLIGHTNOTELIGIBLEViewVISIBLEViewGONE = 0;
        int screenStateViewModelFlightListStateEMPTYSTATEViewVISIBLEViewGONE = 0;
        TripSelectorViewModel.FlightListState screenState = mScreenState;
        TripSelectorViewModel viewModel = mViewModel;
        boolean screenStateViewModelFlightListStateFLIGHTNOTELIGIBLE = false;
        boolean screenStateViewModelFlightListStateEMPTYSTATE = false;
        int screenStateViewModelFlightListStateLOADINGViewVISIBLEViewGONE = 0;
        boolean screenStateViewModelFlightListStateAVAILABLEFLIGHTS = false;
        boolean screenStateViewModelFlightListStateLOADING = false;

        // 0x14 covers a new screen state (0x4) or a full invalidation (0x10).
        if ((dirtyFlags & 0x14L) != 0) {
            // Enum constants compare by identity. For LOADING only the loading test is true, so
            // the loading layout becomes VISIBLE and the other three GONE; a null state leaves all
            // four GONE.
            screenStateViewModelFlightListStateAVAILABLEFLIGHTS = screenState == TripSelectorViewModel.FlightListState.AVAILABLE_FLIGHTS;
            screenStateViewModelFlightListStateFLIGHTNOTELIGIBLE = screenState == TripSelectorViewModel.FlightListState.FLIGHT_NOT_ELIGIBLE;
            screenStateViewModelFlightListStateEMPTYSTATE = screenState == TripSelectorViewModel.FlightListState.EMPTY_STATE;
            screenStateViewModelFlightListStateLOADING = screenState == TripSelectorViewModel.FlightListState.LOADING;
            if ((dirtyFlags & 0x14L) != 0) {
                if (screenStateViewModelFlightListStateAVAILABLEFLIGHTS) {
                    dirtyFlags |= 0x1000L;
                }
                else {
                    dirtyFlags |= 0x800L;
                }
            }
            if ((dirtyFlags & 0x14L) != 0) {
                if (screenStateViewModelFlightListStateFLIGHTNOTELIGIBLE) {
                    dirtyFlags |= 0x100L;
                }
                else {
                    dirtyFlags |= 0x80L;
                }
            }
            if ((dirtyFlags & 0x14L) != 0) {
                if (screenStateViewModelFlightListStateEMPTYSTATE) {
                    dirtyFlags |= 0x400L;
                }
                else {
                    dirtyFlags |= 0x200L;
                }
            }
            if ((dirtyFlags & 0x14L) != 0) {
                if (screenStateViewModelFlightListStateLOADING) {
                    dirtyFlags |= 0x40L;
                }
                else {
                    dirtyFlags |= 0x20L;
                }
            }
            screenStateViewModelFlightListStateAVAILABLEFLIGHTSViewVISIBLEViewGONE = screenStateViewModelFlightListStateAVAILABLEFLIGHTS ? View.VISIBLE : View.GONE;
            screenStateViewModelFlightListStateFLIGHTNOTELIGIBLEViewVISIBLEViewGONE = screenStateViewModelFlightListStateFLIGHTNOTELIGIBLE ? View.VISIBLE : View.GONE;
            screenStateViewModelFlightListStateEMPTYSTATEViewVISIBLEViewGONE = screenStateViewModelFlightListStateEMPTYSTATE ? View.VISIBLE : View.GONE;
            screenStateViewModelFlightListStateLOADINGViewVISIBLEViewGONE = screenStateViewModelFlightListStateLOADING ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // api target 1
            this.constraintLayout.setVisibility(screenStateViewModelFlightListStateAVAILABLEFLIGHTSViewVISIBLEViewGONE);
            // Included layouts are shown or hidden through their bindings' root views.
            this.flightNotEligible.getRoot().setVisibility(screenStateViewModelFlightListStateFLIGHTNOTELIGIBLEViewVISIBLEViewGONE);
            this.loadingLayout.setVisibility(screenStateViewModelFlightListStateLOADINGViewVISIBLEViewGONE);
            this.noEligibleFlights.getRoot().setVisibility(screenStateViewModelFlightListStateEMPTYSTATEViewVISIBLEViewGONE);
        }
        // 0x18 covers a new view model (0x8) or a full invalidation (0x10). The same view model
        // goes to the not-eligible child as its TripSelectorViewModel and to the empty-state child
        // as its criteria.
        if ((dirtyFlags & 0x18L) != 0) {
            // api target 1
            this.flightNotEligible.setTripSelectorViewModel(viewModel);
            this.noEligibleFlights.setCriteria(viewModel);
        }
        // The children run after their variables are set above, so they bind the new view model in
        // this same pass.
        executeBindingsOn(noEligibleFlights);
        executeBindingsOn(flightNotEligible);
    }
}
