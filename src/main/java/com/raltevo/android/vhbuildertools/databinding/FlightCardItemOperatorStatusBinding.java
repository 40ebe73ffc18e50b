/*
 * Shows a flight's operator id and display status in a three-view row. setDetails or setVariable
 * stores a FlightStatusDisplayDetails, sets bit 1 and requests a rebind. executeBindings later
 * copies its operator id text, status text and status color into two TextViews. The details field
 * lives in DetailsBinding, while mDirtyFlags is guarded by the object lock and shared by the
 * setter, invalidateAll and the bind pass.
 */
package com.raltevo.android.vhbuildertools.databinding;

import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.raltevo.android.vhbuildertools.bindings.FlightStatusDisplayDetails;

public class FlightCardItemOperatorStatusBinding extends DetailsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Bit 1 means the details changed and bit 2 means a full rebind was requested.
     */
    private long mDirtyFlags;

    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    private final TextView operatorIdText;

    @NonNull
    private final TextView statusText;

    public FlightCardItemOperatorStatusBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // All three views are found by binding tag, since there is no id map, which fills slots 0
        // to 2 for the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    @Override // com.raltevo.android.vhbuildertools.databinding.DetailsBinding
    public void setDetails(@Nullable FlightStatusDisplayDetails flightStatusDisplayDetails) {
        this.details = flightStatusDisplayDetails;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long dirtyFlags;
        SpannableString spannableString;
        String str;
        int statusColor;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Read once after the flags are cleared, so every value copied below comes from this one
        // snapshot.
        FlightStatusDisplayDetails flightStatusDisplayDetails = this.details;
        long changedFlags = dirtyFlags & 3;
        // With null details, or with nothing pending, both texts are null and the color is 0. For
        // example, invalidateAll with no details sets both texts to null and the status color to
        // the int 0, which is fully transparent.
        if (changedFlags == 0 || flightStatusDisplayDetails == null) {
            spannableString = null;
            str = null;
            statusColor = 0;
        } else {
            SpannableString flightOperatorIdText = flightStatusDisplayDetails.getFlightOperatorIdText();
            String flightDisplayStatusText = flightStatusDisplayDetails.getFlightDisplayStatusText();
            statusColor = flightStatusDisplayDetails.getFlightDisplayStatusColor();
            str = flightDisplayStatusText;
            spannableString = flightOperatorIdText;
        }
        // Text and color are written together, so the status color always matches the status text
        // from the same snapshot.
        if (changedFlags != 0) {
            TextViewBindingAdapter.setText(this.operatorIdText, spannableString);
            TextViewBindingAdapter.setText(this.statusText, str);
            this.statusText.setTextColor(statusColor);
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
            // The value is assigned rather than ORed, so any pending bit 1 becomes bit 2; both
            // bits pass the mask 3 check.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so this never requests a rebind.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 28 is accepted, and any other id returns false. A wrong value type for
        // id 28 fails the cast in setDetails.
        if (28 != variableId) {
            return false;
        }
        setDetails((FlightStatusDisplayDetails) variable);
        return true;
    }

    private FlightCardItemOperatorStatusBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // All bits start set until invalidateAll narrows them to 2 and schedules the first bind.
        this.mDirtyFlags = -1L;
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        this.rootLayout = linearLayout;
        linearLayout.setTag(null);
        TextView textView = (TextView) bindings[1];
        this.operatorIdText = textView;
        textView.setTag(null);
        TextView textView2 = (TextView) bindings[2];
        this.statusText = textView2;
        textView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
