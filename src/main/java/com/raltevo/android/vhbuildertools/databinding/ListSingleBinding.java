/*
 * Binds one list row from a SingleItem: title text, an optional tinted icon, selectable text when
 * the item is copyable, and a row click that runs the item's callback. setItem stores the item and
 * sets a dirty bit. executeBindings copies and clears the bits under a lock and rewrites the views
 * when the item bit or the initial bit is set. The click listener is created once in the
 * constructor and attached only on the initial pass. On a click it reads the current item, so
 * later setItem calls change what a click does without reattaching the listener.
 */
package com.raltevo.android.vhbuildertools.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.raltevo.android.vhbuildertools.flightfilter.ListItem.SingleItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class ListSingleBinding extends FlightInfoBinding implements com.raltevo.android.vhbuildertools.clicklistener.ClickListener.ViewClickHandler {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Both maps are null, so mapBindings fills slots 0 to 2 from layout tags alone.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.ImageView iconView;
    @NonNull
    private final android.widget.TextView labelView;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback36;

    public ListSingleBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ListSingleBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.iconView = (android.widget.ImageView) bindings[1];
        this.iconView.setTag(null);
        this.labelView = (android.widget.TextView) bindings[2];
        this.labelView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback36 = new com.raltevo.android.vhbuildertools.clicklistener.ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the initial bit, and it alone gates attaching the click listener.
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
        // Only variable id 45 is accepted; other ids return false.
        if (45 == variableId) {
            setItem((com.raltevo.android.vhbuildertools.flightfilter.ListItem.SingleItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.raltevo.android.vhbuildertools.flightfilter.ListItem.SingleItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // 0x1 is the item bit; with 0x2 it forms the 0x3 mask that executeBindings tests.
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
            // Copying and clearing under the lock keeps a concurrent setItem from being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SingleItem Item = this.mItem;
        boolean itemCallbackNotNull = false;
        Drawable itemIcon = null;
        java.lang.String itemTitle = null;
        java.lang.Integer itemTint = null;
        Function0<Unit> itemCallback = null;
        int iconTintColor = 0;
        boolean itemCopyable = false;
        int iconViewVisibility = 0;
        boolean itemTintIsNull = false;

        if ((dirtyFlags & 0x3L) != 0) {
            // With a null item, the title and icon are cleared, the icon is hidden, the tint falls
            // back to transparent, and setClickableBackground receives false.
            if (Item != null) {
                // item.copyable
                itemCopyable = Item.isCopyable();
                // item.title
                itemTitle = Item.getTitle();
                // item.callback
                itemCallback = Item.getCallback();
                // item.icon
                itemIcon = Item.getIcon();
                // item.tint
                itemTint = Item.getTint();
            }

            itemCallbackNotNull = (itemCallback) != null;
            boolean itemIconNotNull = (itemIcon) != null;
            itemTintIsNull = (itemTint) == null;
            if ((dirtyFlags & 0x3L) != 0) {
                if (itemIconNotNull) {
                    dirtyFlags |= 0x8L;
                }
                else {
                    dirtyFlags |= 0x4L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (itemTintIsNull) {
                    dirtyFlags |= 0x20L;
                }
                else {
                    dirtyFlags |= 0x10L;
                }
            }
            // A null icon gives GONE, so the row shows only the title.
            iconViewVisibility = itemIconNotNull ? View.VISIBLE : View.GONE;
        }
        // itemTint is unboxed only in the non-null branch, so a null tint never reaches intValue.
        if ((dirtyFlags & 0x3L) != 0) {
            // without a tint the icon falls back to a transparent tint
            iconTintColor = itemTintIsNull ? getColorFromResource(this.iconView, android.R.color.transparent) : itemTint.intValue();
        }
        // Only the initial pass attaches the listener. setItem alone sets 0x1, and 0x1 & 0x2 is
        // zero, so the same listener stays attached.
        if ((dirtyFlags & 0x2L) != 0) {
            // api target 1

            this.rootLayout.setOnClickListener(this.mCallback36);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The background reflects whether a callback exists, while the listener stays attached
            // either way; a click with no callback does nothing in onViewClicked.
            com.raltevo.android.vhbuildertools.bindings.ViewUtilsKt.setClickableBackground(this.rootLayout, itemCallbackNotNull);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.iconView, itemIcon);
            this.iconView.setVisibility(iconViewVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelView, itemTitle);
            // setImageTintList exists only from API 21, so older devices keep the icon untinted.
            if (getBuildSdkInt() >= 21) {
                this.iconView.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(iconTintColor));
            }
            // api target 11
            if (getBuildSdkInt() >= 11) {

                // Copyable items let the user select the title text.
                this.labelView.setTextIsSelectable(itemCopyable);
            }
        }
    }

    @Override
    public final void onViewClicked(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        SingleItem item = this.mItem;

        // The item is read at click time, so the callback from the latest setItem runs. A null
        // item or a null callback makes the click a no-op, and the callback's return value is
        // discarded.
        if (item != null) {
            Function0<Unit> itemCallback = item.getCallback();

            if (itemCallback != null) {
                // read item.callback.invoke()
                kotlin.Unit itemCallbackInvoke = itemCallback.invoke();
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
        flag 2 (0x4L): item.icon != null ? View.VISIBLE : View.GONE
        flag 3 (0x8L): item.icon != null ? View.VISIBLE : View.GONE
        flag 4 (0x10L): item.tint == null ? @android:color/transparent : item.tint
        flag 5 (0x20L): item.tint == null ? @android:color/transparent : item.tint
    flag mapping end*/
}
