/*
 * Binds a card box layout: a LinearLayout root holding a label TextView and a VelocityCard, with
 * one string variable, cardText, shown in the label. setCardText, and setVariable with id 48,
 * store the string, mark bit 0x1, notify property 48 and request a rebind. executeBindings then
 * copies the string to the label. invalidateAll sets bit 0x2, so the label is rewritten even when
 * the text has not changed.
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
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.telmebex.vaapp.legacy.screens.velocityAccount.VelocityCard;

public class VelocityCardBoxBinding extends VelocityBoxBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout container;
    private long dirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.raltevo.android.vhbuildertools.AppResources.Id.velocityCard, 2);
    }

    public VelocityCardBoxBinding(@Nullable DataBindingComponent bindingComponent,
                                  @NonNull View root) {
        // Three slots: 0 is the container, 1 the label TextView and 2 the card found by id; the
        // private constructor passes slot 2 and then slot 1 to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3,
                sIncludes, sViewsWithIds));
    }

    private VelocityCardBoxBinding(DataBindingComponent bindingComponent, View root,
                                   Object[] bindings) {
        super(bindingComponent, root, 0
                , (VelocityCard) bindings[2]
                , (TextView) bindings[1]
        );
        this.dirtyFlags = -1L;
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.velocityBoxLabel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setCardText(@Nullable String LabelText) {
        this.cardText = LabelText;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (48 == variableId) {
            setCardText((String) variable);
        }
        else {
            // Any other id returns false and leaves cardText unchanged.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot, then clear under the lock, so a setCardText call made during binding keeps
            // its bit for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String cardText = this.cardText;
        java.lang.String velocityBoxLabelAndroidTextCardText = null;

        // Mask 0x3 covers a new cardText (0x1) or invalidateAll (0x2). Right after construction
        // the flags are 0x2, and 0x2 & 0x3 is nonzero, so the label receives the current cardText.
        if ((dirtyFlags & 0x3L) != 0) {
            // read cardText
            velocityBoxLabelAndroidTextCardText = cardText;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.velocityBoxLabel, velocityBoxLabelAndroidTextCardText);
        }
    }

}
