/*
 * Binds one fare object to a cabin row: setCabinType stores it and sets bit 0x1, invalidateAll
 * sets 0x2, and executeBindings reads the fare's overview, color and brand to set the icon's tint
 * and visibility and the label text. Nothing is observed, so changes made inside the fare appear
 * only after setCabinType or invalidateAll runs again.
 */
package com.raltevo.android.vhbuildertools.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.raltevo.android.vhbuildertools.fare.FareOverview;
import com.raltevo.android.vhbuildertools.fare.FareStructure;

public class SpecialsCardCabinBinding extends CabinTypeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ImageView icon;
    @NonNull
    private final TextView label;

    /**
     * Starts with every bit set, so hasPendingBindings is true until the constructor's
     * invalidateAll replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public SpecialsCardCabinBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three tagged views: index 0 the container, 1 the icon, 2 the label; there are no
        // includes or id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private SpecialsCardCabinBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[0]
        );
        this.cabinTypeContainer.setTag(null);
        this.icon = (ImageView) bindings[1];
        this.icon.setTag(null);
        this.label = (TextView) bindings[2];
        this.label.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the full refresh and setCabinType sets 0x1; executeBindings acts on either through
            // mask 0x3.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 23 must match the id announced in setCabinType; other ids return false.
        if (23 == variableId) {
            setCabinType((FareStructure) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCabinType(@Nullable FareStructure Fare) {
        this.cabinType = Fare;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Snapshot and clear under the lock, so a setCabinType during this pass marks the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FareStructure fare = this.cabinType;
        long fareFlags = dirtyFlags & 0x3L;
        String cabinName = null;
        int iconColor = 0;
        int iconVisibility;
        if (fareFlags != 0L) {
            FareOverview cabin;
            int fareIconColor;
            String note;
            // A null fare binds as no note (no fare brand). The icon shows tinted with color 0, and
            // the label text is set to null. A null overview also gives null label text.
            if (fare != null) {
                cabin = fare.getOverview();
                fareIconColor = fare.getColor();
                note = fare.getFareBrand();
            } else {
                note = null;
                cabin = null;
                fareIconColor = 0;
            }
            if (cabin != null) {
                cabinName = cabin.getCabinTypeText();
            }
            boolean noNote = note == null;
            if (fareFlags != 0L) {
                // Bits 0x4 and 0x8 are markers for this pass only; nothing in the shown code reads
                // them.
                dirtyFlags |= noNote ? 0x8L : 0x4L;
            }
            // the icon is only shown when the fare has no note
            iconVisibility = noNote ? View.VISIBLE : View.GONE;
            iconColor = fareIconColor;
        } else {
            // This 0 is never written, since the view writes below use the same 0x3 mask.
            iconVisibility = 0;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The tint is set only on API 21 and above; on older builds the icon's visibility and
            // the label are still updated.
            if (getBuildSdkInt() >= 21) {
                this.icon.setImageTintList(Converters.convertColorToColorStateList(iconColor));
            }
            this.icon.setVisibility(iconVisibility);
            // Written in the same step as the icon, so the label and icon always come from the
            // same fare.
            TextViewBindingAdapter.setText(this.label, cabinName);
        }
    }
}
