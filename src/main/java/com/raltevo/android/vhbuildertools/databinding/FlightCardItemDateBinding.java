/*
 * Binds a single TextView that shows styled date text and dims it when the link flag is true. The
 * two setters store a value, set a dirty bit under the instance lock and request a rebind.
 * executeBindings later takes and clears the bits and updates only the parts that changed. Bit 1
 * is the description text, bit 2 is the link flag, and bit 4 is the full refresh set by
 * invalidateAll.
 */
package com.raltevo.android.vhbuildertools.databinding;

import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class FlightCardItemDateBinding extends SpannableTextBinding {
    @Nullable
    private static final IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdMap = null;
    /**
     * Starts with every bit set. The constructor then replaces it with 4 through invalidateAll, so
     * the first pass applies both the text and the alpha.
     */
    private long dirtyFlags = -1;
    @NonNull
    private final TextView mboundView0;

    public FlightCardItemDateBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // With no included layouts and no id map, the one-slot array holds only the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, includedLayouts, viewIdMap));
    }

    /**
     * The parameter named Date is the styled text. Property id 15 is reported to observers, and
     * setVariable routes the same id here.
     */
    @Override
    public void setDescription(@Nullable SpannableString Date) {
        this.description = Date;
        // The lock stops this OR from interleaving with executeBindings reading and zeroing the
        // same field.
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public void setLinkEnabled(boolean Past) {
        this.linkEnabled = Past;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        // Property id 72 is reported here, and setVariable routes the same id to this setter.
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        float f;
        long dirtyFlags2;
        synchronized (this) {
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The fields are read after the bits are cleared. A setter that runs now therefore marks a
        // new pass instead of being lost.
        SpannableString date = this.description;
        boolean past = this.linkEnabled;
        // Mask 6 means the link flag changed or a full refresh is pending. For example,
        // setLinkEnabled(true) leaves the flags at 2, so the alpha becomes 0.6, while the mask-5
        // text step is skipped.
        if ((dirtyFlags2 & 6) != 0) {
            if ((dirtyFlags2 & 6) != 0) {
                dirtyFlags2 |= past ? 16 : 8;
            }
            f = past ? 0.6f : 1.0f;
        } else {
            // Placeholder only: the alpha is not applied when mask 6 is clear.
            f = 0.0f;
        }
        // View.setAlpha exists from API 11 on, so older builds keep the default opacity.
        if ((dirtyFlags2 & 6) != 0 && ViewDataBinding.getBuildSdkInt() >= 11) {
            this.mboundView0.setAlpha(f);
        }
        // Mask 5 means the description changed or a full refresh is pending.
        if ((dirtyFlags2 & 5) != 0) {
            TextViewBindingAdapter.setText(this.mboundView0, date);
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
            // Bit 4 alone is enough, because both masks, 6 and 5, include it.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers no observable fields (count 0), so there is nothing to react
        // to.
        return false;
    }

    /**
     * An unknown id returns false to report it as unhandled. Id 72 is unboxed, so its value must
     * be a non-null Boolean.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (15 == variableId) {
            setDescription((SpannableString) variable);
            return true;
        } else if (72 != variableId) {
            return false;
        } else {
            setLinkEnabled((Boolean) variable);
            return true;
        }
    }

    private FlightCardItemDateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (TextView) bindings[0];
        // Clears the tag that mapBindings used to find the view. setRootTag then records this
        // binding on the root, and invalidateAll forces a full first pass.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
