/*
 * Binds a list row made of an optional progress spinner, an icon, a title, a caption and an action
 * button, all driven by one ParentSizeMessageItem. setStep stores the item and sets dirty bit 1,
 * and invalidateAll sets bit 2. executeBindings clears the bits under the lock; if either bit was
 * set, it recomputes every view property from the item. A null item clears texts and drawables,
 * hides the progress bar, icon and button, and leaves an empty caption visible.
 */
package com.raltevo.android.vhbuildertools.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.raltevo.android.vhbuildertools.bindings.ViewUtilsKt;
import com.raltevo.android.vhbuildertools.flightfilter.ListItem;

public class ListParentsizeMessageBinding extends ProgressStepBinding {
    @Nullable
    private static final IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdMap = null;
    private long dirtyFlags = -1;
    /**
     * Views by binding slot: 0 is the root row, 1 the progress bar, 2 the icon, 3 the title, 4 the
     * caption and 5 the action button.
     */
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ProgressBar mboundView1;
    @NonNull
    private final ImageView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final Button mboundView5;

    public ListParentsizeMessageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The six slots match the six bound views below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includedLayouts, viewIdMap));
    }

    /**
     * The parameter named Item is the row model. Property id 45 is reported here, and setVariable
     * routes the same id to this setter.
     */
    @Override
    public void setStep(@Nullable ListItem.ParentSizeMessageItem Item) {
        this.step = Item;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags2;
        synchronized (this) {
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Every local gets a value on both branches, so later code never reads an undefined value.
        ListItem.ParentSizeMessageItem item = this.step;
        String subtitle = null;
        Integer tint = null;
        String title;
        View.OnClickListener onClick;
        String buttonText;
        boolean tintEmpty;
        int subtitleTextViewVisibility;
        Drawable icon;
        boolean clickable;
        int buttonViewVisibility;
        int iconImageVisibility;
        int buttonTextColour;
        Drawable buttonBackground;
        int progressBarVisibility;
        // Bit 1 or 2 set: recompute everything. The item is read only in this branch.
        if ((dirtyFlags2 & 3) != 0) {
            boolean showProgress;
            if (item != null) {
                buttonText = item.getButtonText();
                buttonTextColour = item.getButtonTextColour();
                title = item.getTitle();
                subtitle = item.getCaption();
                onClick = item.getOnClick();
                tint = item.getTint();
                buttonBackground = item.getBackground();
                showProgress = item.isShowProgress();
                icon = item.getIcon();
            } else {
                icon = null;
                buttonText = null;
                title = null;
                onClick = null;
                tint = null;
                buttonBackground = null;
                buttonTextColour = 0;
                showProgress = false;
            }
            if ((dirtyFlags2 & 3) != 0) {
                dirtyFlags2 |= showProgress ? 2048 : 1024;
            }
            boolean subtitleEmpty;
            // Only an empty string hides the caption. A null caption leaves subtitleEmpty false,
            // so view 4 stays VISIBLE with no text. A caption of "" gives 8, which is GONE.
            if (subtitle != null) {
                subtitleEmpty = subtitle.isEmpty();
            } else {
                subtitleEmpty = false;
            }
            if ((dirtyFlags2 & 3) != 0) {
                dirtyFlags2 |= subtitleEmpty ? 512 : 256;
            }
            // The click listener controls three things: whether the root gets a clickable
            // background, the button's listener, and the button's visibility.
            clickable = onClick != null;
            boolean noClickListener = onClick == null;
            tintEmpty = tint == null;
            // 0 and 8 are View.VISIBLE and View.GONE. For example, isShowProgress true gives 0, so
            // the progress bar shows.
            progressBarVisibility = showProgress ? 0 : 8;
            boolean iconPresent = icon != null;
            if ((dirtyFlags2 & 3) != 0) {
                dirtyFlags2 |= noClickListener ? 128 : 64;
            }
            if ((dirtyFlags2 & 3) != 0) {
                dirtyFlags2 |= tintEmpty ? 32 : 16;
            }
            if ((dirtyFlags2 & 3) != 0) {
                dirtyFlags2 |= iconPresent ? 8 : 4;
            }
            subtitleTextViewVisibility = subtitleEmpty ? 8 : 0;
            // The button is shown only when there is a listener for it to run.
            buttonViewVisibility = noClickListener ? 8 : 0;
            iconImageVisibility = iconPresent ? 0 : 8;
        } else {
            buttonText = null;
            title = null;
            buttonBackground = null;
            onClick = null;
            icon = null;
            buttonTextColour = 0;
            progressBarVisibility = 0;
            clickable = false;
            buttonViewVisibility = 0;
            subtitleTextViewVisibility = 0;
            iconImageVisibility = 0;
            tintEmpty = false;
        }
        // Without a tint the icon falls back to a transparent tint
        int iconTint = (dirtyFlags2 & 3) != 0
                ? tintEmpty ? ViewDataBinding.getColorFromResource(this.mboundView2, android.R.color.transparent) : tint.intValue() : 0;
        // All view updates share one guard, so a pass with no dirty bits leaves the row untouched.
        if ((dirtyFlags2 & 3) != 0) {
            // Passes whether a listener exists to the app's helper for the root's background.
            ViewUtilsKt.setClickableBackground(this.mboundView0, clickable);
            this.mboundView1.setVisibility(progressBarVisibility);
            ImageViewBindingAdapter.setImageDrawable(this.mboundView2, icon);
            this.mboundView2.setVisibility(iconImageVisibility);
            TextViewBindingAdapter.setText(this.mboundView3, title);
            TextViewBindingAdapter.setText(this.mboundView4, subtitle);
            this.mboundView4.setVisibility(subtitleTextViewVisibility);
            // Passing null clears any listener left from an earlier item. The button is GONE in
            // that case anyway.
            this.mboundView5.setOnClickListener(onClick);
            TextViewBindingAdapter.setText(this.mboundView5, buttonText);
            ViewBindingAdapter.setBackground(this.mboundView5, buttonBackground);
            // The colour comes from the item. A null item gives 0, which is fully transparent
            // text.
            this.mboundView5.setTextColor(buttonTextColour);
            this.mboundView5.setVisibility(buttonViewVisibility);
            // setImageTintList exists from API 21 on, so below that the icon keeps its own
            // colours. If getTint() returns null, the tint applied is the transparent colour
            // resource.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.mboundView2.setImageTintList(Converters.convertColorToColorStateList(iconTint));
            }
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
            // Bit 2 alone is enough, because the single guard mask 3 includes it.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers no observable fields (count 0), so nothing here needs a
        // callback.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only id 45 is accepted. A value of any other type makes the cast throw.
        if (45 != variableId) {
            return false;
        }
        setStep((ListItem.ParentSizeMessageItem) variable);
        return true;
    }

    /**
     * Casts each slot to its view type and clears the tag mapBindings used to find it. It then
     * records the binding on the root and forces a full first pass.
     */
    private ListParentsizeMessageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ProgressBar) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (Button) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
