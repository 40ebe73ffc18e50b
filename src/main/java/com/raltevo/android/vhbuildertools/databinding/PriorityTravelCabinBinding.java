/*
 * Binds a flight's ViewState to a cabin availability row. setVariable routes id 45 to setItem,
 * which stores the state, sets dirty bit 1 and requests a rebind. executeBindings snapshots and
 * clears the flags under the lock, then reads a colour and three strings from the state. It
 * applies them to the available text, the track background, the subtitle text, the plane icon tint
 * and the container's content description. Bit 2, set by invalidateAll at construction, forces a
 * first pass even before any item arrives.
 */
package com.raltevo.android.vhbuildertools.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.raltevo.android.vhbuildertools.viewmodel.FlightViewModel.ViewState;

public class PriorityTravelCabinBinding extends InventoryCabinBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    private long mDirtyFlags;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final LinearLayout mboundView4;

    public PriorityTravelCabinBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root at slot 0 and five child views. There is no id table, so the
        // children are found by their binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private PriorityTravelCabinBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives the available text from slot 5, the track view from slot 3 and
        // the plane image from slot 4.
        super(bindingComponent, root, 0,
                (android.widget.TextView) bindings[5],
                (android.view.View) bindings[3],
                (android.widget.ImageView) bindings[4]);
        this.mDirtyFlags = -1L;
        this.inventoryCabinAvailableText.setTag(null);
        this.inventoryCabinAvailableTrack.setTag(null);
        this.inventoryCabinPlane.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[1];
        this.mboundView2.setTag(null);
        this.mboundView4 = (LinearLayout) bindings[2];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 means a full rebind. setItem adds bit 1, and both fall inside the mask 3 that
            // executeBindings checks.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (45 == variableId) {
            // Passing anything that is neither a ViewState nor null throws ClassCastException.
            setItem((ViewState) variable);
        } else {
            return false;
        }
        return true;
    }

    public void setItem(@Nullable ViewState Item) {
        this.item = Item;
        synchronized (this) {
            // Set under the same lock that executeBindings takes when it snapshots and clears the
            // flags.
            this.mDirtyFlags |= 1L;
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
        String priorityTravelCabinPluJagAvailableText = null;
        long dirtyFlags;
        synchronized (this) {
            // Copy, then clear. A setItem after this point sets bit 1 again and requests its own
            // pass, rather than being wiped by this one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ViewState Item = this.item;
        int colorVariable = 0;
        String description = null;
        String subtitleString = null;
        // getIconColor supplies the colour, getSubtitle the text of mboundView2, getDescription
        // the content description and getLabel the available text.
        if ((dirtyFlags & 3L) != 0L) {
            // With a null item every value stays at its default. The texts are cleared to null,
            // and colour 0, a fully transparent ARGB value, goes to the text colour, the
            // background and the tint.
            if (Item != null) {
                colorVariable = Item.getIconColor();
                description = Item.getDescription();
                subtitleString = Item.getSubtitle();
                priorityTravelCabinPluJagAvailableText = Item.getLabel();
            }

        }
        // Runs for bit 1 or bit 2. For example, flags of 2 after construction give 2 & 3 = 2, so
        // the views are written once even with no item.
        if ((dirtyFlags & 3L) != 0L) {
            TextViewBindingAdapter.setText(this.inventoryCabinAvailableText, priorityTravelCabinPluJagAvailableText);
            this.inventoryCabinAvailableText.setTextColor(colorVariable);
            ViewBindingAdapter.setBackground(this.inventoryCabinAvailableTrack, Converters.convertColorToDrawable(colorVariable));
            TextViewBindingAdapter.setText(this.mboundView2, subtitleString);
            // setImageTintList exists only from API 21, so on older builds the plane icon keeps
            // its own colour.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                // api target 21
                this.inventoryCabinPlane.setImageTintList(Converters.convertColorToColorStateList(colorVariable));
            }
            // The content description goes on the LinearLayout held as mboundView4, which was
            // taken from slot 2.
            if (getBuildSdkInt() >= 4) {
                this.mboundView4.setContentDescription(description);
            }
        }
    }

}
