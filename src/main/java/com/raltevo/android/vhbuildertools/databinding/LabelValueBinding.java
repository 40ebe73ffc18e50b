/*
 * Binds a label string and a value string onto two text views that sit beside a seek bar. Each
 * setter stores its string, ORs in its dirty bit under the object's lock (1 for the label, 2 for
 * the value), announces the change and asks for a rebind. executeBindings later takes and clears
 * the bits, and it writes only the texts whose bit is set or whose full-refresh bit 4 was set by
 * invalidateAll. setVariable routes ids 46 and 97 to the label and value setters.
 */
package com.raltevo.android.vhbuildertools.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.raltevo.android.vhbuildertools.injection.Id;

public class LabelValueBinding extends BaseLabelValueBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Maps the seek bar's view id to slot 3 of the four-slot bindings array filled by mapBindings;
     * slots 0 to 2 come from tagged views.
     */
    private static final SparseIntArray viewsWithIds;

    /**
     * Pending-change bits: 1 for the label, 2 for the value and 4 for everything. They are read
     * and written only inside synchronized(this).
     */
    private long dirtyFlags;

    private final LinearLayout layoutRoot;

    private final TextView labelText;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(Id.seek_bar, 3);
    }

    public LabelValueBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }

    @Override
    public void setSliderLabel(@Nullable String Label) {
        // The field is written before the lock is taken; only the flag update is synchronized.
        this.sliderLabel = Label;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long j;
        synchronized (this) {
            // Copies and clears the flags in one locked step, so a setter that runs during this
            // pass sets bits for the next pass instead of having them wiped.
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String str = this.sliderLabel;
        String str2 = this.sliderValue;
        // Mask 5 is label bit 1 plus full bit 4, and mask 6 is value bit 2 plus full bit 4. After
        // only setSliderValue the flags are 2, so 2&6 updates the value text and 2&5 = 0 leaves
        // the label alone.
        long j2 = 5 & j;
        if ((j & 6) != 0) {
            TextViewBindingAdapter.setText(this.discreteSeekBarValue, str2);
        }
        if (j2 != 0) {
            TextViewBindingAdapter.setText(this.labelText, str);
        }
    }

    @Override
    public void setSliderValue(@Nullable String Value) {
        this.sliderValue = Value;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs the flags, which is enough because bit 4 alone makes both
            // masks match.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    private LabelValueBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[3] is the seek bar found by id and bindings[2] becomes discreteSeekBarValue;
        // bindings[0] and bindings[1] are the root and the label text below.
        super(bindingComponent, root, 0, (AppCompatSeekBar) bindings[3], (TextView) bindings[2]);
        // Starts with all bits set until invalidateAll narrows them to 4, so the first
        // executeBindings writes both texts.
        this.dirtyFlags = -1L;
        this.discreteSeekBarValue.setTag(null);
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        this.layoutRoot = linearLayout;
        linearLayout.setTag(null);
        TextView textView = (TextView) bindings[1];
        this.labelText = textView;
        textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The observed-field count passed to super is 0, so no object is registered that could
        // report a change.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any id other than 46 or 97 returns false, so the caller learns the variable is not part
        // of this layout. The cast expects a String or null.
        if (46 == variableId) {
            setSliderLabel((String) variable);
        } else {
            if (97 != variableId) {
                return false;
            }
            setSliderValue((String) variable);
        }
        return true;
    }
}
