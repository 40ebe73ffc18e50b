/*
 * Binds a notification page layout that has no data variables; it only locates its views and hands
 * them to the superclass. The static id map gives layout ids slots 1 to 11, and mapBindings fills
 * a twelve-slot array with the root in slot 0. The private constructor casts each slot to the type
 * the superclass expects. A rebind only clears the dirty flag.
 */
package com.raltevo.android.vhbuildertools.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.raltevo.android.vhbuildertools.injection.AppResourceIds;

public class NotificationPageViewBinding extends NotificationBottomSheetBinding {
    @Nullable
    private static final IncludedLayouts includedLayouts = null;
    /**
     * Views are found by resource id, and each entry gives the slot in the bindings array. The
     * slots must agree with the casts in the private constructor.
     */
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    private long dirtyFlags = -1;

    static {
        viewIdMap.put(AppResourceIds.notificationContentLayout, 1);
        viewIdMap.put(AppResourceIds.notificationPageImageButton, 2);
        viewIdMap.put(AppResourceIds.notificationScrollView, 3);
        viewIdMap.put(AppResourceIds.notificationPageImage, 4);
        viewIdMap.put(AppResourceIds.notificationPageTitle, 5);
        viewIdMap.put(AppResourceIds.notificationPageMessage, 6);
        viewIdMap.put(AppResourceIds.notificationPageDetail, 7);
        viewIdMap.put(AppResourceIds.notificationBottomLayout, 8);
        viewIdMap.put(AppResourceIds.notificationPagePrimaryButton, 9);
        viewIdMap.put(AppResourceIds.notificationPageSecondaryButton, 10);
        viewIdMap.put(AppResourceIds.notificationPageSeparator, 11);
    }

    public NotificationPageViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: the root at 0 plus the eleven mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, includedLayouts, viewIdMap));
    }

    /**
     * There is nothing to push to the views, so a pass only clears the pending flag.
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
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 keeps hasPendingBindings true until the next executeBindings.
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
        // Returns true for every id, although no variable is stored. Setting any variable
        // therefore reports success and changes nothing.
        return true;
    }

    private NotificationPageViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the superclass constructor, not slot order: slot 8 comes
        // first, then 1, then the root at 0, and so on. Changing a slot in the id map means
        // updating the matching cast here.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[8], (LinearLayout) bindings[1], (ConstraintLayout) bindings[0], (AppCompatImageButton) bindings[2], (ImageView) bindings[4], (TextView) bindings[6], (TextView) bindings[7], (MaterialButton) bindings[9], (MaterialButton) bindings[10], (View) bindings[11], (TextView) bindings[5], (ScrollView) bindings[3]);
        // Only the superclass's notificationBottomSheet view has its tag cleared here.
        this.notificationBottomSheet.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
