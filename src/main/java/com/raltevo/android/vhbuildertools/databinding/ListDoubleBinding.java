/*
 * Binds a double item to a row that shows an optional icon, a title and a subtitle inside a
 * clickable constraint layout. setItem keeps the item in the inherited mDoubleItem field and
 * schedules a rebind. executeBindings reads the title, subtitle, icon, tint, callback and copyable
 * flag and writes them to the views. A row click goes through a ClickListener into onViewClicked,
 * which runs the callback of whichever item is current at that moment.
 */
package com.raltevo.android.vhbuildertools.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.raltevo.android.vhbuildertools.bindings.ViewUtilsKt;
import com.raltevo.android.vhbuildertools.clicklistener.ClickListener;
import com.raltevo.android.vhbuildertools.clicklistener.ClickListener.ViewClickHandler;
import com.raltevo.android.vhbuildertools.flightfilter.ListItem.DoubleItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class ListDoubleBinding extends DoubleLabelBaseBinding implements ViewClickHandler {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Built once in the constructor and attached to the root layout only during a full refresh, so
     * replacing the item never needs to re-attach it.
     */
    @Nullable
    private final View.OnClickListener clickListener;
    @NonNull
    private final ConstraintLayout layout;
    private long mDirtyFlags = -1L;

    public ListDoubleBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    private ListDoubleBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Slot 1 is the icon, slot 3 the subtitle and slot 2 the title; the parent constructor
        // expects them in that order.
        super(dataBindingComponent, view, 0, (ImageView) objArr[1], (TextView) objArr[3], (TextView) objArr[2]);
        this.doubleImage.setTag(null);
        this.doubleSubtitle.setTag(null);
        this.doubleTitle.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[0];
        this.layout = constraintLayout;
        constraintLayout.setTag(null);
        setRootTag(view);
        this.clickListener = new ClickListener(this, 1);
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
        if (45 != i) {
            return false;
        }
        setItem((DoubleItem) obj);
        return true;
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    public void setItem(@Nullable DoubleItem doubleItem) {
        this.mDoubleItem = doubleItem;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    public final void onViewClicked(int i, View view) {
        // Reads the item at click time rather than at bind time, so a click right after setItem
        // already uses the new item's callback. A null item or a null callback makes the click do
        // nothing.
        DoubleItem doubleItem = this.mDoubleItem;
        if (doubleItem != null) {
            Function0<Unit> callback = doubleItem.getCallback();
            if (callback != null) {
                callback.invoke();
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        DoubleItem doubleItem = this.mDoubleItem;
        long itemDirty = dirtyFlags & 3L;
        Integer tint = null;
        Function0<Unit> callback = null;
        int tintColor = 0;
        String subtitle;
        Drawable icon;
        boolean copyable;
        String title;
        boolean noTint;
        int iconVisibility;
        boolean clickable;
        // Derived values: clickable is true only when a callback exists, and the icon is shown
        // only when it is non-null. For example, an item with an icon but no tint gives VISIBLE
        // and noTint true.
        if (itemDirty != 0) {
            if (doubleItem != null) {
                copyable = doubleItem.isCopyable();
                title = doubleItem.getTitle();
                callback = doubleItem.getCallback();
                subtitle = doubleItem.getSubtitle();
                icon = doubleItem.getIcon();
                tint = doubleItem.getTint();
            } else {
                tint = null;
                title = null;
                subtitle = null;
                icon = null;
                copyable = false;
            }
            clickable = callback != null;
            boolean hasIcon = icon != null;
            noTint = tint == null;
            if (itemDirty != 0) {
                dirtyFlags |= hasIcon ? 8L : 4L;
            }
            if ((dirtyFlags & 3L) != 0) {
                dirtyFlags |= noTint ? 32L : 16L;
            }
            // A null icon gives GONE, so the image view takes no layout space.
            iconVisibility = hasIcon ? View.VISIBLE : View.GONE;
        } else {
            title = null;
            subtitle = null;
            icon = null;
            clickable = false;
            iconVisibility = 0;
            copyable = false;
            noTint = false;
        }
        // The extra bits set above lie outside mask 3, so bindDirty equals itemDirty, and the view
        // writes below happen when the item changed or a full refresh is pending.
        long bindDirty = dirtyFlags & 3L;
        if (bindDirty != 0) {
            // Without a tint the icon is tinted transparent
            tintColor = noTint ? getColorFromResource(this.doubleImage, android.R.color.transparent) : tint.intValue();
        }
        if (bindDirty != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.doubleImage, icon);
            this.doubleImage.setVisibility(iconVisibility);
            TextViewBindingAdapter.setText(this.doubleSubtitle, subtitle);
            TextViewBindingAdapter.setText(this.doubleTitle, title);
            // Gives the row a clickable background only when a callback exists; the listener
            // itself stays attached either way.
            ViewUtilsKt.setClickableBackground(this.layout, clickable);
            // The tint call and the selectable-text call are each guarded by the build SDK level
            // at which that framework method first exists.
            if (getBuildSdkInt() >= 21) {
                this.doubleImage.setImageTintList(Converters.convertColorToColorStateList(tintColor));
            }
            if (getBuildSdkInt() >= 11) {
                this.doubleTitle.setTextIsSelectable(copyable);
            }
        }
        // Bit 2 is set only by invalidateAll, so the listener is attached on the first pass and on
        // later full refreshes.
        if ((dirtyFlags & 2L) != 0) {
            this.layout.setOnClickListener(this.clickListener);
        }
    }
}
