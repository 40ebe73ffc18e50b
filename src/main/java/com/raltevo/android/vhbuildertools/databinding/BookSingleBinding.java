/*
 * Binds a BookSingleItem to a card showing an icon and a title, and sends card clicks back to the
 * item's callback. State lives in the inherited viewState and in the dirty-flag word. setItem
 * stores the item and sets bit 0x1, and invalidateAll sets bit 0x2. executeBindings takes both
 * bits and updates only the view properties they affect. The click listener is created once in the
 * constructor and attached on a full rebind, and onViewClicked reads whatever item is current at
 * the moment of the tap.
 */
package com.raltevo.android.vhbuildertools.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.raltevo.android.vhbuildertools.bookingitems.BookSingleItem;
import com.raltevo.android.vhbuildertools.clicklistener.ClickListener;
import com.google.android.material.card.MaterialCardView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class BookSingleBinding extends ViewStateBinding implements ClickListener.ViewClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdMap = null;
    @Nullable
    private final View.OnClickListener clickListener;

    @NonNull
    private final MaterialCardView cardView;
    @NonNull
    private final ImageView iconView;
    @NonNull
    private final TextView titleView;
    /**
     * Starts as all ones, so hasPendingBindings reports work even before the constructor's
     * invalidateAll runs. Bit 0x1 marks a new item and bit 0x2 a full rebind.
     */
    private long mDirtyFlags = -1L;

    public BookSingleBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views are mapped: the root card at index 0, then the icon at 1 and the title at 2.
        // No id map or included layouts are involved.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, viewIdMap));
    }

    /**
     * This constructor maps objects instead of primitives so we need to avoid having a constructor
     * with the same type erasure as it is used to inflate the layout
     */
    private BookSingleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.cardView = (MaterialCardView) bindings[0];
        // Clears the binding tag that mapBindings used to locate each view.
        this.cardView.setTag(null);
        this.iconView = (ImageView) bindings[1];
        this.iconView.setTag(null);
        this.titleView = (TextView) bindings[2];
        this.titleView.setTag(null);
        setRootTag(root);
        // The listener forwards clicks to onViewClicked with source id 1. This class has only one
        // click handler, so onViewClicked never examines sourceId.
        this.clickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. Value 2 sets only the full-rebind bit, which is the only
            // bit that attaches the click listener; the 0x3 mask in executeBindings also refreshes
            // the item's views from this bit alone.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 45 is accepted. Any other id returns false, telling the caller the
        // variable does not belong to this layout.
        if (45 == variableId) {
            setItem((BookSingleItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable BookSingleItem Item) {
        this.viewState = Item;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        // Notifies observers of property 45, then schedules the rebind that will pick up the new
        // item.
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
            // Copies and clears the flags under the lock. A setItem arriving during this pass then
            // sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BookSingleItem item = viewState;
        int ItemIconIsNotNullInt0Int1ViewVISIBLEViewGONE = 0;
        java.lang.String ItemTitle = null;
        Drawable ItemIcon = null;
        boolean ItemIconIsNotNull = false;

        // Either a new item (0x1) or a full rebind (0x2) recomputes the title, the icon and the
        // icon visibility. A null item leaves both title and icon null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (item != null) {
                    ItemTitle = item.getTitle();
                    ItemIcon = item.getIcon();
                }

                ItemIconIsNotNull = (ItemIcon) != null;

            if((dirtyFlags & 0x3L) != 0) {
                if(ItemIconIsNotNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // Example: if getIcon returns null, ItemIconIsNotNull is false and the icon
                // becomes GONE, taking no space. Any drawable makes it VISIBLE.
                ItemIconIsNotNullInt0Int1ViewVISIBLEViewGONE = ItemIconIsNotNull ? android.view.View.VISIBLE : android.view.View.GONE;
        }

        // Only the full-rebind bit attaches the listener, so setItem alone never reattaches it.
        if ((dirtyFlags & 0x2L) != 0) {
            this.cardView.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Drawable, visibility and title are written together, so the icon view never shows a
            // stale drawable while visible.
            ImageViewBindingAdapter.setImageDrawable(this.iconView, ItemIcon);
            this.iconView.setVisibility(ItemIconIsNotNullInt0Int1ViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.titleView, ItemTitle);
        }
    }

    // Invokes the item's callback with the item itself when the card is clicked
    @Override
    public final void onViewClicked(int sourceId , android.view.View callbackArg_0) {
        // Reads the item at click time, so a click after setItem uses the newest item. With no
        // item or no callback, the click does nothing.
        BookSingleItem item = viewState;

        if (item != null) {
            Function1<BookSingleItem, Unit> ItemCallback = item.getCallback();

            if (ItemCallback != null) {
                ItemCallback.invoke(item);
            }
        }
    }
}
