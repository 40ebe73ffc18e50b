/*
 * Shows one specials location row: a layout that can take clicks, holding a title. setItem stores
 * the row, sets dirty bit 0x1 and requests a rebind. executeBindings then writes the title and
 * sets the clickable background according to whether the row has an onClick action. Clicks go to
 * onViewClicked, which reads the current row's action at click time rather than anything captured
 * during binding.
 */
package com.raltevo.android.vhbuildertools.databinding;

import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telmebex.vaapp.legacy.screens.specials.SpecialsViewModel;

public class SpecialsLocationRowBinding extends SpecialsItemBinding implements com.raltevo.android.vhbuildertools.clicklistener.ClickListener.ViewClickHandler {

    // Included layouts
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    // Views with IDs
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x2, the
     * full-rebind bit.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.LinearLayout specialsLayout;
    @NonNull
    private final android.widget.TextView specialsTitle;
    // Listeners
    @Nullable
    private final View.OnClickListener mCallback;

    public SpecialsLocationRowBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    /**
     * A single ClickListener is built in this constructor, from this binding and the id 1, and
     * reused for every pass; it is only attached during a full rebind.
     */
    private SpecialsLocationRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.specialsLayout = (android.widget.LinearLayout) bindings[0];
        this.specialsLayout.setTag(null);
        this.specialsTitle = (android.widget.TextView) bindings[1];
        this.specialsTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new com.raltevo.android.vhbuildertools.clicklistener.ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
        // Only id 45 is routed to setItem, and a value that is not a LocationRow throws
        // ClassCastException; other ids return false.
        if (45 == variableId) {
            setItem((SpecialsViewModel.LocationRow) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable SpecialsViewModel.LocationRow Item) {
        this.specialsItem = Item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(45);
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
        SpannableString specialsItemTitle = null;
        SpecialsViewModel.LocationRow specialsItem = this.specialsItem;
        boolean hasOnClick = false;
        kotlin.jvm.functions.Function0<kotlin.Unit> specialsItemOnClick = null;

        // Bits 0x3 cover a new item or a full rebind. A null item leaves the title null and
        // hasOnClick false, and so does an item whose onClick is null.
        if ((dirtyFlags & 0x3L) != 0) {


            if (specialsItem != null) {
                // read specialsItem.getTitle()
                specialsItemTitle = specialsItem.getTitle();
                // read specialsItem.onClick
                specialsItemOnClick = specialsItem.getOnClick();
            }
            // read specialsItem.onClick != null
            hasOnClick = specialsItemOnClick != null;
        }
        // The listener never changes, so it is set only on a full rebind; item changes alone do
        // not reattach it. The layout keeps the listener even when hasOnClick is false, and a
        // click then does nothing.
        if ((dirtyFlags & 0x2L) != 0) {

            this.specialsLayout.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Runs after any item change, so a row that loses its onClick also passes false here
            // in the same pass as its new title.
            com.raltevo.android.vhbuildertools.bindings.ViewUtilsKt.setClickableBackground(this.specialsLayout, hasOnClick);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.specialsTitle, specialsItemTitle);
        }
    }

    // Listeners
    @Override
    public final void onViewClicked(int sourceViewId, View view) {
        // localize variables for thread safety
        // specialsItem
        SpecialsViewModel.LocationRow specialsItem = this.specialsItem;
        // specialsItem != null
        boolean specialsItemJavaLangObjectNull = false;
        // specialsItem.onClick
        kotlin.jvm.functions.Function0<kotlin.Unit> specialsItemOnClick = null;


        // The row is read again at click time, so a click acts on the current item even if no
        // rebind has run since setItem; sourceViewId is never consulted.
        specialsItemJavaLangObjectNull = (specialsItem) != (null);
        if (specialsItemJavaLangObjectNull) {


            specialsItemOnClick = specialsItem.getOnClick();


            // A row without an onClick ignores the click, and the Unit that invoke returns is
            // discarded.
            if ((specialsItemOnClick) != null) {
                // specialsItem.onClick::invoke()
                kotlin.Unit specialsItemOnClickInvoke = specialsItemOnClick.invoke();
            }
        }
    }
}
