/*
 * Binds one ListItem.SingleItem into a row made of a root LinearLayout, a title TextView and an
 * icon ImageView. setItem, or setVariable with id 45, stores the item, sets bit 1 and requests a
 * rebind. executeBindings then takes and clears the flags under the lock and copies the item's
 * title and icon into the two views. There are no observed fields, so only the setter and
 * invalidateAll trigger work.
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
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.raltevo.android.vhbuildertools.flightfilter.ListItem;

public class ListItemBinding extends FlightInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    @Nullable
    private static final SparseIntArray includedViews = null;

    @NonNull
    private final LinearLayout itemLayout;

    /**
     * Bit 1 is the item and bit 2 a full rebind. The field starts as all ones until the
     * constructor's invalidateAll sets it to 2.
     */
    private long dirtyFlags = -1L;

    @NonNull
    private final TextView titleView;

    @NonNull
    private final ImageView iconView;

    public ListItemBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 3, includedLayouts, includedViews));
    }

    public void setItem(@Nullable ListItem.SingleItem singleItem) {
        // Stores the item in the inherited mItem field, which executeBindings reads.
        this.mItem = singleItem;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ListItem.SingleItem singleItem = this.mItem;
        // Mask 3 covers an item change or a full rebind, and either one writes both views.
        long itemChanged = dirty & 3L;
        String title;
        Drawable icon;
        // A null item still passes the mask, so the icon and title are cleared to null rather than
        // keeping the previous row's values.
        if (itemChanged != 0L && singleItem != null) {
            title = singleItem.getTitle();
            icon = singleItem.getIcon();
        } else {
            title = null;
            icon = null;
        }
        if (itemChanged != 0L) {
            ImageViewBindingAdapter.setImageDrawable(this.iconView, icon);
            TextViewBindingAdapter.setText(this.titleView, title);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, yet bit 2 alone still passes the mask of 3, so both views
            // are rebound.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        // The constructor registers no observed fields, so there is nothing to react to here.
        return false;
    }

    @Override
    public boolean setVariable(int i, @Nullable Object obj) {
        // Only id 45 is recognised; any other id returns false, telling the caller the value was
        // not applied.
        if (45 != i) {
            return false;
        }
        setItem((ListItem.SingleItem) obj);
        return true;
    }

    private ListItemBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // The 0 passed to super is the observed field count. The views are then read from the
        // mapped array: 0 is the layout, 1 the title and 2 the icon.
        super(dataBindingComponent, view, 0);
        this.iconView = (ImageView) objArr[2];
        this.iconView.setTag(null);
        LinearLayout linearLayout = (LinearLayout) objArr[0];
        this.itemLayout = linearLayout;
        linearLayout.setTag(null);
        TextView textView = (TextView) objArr[1];
        this.titleView = textView;
        textView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
