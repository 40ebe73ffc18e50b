/*
 * Colours and labels a card: a LinearLayout root and three text views share one background colour
 * taken from mCount and one text colour from mTitleColor, and the view in slot 2 shows mTitle.
 * Each setter stores its value, sets its own dirty bit and requests a rebind. executeBindings then
 * updates only the views whose bits are set: 0x1 count, 0x2 title colour, 0x4 title and 0x8 full
 * rebind.
 */
package com.raltevo.android.vhbuildertools.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SpecialsCardFromPriceBinding extends SpecialsCardBinding2  {


    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    /**
     * Overwritten with 0x8 by invalidateAll at the end of the constructor.
     */
    private long mDirtyFlags = -1L;

    public SpecialsCardFromPriceBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots, found through their binding tags alone since sIncludes and sViewsWithIds are
        // null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SpecialsCardFromPriceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local observable fields and no views go to the superclass; all four views are kept
        // here.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setCount(int FareColor) {
        // The value is used as a colour: executeBindings turns it into the background of all four
        // views.
        this.mCount = FareColor;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable String Price) {
        this.mTitle = Price;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(74);
        super.requestRebind();
    }
    @Override
    public void setTitleColor(int TextColor) {
        this.mTitleColor = TextColor;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(92);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int count = this.mCount;
        int androidColorTransparentTitleColor = 0;
        int titleColor = this.mTitleColor;
        java.lang.String title = this.mTitle;

        // Mask 0xa: a title colour change or a full rebind. The colour is copied unchanged.
        if ((dirtyFlags & 0xaL) != 0) {

            androidColorTransparentTitleColor = titleColor;
        }

        // Mask 0x9: a count change or a full rebind. Worked example: calling only setCount leaves
        // flags at 0x1, so only the backgrounds change and the text colour and title stay as they
        // are.
        if ((dirtyFlags & 0x9L) != 0) {

            // Each view gets its own ColorDrawable built from the same colour.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(count));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, androidx.databinding.adapters.Converters.convertColorToDrawable(count));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView2, androidx.databinding.adapters.Converters.convertColorToDrawable(count));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView3, androidx.databinding.adapters.Converters.convertColorToDrawable(count));
        }
        if ((dirtyFlags & 0xaL) != 0) {

            this.mboundView1.setTextColor(androidColorTransparentTitleColor);
            this.mboundView2.setTextColor(androidColorTransparentTitleColor);
            this.mboundView3.setTextColor(androidColorTransparentTitleColor);
        }
        // Mask 0xc: only a title change or a full rebind rewrites the text.
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, title);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 alone matches every mask in executeBindings (0x9, 0xa and 0xc), so a
                // full rebind applies all three values.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }
    @Override
    @SuppressWarnings("unchecked")
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 24, 92 and 74 are the ids the setters notify, and other ids return false. A null Integer
        // for setCount or setTitleColor cannot be unboxed and throws NullPointerException.
        if (24 == variableId) {
            setCount((java.lang.Integer) variable);
        }
        else if (92 == variableId) {
            setTitleColor((java.lang.Integer) variable);
        }
        else if (74 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
}
