/*
 * Binds a SpannableDoubleItem to a row made of a RelativeLayout root, an image and two text views.
 * setItem stores the item, sets dirty bit 0x1 and requests a rebind. executeBindings later takes
 * and clears the bits under the lock and pushes the item's icon, tint, title, subtitle and
 * copyable flag into the views. invalidateAll sets bit 0x2, the only bit that attaches the root's
 * click listener. That listener sends clicks through onViewClicked to the item's callback.
 */
package com.raltevo.android.vhbuildertools.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class BrandedListDoubleBinding extends DoubleItemBinding implements com.raltevo.android.vhbuildertools.clicklistener.ClickListener.ViewClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * One listener instance, built once in the constructor, that calls back into onViewClicked
     * with source id 1.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback48;
    /**
     * Bit 0x1 marks a new item and bit 0x2 a full rebind. The -1 start value is overwritten by
     * invalidateAll at the end of the constructor.
     */
    private long mDirtyFlags = -1L;

    public BrandedListDoubleBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the layout's four views into an array. Index 0 is the root, and
        // indices 1 to 3 go to the superclass constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private BrandedListDoubleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Clearing the tags removes the binding markers that mapBindings used to locate these
        // views.
        this.image.setTag(null);
        this.subtitle.setTag(null);
        this.title.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback48 = new com.raltevo.android.vhbuildertools.clicklistener.ClickListener(this, 1);
        // Sets bit 0x2 so the first pass binds everything, including the click listener.
        invalidateAll();
    }

    /**
     * Reads item at click time, so a later setItem affects clicks without waiting for a rebind.
     * sourceId is not consulted because only one listener is wired. With no item or no callback
     * the click does nothing, and the callback's Unit result is discarded.
     */
    @Override
    public final void onViewClicked(int sourceId, android.view.View callbackArg_0) {
        com.raltevo.android.vhbuildertools.flightfilter.ListItem.SpannableDoubleItem spannableDoubleItem = item;
        if (spannableDoubleItem != null) {
            kotlin.jvm.functions.Function0<kotlin.Unit> itemCallback = spannableDoubleItem.getCallback();
            if (itemCallback != null) {
                kotlin.Unit ret = itemCallback.invoke();
            }
        }
    }
    @Override
    public void setItem(@Nullable com.raltevo.android.vhbuildertools.flightfilter.ListItem.SpannableDoubleItem Item) {
        this.item = Item;
        // Flags change under the same lock executeBindings uses to take them, so a set that
        // arrives during a pass is kept for the next pass.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 45 is the id that setVariable routes to this setter.
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset happen together, so bits set after this point start a new pass
            // instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.raltevo.android.vhbuildertools.flightfilter.ListItem.SpannableDoubleItem item = this.item;

        int dataBindingUtilGoneItem0 = 0;
        boolean itemIsCopyable = false;
        int androidInputTypeItem0 = 0;
        boolean itemTintNull = false;
        java.lang.Integer itemTint = null;
        android.text.Spannable itemTitle = null;
        java.lang.String itemSubtitle = null;
        android.graphics.drawable.Drawable itemIcon = null;

        // Mask 0x3 matches either a new item or a full rebind, so both reread every item value.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item every value keeps its default: icon and tint are null, both
                // texts receive null and copyable stays false.
                if (item != null) {
                    // read item.isCopyable()
                    itemIsCopyable = item.isCopyable();
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.subtitle
                    itemSubtitle = item.getSubtitle();
                    // read item.icon
                    itemIcon = item.getIcon();
                    // read item.tint
                    itemTint = item.getTint();
                }


                // read item.icon != null
                boolean itemIconJavaLangObjectNull = (itemIcon) != (null);
                // read item.tint == null
                itemTintNull = (itemTint) == (null);
            if((dirtyFlags & 0x3L) != 0) {
                if(itemIconJavaLangObjectNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemTintNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read item.icon != null ? View.VISIBLE : View.GONE
                dataBindingUtilGoneItem0 = ((itemIconJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read item.tint == null ? transparent : item.tint
                androidInputTypeItem0 = (itemTintNull) ? (androidx.databinding.ViewDataBinding.getColorFromResource(image, android.R.color.transparent)) : (itemTint.intValue());
        }

        // Worked example: an item with an icon gives View.VISIBLE, and one without gives
        // View.GONE. A null tint resolves to the platform transparent colour; otherwise the
        // Integer is unboxed, which happens only after its null check.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.image, itemIcon);
            this.image.setVisibility(dataBindingUtilGoneItem0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitle, itemSubtitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, itemTitle);
            // Image tint lists are applied only when the build SDK is 21 or higher, so older
            // builds keep the drawable untinted.
            if(androidx.databinding.ViewDataBinding.getBuildSdkInt()>=21) {
                this.image.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(androidInputTypeItem0));
            }
            if(androidx.databinding.ViewDataBinding.getBuildSdkInt()>=11) {
                // A copyable item makes the subtitle selectable by the user; the title's
                // selectability is not touched.
                this.subtitle.setTextIsSelectable(itemIsCopyable);
            }
        }
        // The listener object never changes, so it is attached only on a full rebind, not on every
        // item change.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView0.setOnClickListener(mCallback48);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any set or invalidate has not yet been applied.
            return mDirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which drops bit 0x1. That is enough because mask 0x3 in
                // executeBindings also matches 0x2 and rereads the item.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    @SuppressWarnings("unchecked")
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, telling the caller this binding has no such variable. A
        // value of the wrong type throws ClassCastException.
        if (45 == variableId) {
            setItem((com.raltevo.android.vhbuildertools.flightfilter.ListItem.SpannableDoubleItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passes 0 local fields, so nothing outside setItem marks this binding
        // dirty.
        return false;
    }
}
