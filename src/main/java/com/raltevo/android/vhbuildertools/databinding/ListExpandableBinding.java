/*
 * Binds a ListItem.ExpandableItem to a tappable row with an icon, a title and a disclosure
 * chevron. setItem and invalidateAll set dirty bits and request a rebind. executeBindings then
 * reads the item's title, icon, icon color, icon description and expanded state. It picks the
 * chevron, hides the icon when there is none, and tints the icon with the item's color or with
 * transparent. Taps on the row go through a ClickListener built with this binding and id 1 into
 * onViewClicked, which runs the current item's callback.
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
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.raltevo.android.vhbuildertools.clicklistener.ClickListener;
import com.raltevo.android.vhbuildertools.flightfilter.ListItem;
import com.raltevo.android.vhbuildertools.resources.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class ListExpandableBinding extends IconTitleRowBinding implements ClickListener.ViewClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Bit 0x1 marks a new item and bit 0x2 a full invalidation; only the full invalidation also
     * attaches the row click listener.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final LinearLayout rootLayout;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;

    public ListExpandableBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: slot 0 is the root layout kept here, and slots 3, 2 and 1 go to the
        // superclass as two ImageViews and a TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ListExpandableBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (ImageView) bindings[2]
            , (TextView) bindings[1]
            );
        this.disclosureIndicator.setTag(null);
        this.iconImage.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickListener(this, 1);
        // This runs after mCallback1 is created because the first pass, driven by the 0x2 bit set
        // here, attaches that listener to the root.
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
        // Only id 45 is accepted and other ids return false; a value that is not an ExpandableItem
        // makes the cast throw.
        if (45 == variableId) {
            setItem((ListItem.ExpandableItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable ListItem.ExpandableItem Item) {
        this.item = Item;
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
            mDirtyFlags = 0;
        }
        java.lang.String dataGetIconContentDescription = null;
        boolean itemIsExpanded = false;
        java.lang.String dataGetTitle = null;
        boolean itemIconIsNull = false;
        boolean itemIconColorIsNull = false;
        Drawable dataGetIcon = null;
        Drawable disclosureIndicatorAndroidDrawableChevronOpenBlueItemIsExpandedAndroidDrawableChevronClosedBlue = null;
        java.lang.Integer dataGetIconColor = null;
        int iconImageAndroidColorTransparentItemIconColorGetDataIconColor = 0;
        ListItem.ExpandableItem data = item;

        if ((dirtyFlags & 0x3L) != 0) {
            if (data != null) {
                dataGetIconContentDescription = data.getIconContentDescription();
                dataGetTitle = data.getTitle();
                dataGetIconColor = data.getIconColor();
                itemIsExpanded = data.isExpanded();
                dataGetIcon = data.getIcon();
            }
            // With a null item both checks are true, so the icon ends up hidden and the tint falls
            // back to transparent.
            itemIconColorIsNull = dataGetIconColor == null;
            itemIconIsNull = dataGetIcon == null;
            if ((dirtyFlags & 0x3L) != 0) {
                if (itemIconColorIsNull) {
                    dirtyFlags |= 0x80L;
                }
                else {
                    dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (!itemIsExpanded) {
                    dirtyFlags |= 0x20L;
                }
                else {
                    dirtyFlags |= 0x10L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (!itemIconIsNull) {
                    dirtyFlags |= 0x8L;
                }
                else {
                    dirtyFlags |= 0x4L;
                }
            }
            // A collapsed item shows chevron_closed_blue and an expanded one shows
            // chevron_open_blue, each loaded through AppCompatResources with the indicator's
            // context.
            disclosureIndicatorAndroidDrawableChevronOpenBlueItemIsExpandedAndroidDrawableChevronClosedBlue = AppCompatResources.getDrawable(this.disclosureIndicator.getContext(), !itemIsExpanded ? R.drawable.chevron_closed_blue : R.drawable.chevron_open_blue);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The null test comes first, so intValue is never called on a null color. For example,
            // a missing color yields android's transparent color, while a color of 0xFF0000FF is
            // used as is.
            iconImageAndroidColorTransparentItemIconColorGetDataIconColor = itemIconColorIsNull ? getColorFromResource(this.iconImage, android.R.color.transparent) : dataGetIconColor.intValue();
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1
            ImageViewBindingAdapter.setImageDrawable(this.disclosureIndicator, disclosureIndicatorAndroidDrawableChevronOpenBlueItemIsExpandedAndroidDrawableChevronClosedBlue);
            ImageViewBindingAdapter.setImageDrawable(this.iconImage, dataGetIcon);
            // GONE rather than INVISIBLE, so a row without an icon reserves no space for it.
            this.iconImage.setVisibility(itemIconIsNull ? View.GONE : View.VISIBLE);
            TextViewBindingAdapter.setText(this.titleText, dataGetTitle);
            // api target 4
            if (getBuildSdkInt() >= 4) {
                this.iconImage.setContentDescription(dataGetIconContentDescription);
            }
            // api target 21
            if (getBuildSdkInt() >= 21) {
                // The chosen color becomes a single-color ColorStateList that is used as the
                // icon's tint.
                this.iconImage.setImageTintList(Converters.convertColorToColorStateList(iconImageAndroidColorTransparentItemIconColorGetDataIconColor));
            }
        }
        // Only a full invalidation attaches the listener. Item changes need no re-attach because
        // onViewClicked reads the item field at click time.
        if ((dirtyFlags & 0x2L) != 0) {
            // api target 1
            this.rootLayout.setOnClickListener(mCallback1);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onViewClicked(int sourceId , View viewArg) {
        // The item is read when the tap happens, so the latest setItem wins. A null item or a null
        // callback makes the tap do nothing, and the returned Unit is ignored.
        ListItem.ExpandableItem item = this.item;
        if (item != null) {
            Function0<Unit> itemCallback = item.getCallback();
            if (itemCallback != null) {
                Unit callbackInvoke = itemCallback.invoke();
            }
        }
    }
}
