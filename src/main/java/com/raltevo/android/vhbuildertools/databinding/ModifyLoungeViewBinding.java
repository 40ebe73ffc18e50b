/*
 * Fills a lounge row's checkbox label, route text and price from one AncillaryItem. setItem, or
 * setVariable with id 45, stores the item and requests a rebind. executeBindings reads the item's
 * origin, destination and price text and builds two labels from string resources before writing
 * all three views. No fields are observed, so changes made inside an item already set show only
 * after setItem or invalidateAll is called again.
 */
package com.raltevo.android.vhbuildertools.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.raltevo.android.vhbuildertools.model.CodeNamePair;
import com.raltevo.android.vhbuildertools.ancillary.AncillaryItem;
import com.raltevo.android.vhbuildertools.res.R.string;
import com.google.android.material.checkbox.MaterialCheckBox;

/**
 * Shows an AncillaryItem in a lounge row as checkbox label, route text and price. Bit 1 means
 * item set and bit 2 means full rebind; mask 3 covers both.
 */
public class ModifyLoungeViewBinding extends LoungeModifyBinding {

    @Nullable
    private static final IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdsByIndex = null;

    private long dirtyFlags = -1L;

    @NonNull
    private final ConstraintLayout rootLayout;

    public ModifyLoungeViewBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the root ConstraintLayout, 1 and 2 are the route and price texts, and 3
        // is the checkbox, matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewIdsByIndex));
    }

    private ModifyLoungeViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The three row views go to the parent constructor in checkbox, route, price order.
        super(bindingComponent, root, 0,
                (MaterialCheckBox) bindings[3]
                , (TextView) bindings[1]
                , (TextView) bindings[2]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.loungeCheckBox.setTag(null);
        this.loungePorts.setTag(null);
        this.loungePrice.setTag(null);
        // Stores this binding on the root so it can be looked up from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 45 is the item variable; other ids return false, and a value of another type throws
        // ClassCastException on the cast.
        if (45 == variableId) {
            setItem((AncillaryItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Writes the inherited item field, sets bit 1, notifies property 45 and schedules
     * executeBindings.
     */
    public void setItem(@Nullable AncillaryItem item) {
        this.item = item;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock so a setItem racing the binding pass leaves its
            // bit for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AncillaryItem itemCurrent = this.item;

        java.lang.String currentName = null;
        java.lang.String loungePriceCurrentPriceLngName = null;
        java.lang.String portsName = null;
        if ((dirtyFlags & 0x3L) != 0) {
                java.lang.String arrivalName = null;
                java.lang.String departureName = null;

                // A null item, origin or destination leaves its names null, but they are still
                // passed to the format strings below. A null item also clears the price.
                if (itemCurrent != null) {
                    // read item.origin, item.destination and item.priceText
                    CodeNamePair arrivalNoun = itemCurrent.origin();
                    // The origin's name fills the lounges label and the first slot of d_to_d; the
                    // destination's name fills only the second slot.
                    CodeNamePair departureNoun = itemCurrent.destination();
                    // priceText is taken as is and becomes the price view's text without further
                    // formatting.
                    loungePriceCurrentPriceLngName = itemCurrent.priceText();
                    // read item.origin.name
                    if (arrivalNoun != null) arrivalName = arrivalNoun.getName();

                    // read item.destination.name
                    if (departureNoun != null) departureName = departureNoun.getName();
                }

            // read @string/lounges + arrivalName
            currentName = loungeCheckBox.getResources().getString(string.lounges, arrivalName);
            // read @string/d_to_d + arrivalName + departureName
            portsName = loungePorts.getResources().getString(string.d_to_d, arrivalName, departureName);
        }

        // Same mask as above, so views are written only after a setItem or a full rebind; for
        // example setItem gives flags 1, 1 & 3 = 1, and all three texts are set.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.loungeCheckBox, currentName);
            TextViewBindingAdapter.setText(this.loungePorts, portsName);
            TextViewBindingAdapter.setText(this.loungePrice, loungePriceCurrentPriceLngName);
        }
    }
}
