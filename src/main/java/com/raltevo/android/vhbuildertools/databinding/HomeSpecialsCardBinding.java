/*
 * Keeps three dirty bits: 0x1 when the included fare card reports a change, 0x2 when setFare
 * stores a new FareStructure, and 0x4 on invalidateAll. executeBindings snapshots and clears these
 * bits, then reads the fare's click listener and the sale type from its overview. It pushes the
 * fare into both included bindings and sets the container's click listener and the label's text
 * and visibility. Finally it runs the two included bindings, so they pick up the new fare in the
 * same pass.
 */
package com.raltevo.android.vhbuildertools.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.raltevo.android.vhbuildertools.app.R;

/**
 * Binds a FareStructure, held in mCardButtonModel, onto a specials card: an included media holder,
 * an included fare card structure, a clickable container and a sale type label.
 */
public class HomeSpecialsCardBinding extends CardButtonBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are six binding slots: 0 is the frame, 1 the container, 2 the sale type text, 3
        // the media holder and 4 the fare card (both included under slot 1), and 5 the card label.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1
                , new String[] {"specials_card_media_holder", "specials_card_structure"}
                , new int[] {3, 4}
                , new int[] {R.layout.specials_card_media_holder, R.layout.specials_card_structure});
        sViewsWithIds = new SparseIntArray();
        // The label is found by id and handed to the superclass through slot 5.
        sViewsWithIds.put(R.id.specials_card_label, 5);
    }

    // views
    @NonNull
    private final android.widget.FrameLayout frame;
    @NonNull
    private final android.widget.LinearLayout linearContainer;
    @Nullable
    private final com.raltevo.android.vhbuildertools.databinding.CardMediaHolderBinding mediaHolder;
    @NonNull
    private final android.widget.TextView fareText;

    /**
     * Every bit is set until the constructor's invalidateAll replaces the value with 0x4.
     */
    private long mDirtyFlags = -1L;

    public HomeSpecialsCardBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private HomeSpecialsCardBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // A field count of 1 covers only the fare card, observed as local field 0; the media
        // holder is contained but not observed.
        super(bindingComponent, root, 1
                , (android.widget.TextView) bindings[5]
                , (com.raltevo.android.vhbuildertools.databinding.FareCardBinding) bindings[4]
        );
        // The fare card is registered as contained right after super, because the superclass
        // assigns cardStructure there; the media holder is registered once its own field is set.
        setContainedBinding(this.cardStructure);
        this.frame = (android.widget.FrameLayout) bindings[0];
        this.frame.setTag(null);
        this.linearContainer = (android.widget.LinearLayout) bindings[1];
        this.linearContainer.setTag(null);
        this.mediaHolder = (com.raltevo.android.vhbuildertools.databinding.CardMediaHolderBinding) bindings[3];
        setContainedBinding(this.mediaHolder);
        this.fareText = (android.widget.TextView) bindings[2];
        this.fareText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears under the lock, so a setFare during the pass keeps its bit for the
        // next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.raltevo.android.vhbuildertools.fare.FareStructure cardButtonModelFare = mCardButtonModel;
        android.view.View.OnClickListener cardButtonModelFareOnClick = null;
        com.raltevo.android.vhbuildertools.fare.FareOverview cardButtonModelFareOverview = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxCardButtonModelFareOverviewSaleTypeEmpty = false;
        java.lang.String cardButtonModelFareOverviewSaleType = null;
        int androidxDatabindingViewDataBindingSafeUnboxCardButtonModelFareOverviewSaleTypeEmptyViewGONEViewVISIBLE = 0;

        // Bit 0x2 or 0x4 triggers reading the fare; a null fare or null overview leaves the
        // listener and the sale type null.
        if ((dirtyFlags & 0x6L) != 0) {

                if (cardButtonModelFare != null) {
                    // read cardButtonModel.fare.onClick
                    cardButtonModelFareOnClick = cardButtonModelFare.getOnClick();
                    // read cardButtonModel.fare.overview
                    cardButtonModelFareOverview = cardButtonModelFare.getOverview();
                }


                if (cardButtonModelFareOverview != null) {
                    // read cardButtonModel.fare.overview.saleType
                    cardButtonModelFareOverviewSaleType = cardButtonModelFareOverview.getSaleType();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(cardButtonModel.fare.overview.saleType.empty)
                androidxDatabindingViewDataBindingSafeUnboxCardButtonModelFareOverviewSaleTypeEmpty = ViewDataBinding.safeUnbox(cardButtonModelFareOverviewSaleType != null ? cardButtonModelFareOverviewSaleType.isEmpty() : null);
                // Example: a sale type of "" is empty, so the label is GONE, while "Flash" makes
                // it VISIBLE; a null sale type gives a null isEmpty, safeUnbox turns that into
                // false, and the label stays VISIBLE with null text.
                if(androidxDatabindingViewDataBindingSafeUnboxCardButtonModelFareOverviewSaleTypeEmpty) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(cardButtonModel.fare.overview.saleType.empty) ? View.GONE : View.VISIBLE
                    androidxDatabindingViewDataBindingSafeUnboxCardButtonModelFareOverviewSaleTypeEmptyViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxCardButtonModelFareOverviewSaleTypeEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // A null fare is passed unchanged to both included bindings.
            this.cardStructure.setFareItem(cardButtonModelFare);
            // With a null fare the listener is null, which replaces any earlier listener on the
            // container.
            this.linearContainer.setOnClickListener(cardButtonModelFareOnClick);
            this.mediaHolder.setViewModel(cardButtonModelFare);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fareText, cardButtonModelFareOverviewSaleType);
            this.fareText.setVisibility(androidxDatabindingViewDataBindingSafeUnboxCardButtonModelFareOverviewSaleTypeEmptyViewGONEViewVISIBLE);
        }
        // The included bindings run after their variables were set above, the media holder first
        // and then the fare card.
        ViewDataBinding.executeBindingsOn(mediaHolder);
        ViewDataBinding.executeBindingsOn(cardStructure);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included binding also counts as pending here.
        if (mediaHolder.hasPendingBindings()) {
            return true;
        }
        if (cardStructure.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The assignment drops bits 0x1 and 0x2; 0x4 alone still passes the 0x6 test.
            mDirtyFlags = 0x4L;
        }
        // Both included bindings are invalidated too, so a full rebind also refreshes them.
        mediaHolder.invalidateAll();
        cardStructure.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the fare card; the media holder never reaches this switch.
                return onCardStructureChanged((com.raltevo.android.vhbuildertools.databinding.FareCardBinding) object, fieldId);
        }
        return false;
    }
    private boolean onCardStructureChanged(com.raltevo.android.vhbuildertools.databinding.FareCardBinding CardStructure, int fieldId) {
        switch (fieldId) {
            // Only field id 0 marks bit 0x1 and returns true; other ids return false.
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 23 routes to setFare; other ids return false.
        if (23 == variableId) {
            setFare((com.raltevo.android.vhbuildertools.fare.FareStructure) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

        public void setFare(@Nullable com.raltevo.android.vhbuildertools.fare.FareStructure Fare) {
            // Stored in the superclass field that executeBindings reads, and written before the
            // bit is set, so a pass that sees 0x2 also sees the new fare.
            this.mCardButtonModel = Fare;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(23);
            super.requestRebind();
        }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is passed on to both included bindings.
        mediaHolder.setLifecycleOwner(lifecycleOwner);
        cardStructure.setLifecycleOwner(lifecycleOwner);
    }
}
