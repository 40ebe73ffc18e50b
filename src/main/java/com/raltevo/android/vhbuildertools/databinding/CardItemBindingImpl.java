/*
 * Binds a card row layout to one SpecialsParentSizeMessage item. setItem, or setVariable with id
 * 45, stores the item, sets dirty bit 0x1 and schedules a rebind; invalidateAll sets bit 0x2
 * instead. executeBindings snapshots and clears the flags under the lock, reads the item's fields
 * once, derives visibilities and a tint colour, and writes them to the six views held by index.
 * With a null item the progress bar, icon and button are hidden, texts are null, the tint is
 * transparent, and the caption stays visible because only an empty caption hides it.
 */
package com.raltevo.android.vhbuildertools.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telmebex.vaapp.legacy.common.views.CardButton;

import com.raltevo.android.vhbuildertools.bindings.ViewUtilsKt;

public class CardItemBindingImpl extends ItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No views are looked up by id; all six are reached only through their binding index.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ProgressBar mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final CardButton mboundView5;

    public CardItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, indexes 0–5, one per mboundView field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private CardItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No views are passed to the parent; this class keeps all of them in its own private
        // fields.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each setTag(null) clears the marker tag that mapBindings used to place the view in its
        // slot.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ProgressBar) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (CardButton) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 so the first pass writes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit; either bit of mask 0x3 makes executeBindings rewrite
                // everything.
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
        // 45 is the item variable's id, the same id setItem passes to notifyPropertyChanged.
        if (45 == variableId) {
            setItem((com.raltevo.android.vhbuildertools.fare.SpecialsParentSizeMessage) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.raltevo.android.vhbuildertools.fare.SpecialsParentSizeMessage Item) {
        // Only mDirtyFlags is guarded by the lock; the field itself is written before it.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of property 45 are told first, then requestRebind schedules executeBindings.
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        java.lang.Integer itemBackgroundTintValue = null;
        int itemBackgroundTintVaNullI = 0;
        android.view.View.OnClickListener itemOnClick = null;
        boolean showTextButton = false;
        boolean showIcon = false;
        int showIconI = 0;
        java.lang.String itemButtonText = null;
        android.graphics.drawable.Drawable itemIcon = null;
        int textButtonTextColour = 0;
        java.lang.String itemSubtitle = null;
        boolean captionEmpty = false;
        int captionEmptyI = 0;
        com.raltevo.android.vhbuildertools.fare.SpecialsParentSizeMessage item = mItem;
        kotlin.Pair<java.lang.Boolean,kotlin.Pair<java.lang.Integer,java.lang.Boolean>> itemButtonStatus = null;
        boolean showProgressBar = false;
        int showProgressBarI = 0;
        int itemOnClickNullI = 0;
        java.lang.String itemTitle = null;

        synchronized(this) {
            // Taking and zeroing the flags in one locked step means a setter that runs during this
            // pass sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x3 combines the item bit and the full-rebind bit. After only setItem the flags are 0x1,
        // and 0x1 & 0x3 = 1, so the whole block runs.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null item every local keeps the default set above.
                if (item != null) {
                    // read item.buttonText
                    itemButtonText = item.getButtonText();
                    // read item.buttonTextColour
                    textButtonTextColour = item.getButtonTextColour();
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.caption
                    itemSubtitle = item.getCaption();
                    // read item.onClick
                    itemOnClick = item.getOnClick();
                    // read item.tint
                    itemBackgroundTintValue = item.getTint();
                    // read item.showProgress
                    showProgressBar = item.isShowProgress();
                    // read item.statusPair
                    itemButtonStatus = item.getStatusPair();
                    // read item.icon
                    itemIcon = item.getIcon();
                }


                // Bits from 0x4 upward record the branch each condition took: 0x800/0x400 progress
                // shown or hidden, 0x200/0x100 caption empty or not, 0x80/0x40 onClick null or
                // set, 0x20/0x10 tint null or set, 0x8/0x4 icon shown or hidden.
                if((dirtyFlags & 0x3L) != 0) {
                    if(showProgressBar) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                // A null caption leaves captionEmpty false, so only an empty string hides the
                // caption view.
                if (itemSubtitle != null) {
                    // read item.caption.isEmpty()
                    captionEmpty = itemSubtitle.isEmpty();
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(captionEmpty) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                // showTextButton stays false when there is no click listener, which also keeps the
                // row's clickable background off.
                if (itemOnClick != null) {
                    // read item.onClick != null
                    showTextButton = itemOnClick != null;
                }
                // read item.onClick == null
                boolean itemOnClickNull = (itemOnClick) == (null);
                // read item.tint == null
                boolean itemBackgroundTintVaNull = (itemBackgroundTintValue) == (null);
                if (itemIcon != null) {
                    // read item.icon != null
                    showIcon = itemIcon != null;
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(itemOnClickNull) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(itemBackgroundTintVaNull) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(showIcon) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
            // The button is shown only when the item supplies a click listener.
            itemOnClickNullI = itemOnClickNull ? View.GONE : View.VISIBLE;
            // Unboxing happens only in the non-null branch, so a null tint cannot throw. For
            // example, a null tint gives the resource colour android.R.color.transparent.
            itemBackgroundTintVaNullI = itemBackgroundTintVaNull ? getColorFromResource(mboundView2, android.R.color.transparent) : itemBackgroundTintValue.intValue();
            // An empty caption collapses the subtitle view with GONE, not INVISIBLE, so it takes
            // no space.
            captionEmptyI = captionEmpty ? View.GONE : View.VISIBLE;
            showIconI = showIcon ? View.VISIBLE : View.GONE;
            showProgressBarI = showProgressBar ? View.VISIBLE : View.GONE;
        }
        // Same 0x3 mask as the computing block, so views are written only in a pass that computed
        // fresh values.
        if ((dirtyFlags & 0x3L) != 0) {

            ViewUtilsKt.setClickableBackground(mboundView0, showTextButton);
            this.mboundView1.setVisibility(showProgressBarI);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView2, itemIcon);
            this.mboundView2.setVisibility(showIconI);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, itemSubtitle);
            this.mboundView4.setVisibility(captionEmptyI);
            this.mboundView5.setOnClickListener(itemOnClick);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, itemButtonText);
            // With a null item this is colour int 0, which as ARGB is fully transparent.
            this.mboundView5.setTextColor(textButtonTextColour);
            // The status pair may be null when the item is null; it is passed through unchanged.
            ViewUtilsKt.setButtonBackgroundAttributes(this.mboundView5, itemButtonStatus);
            this.mboundView5.setVisibility(itemOnClickNullI);

            // setBackgroundTintList exists only from API 21, so on older builds the icon background is not tinted.
            if (getBuildSdkInt() >= 21) {
                // The single colour int becomes a ColorStateList that applies the same tint in
                // every state.
                mboundView2.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(itemBackgroundTintVaNullI));
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
