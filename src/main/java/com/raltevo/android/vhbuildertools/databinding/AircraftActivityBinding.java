/*
 * Binds a drawable to the header image of a layout whose app bar, root layout and toolbar are
 * passed to the parent binding class. setImage stores the drawable in the inherited
 * toolbarBackground field, sets dirty bit 1 and schedules a rebind. executeBindings later writes
 * the stored drawable into the image view. Bit 2 marks a full refresh, and both bits are read and
 * cleared under the object's lock.
 */
package com.raltevo.android.vhbuildertools.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;

import com.raltevo.android.vhbuildertools.resources.R;
import com.google.android.material.appbar.AppBarLayout;

public class AircraftActivityBinding extends ReservationBaseBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ImageView imageView;
    /**
     * Starts as -1 so every bit reads as set, making hasPendingBindings true even before the
     * constructor's invalidateAll narrows the flags to 2.
     */
    private long mDirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.appBarLayout, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
    }

    public AircraftActivityBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // mapBindings fills a four-slot array: the app bar and toolbar land in slots 2 and 3 by
        // their ids, slot 0 holds the root layout and slot 1 the image view.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    private AircraftActivityBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, 0, (AppBarLayout) objArr[2], (LinearLayout) objArr[0], (Toolbar) objArr[3]);
        ImageView imageView2 = (ImageView) objArr[1];
        this.imageView = imageView2;
        imageView2.setTag(null);
        this.reservationContainer.setTag(null);
        setRootTag(view);
        // Makes the first pass apply whatever drawable is current, null included, even if setImage
        // is never called.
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
        // Only variable id 32 is handled here; false tells the caller the id is not one this
        // layout binds.
        if (32 != i) {
            return false;
        }
        setImage((Drawable) obj);
        return true;
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    public void setImage(@Nullable Drawable drawable) {
        this.toolbarBackground = drawable;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Drawable drawable = this.toolbarBackground;
        // Mask 3 covers both bits. After setImage the flags are 1 and after invalidateAll they are
        // 2; 1 & 3 and 2 & 3 are both nonzero, so either way the drawable is applied, and a null
        // drawable clears the image.
        if ((dirtyFlags & 3L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.imageView, drawable);
        }
    }
}
