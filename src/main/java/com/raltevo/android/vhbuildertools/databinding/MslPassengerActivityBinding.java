/*
 * Concrete binding for a RelativeLayout root with five child views, which it hands to
 * MslPassengerSelectBaseBinding; it binds no variables. VIEW_IDS gives each child's view id a slot
 * in the array that mapBindings fills. The private constructor then reads those slots back by
 * index.
 */
package com.raltevo.android.vhbuildertools.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.raltevo.android.vhbuildertools.strings.ViewIds;

public class MslPassengerActivityBinding extends MslPassengerSelectBaseBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray VIEW_IDS;
    private long dirtyFlags;
    @NonNull
    private final RelativeLayout mboundView0;

    static {
        // Slots 1 to 5 are fixed here, and slot 0 is the root, which is why mapBindings is asked
        // for 6.
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_IDS = sparseIntArray;
        sparseIntArray.put(ViewIds.closeButton, 1);
        sparseIntArray.put(ViewIds.passengerLuggageIcon, 2);
        sparseIntArray.put(ViewIds.passengerSelectTitle, 3);
        sparseIntArray.put(ViewIds.passengerSelectText, 4);
        sparseIntArray.put(ViewIds.passengersRecyclerView, 5);
    }

    public MslPassengerActivityBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 6, INCLUDES, VIEW_IDS));
    }

    /**
     * Nothing to bind here; this only clears the dirty flag.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
            // Accepts any id and stores nothing, because this binding has no variable fields.
            return true;
    }

    private MslPassengerActivityBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Slots are passed in the base constructor's parameter order, which lists the select text
        // before the title, so slot 4 comes before slot 3. Swapping them would put each text view
        // in the other's field.
        super(dataBindingComponent, view, 0, (AppCompatImageButton) bindings[1], (ImageView) bindings[2], (TextView) bindings[4], (TextView) bindings[3], (RecyclerView) bindings[5]);
        this.dirtyFlags = -1;
        RelativeLayout relativeLayout = (RelativeLayout) bindings[0];
        this.mboundView0 = relativeLayout;
        relativeLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
