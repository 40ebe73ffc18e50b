/*
 * Binds one AncillaryItem to a row of text views, two image buttons and a quantity label. setItem
 * stores the item in the inherited ancillary field, sets dirty bit 1 and requests a rebind;
 * invalidateAll sets bit 2, and executeBindings acts only when either bit is set (mask 3). On such
 * a pass it reads labels, counts, drawables and listeners from the item. From the maximum and the
 * count it derives two states: nothing selectable when the maximum is 0, and at the limit when the
 * count reaches the maximum. These states pick the icons, background and text color, and every
 * view is then written in one block.
 */
package com.raltevo.android.vhbuildertools.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.gridlayout.widget.GridLayout;

import com.raltevo.android.vhbuildertools.ancillary.AncillaryItem;
import com.raltevo.android.vhbuildertools.model.CodeNamePair;
import com.raltevo.android.vhbuildertools.bindings.ViewUtilsKt;
import com.raltevo.android.vhbuildertools.resources.DrawableIds;
import com.raltevo.android.vhbuildertools.Id;
import com.raltevo.android.vhbuildertools.injection.ResourceIds;
import com.raltevo.android.vhbuildertools.strings.ColorIds;

/**
 * Binding for an ancillary row backed by AncillaryItem. It has no included layouts and no
 * observed fields.
 */
public class ModifyAncillaryViewBinding extends ModifyAncillaryBinding {

