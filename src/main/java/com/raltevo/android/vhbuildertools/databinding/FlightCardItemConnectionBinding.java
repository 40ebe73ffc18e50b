/*
 * Binds a FlightItem.LinkItem to a row made of a LinearLayout with a caption TextView and a title
 * TextView. setItem and invalidateAll record dirty bits under the instance lock and request a
 * rebind. executeBindings then takes those bits and reads the item's enabled flag, header and
 * body. It writes the formatted header to the caption, the body to the title and an alpha to the
 * root. A null item leaves the header and body null and the alpha at 1.0.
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
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.raltevo.android.vhbuildertools.flightcard3.FlightItem;
import com.raltevo.android.vhbuildertools.resources.R;

public class FlightCardItemConnectionBinding extends ItemDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Bit 0x1 marks a new item and bit 0x2 a full invalidation; the starting -1 is replaced by 0x2
     * when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView captionView;
    @NonNull
    private final TextView titleView;

    public FlightCardItemConnectionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills three slots: 0 is the root layout, 1 the caption and 2 the title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FlightCardItemConnectionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing observable is tracked, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.captionView = (TextView) bindings[1];
        this.captionView.setTag(null);
        this.titleView = (TextView) bindings[2];
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 45, the same id that setItem notifies, is accepted; any other id returns false.
        // A value that is not a LinkItem makes the cast throw ClassCastException.
        if (45 == variableId) {
            setItem((FlightItem.LinkItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable FlightItem.LinkItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags inside the lock means a setItem that arrives mid-pass
            // sets fresh bits and schedules another pass instead of being lost.
            mDirtyFlags = 0;
        }
        String formattedHeader = null;
        boolean itemIsEnabled = false;
        java.lang.String dataGetHeader = null;
        java.lang.String dataGetBody = null;
        float itemIsEnabledFloat06Float10 = 0f;
        FlightItem.LinkItem data = mItem;

        if ((dirtyFlags & 0x3L) != 0) {
            if (data != null) {
                itemIsEnabled = data.isEnabled();
                dataGetHeader = data.getHeader();
                dataGetBody = data.getBody();
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (itemIsEnabled) {
                    dirtyFlags |= 0x8L;
                }
                else {
                    dirtyFlags |= 0x4L;
                }
            }
            // dimmed while the item is enabled
            itemIsEnabledFloat06Float10 = itemIsEnabled ? 0.6f : 1.0f;
            // The header is the format argument of item_header_format, read from the caption's
            // resources; it is null when there is no item.
            formattedHeader = this.captionView.getResources().getString(R.string.item_header_format, dataGetHeader);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 11
            if (getBuildSdkInt() >= 11) {

                this.rootLayout.setAlpha(itemIsEnabledFloat06Float10);
            }
            // TextViewBindingAdapter.setText leaves the view alone when the new text equals the
            // current one.
            TextViewBindingAdapter.setText(this.captionView, formattedHeader);
            TextViewBindingAdapter.setText(this.titleView, dataGetBody);
        }
    }
}
