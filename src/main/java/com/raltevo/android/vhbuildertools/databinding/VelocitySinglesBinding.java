/*
 * Binds a SinglesList to three included row layouts, each with its own child binding. setProfile
 * stores the list and sets bit 0x8; executeBindings then hands each child one SingleItem from the
 * list and runs the children's pending bindings in the same pass. invalidateAll,
 * hasPendingBindings and setLifecycleOwner also reach all three children, so the group acts as one
 * binding.
 */
package com.raltevo.android.vhbuildertools.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.raltevo.android.vhbuildertools.flightfilter.ListItem;
import com.raltevo.android.vhbuildertools.login4.SinglesList;
import com.raltevo.android.vhbuildertools.LayoutIds;

public class VelocitySinglesBinding extends VelocityMoreBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    static {
        // Four slots: three includes of the same row layout fill indices 1, 2 and 3 under root
        // index 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0
                , new String[] {"branded_list_single", "branded_list_single", "branded_list_single"}
                , new int[] {1, 2, 3}
                , new int[] {LayoutIds.brandedListSingle, LayoutIds.brandedListSingle, LayoutIds.brandedListSingle});
        sViewsWithIds = null;
    }

    public VelocitySinglesBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private VelocitySinglesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 local fields, one per child, numbered as onFieldChange reads them: 0 profile, 1
        // transaction, 2 claim. The array passes index 3 first, then 1, then 2.
        super(bindingComponent, root, 3
                , (FlightCardActionsBinding) bindings[3]
                , (FlightCardActionsBinding) bindings[1]
                , (FlightCardActionsBinding) bindings[2]
        );
        this.mboundView0 =  (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Marks each child as contained in this binding, so a rebind a child requests goes through
        // this binding.
        setContainedBinding(this.claimView);
        setContainedBinding(this.profileView);
        setContainedBinding(this.transactionView);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x10 is the full-refresh bit; the children are invalidated separately because their
            // flags are their own.
            mDirtyFlags = 0x10L;
        }
        profileView.invalidateAll();
        transactionView.invalidateAll();
        claimView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any child counts as pending for the whole group.
        if (profileView.hasPendingBindings()) {
            return true;
        }
        if (transactionView.hasPendingBindings()) {
            return true;
        }
        if (claimView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 45 is accepted; a value that is not a SinglesList throws ClassCastException, and
        // other ids return false.
        if (45 == variableId) {
            setProfile((SinglesList) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProfile(@Nullable SinglesList Item) {
        this.profile = Item;
        synchronized(this) {
            // Bits: 0x1, 0x2 and 0x4 are the three child slots, 0x8 the list, 0x10 full refresh.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Any LiveData the children bind is then observed against the same owner as this binding.
        profileView.setLifecycleOwner(lifecycleOwner);
        transactionView.setLifecycleOwner(lifecycleOwner);
        claimView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onProfileChanged((FlightCardActionsBinding) object, fieldId);
            case 1 :
                return onTransactionChanged((FlightCardActionsBinding) object, fieldId);
            case 2 :
                return onClaimChanged((FlightCardActionsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onProfileChanged(FlightCardActionsBinding Profile, int fieldId) {
        // The bit is set, but executeBindings reassigns items only on 0x8 or 0x10.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onTransactionChanged(FlightCardActionsBinding Transaction, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onClaimChanged(FlightCardActionsBinding Claim, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SinglesList item = this.profile;
        // 0x18 is the list bit plus full refresh; a change reported by a child (0x1 to 0x4) does
        // not reassign items.
        long itemFlags = dirtyFlags & 0x18L;
        ListItem.SingleItem itemProfile;
        ListItem.SingleItem itemClaimPoints;
        ListItem.SingleItem itemTransaction;

        // A null list gives three null items, which are still passed to the children whenever
        // itemFlags is set.
        if (itemFlags != 0 && item != null) {
            itemProfile = item.getProfile();
            itemClaimPoints = item.getClaimPoints();
            itemTransaction = item.getTransaction();
        } else {
            itemProfile = null;
            itemClaimPoints = null;
            itemTransaction = null;
        }
        if (itemFlags != 0) {
            this.claimView.setItem(itemClaimPoints);
            this.profileView.setItem(itemProfile);
            this.transactionView.setItem(itemTransaction);
        }
        // Runs after the items are set, so each child binds its new item in this same pass rather
        // than waiting for its own rebind.
        executeBindingsOn(profileView);
        executeBindingsOn(transactionView);
        executeBindingsOn(claimView);
    }
}
