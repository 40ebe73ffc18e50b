/*
 * Shows a user's points and credits texts on a card. setVelocityPoints stores the item, marks bit
 * 1 and asks for a rebind; executeBindings reads the credits and points texts from the item and
 * writes them into the two text views. Nothing is observed, so a change inside an item that is
 * already set only shows after the setter or invalidateAll is called again.
 */
package com.raltevo.android.vhbuildertools.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.raltevo.android.vhbuildertools.login4.PointsAndCredits;
import com.google.android.material.card.MaterialCardView;

public class VelocityPointsCreditsBinding extends VelocityPointsBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Filled in the static block with the label and unit views at slots 3 to 5; slots 1 and 2 are
     * not in this map.
     */
    private static final SparseIntArray sViewIds = new SparseIntArray();
    @NonNull
    private final MaterialCardView rootLayout;
    /**
     * Dirty bits are 1 velocityPoints and 2 full rebind. The constructor's invalidateAll replaces
     * the initial -1 with 2.
     */
    private long mDirtyFlags = -1L;

    public VelocityPointsCreditsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewIds));
    }

    private VelocityPointsCreditsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no LiveData or observable is watched. Binding tags are
        // cleared only on the root and on the two text views written in executeBindings.
        super(bindingComponent, root, 0, (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[1]);
        this.rootLayout = (MaterialCardView) bindings[0];
        this.rootLayout.setTag(null);
        this.velocityPointsCreditsText.setTag(null);
        this.velocityPointsPointsText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        String pointsCredits;
        String points;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        PointsAndCredits userPointsAndCredits = velocityPoints;
        long pointsCredits2 = dirtyFlags & 3;
        // With no change under mask 3 the texts stay null and no view is touched. With mask 3 set
        // and a null item, both views are cleared.
        if (pointsCredits2 == 0 || userPointsAndCredits == null) {
            pointsCredits = null;
            points = null;
        } else {
            pointsCredits = userPointsAndCredits.getCreditsText();
            points = userPointsAndCredits.getPointsText();
        }
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.velocityPointsCreditsText, pointsCredits);
            TextViewBindingAdapter.setText(this.velocityPointsPointsText, points);
        }
    }

    @Override
    public void setVelocityPoints(@Nullable PointsAndCredits Item) {
        velocityPoints = Item;
        synchronized (this) {
            mDirtyFlags |= 0x1;
        }
        // Notifies id 45, the same id that setVariable routes to this setter.
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2;
        }
        requestRebind();
    }

    /**
     * Any id other than 45 returns false, so the caller knows the variable is not part of this
     * layout.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (45 != variableId) {
            return false;
        }
        setVelocityPoints((PointsAndCredits) variable);
        return true;
    }

    static {
        // These slot numbers must match the casts in the private constructor; slot 0 is the card
        // root.
        sViewIds.put(com.raltevo.android.vhbuildertools.AppResources.Id.velocity_points_label, 3);
        sViewIds.put(com.raltevo.android.vhbuildertools.AppResources.Id.velocity_credits_label, 4);
        sViewIds.put(com.raltevo.android.vhbuildertools.AppResources.Id.velocity_credits_unit, 5);
    }
}
