/*
 * Binds a Terms item to an expandable terms card. setVariable routes id 88 to setItem, which
 * stores the item, sets dirty bit 1 and requests a rebind; invalidateAll sets bit 2. In
 * executeBindings, mask 3 (either bit) recomputes the click listener, the visibility of the
 * content and last-updated views, the last-updated text and the expand or collapse icon from the
 * item. Bit 2 alone reloads the terms HTML from string resources, so that text loads on the first
 * pass and after invalidateAll, but not on every setItem.
 */
package com.raltevo.android.vhbuildertools.databinding;

import android.graphics.drawable.Drawable;
import android.text.Html;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.raltevo.android.vhbuildertools.resources.R;
import com.raltevo.android.vhbuildertools.fare.Terms;

public class SpecialsCardTermsBinding extends SpecialsTermsBinding {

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
    private final RelativeLayout mboundView1;

    public SpecialsCardTermsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root LinearLayout at slot 0, the clickable row at slot 1, and three
        // views that go to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private SpecialsCardTermsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the content text from slot 4, the last-updated text from slot 2 and
        // the expand icon from slot 3.
        super(bindingComponent, root, 0,
                (android.widget.TextView) bindings[4],
                (android.widget.TextView) bindings[2],
                (android.widget.ImageView) bindings[3]);
        this.mDirtyFlags = -1L;
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.specialsTermsContent.setTag(null);
        this.specialsTermsLastupdate.setTag(null);
        this.specialsTermsTitleExpand.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // On the first pass, bit 2 drives both the item-based views and the resource text.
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
        if (88 == variableId) {
            // Values that are not Terms throw ClassCastException. Null is allowed and leaves the
            // card collapsed.
            setItem((Terms) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setItem(@Nullable Terms Item) {
        this.mItem = Item;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        Terms Item = this.mItem;
        int specialsTermsTitleExpandDrawableRid = 0;
        int specialsTermsLastupdateVisibility = 0;
        String specialsTermsLastupdateText = null;
        int specialsTermsContentVisibility = 0;
        Drawable specialsTermsTitleExpandDrawable = null;
        View.OnClickListener specialsTermsClickableRowOnClickListener = null;
        String specialsTermsContentText = null;

        boolean propItemExpanded = false;

        boolean propItemLastUpdatedTextEmpty = false;
        String propItemLastUpdatedText = null;

        int specialsTermsContentVisibilityBool = 0;
        int propItemLastUpdatedTextEmptyBool = 0;

        if ((dirtyFlags & 3L) != 0L) {
            // With a null item, the listener and text stay null and expanded stays false. The
            // content is then hidden and the collapsed icon is shown.
            if (Item != null) {
                specialsTermsClickableRowOnClickListener = Item.getOnClick();
                propItemLastUpdatedText = Item.getLastUpdatedText();
                propItemExpanded = Item.isExpanded();
            }
            if ((dirtyFlags & 3L) != 0L) {
                dirtyFlags |= propItemExpanded ? 8L : 4L;
            }
            // A null text is not treated as empty, so the last-updated view stays visible with
            // null text. Only an empty string hides it.
            if (propItemLastUpdatedText != null) {
                propItemLastUpdatedTextEmpty = propItemLastUpdatedText.isEmpty();
            }
            if ((dirtyFlags & 3L) != 0L) {
                dirtyFlags |= propItemLastUpdatedTextEmpty ? 32L : 16L;
            }

            // 0 is View.VISIBLE and 8 is View.GONE: an expanded item shows the content, a
            // collapsed one hides it.
            specialsTermsContentVisibilityBool = propItemExpanded ? 0 : 8;

            specialsTermsTitleExpandDrawableRid = propItemExpanded ? R.drawable.ic_expanded : R.drawable.ic_collapsed;
            // The sense is reversed from the content line: empty text gives 8, which hides the
            // view, and any other text gives 0.
            propItemLastUpdatedTextEmptyBool = propItemLastUpdatedTextEmpty ? 8 : 0;
        }
        if ((dirtyFlags & 2L) != 0L) {
            // Read only when bit 2 is set, from the content view's own resources.
            specialsTermsContentText = this.specialsTermsContent.getResources().getString(R.string.specials_terms_content);
        }

        if ((dirtyFlags & 3L) != 0L) {

            specialsTermsContentVisibility = specialsTermsContentVisibilityBool;
            specialsTermsLastupdateVisibility = propItemLastUpdatedTextEmptyBool;
            specialsTermsLastupdateText = propItemLastUpdatedText;
            // Resolves the chosen icon id through AppCompatResources, using the icon view's
            // context.
            specialsTermsTitleExpandDrawable = (androidx.appcompat.content.res.AppCompatResources.getDrawable(this.specialsTermsTitleExpand.getContext(), specialsTermsTitleExpandDrawableRid));
        }
        if ((dirtyFlags & 3L) != 0L) {

            // The whole row at slot 1 receives the item's click listener. The listener may be
            // null, which removes any earlier one.
            this.mboundView1.setOnClickListener(specialsTermsClickableRowOnClickListener);
            this.specialsTermsContent.setVisibility(specialsTermsContentVisibility);
            TextViewBindingAdapter.setText(this.specialsTermsLastupdate, specialsTermsLastupdateText);
            this.specialsTermsLastupdate.setVisibility(specialsTermsLastupdateVisibility);
            ImageViewBindingAdapter.setImageDrawable(this.specialsTermsTitleExpand, specialsTermsTitleExpandDrawable);
        }

        if ((dirtyFlags & 2L) != 0L) {

            // Html.fromHtml turns the resource markup into styled text before it is set.
            TextViewBindingAdapter.setText(this.specialsTermsContent, Html.fromHtml(specialsTermsContentText));
        }
    }

}