    /**
     * Null tells mapBindings that this layout includes no child layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Only the grid is found by view id, at index 11; indexes 0 to 10 come from tagged views.
     */
    @Nullable
    private static final SparseIntArray viewIdMap;
    /**
     * Bit 1 marks a new item and bit 2 a full invalidation. The field starts as all ones, and the
     * constructor's invalidateAll replaces it with 2.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final LinearLayout container;
    @NonNull
    private final TextView primaryText;
    @NonNull
    private final TextView badgeText;
    @NonNull
    private final TextView descriptionText;
    @NonNull
    private final TextView valueText;
    @NonNull
    private final TextView detailText;
    @NonNull
    private final ImageButton editButton;
    @NonNull
    private final ImageButton deleteButton;
    @NonNull
    private final TextView amountText;
    @NonNull
    private final TextView countText;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(Id.ancillary_grid, 11);
    }

    public ModifyAncillaryViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects 12 views in one walk of the tree; the count must cover indexes 0 to 11, which
        // the constructor reads.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, includedLayouts, viewIdMap));
    }

    private ModifyAncillaryViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The grid at index 11 and the text view at index 6 go to the superclass; every other view
        // is kept in this class's fields.
        super(bindingComponent, root, 0, (GridLayout) bindings[11], (TextView) bindings[6]);
        // Each setTag(null) clears the tag that mapBindings used to find the view.
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.primaryText = (TextView) bindings[1];
        this.primaryText.setTag(null);
        this.badgeText = (TextView) bindings[10];
        this.badgeText.setTag(null);
        this.descriptionText = (TextView) bindings[2];
        this.descriptionText.setTag(null);
        this.valueText = (TextView) bindings[3];
        this.valueText.setTag(null);
        this.detailText = (TextView) bindings[4];
        this.detailText.setTag(null);
        this.editButton = (ImageButton) bindings[5];
        this.editButton.setTag(null);
        this.deleteButton = (ImageButton) bindings[7];
        this.deleteButton.setTag(null);
        this.amountText = (TextView) bindings[8];
        this.amountText.setTag(null);
        this.countText = (TextView) bindings[9];
        this.countText.setTag(null);
        this.inCartQty.setTag(null);
        // invalidateAll makes the first pass bind every view even before setItem is called; with
        // no item, listeners and drawables are null.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Stores the item and sets bit 1 under the lock, then notifies property 45, the id setVariable
     * accepts, and schedules a rebind.
     */
    public void setItem(@Nullable AncillaryItem Item) {

        this.ancillary = Item;
        synchronized (this) {
            dirtyFlags |= 1L;
        }

        notifyPropertyChanged(45);

        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlagsLocal;
        // Reads and clears the flags together, so a setItem that runs concurrently is kept for the
        // next pass.
        synchronized (this) {
            dirtyFlagsLocal = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AncillaryItem Item = this.ancillary;
        // Mask 3 covers bit 1 (new item) and bit 2 (invalidateAll); with neither set, the pass
        // writes nothing.
        long itemDirtyFlags = dirtyFlagsLocal & 3L;
        int atQuantityLimit;
        View.OnClickListener deleteClickListener;
        String badgeLabel;
        int colorResource;
        int badgeVisibility;
        String valueLabelValue;
        Drawable detailBackground;
        String descriptionLabel;
        View.OnClickListener editClickListener;
        String amountLabelValue;
        String countLabel;
        String primaryLabel;
        int noneSelected;
        String deleteDescription;
        String editDescription;
        String inCartLabel;
        if (itemDirtyFlags != 0L) {
            String detailLabel;
            CodeNamePair primaryCodeName;
            String amountLabel;
            int inCartQuantity;
            CodeNamePair secondaryCodeName;
            int maxQuantity;
            // With no item every lookup falls back to null and both quantities to 0. The row then
            // counts as nothing selectable, since the maximum is 0, and as at its limit, since 0
            // <= 0.
            if (Item != null) {
                badgeLabel = Item.getTypeLabel();
                detailLabel = Item.details();
                deleteClickListener = Item.getExtraClickListener();
                primaryCodeName = Item.origin();
                amountLabel = Item.priceText();
                inCartQuantity = Item.count();
                inCartLabel = Item.countText();
                detailBackground = Item.extraDrawable();
                editClickListener = Item.getIncludedClickListener();
                secondaryCodeName = Item.destination();
                maxQuantity = Item.maximum();
            } else {
                badgeLabel = null;
                detailLabel = null;
                deleteClickListener = null;
                primaryCodeName = null;
                amountLabel = null;
                inCartLabel = null;
                detailBackground = null;
                editClickListener = null;
                secondaryCodeName = null;
                maxQuantity = 0;
                inCartQuantity = 0;
            }
            // A missing origin or destination pair yields a null name instead of throwing.
            String primaryName = primaryCodeName != null ? primaryCodeName.getName() : null;

            // The description wraps the item's price text in a string resource; it is applied
            // later through ViewUtilsKt.setHtmlText.
            descriptionLabel = this.descriptionText
                    .getResources()
                    .getString(
                            ResourceIds.ancillary_description,
                            amountLabel);

            // A maximum of 0 means nothing can be selected. This flag picks the included drawable
            // as background, the empty-quantity text color and the inactive edit icon.
            if (maxQuantity == 0) {
                noneSelected = 1;
            } else {
                noneSelected = 0;
            }
            if (itemDirtyFlags != 0L) {
                // 34824 contains bit 8, which lets the included drawable be fetched below; 17412
                // contains bit 4, which fetches the purchased drawable instead. Only one of the
                // two drawables is ever read.
                dirtyFlagsLocal |= noneSelected != 0 ? 34824L : 17412L;
            }
            String secondaryName = secondaryCodeName != null ? secondaryCodeName.getName() : null;
            valueLabelValue = this.valueText
                    .getResources()
                    .getString(
                            ResourceIds.ancillary_quantity,
                            null,
                            Integer.valueOf(inCartQuantity));

            amountLabelValue = this.amountText
                    .getResources()
                    .getString(
                            ResourceIds.ancillary_amount,
                            null,
                            Integer.valueOf(0),
                            null,
                            null);

            editDescription = this.editButton
                    .getResources()
                    .getString(
                            ResourceIds.ancillary_edit_description,
                            new Object[] {null});

            deleteDescription = this.deleteButton
                    .getResources()
                    .getString(
                            ResourceIds.ancillary_delete_description,
                            new Object[] {null});

            // Color for the quantity label: the empty-quantity color when the maximum is 0, the
            // normal quantity color otherwise.
            colorResource = ViewDataBinding.getColorFromResource(
                    this.inCartQty,
                    noneSelected != 0
                            ? ColorIds.quantity_empty_text
                            : ColorIds.quantity_text);

            // Passes the destination name as the first format argument and the origin name as the
            // second.
            primaryLabel = this.primaryText
                    .getResources()
                    .getString(
                            ResourceIds.ancillary_code_names,
                            secondaryName,
                            primaryName);

            countLabel = this.countText
                    .getResources()
                    .getString(
                            ResourceIds.ancillary_count,
                            Integer.valueOf(0),
                            null,
                            null,
                            detailLabel);

            if ((dirtyFlagsLocal & 3L) != 0L) {
                dirtyFlagsLocal |= 0x80L;
            }
            // For example, max 3 with 2 in the cart gives 0 and the active delete icon. With 3 or
            // more in the cart it gives 1 and the inactive icon.
            if (maxQuantity <= inCartQuantity) {
                atQuantityLimit = 1;
            } else {
                atQuantityLimit = 0;
            }
            // The badge shows only when the item has a type label; an empty or null label hides it.
            badgeVisibility = android.text.TextUtils.isEmpty(badgeLabel) ? 8 : 0;
            dirtyFlagsLocal = (dirtyFlagsLocal & 3L) != 0L
                    ? dirtyFlagsLocal | (atQuantityLimit != 0 ? 32L : 16L)
                    : dirtyFlagsLocal;
        } else {
            noneSelected = 0;
            colorResource = 0;
            badgeVisibility = 0;
            atQuantityLimit = 0;
            primaryLabel = null;
            amountLabelValue = null;
            countLabel = null;
            deleteDescription = null;
            detailBackground = null;
            editClickListener = null;
            descriptionLabel = null;
            valueLabelValue = null;
            editDescription = null;
            badgeLabel = null;
            deleteClickListener = null;
            inCartLabel = null;
        }

        // Each drawable is fetched only when its gate bit from above is set and an item exists;
        // with no item, both stay null.
        Drawable inCartBackground = (dirtyFlagsLocal & 4L) != 0L && Item != null
                ? Item.purchasedDrawable() : null;
        Drawable inCartDisabledBackground = (dirtyFlagsLocal & 8L) != 0L && Item != null
                ? Item.includedDrawable() : null;
        long itemDirtyFlags2 = dirtyFlagsLocal & 3L;
        Drawable editIcon;
        Drawable deleteIcon;
        if (itemDirtyFlags2 != 0L) {
            if (noneSelected != 0) {
                // Example: a maximum of 0 sets bit 8 but not bit 4, so inCartBackground starts
                // null and takes the included drawable here. Any other maximum keeps the purchased
                // drawable.
                inCartBackground = inCartDisabledBackground;
            }

            if (itemDirtyFlags2 != 0L) {
                if (atQuantityLimit != 0) {
                    dirtyFlagsLocal |= 8192;
                } else {
                    dirtyFlagsLocal |= 4096;
                }
            }

            if ((dirtyFlagsLocal & 3) != 0) {
                if (noneSelected != 0) {
                    dirtyFlagsLocal |= 512;
                } else {
                    dirtyFlagsLocal |= 256;
                }
            }

            // The delete icon follows the limit: inactive at or above the maximum, active below
            // it.
            if (atQuantityLimit != 0) {
                deleteIcon = AppCompatResources.getDrawable(this.deleteButton.getContext(),
                        DrawableIds.delete_button_inactive);
            } else {
                deleteIcon = AppCompatResources.getDrawable(this.deleteButton.getContext(),
                        DrawableIds.delete_button_active);
            }

            // The edit icon follows the nothing-selectable state, not the limit. With a maximum of
            // 3 and 3 in the cart, delete is inactive while edit stays active.
            if (noneSelected != 0) {
                editIcon = AppCompatResources.getDrawable(this.editButton.getContext(),
                        DrawableIds.edit_button_inactive);
            } else {
                editIcon = AppCompatResources.getDrawable(this.editButton.getContext(),
                        DrawableIds.edit_button_active);
            }
        } else {
            editIcon = null;
            deleteIcon = null;
            inCartBackground = null;
        }
        // All views are written in this one block under mask 3, so texts, icons, listeners and
        // colors always change together.
        if ((dirtyFlagsLocal & 3) != 0) {
            TextViewBindingAdapter.setText(this.primaryText, primaryLabel);
            TextViewBindingAdapter.setText(this.badgeText, badgeLabel);
            this.badgeText.setVisibility(badgeVisibility);
            // This goes through ViewUtilsKt.setHtmlText, whereas the other labels use the plain
            // text adapter.
            ViewUtilsKt.setHtmlText(this.descriptionText, descriptionLabel);
            TextViewBindingAdapter.setText(this.valueText, valueLabelValue);
            ViewBindingAdapter.setBackground(this.detailText, detailBackground);
            TextViewBindingAdapter.setText(this.detailText, null);
            ImageViewBindingAdapter.setImageDrawable(this.editButton, editIcon);
            this.editButton.setOnClickListener(editClickListener);
            ImageViewBindingAdapter.setImageDrawable(this.deleteButton, deleteIcon);
            this.deleteButton.setOnClickListener(deleteClickListener);
            TextViewBindingAdapter.setText(this.amountText, amountLabelValue);
            TextViewBindingAdapter.setText(this.countText, countLabel);
            // The quantity label receives its background, color and text together, all chosen from
            // the same two states.
            ViewBindingAdapter.setBackground(this.inCartQty, inCartBackground);
            this.inCartQty.setTextColor(colorResource);
            TextViewBindingAdapter.setText(this.inCartQty, inCartLabel);
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.editButton.setContentDescription(editDescription);
                this.deleteButton.setContentDescription(deleteDescription);
            }
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // There are no included bindings, so this object's flags alone decide.
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 lies inside mask 3, so the next pass rebinds every view from the current item.
            this.dirtyFlags = 2L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, which matches the local field count of 0 passed to the superclass.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 45 is accepted. Its value must be an AncillaryItem or null, otherwise
        // the cast throws ClassCastException.
        if (45 != variableId) {
            return false;
        }
        setItem((AncillaryItem) variable);
        return true;
    }
}
