/*
 * Binds an InclusionSSRItemData item onto a modal layout that shows an icon, a heading, a name, a
 * description and a CardButton, next to an icon, header and RecyclerView that are looked up by id
 * only. setItem and invalidateAll mark dirty bits and request a rebind. executeBindings reads the
 * item and sets each view's visibility from whether its value is present. It substitutes default
 * drawable or string resources for missing values, then writes image, text, visibility, enabled
 * state and button background. The item is kept in the inherited viewModel field.
 */
package com.raltevo.android.vhbuildertools.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.raltevo.android.vhbuildertools.AppResources;
import com.raltevo.android.vhbuildertools.bindings.ViewUtilsKt;
import com.raltevo.android.vhbuildertools.flightcard3.InclusionSSRItemData;
import com.telmebex.vaapp.legacy.common.views.CardButton;

import kotlin.Pair;

public class SsrInclusionBottomSheetBinding extends SsrModalBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // These three views carry ids but no expressions, so they take slots 6 to 8 after the six
        // bound views in slots 0 to 5, and their tags are not cleared below.
        sViewsWithIds.put(AppResources.Id.ssrModalIcon, 6);
        sViewsWithIds.put(AppResources.Id.ssrModalHeader, 7);
        sViewsWithIds.put(AppResources.Id.ssrModalList, 8);
    }

    /**
     * Bit 0x1 marks a new item and 0x2 a full invalidation. The starting -1 is replaced by the
     * constructor's invalidateAll call.
     */
    private long mDirtyFlags = -1;

    public SsrInclusionBottomSheetBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills nine slots. The constructor's casts depend on the slot numbers staying
        // in step with the id table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private SsrInclusionBottomSheetBinding(
            androidx.databinding.DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        super(
                bindingComponent,
                root,
                0,
                (ImageView) bindings[2],
                (ImageView) bindings[6],
                (ConstraintLayout) bindings[7],
                (TextView) bindings[4],
                (ConstraintLayout) bindings[0],
                (TextView) bindings[3],
                (TextView) bindings[1],
                (CardButton) bindings[5],
                (RecyclerView) bindings[8]
        );
        // Clears the binding tags of the six expression-bound views, including the root layout,
        // after mapBindings has located them.
        flightInclusionSSRImage.setTag(null);
        flightInclusionSSRDescription.setTag(null);
        ssrModalLayout.setTag(null);
        flightInclusionSSRHeading.setTag(null);
        flightInclusionSSRName.setTag(null);
        flightInclusionSSRButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Stores the item in the inherited viewModel field, marks bit 0x1, notifies property id 45 and
     * schedules executeBindings. A null item is accepted.
     */
    public void setItem(@Nullable InclusionSSRItemData Item) {
        viewModel = Item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        InclusionSSRItemData item = viewModel;

        boolean shouldBeSelected = false;
        Pair<Boolean, Pair<Integer, Boolean>> buttonStatePair = null;
        String inclusionSSRDescription = null;
        String inclusionSSRName = null;
        Drawable inclusionSSRIcon = null;
        String inclusionSSRHeading = null;
        int descriptionVisibility = 0;
        int headingVisibility = 0;
        int iconVisibility = 0;
        int nameVisibility = 0;
        Drawable inclusionSSRIconOnNull = null;
        String inclusionSSRNameOnNull = null;
        String inclusionSSRDescriptionOnNull = null;
        String inclusionSSRHeadingOnNull = null;

        // With a null item, every source value stays null or false, so the icon and all three
        // texts take their default resources and the button is disabled.
        if ((dirtyFlags & 0x3L) != 0) {

            if (item != null) {
                shouldBeSelected = item.getEnabled();
                buttonStatePair = item.getStatusPair();
                inclusionSSRDescription = item.getContent();
                inclusionSSRName = item.getTitle();
                inclusionSSRIcon = item.getSsrImage();
                inclusionSSRHeading = item.getModalSubHeading();
            }

            // A text counts as present only when it is non-null and non-empty, so an empty title
            // is handled exactly like a missing one. The icon has no empty case and is tested only
            // for null.
            boolean hasDescription = inclusionSSRDescription != null && !inclusionSSRDescription.isEmpty();
            boolean hasName = inclusionSSRName != null && !inclusionSSRName.isEmpty();
            boolean hasHeading = inclusionSSRHeading != null && !inclusionSSRHeading.isEmpty();

            // Description and name keep their space when missing, the heading and icon collapse
            iconVisibility = inclusionSSRIcon != null ? View.VISIBLE : View.GONE;
            descriptionVisibility = hasDescription ? View.VISIBLE : View.INVISIBLE;
            headingVisibility = hasHeading ? View.VISIBLE : View.GONE;
            nameVisibility = hasName ? View.VISIBLE : View.INVISIBLE;

            // Missing values fall back to default resources
            if (inclusionSSRIcon != null) {
                inclusionSSRIconOnNull = inclusionSSRIcon;
            } else {
                // The default icon is loaded through AppCompatResources with the image view's
                // context, so it resolves against that view's theme.
                inclusionSSRIconOnNull = AppCompatResources.getDrawable(
                        flightInclusionSSRImage.getContext(), AppResources.Drawables.ssrDefaultIcon);
            }
            // The text fallbacks reuse the has-flags computed above, so an empty string also gets
            // the default. Each default string is looked up through the resources of the view it
            // is written to.
            if (hasDescription) {
                inclusionSSRDescriptionOnNull = inclusionSSRDescription;
            } else {
                inclusionSSRDescriptionOnNull = flightInclusionSSRDescription.getResources()
                        .getString(AppResources.Strings.ssrDefaultDescription);
            }
            if (hasName) {
                inclusionSSRNameOnNull = inclusionSSRName;
            } else {
                inclusionSSRNameOnNull = flightInclusionSSRName.getResources()
                        .getString(AppResources.Strings.ssrDefaultName);
            }
            if (hasHeading) {
                inclusionSSRHeadingOnNull = inclusionSSRHeading;
            } else {
                inclusionSSRHeadingOnNull = flightInclusionSSRHeading.getResources()
                        .getString(AppResources.Strings.ssrDefaultHeading);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.flightInclusionSSRImage, inclusionSSRIconOnNull);
            this.flightInclusionSSRImage.setVisibility(iconVisibility);
            TextViewBindingAdapter.setText(this.flightInclusionSSRDescription, inclusionSSRDescriptionOnNull);
            this.flightInclusionSSRDescription.setVisibility(descriptionVisibility);
            TextViewBindingAdapter.setText(this.flightInclusionSSRHeading, inclusionSSRHeadingOnNull);
            this.flightInclusionSSRHeading.setVisibility(headingVisibility);
            TextViewBindingAdapter.setText(this.flightInclusionSSRName, inclusionSSRNameOnNull);
            this.flightInclusionSSRName.setVisibility(nameVisibility);
            // The button's enabled state comes from the item's enabled flag. Its background
            // styling comes separately from the status pair, which may be null.
            this.flightInclusionSSRButton.setEnabled(shouldBeSelected);
            ViewUtilsKt.setButtonBackgroundAttributes(this.flightInclusionSSRButton, buttonStatePair);
        }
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

    /**
     * Replaces any pending bits with 0x2, which still triggers the full refresh of every view.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Id 45 is cast to InclusionSSRItemData and passed to setItem. Any other id returns false and
     * stores nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (45 == variableId) {
            setItem((InclusionSSRItemData) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
