/*
 * Holds the circle and label of one node in a row of flight nodes. Construction maps the root and
 * the two ids into three slots and casts them. The dirty flag is then narrowed by invalidateAll
 * and cleared by executeBindings; no variables or observed fields exist. hasPendingBindings is
 * therefore true from creation until the first executeBindings.
 */
package com.raltevo.android.vhbuildertools.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.raltevo.android.vhbuildertools.resources.R;

/**
 * Binding of one FlightNodesView node (layout flight_node_item): the node's circle and its port
 * label. No variables drive these views; FlightNodesView sets them itself.
 */
public class FlightNodeItemBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    public final View flightNodeCircle;
    @NonNull
    public final TextView flightNodeLabel;
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 1, and
     * executeBindings sets it to 0.
     */
    private long dirtyFlags = -1L;

    static {
        // Slot 0 holds the root layout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.flightNodeCircle, 1);
        sViewsWithIds.put(R.id.flightNodeLabel, 2);
    }

    public FlightNodeItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FlightNodeItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.flightNodeCircle = (View) bindings[1];
        this.flightNodeLabel = (TextView) bindings[2];
        ((View) bindings[0]).setTag(null);
        // The root's layout tag is cleared just above, and the root is then tagged with this
        // binding. This lets the runtime find this binding from the root view afterwards.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
