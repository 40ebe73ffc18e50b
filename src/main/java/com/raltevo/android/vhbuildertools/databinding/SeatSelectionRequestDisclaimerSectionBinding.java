/*
 * Binds a disclaimer section: a frame layout holding one text view whose text and link come from
 * string resources, not from variables. The constructor sets every dirty bit and queues a rebind.
 * executeBindings then loads both strings and hands them to the HTML helpers on the first pass,
 * and again only after invalidateAll.
 */
package com.raltevo.android.vhbuildertools.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.raltevo.android.vhbuildertools.injection.ResourceIds;
import com.raltevo.android.vhbuildertools.bindings.ViewUtilsKt;

public class SeatSelectionRequestDisclaimerSectionBinding extends ViewBindingBase2 {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags;

    @NonNull
    private final FrameLayout mboundView0;

    @NonNull
    private final TextView mboundView1;

    public SeatSelectionRequestDisclaimerSectionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two tagged slots: slot 0 is the frame layout and slot 1 the text view; there are no
        // id-only views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reads and clears the mask together, so an invalidateAll during this pass still
            // schedules another pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Bit 0 is the only bit invalidateAll sets; -1 from the constructor also includes it, so
        // the first pass always runs.
        if ((dirtyFlags & 1) != 0) {
            TextView label = this.mboundView1;
            // Resolves the string through the view's own resources, so it follows the view's
            // context configuration.
            ViewUtilsKt.setHtmlText(label, label.getResources().getString(ResourceIds.seat_selection_disclaimer_text));
            View urlView = this.mboundView1;
            // The same text view also gets the URL string; setHtmlUrl takes a View, so the view is
            // passed as View here.
            ViewUtilsKt.setHtmlUrl(urlView, urlView.getResources().getString(ResourceIds.seat_selection_disclaimer_url));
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
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist, so any id is accepted and nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private SeatSelectionRequestDisclaimerSectionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Starts with every bit set so the mask is non-zero until the first pass runs.
        this.mDirtyFlags = -1L;
        FrameLayout frameLayout = (FrameLayout) bindings[0];
        this.mboundView0 = frameLayout;
        frameLayout.setTag(null);
        TextView textView = (TextView) bindings[1];
        this.mboundView1 = textView;
        textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
