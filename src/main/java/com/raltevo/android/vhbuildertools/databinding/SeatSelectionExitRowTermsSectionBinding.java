/*
 * Binds a seat label string and a nullable chargeable flag to an exit-row terms section. The label
 * fills a TextView, and that TextView is hidden when the flag is true. Each setter stores its
 * value in a parent field, sets its own dirty bit and schedules a rebind. executeBindings then
 * updates only the view properties whose bits are set. The terms WebView is found by id and handed
 * to the parent, and nothing is bound to it here.
 */
package com.raltevo.android.vhbuildertools.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.raltevo.android.vhbuildertools.AppResources;

public class SeatSelectionExitRowTermsSectionBinding extends TermsAndConditionsBinding3 {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit 1 means the seat label changed, bit 2 means the chargeable flag changed, and bit 4 means
     * invalidateAll was called.
     */
    private long mDirtyFlags;

    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    private final TextView seatLabelText;

    static {
        sIncludes = null;
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // The WebView has no binding tag, so its id maps it to slot 2 of the three-slot array.
        sparseIntArray.put(AppResources.Id.exitRowTermsWebView, 2);
    }

    public SeatSelectionExitRowTermsSectionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    @Override // com.raltevo.android.vhbuildertools.databinding.TermsAndConditionsBinding3
    public void setEnabled(@Nullable Boolean isChargeable) {
        this.enabled = isChargeable;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    public void setSeatLabel(@Nullable String seatLabel) {
        // Stores the label in the parent's title field and sets bit 1, which refreshes the text
        // but not the visibility.
        this.title = seatLabel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String str = this.title;
        Boolean bool = this.enabled;
        // Visibility depends on bits 2 and 4. For example, setEnabled(true) leaves the flags at 2,
        // and 2 & 6 = 2, so i becomes 8 (View.GONE) while the text block, with mask 5, is skipped.
        long changedFlags = dirtyFlags & 6;
        int i = 0;
        if (changedFlags != 0) {
            // safeUnbox turns a null flag into false, so the label stays visible.
            boolean chargeable = ViewDataBinding.safeUnbox(bool);
            if (changedFlags != 0) {
                dirtyFlags |= chargeable ? 16L : 8L;
            }
            // The seat label is hidden for chargeable seats
            if (chargeable) {
                i = 8;
            }
        }
        // Mask 5 covers bits 1 and 4, so the text is rewritten after setSeatLabel or
        // invalidateAll.
        if ((dirtyFlags & 5) != 0) {
            TextViewBindingAdapter.setText(this.seatLabelText, str);
        }
        if ((dirtyFlags & 6) != 0) {
            this.seatLabelText.setVisibility(i);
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
            // Bit 4 falls inside both the text mask 5 and the visibility mask 6, so one call
            // refreshes both properties.
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Id 84 goes to the label and id 40 to the flag. Any other id returns false, and a value
        // of the wrong type fails the cast.
        if (84 == variableId) {
            setSeatLabel((String) variable);
            return true;
        }
        if (40 != variableId) {
            return false;
        }
        setEnabled((Boolean) variable);
        return true;
    }

    private SeatSelectionExitRowTermsSectionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (WebView) bindings[2]);
        // All bits start set until invalidateAll narrows them to 4 and schedules the first bind.
        this.mDirtyFlags = -1L;
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        this.rootLayout = linearLayout;
        linearLayout.setTag(null);
        TextView textView = (TextView) bindings[1];
        this.seatLabelText = textView;
        textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
