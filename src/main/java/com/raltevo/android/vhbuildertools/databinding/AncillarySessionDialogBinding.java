/*
 * Binds a dialog layout with a title, a caption, a top and a bottom CardButton and a progress bar
 * to seven values held in fields of its base class. Each setter stores its value, ORs one bit into
 * mDirtyFlags, notifies its property id and requests a rebind. executeBindings later copies and
 * clears those bits under the lock and writes only the views whose values changed. A button is
 * shown only while it has a click listener, and the progress bar only while the in-progress flag
 * is true. The constructor's invalidateAll sets bit 0x80, which every view update also tests, so
 * the first pass writes every bound view.
 */
package com.raltevo.android.vhbuildertools.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.telmebex.vaapp.legacy.common.views.CardButton;

public class AncillarySessionDialogBinding extends AncillarySessionBinding {
    
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    
    /**
     * Bits for pending changes: 0x1 top listener, 0x2 caption, 0x4 top text, 0x8 in-progress, 0x10
     * bottom listener, 0x20 title, 0x40 bottom text, 0x80 full rebind. The all-ones start value is
     * replaced by 0x80 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;
    
    public AncillarySessionDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects six views into an array; with no included layouts and no id map,
        // the private constructor below reads them by index 0 to 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    
    /**
     * The view is not touched here; on the next executeBindings pass the listener is set, and a
     * null listener also hides the bottom button.
     */
    public void setBottomButtonOnClick(@Nullable View.OnClickListener BottomButtonOnClick) {
        this.mPrimaryClickListener = BottomButtonOnClick;
        // Locked because executeBindings reads and clears mDirtyFlags under the same monitor, so a
        // bit set while a pass runs is kept for the next pass.
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    
    public void setBottomButtonText(@Nullable String BottomButtonText) {
        this.mPrimaryText = BottomButtonText;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    
    public void setCaption(@Nullable String Caption) {
        this.mCaption = Caption;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    
    /**
     * Each mask is one value bit plus 0x80. For example, after setCaption alone the snapshot is
     * 0x2, so only the 0x82 test passes and only captionView changes; after invalidateAll the
     * snapshot is 0x80 and every test passes.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read once into locals, so one pass writes all views from the same values even
        // if a setter runs meanwhile; that setter's bit then triggers another pass.
        View.OnClickListener topButtonOnClick = this.mSecondaryClickListener;
        String captionText = this.mCaption;
        String topButtonTextValue = this.mSecondaryText;
        boolean inProgressValue = this.mEnabled;
        View.OnClickListener bottomButtonOnClick = this.mPrimaryClickListener;
        String titleText = this.mTitle;
        String bottomButtonText = this.mPrimaryText;
        int topButtonVisibility = 0;
        int progressBarVisibility = 0;
        int bottomButtonVisibility = 0;
        // A null top listener gives GONE, any listener gives VISIBLE; the listener and visibility
        // are applied together below.
        if ((dirtyFlags & 0x81L) != 0) {
            boolean topButtonOnClickNull = topButtonOnClick == null;
            if (topButtonOnClickNull) {
                dirtyFlags |= 0x800L;
            } else {
                dirtyFlags |= 0x400L;
            }
            topButtonVisibility = topButtonOnClickNull ? View.GONE : View.VISIBLE;
        }
        // mEnabled, written by setInProgress, drives only the progress bar: true shows it, false
        // gives GONE.
        if ((dirtyFlags & 0x88L) != 0) {
            if (inProgressValue) {
                dirtyFlags |= 0x2000L;
            } else {
                dirtyFlags |= 0x1000L;
            }
            progressBarVisibility = inProgressValue ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x90L) != 0) {
            boolean bottomButtonOnClickNull = bottomButtonOnClick == null;
            if (bottomButtonOnClickNull) {
                dirtyFlags |= 0x200L;
            } else {
                dirtyFlags |= 0x100L;
            }
            bottomButtonVisibility = bottomButtonOnClickNull ? View.GONE : View.VISIBLE;
        }
        // Listener and visibility depend on the same bit 0x10, so they are always written together
        // and cannot disagree.
        if ((dirtyFlags & 0x90L) != 0) {
            this.bottomButton.setOnClickListener(bottomButtonOnClick);
            this.bottomButton.setVisibility(bottomButtonVisibility);
        }
        // Text has its own bit 0x40, so changing the label alone leaves the listener and
        // visibility untouched.
        if ((dirtyFlags & 0xc0L) != 0) {
            TextViewBindingAdapter.setText(this.bottomButton, bottomButtonText);
        }
        if ((dirtyFlags & 0x82L) != 0) {
            TextViewBindingAdapter.setText(this.captionView, captionText);
        }
        if ((dirtyFlags & 0xa0L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, titleText);
        }
        if ((dirtyFlags & 0x81L) != 0) {
            this.topButton.setOnClickListener(topButtonOnClick);
            this.topButton.setVisibility(topButtonVisibility);
        }
        if ((dirtyFlags & 0x84L) != 0) {
            TextViewBindingAdapter.setText(this.topButton, topButtonTextValue);
        }
        if ((dirtyFlags & 0x88L) != 0) {
            this.progressBar.setVisibility(progressBarVisibility);
        }
    }
    
    /**
     * Takes a primitive; setVariable unboxes its Boolean argument to call this, so a null value
     * for id 33 throws NullPointerException.
     */
    public void setInProgress(boolean InProgress) {
        this.mEnabled = InProgress;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }
    
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(93);
        super.requestRebind();
    }
    
    /**
     * True while any bit, including the full-rebind bit 0x80, is waiting for executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    
    public void setTopButtonOnClick(@Nullable View.OnClickListener TopButtonOnClick) {
        this.mSecondaryClickListener = TopButtonOnClick;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(94);
        super.requestRebind();
    }
    
    /**
     * Replaces rather than ORs the pending bits; 0x80 alone is enough because every view update
     * tests it.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }
    
    public void setTopButtonText(@Nullable String TopButtonText) {
        this.mSecondaryText = TopButtonText;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }
    
    /**
     * No observable fields are registered (local field count 0), so no field change ever requests
     * a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    
    /**
     * Each id matches the one its setter passes to notifyPropertyChanged. Unknown ids return
     * false, and a value of the wrong type throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        switch(variableId) {
            case 94 :
                setTopButtonOnClick((View.OnClickListener) variable);
                return true;
            case 10 :
                setCaption((String) variable);
                return true;
            case 95 :
                setTopButtonText((String) variable);
                return true;
            case 33 :
                setInProgress((Boolean) variable);
                return true;
            case 8 :
                setBottomButtonOnClick((View.OnClickListener) variable);
                return true;
            case 93 :
                setTitle((String) variable);
                return true;
            case 9 :
                setBottomButtonText((String) variable);
                return true;
            default :
                return false;
        }
    }
    
    /**
     * The two CardButtons and two TextViews at indices 1 to 4 go to the base class; the container
     * at 0 and the bar at 5 are kept here. Tags are cleared, the root is tagged, and invalidateAll
     * schedules the first full pass.
     */
    private AncillarySessionDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (CardButton) bindings[1], (TextView) bindings[3], (TextView) bindings[4], (CardButton) bindings[2]);
        this.bottomButton.setTag(null);
        this.captionView.setTag(null);
        this.titleView.setTag(null);
        this.topButton.setTag(null);
        FrameLayout progressContainer = (FrameLayout) bindings[0];
        this.progressContainer = progressContainer;
        this.progressContainer.setTag(null);
        ProgressBar progressBar = (ProgressBar) bindings[5];
        this.progressBar = progressBar;
        this.progressBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @NonNull
    private final FrameLayout progressContainer;
    /**
     * The only view stored in this class that executeBindings writes; its visibility follows bit
     * 0x8.
     */
    @NonNull
    private final ProgressBar progressBar;
}
