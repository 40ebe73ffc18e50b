/*
 * Binds one SingleItem to a MaterialCardView and the TextView inside it, and routes card clicks to
 * the item's callback. setItem stores the item, sets a bit in a shared dirty-flag mask and
 * requests a rebind. executeBindings later takes and clears that mask under the binding's lock,
 * then copies the item's title, description, copyable flag and end icon onto the views. The
 * constructor creates a ClickListener that calls back into onViewClicked, so a click always reads
 * whatever item is current at that moment.
 */
package com.raltevo.android.vhbuildertools.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.raltevo.android.vhbuildertools.clicklistener.ClickListener;
import com.raltevo.android.vhbuildertools.flightfilter.ListItem.SingleItem;
import com.raltevo.android.vhbuildertools.presentation.TextViewBindings;
import com.raltevo.android.vhbuildertools.resources.DrawableIds;
import com.google.android.material.card.MaterialCardView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class BrandedListSingleBinding extends FlightCardActionsBinding implements ClickListener.ViewClickHandler {
    @NonNull
    private final MaterialCardView card;
    @Nullable
    private final View.OnClickListener mCallback1;
    /**
     * Starts at -1 so every bit is set until the constructor's invalidateAll replaces it with 2.
     * Bit 1 means the item changed and bit 2 means full invalidation.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final TextView text;

    public BrandedListSingleBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // mapBindings collects two views with no includes or id map: the card lands at index 0 and
        // the text at index 1, as the private constructor expects.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 2, (IncludedLayouts) null, (SparseIntArray) null));
    }

    @Override
    public final void onViewClicked(int sourceId, View view) {
        // The item is read at click time, not bind time, so after setItem(null) a click does
        // nothing; a null callback is also ignored. sourceId is not checked because the
        // constructor creates only one ClickListener, with id 1.
        SingleItem singleItem = this.item;
        if (singleItem != null) {
            Function0<Unit> callback = singleItem.getCallback();
            if (callback != null) {
                callback.invoke();
            }
        }
    }

    @Override
    public void setItem(@Nullable SingleItem singleItem) {
        // The field is written before the flag is raised, so the next executeBindings, which reads
        // this.item after taking the flags, sees the new value. Id 45 matches the only id
        // setVariable accepts.
        this.item = singleItem;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        Drawable drawable;
        long dirtyFlags;
        String title;
        String description;
        boolean isCopyable;
        boolean isNewFeatureAvailable = false;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        SingleItem singleItem = this.item;
        // Mask 3 is item changed (1) or full invalidation (2), so the item's values are re-read in
        // either case.
        long itemDirtyFlags = 3 & dirtyFlags;
        if (itemDirtyFlags != 0) {
            if (singleItem != null) {
                title = singleItem.getTitle();
                isNewFeatureAvailable = singleItem.isNewFeatureAvailable();
                isCopyable = singleItem.isCopyable();
                description = singleItem.getDescription();
            } else {
                description = null;
                isCopyable = false;
                title = null;
            }
            if (itemDirtyFlags != 0) {
                dirtyFlags |= isNewFeatureAvailable ? 8 : 4;
            }
            // The icon is resolved from the text view's context. With a null item,
            // isNewFeatureAvailable stays false, so the default end icon is used.
            drawable = AppCompatResources.getDrawable(this.text.getContext(), isNewFeatureAvailable ? DrawableIds.end_icon_new_feature : DrawableIds.end_icon_default);
        } else {
            description = null;
            drawable = null;
            title = null;
            isCopyable = false;
        }
        // The listener is attached only on full invalidation (bit 2), because mCallback1 is fixed
        // after construction; a plain setItem does not reattach it.
        if ((2 & dirtyFlags) != 0) {
            this.card.setOnClickListener(this.mCallback1);
        }
        // Description, text, end icon and selectability are always written together. With a null
        // item the card gets a null description, the text is cleared and text selection is turned
        // off.
        if ((dirtyFlags & 3) != 0) {
            // These SDK checks skip the call on platform levels below the one named, so older
            // devices keep their defaults.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.card.setContentDescription(description);
            }
            TextViewBindingAdapter.setText(this.text, title);
            TextViewBindings.setDrawableEnd(this.text, drawable);
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                this.text.setTextIsSelectable(isCopyable);
            }
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any remaining bit, including the initial -1, counts as pending work.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 alone is enough: executeBindings tests mask 3, so the item values are
            // reapplied, and bit 2 also reattaches the click listener.
            this.mDirtyFlags = 2;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so nothing here can
        // trigger a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only id 45 is handled, and it is routed through setItem so the dirty flag is raised.
        // Other ids return false. A value of the wrong type throws ClassCastException at the cast.
        if (45 != variableId) {
            return false;
        }
        setItem((SingleItem) variable);
        return true;
    }

    private BrandedListSingleBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, 0);
        MaterialCardView materialCardView = (MaterialCardView) bindings[0];
        this.card = materialCardView;
        materialCardView.setTag(null);
        TextView textView = (TextView) bindings[1];
        this.text = textView;
        textView.setTag(null);
        setRootTag(view);
        // The listener must exist before invalidateAll, because the first binding pass attaches it
        // to the card; clearing the view tags first stops the runtime from treating those views as
        // unbound.
        this.mCallback1 = new ClickListener(this, 1);
        invalidateAll();
    }
}
