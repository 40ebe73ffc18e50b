/*
 * Binds an icon drawable and a title string to an ImageView and a TextView inside a LinearLayout
 * root. setIcon and setTitle each store their value, raise their own dirty bit and request a
 * rebind. executeBindings takes and clears the bitmask under the lock and updates only the views
 * whose bit, or the full-invalidation bit, is set. setVariable routes ids 32 and 91 to those two
 * setters.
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
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ModifyCarbonOffsetColumnBinding extends IconTitleBinding {
    @Nullable
    private static final IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIds = null;
    @NonNull
    private final ImageView image;
    /**
     * Bits: 1 icon changed, 2 title changed, 4 full invalidation. It stays -1 until the
     * constructor's invalidateAll sets 4.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final LinearLayout root;
    @NonNull
    private final TextView text;

    public ModifyCarbonOffsetColumnBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // Three slots with no includes or id map: root at 0, image at 1, text at 2.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 3, includedLayouts, viewIds));
    }

    @Override
    public void setIcon(@Nullable Drawable drawable) {
        // Stored before the bit is raised, so the following pass reads the new icon. Id 32 matches
        // setVariable.
        this.mIcon = drawable;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    public void setTitle(@Nullable String title) {
        // Same ordering as setIcon, with bit 2 and id 91.
        this.mTitle = title;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Drawable drawable = this.mIcon;
        String title = this.mTitle;
        // Mask 6 is title (2) or invalidation (4); mask 5 is icon (1) or invalidation (4). For
        // example, after only setTitle the flags are 2: 2 & 5 = 0 leaves the image alone, and 2 &
        // 6 = 2 updates the text.
        long titleDirtyFlags = dirtyFlags & 6;
        if ((dirtyFlags & 5) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.image, drawable);
        }
        if (titleDirtyFlags != 0) {
            TextViewBindingAdapter.setText(this.text, title);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 is in both masks, so it alone refreshes the image and the text.
            this.mDirtyFlags = 4;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this always reports no change.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Id 32 goes to setIcon and 91 to setTitle; other ids return false. A value of the wrong
        // type throws ClassCastException.
        if (32 == variableId) {
            setIcon((Drawable) variable);
            return true;
        } else if (91 != variableId) {
            return false;
        } else {
            setTitle((String) variable);
            return true;
        }
    }

    private ModifyCarbonOffsetColumnBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // The local field count is 0. Each view's tag is cleared once it is stored, and
        // invalidateAll comes last so the first pass applies both values.
        super(dataBindingComponent, view, 0);
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        this.root = linearLayout;
        linearLayout.setTag(null);
        ImageView imageView = (ImageView) bindings[1];
        this.image = imageView;
        imageView.setTag(null);
        TextView textView = (TextView) bindings[2];
        this.text = textView;
        textView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
