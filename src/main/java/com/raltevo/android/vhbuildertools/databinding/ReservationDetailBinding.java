/*
 * Concrete binding for a label/value row: a root LinearLayout with a title text view and a value
 * text view. setLabel, setValue and setCopyable store into CopyableFieldBinding's fields and set
 * bits 0x1, 0x2 and 0x4, and invalidateAll sets 0x8. executeBindings snapshots and clears the
 * bits, then updates the title text, the value text and the value's selectability separately. Each
 * update is gated by its own bit combined with 0x8, so changing one variable touches only its
 * view.
 */
package com.raltevo.android.vhbuildertools.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.raltevo.android.vhbuildertools.resources.StringIds;

public class ReservationDetailBinding extends CopyableFieldBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;

    public ReservationDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots by index: 0 the root, 1 the title text view, 2 the value text view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ReservationDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);

        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces pending bits; 0x8 is in every mask below (0x9, 0xa, 0xc), so a full refresh
            // updates all three.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 46 maps to the label, 97 to the value and 13 to the copyable flag; any other id returns
        // false.
        if (46 == variableId) {
            setLabel((java.lang.String) variable);
        } else if (97 == variableId) {
            setValue((java.lang.String) variable);
        } else if (13 == variableId) {
            // The Boolean is auto-unboxed for setCopyable's boolean parameter, so passing null for
            // id 13 throws NullPointerException.
            setCopyable((java.lang.Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /* (non-Javadoc)
     * @see com.raltevo.android.vhbuildertools.databinding.CopyableFieldBinding#setLabel(@Nullable java.lang.String)
     */
    @Override
    public void setLabel(@Nullable java.lang.String label) {
        // Stored as mTitle, which executeBindings writes to the first text view.
        this.mTitle = label;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    /* (non-Javadoc)
     * @see com.raltevo.android.vhbuildertools.databinding.CopyableFieldBinding#setValue(@Nullable java.lang.String)
     */
    @Override
    public void setValue(@Nullable java.lang.String value) {
        // Bit 0x2 feeds the 0xa checks, which recompute the displayed value including the
        // placeholder choice.
        this.mValue = value;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }

    /* (non-Javadoc)
     * @see com.raltevo.android.vhbuildertools.databinding.CopyableFieldBinding#setCopyable(boolean)
     */
    @Override
    public void setCopyable(boolean copyable) {
        // Bit 0x4 reaches only the 0xc check, so toggling copyable leaves both texts untouched.
        this.mCopyable = copyable;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = this.mTitle;
        java.lang.String value = this.mValue;
        // True only when value is null; it keeps its false default for any non-null value.
        boolean mboundView2AndroidStringRValueEqualsValueAndroidXDatabindingViewDataBindingSafeUnboxValueOrAndroidStringRValueEqualsValueViewMboundView2Value = false;
        boolean copyable = this.mCopyable;
        java.lang.String mboundView2AndroidStringRValueEqualsValueAndroidXDatabindingViewDataBindingSafeUnboxValueOrAndroidStringRValueEqualsValueViewMboundView2Value2 = null;

        // 0xa is value bit 0x2 or refresh bit 0x8; a label-only or copyable-only change skips the
        // null check and the value update.
        if ((dirtyFlags & 0xaL) != 0) {



                if (value == null) {
                    // read value == null
                    mboundView2AndroidStringRValueEqualsValueAndroidXDatabindingViewDataBindingSafeUnboxValueOrAndroidStringRValueEqualsValueViewMboundView2Value = (value) == (null);
                }
            if ((dirtyFlags & 0xaL) != 0) {
                if (mboundView2AndroidStringRValueEqualsValueAndroidXDatabindingViewDataBindingSafeUnboxValueOrAndroidStringRValueEqualsValueViewMboundView2Value) {
                        dirtyFlags |= 0x20L;
                } else {
                        dirtyFlags |= 0x10L;
                }
            }
        }

        // For example, setValue(null) sets bit 0x2, and 0x2 & 0xa is nonzero, so the view shows
        // the value_placeholder string; setValue with text passes that text through unchanged.
        if ((dirtyFlags & 0xaL) != 0) {

                // a missing value is shown as a placeholder string
                if (mboundView2AndroidStringRValueEqualsValueAndroidXDatabindingViewDataBindingSafeUnboxValueOrAndroidStringRValueEqualsValueViewMboundView2Value) {
                    // Looked up from the value view's resources on every pass that binds a null
                    // value.
                    mboundView2AndroidStringRValueEqualsValueAndroidXDatabindingViewDataBindingSafeUnboxValueOrAndroidStringRValueEqualsValueViewMboundView2Value2 = mboundView2.getResources().getString(StringIds.value_placeholder);
                } else {
                        mboundView2AndroidStringRValueEqualsValueAndroidXDatabindingViewDataBindingSafeUnboxValueOrAndroidStringRValueEqualsValueViewMboundView2Value2 = value;
                }
        }
        // 0x9 is title bit 0x1 or refresh bit 0x8; a value-only change (0x2 & 0x9 == 0) leaves the
        // title alone.
        if ((dirtyFlags & 0x9L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, title);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, mboundView2AndroidStringRValueEqualsValueAndroidXDatabindingViewDataBindingSafeUnboxValueOrAndroidStringRValueEqualsValueViewMboundView2Value2);
        }
        // 0xc is copyable bit 0x4 or refresh bit 0x8; selectability applies only to the value
        // view, and only on API 11 or later, where setTextIsSelectable exists.
        if ((dirtyFlags & 0xcL) != 0) {
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                this.mboundView2.setTextIsSelectable(copyable);
            }
        }
    }
}
