/*
 * Binds a boarding-pass screen, filling port names, codes, times, flight date and code, view
 * visibility and accessibility text from three variables. These are a BoardingPass via
 * setFlightItem, a Flight via setBoardingPassItem and a BoardingPassViewModel via
 * setPassengerItem. Each setter records its value, sets one dirty bit (0x2, 0x4 or 0x8) under the
 * lock and requests a rebind. invalidateAll sets 0x10, and a change in the view model's loading
 * LiveData sets 0x1. executeBindings snapshots the bits and updates only the view groups whose
 * mask meets them. The save view's listener uses this object as handler, and onViewClicked passes
 * the view model's selected pass to the BoardingPass's save callback.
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
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.raltevo.android.vhbuildertools.boardingpass.BoardingPass;
import com.raltevo.android.vhbuildertools.boardingpass.BoardingPassViewModel;
import com.raltevo.android.vhbuildertools.boardingpass.Flight;
import com.raltevo.android.vhbuildertools.clicklistener.ClickListener;
import com.raltevo.android.vhbuildertools.Id;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.telmebex.vaapp.legacy.screens.boardingPass.HeightWrappingViewPager;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class ShareTripViewModel extends BoardingPassFragmentBinding implements ClickListener.ViewClickHandler {

    /**
     * There are no included layouts, so mapBindings only resolves tagged views and the ids below.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Views at slots 17 to 25 are found by id; they are passed to the base but are never re-tagged
     * or bound here.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout flightCardContainer;
    @NonNull
    private final FrameLayout flightDetailTimeBox;
    @NonNull
    private final FrameLayout flightStopsLayout;
    @NonNull
    private final TextView flightDetailSpecialTv;
    @NonNull
    private final LinearLayout flightDetailLayout;
    /**
     * Created once in the constructor, and attached to the save view only on full invalidation.
     */
    @Nullable
    private final View.OnClickListener callback;
    /**
     * Bits are 0x1 for the loading LiveData, 0x2 for flightItem, 0x4 for boardingPassItem, 0x8 for
     * passengerItem and 0x10 for full invalidation. It starts all set until the constructor's
     * invalidateAll.
     */
    private long dirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(Id.boarding_pass_app_bar, 17);
        sViewsWithIds.put(Id.boarding_pass_toolbar, 18);
        sViewsWithIds.put(Id.boarding_pass_barcode_layout, 19);
        sViewsWithIds.put(Id.boarding_pass_content, 20);
        sViewsWithIds.put(Id.secondary_info_row, 21);
        sViewsWithIds.put(Id.secondary_info_layout, 22);
        sViewsWithIds.put(Id.boarding_pass_header, 23);
        sViewsWithIds.put(Id.boarding_pass_pager, 24);
        sViewsWithIds.put(Id.boarding_pass_tabs, 25);
    }

    public ShareTripViewModel(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 slots: 0 is the root ConstraintLayout, 1 to 16 are tagged views and 17 to 25 are the
        // id-mapped ones.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, includes, sViewsWithIds));
    }

    private ShareTripViewModel(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 covers the single LiveData registered as id 0 in
        // executeBindings.
        super(bindingComponent, root, 1,
                (AppBarLayout) bindings[17],
                (ImageView) bindings[14],
                (LinearLayout) bindings[15],
                (LinearLayout) bindings[19],
                (TextView) bindings[7],
                (LinearLayout) bindings[20],
                (TextView) bindings[10],
                (LinearLayout) bindings[23],
                (HeightWrappingViewPager) bindings[24],
                (TabLayout) bindings[25],
                (TextView) bindings[12],
                (ConstraintLayout) bindings[0],
                (Toolbar) bindings[18],
                (TextView) bindings[6],
                (TextView) bindings[5],
                (LinearLayout) bindings[11],
                (LinearLayout) bindings[22],
                (LinearLayout) bindings[21],
                (TextView) bindings[3],
                (TextView) bindings[4],
                (TextView) bindings[2]
        );
        // Tagged views have their binding tags cleared once mapBindings has located them.
        this.boardingPassBarcodeGpaySave.setTag(null);
        this.boardingPassBarcodeGpaySpinner.setTag(null);
        this.boardingPassToTime.setTag(null);
        this.boardingPassesDate.setTag(null);
        this.boardingPassesFlightCode.setTag(null);
        this.boardingPassesLayout.setTag(null);
        this.destinationPortCode.setTag(null);
        this.destinationPortName.setTag(null);
        this.flightCode.setTag(null);
        this.flightCardContainer = (ConstraintLayout) bindings[1];
        this.flightCardContainer.setTag(null);
        this.flightDetailTimeBox = (FrameLayout) bindings[13];
        this.flightDetailTimeBox.setTag(null);
        this.flightStopsLayout = (FrameLayout) bindings[16];
        this.flightStopsLayout.setTag(null);
        this.flightDetailSpecialTv = (TextView) bindings[8];
        this.flightDetailSpecialTv.setTag(null);
        this.flightDetailLayout = (LinearLayout) bindings[9];
        this.flightDetailLayout.setTag(null);
        this.sourcePortCode.setTag(null);
        this.sourcePortFromTime.setTag(null);
        this.sourcePortName.setTag(null);
        setRootTag(root);
        // listeners
        this.callback = new ClickListener(this, 1);
        // This runs after callback is assigned, since the first executeBindings attaches it to the
        // save view.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // True only while some dirty bit remains; there are no child bindings to ask.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags with 0x10 alone. Every mask tested in executeBindings includes
            // 0x10, so each view group is rebound.
            dirtyFlags = 0x10L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the loading LiveData, is observed; the cast assumes it is a
        // MutableLiveData<Boolean>.
        switch (localFieldId) {
            case 0 :
                return this.onViewModelLoadingChange((MutableLiveData<Boolean>) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onViewModelLoadingChange(MutableLiveData<Boolean> ViewModelGPayLoading,
                                             int fieldId) {
        // fieldId 0 marks bit 0x1, which reruns only the loading-driven visibility group (mask
        // 0x19).
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    this.dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Ids match the ones each setter notifies. The names cross over: id 45 takes a
        // BoardingPass and id 25 takes a Flight. A wrong type throws at the cast.
        if (45 == variableId) {
            setFlightItem((BoardingPass) variable);
            return true;
        }
        if (25 == variableId) {
            setBoardingPassItem((Flight) variable);
            return true;
        }
        if (99 == variableId) {
            setPassengerItem((BoardingPassViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setFlightItem(@Nullable BoardingPass Item) {
        this.flightItem = Item;
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        // Observers of this binding see the change under id 45, the same id setVariable accepts
        // for this setter.
        this.notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    public void setBoardingPassItem(@Nullable Flight Flight) {
        this.boardingPassItem = Flight;
        synchronized (this) {
            this.dirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    public void setPassengerItem(@Nullable BoardingPassViewModel ViewModel) {
        this.passengerItem = ViewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x8L;
        }
        this.notifyPropertyChanged(99);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock; anything set during the pass raises new bits and
            // triggers another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        BoardingPass flightItem = this.flightItem;
        Flight boardingPassItem = this.boardingPassItem;
        BoardingPassViewModel passengerItem = this.passengerItem;
        // Defaults apply when an input is null: text fields get null and booleans false. So a
        // missing BoardingPass shows the time box, and a missing Flight hides the stops layout.
        String flightItemSourceFullName = null;
        String flightItemToTime = null;
        String flightItemToName = null;
        String flightItemSourceTime = null;
        String flightItemSourceCode = null;
        String flightItemToCode = null;
        String flightItemDisplayOffset = null;
        int flightDetailTimeBoxGone = 0;
        String localFlightDetailFlightList = null;
        String boardingPassItemFlightDate = null;
        String boardingPassItemFlightCode = null;
        String flightDateAndroidContentDescription = null;
        String localFlightCodeContainerAndroidContentDescription = null;
        int flightStopsLayoutGone = 0;
        int barcodeSaveImageViewGone = 0;
        int barcodeSpinnerViewGone = 0;

        // Mask 0x12 means flightItem changed or a full invalidation.
        if ((dirtyFlags & 0x12L) != 0) {
            boolean flightItemIsInfant = false;

            if (flightItem != null) {
                flightItemIsInfant = flightItem.getForInfant();
                flightItemSourceFullName = flightItem.getFromPortName();
                flightItemDisplayOffset = flightItem.getToDateOffset();
                flightItemSourceTime = flightItem.getFromTime();
                flightItemSourceCode = flightItem.getFromPortCode();
                flightItemToTime = flightItem.getToTime();
                flightItemToCode = flightItem.getToPortCode();
                flightItemToName = flightItem.getToPortName();
            }
            if ((dirtyFlags & 0x12L) != 0) {
                if (flightItemIsInfant) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }

            // Infant passes hide the time box; all others show it.
            flightDetailTimeBoxGone = flightItemIsInfant ? View.GONE : View.VISIBLE;
            // "Departs from <source> at <departure time> arrives in <destination> at <arrival time>"
            String flightStopTvAndroidFlightCardStopsTextFlightItemSourceFullName = ("Departs from ") + (flightItemSourceFullName);
            String flightStopTvAndroidFlightCardStopsTextFlightItemSourceFullNameCombineString = flightStopTvAndroidFlightCardStopsTextFlightItemSourceFullName + ("at ");
            String flightStopTvAndroidFlightCardStopsTextFlightItemSourceFullNameCombineStringFlightItemSourceTime = flightStopTvAndroidFlightCardStopsTextFlightItemSourceFullNameCombineString + flightItemSourceTime;
            String flightStopTvAndroidFlightCardStopsTextFlightItemSourceFullNameCombineStringFlightItemSourceTimeCombineString = flightStopTvAndroidFlightCardStopsTextFlightItemSourceFullNameCombineStringFlightItemSourceTime + ("arrives in ");
            String flightStopTvAndroidFlightCardStopsTextFlightItemSourceFullNameCombineStringFlightItemSourceTimeCombineStringFlightItemToName = flightStopTvAndroidFlightCardStopsTextFlightItemSourceFullNameCombineStringFlightItemSourceTimeCombineString + flightItemToName;
            String flightStopTvAndroidFlightCardStopsTextFlightItemSourceFullNameCombineStringFlightItemSourceTimeCombineStringFlightItemToNameCombineString = flightStopTvAndroidFlightCardStopsTextFlightItemSourceFullNameCombineStringFlightItemSourceTimeCombineStringFlightItemToName + ("at ");
            // The six pieces are joined in order to form the card container's content description.
            localFlightDetailFlightList = flightStopTvAndroidFlightCardStopsTextFlightItemSourceFullNameCombineStringFlightItemSourceTimeCombineStringFlightItemToNameCombineString + flightItemToTime;
        }
        // Mask 0x14 means boardingPassItem changed or a full invalidation.
        if ((dirtyFlags & 0x14L) != 0) {
            int boardingPassItemStopsCount = 0;
            List boardingPassItemFlightList = null;

            // Date, code characters, stop count and flight code are read together; with a null
            // Flight the count stays 0.
            if (boardingPassItem != null) {
                boardingPassItemFlightDate = boardingPassItem.getFlightDate();
                boardingPassItemFlightList = boardingPassItem.getFlightCodeChars();
                boardingPassItemStopsCount = boardingPassItem.getCount();
                boardingPassItemFlightCode = boardingPassItem.getFlightCode();
            }
            flightDateAndroidContentDescription = ("Date of departure") + (boardingPassItemFlightDate);
            // The code-character list is appended through its string form.
            localFlightCodeContainerAndroidContentDescription = ("Flight") + (boardingPassItemFlightList);

            // The stops layout shows only for more than one: a count of 2 gives VISIBLE, while 1,
            // 0 or a null Flight give GONE.
            boolean boardingPassItemStopsCountGt1 = boardingPassItemStopsCount > 1;
            if ((dirtyFlags & 0x14L) != 0) {
                if (boardingPassItemStopsCountGt1) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }

            flightStopsLayoutGone = boardingPassItemStopsCountGt1 ? View.VISIBLE : View.GONE;
        }
        // Mask 0x19 means a loading change, a new passengerItem or a full invalidation.
        if ((dirtyFlags & 0x19L) != 0) {
            MutableLiveData<Boolean> passengerItemViewModelGPayLoading = null;

            if (passengerItem != null) {
                passengerItemViewModelGPayLoading = passengerItem.getLoading();
            }
            // Local field 0 is re-registered on the current LiveData each pass, so a new view
            // model's loading value is observed; a null argument drops the registration.
            updateLiveDataRegistration(0, passengerItemViewModelGPayLoading);

            // safeUnbox turns a null LiveData or a null value into false, so the save view is
            // VISIBLE and the spinner is GONE.
            boolean passengerItemViewModelLoadingGetValue = ViewDataBinding.safeUnbox(
                    passengerItemViewModelGPayLoading != null ? passengerItemViewModelGPayLoading.getValue() : null);
            if ((dirtyFlags & 0x19L) != 0) {
                if (passengerItemViewModelLoadingGetValue) {
                    dirtyFlags |= 0x1040L;
                } else {
                    dirtyFlags |= 0x820L;
                }
            }

            // while loading, the save button is hidden and the spinner shown
            barcodeSaveImageViewGone = passengerItemViewModelLoadingGetValue ? View.GONE : View.VISIBLE;
            barcodeSpinnerViewGone = passengerItemViewModelLoadingGetValue ? View.VISIBLE : View.GONE;
        }
        // The listener is attached only under bit 0x10, so on the first pass and again after any
        // later invalidateAll.
        if ((dirtyFlags & 0x10L) != 0) {
            this.boardingPassBarcodeGpaySave.setOnClickListener(callback);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            this.boardingPassBarcodeGpaySave.setVisibility(barcodeSaveImageViewGone);
            this.boardingPassBarcodeGpaySpinner.setVisibility(barcodeSpinnerViewGone);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            TextViewBindingAdapter.setText(this.boardingPassToTime, flightItemToTime);
            TextViewBindingAdapter.setText(this.destinationPortCode, flightItemToCode);
            TextViewBindingAdapter.setText(this.destinationPortName, flightItemToName);
            this.flightDetailTimeBox.setVisibility(flightDetailTimeBoxGone);
            TextViewBindingAdapter.setText(this.flightDetailSpecialTv, flightItemDisplayOffset);
            TextViewBindingAdapter.setText(this.sourcePortCode, flightItemSourceCode);
            TextViewBindingAdapter.setText(this.sourcePortFromTime, flightItemSourceTime);
            TextViewBindingAdapter.setText(this.sourcePortName, flightItemSourceFullName);
            // Content descriptions are set only when the build SDK is at least 4.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.flightCardContainer.setContentDescription(localFlightDetailFlightList);
            }
        }
        // Date and code texts, the stops visibility and the two accessibility descriptions change
        // together under mask 0x14.
        if ((dirtyFlags & 0x14L) != 0) {
            TextViewBindingAdapter.setText(this.boardingPassesDate, boardingPassItemFlightDate);
            TextViewBindingAdapter.setText(this.boardingPassesFlightCode, boardingPassItemFlightCode);
            this.flightStopsLayout.setVisibility(flightStopsLayoutGone);
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.flightCode.setContentDescription(localFlightCodeContainerAndroidContentDescription);
                this.flightDetailLayout.setContentDescription(flightDateAndroidContentDescription);
            }
        }
    }

    @Override
    public final void onViewClicked(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        BoardingPass flightItem = this.flightItem;
        BoardingPassViewModel passengerItem = this.passengerItem;

        // Every link must be non-null: the BoardingPass, its save callback, the view model and its
        // selected-pass LiveData. If any is missing, the click does nothing. The callback receives
        // the LiveData's current value, which may be null, rather than flightItem itself.
        if (flightItem != null) {
            Function1<BoardingPass, Unit> flightItemOnSaveClick = flightItem.getOnGPayClicked();
            if (flightItemOnSaveClick != null && passengerItem != null) {
                LiveData<BoardingPass> passengerItemSelectedBoardingPass = passengerItem.getSelectedPass();
                if (passengerItemSelectedBoardingPass != null) {
                    flightItemOnSaveClick.invoke(passengerItemSelectedBoardingPass.getValue());
                }
            }
        }
    }
}
