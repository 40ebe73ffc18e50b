/*
 * Binds a FareStructure into a fare card: brand, price, currency, route, via, offer end date,
 * ancillary icons and theme colours, plus an included cabin layout given the same fare.
 * setFareItem sets bit 2, invalidateAll sets bit 4 and also invalidates the included binding, and
 * a change reported by the included binding sets bit 1. executeBindings snapshots the bits and
 * derives every value from the fare in one pass. It writes the views when bit 2 or 4 is set, then
 * always runs the included binding's pending work.
 */
package com.raltevo.android.vhbuildertools.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.raltevo.android.vhbuildertools.res.R.id;
import com.raltevo.android.vhbuildertools.res.R.layout;
import com.raltevo.android.vhbuildertools.res.R.string;
import com.raltevo.android.vhbuildertools.fare.FareOverview;
import com.raltevo.android.vhbuildertools.fare.FarePair;
import com.raltevo.android.vhbuildertools.fare.FareStructure;

public class SpecialsCardStructureBinding extends FareCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final TextView mboundView10;
    @NonNull
    private final TextView mboundView11;
    @NonNull
    private final TextView mboundView12;
    @NonNull
    private final TextView mboundView13;
    private long mDirtyFlags = -1L;

    static {
        // Twenty slots in all: slot 0 is the root, 1 to 14 are the bound views cast in the
        // constructor, 15 holds the included cabin binding and 16 to 19 are the id-only layouts
        // below.
        sIncludes = new ViewDataBinding.IncludedLayouts(20);

        // Index 0 is the parent holding the include; 15 is where its binding lands in the bindings
        // array.
        sIncludes.setIncludes(0, new String[]{"specials_card_cabin"}, new int[]{15}, new int[]{layout.specials_card_cabin});

        sViewsWithIds = new SparseIntArray();
        // These layouts have ids but no bound values; they are collected so the parent constructor
        // can receive them.
        sViewsWithIds.put(id.cardPriceLayout, 16);
        sViewsWithIds.put(id.cardBodyLayout, 17);
        sViewsWithIds.put(id.priceLayout, 18);
        sViewsWithIds.put(id.cardDetailsLayout, 19);
    }

    public SpecialsCardStructureBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    private SpecialsCardStructureBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // One observed local field: the included CabinTypeBinding from slot 15 is field 0, which
        // onFieldChange relies on.
        super(bindingComponent, root, 1, (ImageView) bindings[2], (LinearLayout) bindings[17], (CabinTypeBinding) bindings[15], (LinearLayout) bindings[19], (TextView) bindings[14], (TextView) bindings[6], (LinearLayout) bindings[16], (TextView) bindings[7], (TextView) bindings[4], (TextView) bindings[5], (ImageView) bindings[3], (LinearLayout) bindings[18], (AppCompatTextView) bindings[9], (ImageView) bindings[1], (TextView) bindings[10]);
        bagAncillaryIcon.setTag(null);

        // Registers the included binding as a child so its changes come back through onFieldChange
        // with local id 0.
        setContainedBinding(cardCabinExpiry);
        cardEndDate.setTag(null);
        cardPriceFromCurrency.setTag(null);
        currencySign.setTag(null);
        fareBrandName.setTag(null);
        fareFromTv.setTag(null);
        ifeAncillaryIcon.setTag(null);
        mboundView0 = (ConstraintLayout) bindings[0];
        mboundView0.setTag(null);
        // View names do not follow slot numbers: mboundView10 to 12 come from slots 11 to 13 and
        // mboundView13 from slot 8.
        mboundView10 = (TextView) bindings[11];
        mboundView10.setTag(null);
        mboundView11 = (TextView) bindings[12];
        mboundView11.setTag(null);
        mboundView12 = (TextView) bindings[13];
        mboundView12.setTag(null);
        mboundView13 = (TextView) bindings[8];
        mboundView13.setTag(null);
        priceTag.setTag(null);
        seatAncillaryIcon.setTag(null);
        starSign.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts, since executeBindings always runs it
        // at the end.
        if (cardCabinExpiry.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 is the full-rebind bit; it is the only bit that makes executeBindings reset
            // the fareFromTv text from resources.
            mDirtyFlags = 4;
        }
        cardCabinExpiry.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0:
                return onCardCabinChanged((CabinTypeBinding) object, fieldId);
        }
        return false;
    }

    private boolean onCardCabinChanged(final CabinTypeBinding CardCabin, final int fieldId) {
        switch (fieldId) {
            // Field id 0 stands for any property of the included binding; it sets bit 1, which no
            // write mask below contains, but it still leaves work pending so a rebind reaches
            // executeBindingsOn for that binding.
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 1L;
                }
                return true;
        }
        return false;
    }

    @Override
    public void setFareItem(@Nullable final FareStructure fare) {
        // mFareItem is the inherited fare field read by executeBindings; 23 is its property id,
        // matching setVariable.
        mFareItem = fare;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable final LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        // Forwarding keeps the included binding on the same lifecycle owner as this one.
        cardCabinExpiry.setLifecycleOwner(owner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only id 23 is accepted; a value that is not a FareStructure throws ClassCastException on
        // the cast.
        if (23 == variableId) {
            setFareItem((FareStructure) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final FareStructure fareDeal = mFareItem;
        // fareItem changed or full rebind
        long fareDirtyFlags = dirtyFlags & 6L;
        // brandVisibility and stringPrice keep these defaults when the fare block is skipped or
        // the pair is null; 0 equals View.VISIBLE.
        int brandVisibility = 0;
        String stringPrice = null;
        Drawable drawableBaggageIcon = null;
        int intTheme;
        Drawable drawableIfeIcon;
        String stringFareTitle;
        int backgroundColor;
        String stringEndDate;
        String fareOrigin;
        String fareDestination;
        int fromCurrencyVisibility;
        Drawable drawableFareSeatIcon;
        String stringFromCurrency;
        int viaVisibility;
        String fareVia;
        String stringCurrency;
        if (fareDirtyFlags != 0) {
            FareOverview overview;
            FarePair farePair;
            // A null fare zeroes both colours and nulls every text and icon; a colour of 0 is
            // fully transparent when used as a text colour.
            if (fareDeal != null) {
                stringCurrency = fareDeal.getCurrency();
                intTheme = fareDeal.getColor();
                drawableIfeIcon = fareDeal.getIfeInclusion();
                stringFareTitle = fareDeal.getFareBrand();
                overview = fareDeal.getOverview();
                drawableBaggageIcon = fareDeal.getBagInclusion();
                drawableFareSeatIcon = fareDeal.getSeatInclusion();
                farePair = fareDeal.toSummary();
                backgroundColor = fareDeal.getBackgroundColor();
            } else {
                intTheme = 0;
                backgroundColor = 0;
                stringCurrency = null;
                drawableIfeIcon = null;
                stringFareTitle = null;
                overview = null;
                drawableBaggageIcon = null;
                drawableFareSeatIcon = null;
                farePair = null;
            }

            // Formatted even when the currency is null, so this text is rebuilt every time the
            // fare block runs.
            stringFromCurrency = cardPriceFromCurrency.getResources().getString(string.floating_availability_card_from_x, stringCurrency);
            // The brand title picks between two states: with a title the brand views and icons
            // show and the from-currency text is GONE; with null it is the reverse.
            boolean fareTitleMissing = stringFareTitle == null;
            if (fareDirtyFlags != 0) {
                dirtyFlags |= fareTitleMissing ? 272L : 136L;
            }

            // Route, via and end date come from the overview; a null overview leaves all four
            // null.
            if (overview != null) {
                fareVia = overview.getViaText();
                stringEndDate = overview.getOfferEndDateText();
                fareOrigin = overview.getOriginText();
                fareDestination = overview.getDestinationText();
            } else {
                fareVia = null;
                stringEndDate = null;
                fareOrigin = null;
                fareDestination = null;
            }
            // A null pair leaves stringPrice null from its declaration.
            if (farePair != null) {
                stringPrice = farePair.getPrice();
            }

            // the brand-related views and the "from" price swap visibility depending on the fare brand
            brandVisibility = fareTitleMissing ? View.GONE : View.VISIBLE;
            fromCurrencyVisibility = fareTitleMissing ? View.VISIBLE : View.GONE;
            boolean viaEmpty;
            // Only an empty via hides the via view: "" gives GONE, while a null via counts as not
            // empty and stays VISIBLE with null text.
            if (fareVia != null) {
                viaEmpty = fareVia.isEmpty();
            } else {
                viaEmpty = false;
            }
            if ((dirtyFlags & 6) != 0) {
                dirtyFlags |= viaEmpty ? 64L : 32L;
            }
            viaVisibility = viaEmpty ? View.GONE : View.VISIBLE;
        } else {
            // Reached only when neither bit 2 nor bit 4 is set; these defaults are never written
            // because the write block below tests the same bits.
            viaVisibility = 0;
            fromCurrencyVisibility = 0;
            intTheme = 0;
            backgroundColor = 0;
            stringCurrency = null;
            stringFromCurrency = null;
            stringEndDate = null;
            fareOrigin = null;
            fareVia = null;
            drawableIfeIcon = null;
            stringFareTitle = null;
            fareDestination = null;
            drawableFareSeatIcon = null;
        }

        // One intTheme colours every themed text, and brandVisibility shows or hides the brand
        // views and the three icons together.
        if ((dirtyFlags & 6) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.bagAncillaryIcon, drawableBaggageIcon);
            this.bagAncillaryIcon.setVisibility(brandVisibility);
            // The included cabin binding gets the whole fare, null included, and is bound at the
            // end by executeBindingsOn.
            this.cardCabinExpiry.setCabinType(fareDeal);
            TextViewBindingAdapter.setText(this.cardEndDate, stringEndDate);
            this.cardEndDate.setTextColor(intTheme);
            TextViewBindingAdapter.setText(this.cardPriceFromCurrency, stringFromCurrency);
            this.cardPriceFromCurrency.setVisibility(fromCurrencyVisibility);
            this.currencySign.setTextColor(intTheme);
            TextViewBindingAdapter.setText(this.fareBrandName, stringFareTitle);
            this.fareBrandName.setTextColor(intTheme);
            this.fareBrandName.setVisibility(brandVisibility);
            this.fareFromTv.setTextColor(intTheme);
            this.fareFromTv.setVisibility(brandVisibility);
            ImageViewBindingAdapter.setImageDrawable(this.ifeAncillaryIcon, drawableIfeIcon);
            this.ifeAncillaryIcon.setVisibility(brandVisibility);
            TextViewBindingAdapter.setText(this.mboundView10, fareOrigin);
            TextViewBindingAdapter.setText(this.mboundView11, fareDestination);
            TextViewBindingAdapter.setText(this.mboundView12, fareVia);
            this.mboundView12.setVisibility(viaVisibility);
            TextViewBindingAdapter.setText(this.mboundView13, stringCurrency);
            this.mboundView13.setTextColor(intTheme);
            this.mboundView13.setVisibility(brandVisibility);
            TextViewBindingAdapter.setText(this.priceTag, stringPrice);
            this.priceTag.setTextColor(intTheme);
            ImageViewBindingAdapter.setImageDrawable(this.seatAncillaryIcon, drawableFareSeatIcon);
            this.seatAncillaryIcon.setVisibility(brandVisibility);
            this.starSign.setTextColor(intTheme);
            // setBackgroundTintList needs API 21, so on older devices the brand name gets no tint;
            // a null fare gives colour 0.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.fareBrandName.setBackgroundTintList(Converters.convertColorToColorStateList(backgroundColor));
            }
        }
        // Only a full rebind resets this fixed label, so setFareItem alone leaves it untouched.
        if ((dirtyFlags & 4) != 0) {
            TextViewBindingAdapter.setText(this.fareFromTv, this.fareFromTv.getResources().getString(string.card_string_from));
        }
        // Runs the included binding's pending bindings on every pass, after this card's own views
        // are written.
        ViewDataBinding.executeBindingsOn(cardCabinExpiry);
    }
}
