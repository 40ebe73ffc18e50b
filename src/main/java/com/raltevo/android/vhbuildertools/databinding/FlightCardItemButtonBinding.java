/*
 * Binds one option item to a single card button that is also the layout's root. setItem stores the
 * item in the inherited mModel field, sets dirty bit 1 and schedules a rebind. executeBindings
 * then copies the item's click listener, label, text color and background options onto the button
 * in one pass. Bit 2 marks a full refresh from invalidateAll, which the constructor calls so the
 * button is bound once at creation.
 */
package com.raltevo.android.vhbuildertools.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.raltevo.android.vhbuildertools.bindings.ViewUtilsKt;
import com.raltevo.android.vhbuildertools.flightcard3.FlightItem.OptionItem;
import com.telmebex.vaapp.legacy.common.views.CardButton;

import kotlin.Pair;

public class FlightCardItemButtonBinding extends SeatRequestBaseBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final CardButton cardButton;
    private long mDirtyFlags = -1L;

    public FlightCardItemButtonBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // One slot is enough because the only bound view is the root, which ends up at index 0.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 1, sIncludes, sViewsWithIds));
    }

    private FlightCardItemButtonBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, 0);
        CardButton cardButton = (CardButton) objArr[0];
        this.cardButton = cardButton;
        cardButton.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int i, @Nullable Object obj) {
        // Id 45 is the sole variable here; any other id returns false so the caller knows it was
        // not handled.
        if (45 != i) {
            return false;
        }
        setItem((OptionItem) obj);
        return true;
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    public void setItem(@Nullable OptionItem optionItem) {
        this.mModel = optionItem;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        OptionItem optionItem = this.mModel;
        long itemDirty = dirtyFlags & 3L;
        View.OnClickListener clickListener;
        int textColor;
        String text;
        Pair<Boolean, Pair<Integer, Boolean>> backgroundAttributes;
        // A null item, or no dirty bit, falls back to defaults: no listener, null text, color 0
        // and null background attributes.
        if (itemDirty != 0 && optionItem != null) {
            clickListener = optionItem.getClickListener();
            textColor = optionItem.getTextColor();
            text = optionItem.getLabel();
            backgroundAttributes = optionItem.getOptions();
        } else {
            clickListener = null;
            textColor = 0;
            text = null;
            backgroundAttributes = null;
        }
        // When dirty, all four properties are written together, so a null item clears the previous
        // listener and label, and a text color of 0 is the fully transparent color int.
        if (itemDirty != 0) {
            this.cardButton.setOnClickListener(clickListener);
            TextViewBindingAdapter.setText(this.cardButton, text);
            this.cardButton.setTextColor(textColor);
            ViewUtilsKt.setButtonBackgroundAttributes(this.cardButton, backgroundAttributes);
        }
    }
}
