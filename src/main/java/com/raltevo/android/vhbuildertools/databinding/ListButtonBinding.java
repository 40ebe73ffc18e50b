/*
 * Binds a ButtonItem onto a single CardButton inside a LinearLayout container. setViewModel and
 * invalidateAll mark dirty bits and request a rebind. executeBindings then copies the item's
 * enabled flag, click listener, title and enabled-state pair onto the button. setVariable routes
 * variable id 45 to setViewModel.
 */
package com.raltevo.android.vhbuildertools.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.raltevo.android.vhbuildertools.bindings.ViewUtilsKt;
import com.raltevo.android.vhbuildertools.flightfilter.ListItem.ButtonItem;
import com.telmebex.vaapp.legacy.common.views.CardButton;

import kotlin.Pair;

public class ListButtonBinding extends TripSelectorItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Bit 0x1 flags a new view model and 0x2 a full invalidation; either bit makes executeBindings
     * rewrite all four button properties.
     */
    private long mDirtyFlags = -1;

    @NonNull
    private final LinearLayout container;

    @NonNull
    private final CardButton button;

    public ListButtonBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots are mapped from the root: slot 0 is the container and slot 1 the button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ListButtonBinding(
            androidx.databinding.DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        super(bindingComponent, root, 0);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.button = (CardButton) bindings[1];
        this.button.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewModel(@Nullable ButtonItem Item) {
        viewModel = Item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field is read once into a local after the flags are cleared, so a single pass works
        // on one consistent item.
        ButtonItem viewModel = this.viewModel;

        boolean buttonItemEnabled = false;
        View.OnClickListener buttonItemOnClick = null;
        Pair<Boolean, Pair<Integer, Boolean>> buttonItemEnabledState = null;
        String buttonItemTitle = null;
        if ((dirtyFlags & 0x3L) != 0) {

            if (viewModel != null) {
                // read viewModel.enabled
                buttonItemEnabled = viewModel.isEnabled();
                // read viewModel.onClick
                buttonItemOnClick = viewModel.getOnClick();
                // read viewModel.enabledState
                buttonItemEnabledState = viewModel.getEnabledState();
                // read viewModel.title
                buttonItemTitle = viewModel.getTitle();
            }
        }
        // For a null item, the null enabled-state pair is passed straight to the background helper
        // together with the cleared text and listener.
        if ((dirtyFlags & 0x3L) != 0) {
            this.button.setEnabled(buttonItemEnabled);
            this.button.setOnClickListener(buttonItemOnClick);
            TextViewBindingAdapter.setText(this.button, buttonItemTitle);
            ViewUtilsKt.setButtonBackgroundAttributes(this.button, buttonItemEnabledState);
        }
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

    /**
     * Replaces any pending bits with 0x2, which still triggers the full refresh.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (45 == variableId) {
            setViewModel((ButtonItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
