/*
 * Binds one BannerItem to a media banner row. setItem or setVariable stores the item, sets dirty
 * bit 1 and requests a rebind. executeBindings later copies the item's title, body text, terms
 * text, visibility and two click listeners onto views that the private constructor took from the
 * array built by mapBindings. mDirtyFlags is shared under the object's lock between the setters,
 * invalidateAll (bit 2) and the bind pass. The image view belongs to the parent class and is
 * located by id instead of by binding tag.
 */
package com.raltevo.android.vhbuildertools.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.raltevo.android.vhbuildertools.AppResources;
import com.raltevo.android.vhbuildertools.flightfilter.ListItem.BannerItem;

public class BookMediaBinding extends BookMediaBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final FrameLayout actionContainer;

    @NonNull
    private final LinearLayout badgeLayout;

    @NonNull
    private final TextView bodyText;

    @NonNull
    private final ConstraintLayout contentLayout;
    /**
     * Bit 1 means the item changed and bit 2 means invalidateAll was called. Any nonzero value
     * makes hasPendingBindings report true.
     */
    private long mDirtyFlags;

    @NonNull
    private final TextView termsText;

    @NonNull
    private final TextView titleText;

    static {
        sIncludes = null;
        // No included layouts are used. The only view found by id is the book media image, which
        // lands in slot 6 of the array that mapBindings returns; the private constructor passes it
        // to the parent.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(AppResources.Id.bookMediaImage, 6);
    }

    public BookMediaBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: indices 0 to 5 hold the tagged views read in the private constructor, and
        // index 6 holds the image from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    /**
     * The views are not touched here. The item is stored, observers of bindable id 45 are
     * notified, and the actual view update waits for executeBindings.
     */
    public void setItem(@Nullable BannerItem mediaItem) {
        this.mediaItem = mediaItem;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        CharSequence termsText;
        long dirtyFlags;
        View.OnClickListener bannerOnClickListener = null;
        CharSequence title;
        CharSequence text;
        View.OnClickListener termsOnClickListener;
        // Reading and clearing the pending bits in one locked step means that a setItem arriving
        // during this pass sets fresh bits and schedules its own rebind.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        BannerItem banner = this.mediaItem;
        int i = 0;
        // Bit 1 (item set) and bit 2 (invalidateAll) both lead to a full rebind. For example,
        // right after construction the flags are 2, and 2 & 3 = 2, so every view is bound.
        long changedFlags = dirtyFlags & 3;
        if (changedFlags != 0) {
            boolean visible;
            if (banner != null) {
                bannerOnClickListener = banner.getBannerOnClickListener();
                title = banner.getTitle();
                termsText = banner.getTermsText();
                visible = banner.isVisible();
                termsOnClickListener = banner.getTermsOnClickListener();
                text = banner.getText();
            } else {
                // A null item binds null text and no listeners to every view, and because visible
                // stays false, both layouts are hidden.
                visible = false;
                text = null;
                title = null;
                termsText = null;
                termsOnClickListener = null;
            }
            if (changedFlags != 0) {
                dirtyFlags |= visible ? 8L : 4L;
            }
            // 8 is View.GONE. A visible banner keeps i at 0, View.VISIBLE, for both the content
            // layout and the badge layout.
            if (!visible) {
                i = 8;
            }
        } else {
            text = null;
            title = null;
            termsText = null;
            termsOnClickListener = null;
        }
        // All seven view updates share one condition, so they are always applied together from the
        // same item snapshot.
        if ((dirtyFlags & 3) != 0) {
            this.actionContainer.setOnClickListener(bannerOnClickListener);
            this.contentLayout.setVisibility(i);
            this.badgeLayout.setVisibility(i);
            TextViewBindingAdapter.setText(this.titleText, title);
            TextViewBindingAdapter.setText(this.bodyText, text);
            TextViewBindingAdapter.setText(this.termsText, termsText);
            this.termsText.setOnClickListener(termsOnClickListener);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // The value is assigned rather than ORed, so a pending bit 1 is replaced by bit 2,
            // which executeBindings handles the same way.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passes 0 observable local fields, so no field change can trigger a
        // rebind here.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 45 is accepted, and a value of the wrong type fails the cast in
        // setItem. Any other id returns false to tell the caller the variable was not set.
        if (45 != variableId) {
            return false;
        }
        setItem((BannerItem) variable);
        return true;
    }

    private BookMediaBinding(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // Slot 6 is the image view registered in the static block. The 0 means there are no
        // observable local fields.
        super(bindingComponent, root, 0, (ImageView) objects[6]);
        // All bits start set. invalidateAll below then narrows the flags to 2 and schedules the
        // first bind.
        this.mDirtyFlags = -1L;
        FrameLayout frameLayout = (FrameLayout) objects[0];
        this.actionContainer = frameLayout;
        // Each view's binding tag was only needed so mapBindings could find it, so it is cleared
        // once the view is stored.
        frameLayout.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) objects[1];
        this.contentLayout = constraintLayout;
        constraintLayout.setTag(null);
        LinearLayout linearLayout = (LinearLayout) objects[2];
        this.badgeLayout = linearLayout;
        linearLayout.setTag(null);
        TextView textView = (TextView) objects[3];
        this.titleText = textView;
        textView.setTag(null);
        TextView textView2 = (TextView) objects[4];
        this.bodyText = textView2;
        textView2.setTag(null);
        TextView textView3 = (TextView) objects[5];
        this.termsText = textView3;
        textView3.setTag(null);
        // Links the root view back to this binding.
        setRootTag(root);
        invalidateAll();
    }
}
