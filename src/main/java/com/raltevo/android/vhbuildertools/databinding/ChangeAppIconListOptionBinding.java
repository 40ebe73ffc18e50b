/*
 * Binds one AppIcon model to a list row with an icon image, a marker image and title and subtitle
 * texts. setViewModel stores the model and sets dirty bit 1, and invalidateAll sets bit 2; both
 * request a rebind. executeBindings then takes and clears the bits under the object lock, reads
 * title, subtitle, icon and active state from the model, and writes them onto the views. A null
 * title or subtitle hides its text view, and the marker shows only for the active icon.
 */
package com.raltevo.android.vhbuildertools.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.raltevo.android.vhbuildertools.appicon.AppIcon;

public class ChangeAppIconListOptionBinding extends ProgressOverlayBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    private long dirtyFlags;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final TextView subtitleText;
    @NonNull
    private final TextView titleText;

    static {
        includedLayouts = null;
        viewsWithIds = null;
    }

    public ChangeAppIconListOptionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // No id map is passed, so mapBindings fills all five slots from the layout's binding tags:
        // slot 0 is the root, 2 the title, 3 the subtitle, and 1 and 4 the two images handed to
        // the superclass.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, includedLayouts, viewsWithIds));
    }

    private ChangeAppIconListOptionBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (AppCompatImageView) bindings[1], (AppCompatImageView) bindings[4]);
        // Bits are all set only until invalidateAll at the end narrows them to bit 2, which makes
        // the first executeBindings write every view.
        this.dirtyFlags = -1;
        // Clearing the tags removes the binding markers mapBindings used to find these views.
        this.appIcon.setTag(null);
        this.appIconSelected.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
        TextView textView = (TextView) bindings[2];
        this.titleText = textView;
        textView.setTag(null);
        TextView textView2 = (TextView) bindings[3];
        this.subtitleText = textView2;
        textView2.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void setViewModel(@Nullable AppIcon viewModel) {
        // Only the dirty bit is guarded by the lock; the field itself is written outside it. Id 45
        // is the same id setVariable accepts.
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AppIcon viewModel = this.viewModel;
        // Dirty bit 1 marks the view model, bit 2 a full rebind.
        long viewModelFlags = flags & 3;
        String title = null;
        Drawable icon = null;
        int selectedVisibility = 0;
        String subtitle;
        int titleVisibility;
        int subtitleVisibility;
        if (viewModelFlags != 0) {
            boolean activeIcon;
            // With no model, title, subtitle and icon stay null and activeIcon is false, so both
            // texts and the marker end up hidden.
            if (viewModel != null) {
                title = viewModel.getTitle();
                subtitle = viewModel.getSubtitle();
                activeIcon = viewModel.isActiveIcon();
                icon = viewModel.getIcon();
            } else {
                icon = null;
                subtitle = null;
                activeIcon = false;
            }
            boolean hasTitle = title != null;
            boolean hasSubtitle = subtitle != null;
            if (viewModelFlags != 0) {
                flags = hasTitle ? flags | 32 : flags | 16;
            }
            if ((flags & 3) != 0) {
                flags = hasSubtitle ? flags | 128 : flags | 64;
            }
            if ((flags & 3) != 0) {
                flags = activeIcon ? flags | 8 : flags | 4;
            }
            // 0 is View.VISIBLE and 8 is View.GONE; for example, title "Classic" with a null
            // subtitle shows the title and removes the subtitle from layout.
            titleVisibility = hasTitle ? 0 : 8;
            subtitleVisibility = hasSubtitle ? 0 : 8;
            if (!activeIcon) {
                selectedVisibility = 8;
            }
        } else {
            title = null;
            subtitle = null;
            titleVisibility = 0;
            subtitleVisibility = 0;
        }
        if ((flags & 3) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.appIcon, icon);
            this.appIconSelected.setVisibility(selectedVisibility);
            TextViewBindingAdapter.setText(this.titleText, title);
            this.titleText.setVisibility(titleVisibility);
            TextViewBindingAdapter.setText(this.subtitleText, subtitle);
            this.subtitleText.setVisibility(subtitleVisibility);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing drops a pending bit 1, which costs nothing because bit 2
            // alone rewrites every view.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers no observable fields (local field count 0), so no field change
        // can ask for a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any other id returns false so the caller knows this binding lacks that variable; a
        // non-AppIcon value for id 45 throws ClassCastException.
        if (45 != variableId) {
            return false;
        }
        setViewModel((AppIcon) variable);
        return true;
    }
}
