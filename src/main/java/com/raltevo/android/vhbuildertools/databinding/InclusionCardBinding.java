/*
 * Binds a card made of a MaterialCardView around a LinearLayout that holds a left image, a title,
 * a subtitle and a right image. Each setter stores its value, raises one bit of mDirtyFlags,
 * notifies observers under its variable id and schedules a rebind, and setVariable routes the same
 * ids to those setters. executeBindings takes the bits, works out visibilities and fallback text,
 * and updates only views whose inputs changed. Bit 0x200, set by invalidateAll, forces every view,
 * and the constructor's call to it makes the first pass full.
 */
package com.raltevo.android.vhbuildertools.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.raltevo.android.vhbuildertools.bindings.ViewUtilsKt;
import com.raltevo.android.vhbuildertools.AppResources;
import com.google.android.material.card.MaterialCardView;

public class InclusionCardBinding extends InclusionBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes = null;

    /**
     * With no id map, all six views are located through their binding tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // dirty flag
    private long mDirtyFlags = -1L;

    /**
     * The right drawable and the three colors are stored here, while mIcon, the m-prefixed texts
     * and mClickListener are inherited.
     */
    @Nullable
    private Drawable rightDrawable;
    /**
     * Colors are Android color ints that stay 0, which is transparent, until set, and the first
     * full pass applies whatever is stored.
     */
    private int backgroundColor;
    private int textColor;
    private int borderColor;

    @NonNull
    private final ImageView imageLeft;
    @NonNull
    private final ImageView imageRight;

    public InclusionCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The six slots are 0 for the card, 1 for the layout, 2 for the left image, 3 and 4 for
        // the text views and 5 for the right image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private InclusionCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (MaterialCardView) bindings[0], (LinearLayout) bindings[1], (TextView) bindings[4], (TextView) bindings[3]);
        // Clears the binding tags that mapBindings used, so they don't stay on the views.
        this.cardView.setTag(null);
        this.inclusionLayout.setTag(null);
        this.inclusionSubTitle.setTag(null);
        this.inclusionTitle.setTag(null);
        this.imageLeft = (ImageView) bindings[2];
        this.imageLeft.setTag(null);
        this.imageRight = (ImageView) bindings[5];
        this.imageRight.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns the flags rather than OR-ing them: 0x200 appears in every mask in
            // executeBindings, so this one bit refreshes all views.
            this.mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This is also true right after construction, since 0x200 stays set until the next
            // pass.
            return (this.mDirtyFlags != 0);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;

        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            // Flags are read and cleared under the lock, so a setter called during a pass leaves
            // its bit for the next pass instead of having it wiped.
            this.mDirtyFlags = 0L;
        }
        // Values are copied to locals so that every view in this pass works from one snapshot.
        Drawable imageDrawable = this.mIcon;
        Drawable rightDrawableValue = this.rightDrawable;
        int backgroundColorValue = this.backgroundColor;
        String inclusionValue = this.mPrimaryText;
        int textColorValue = this.textColor;
        String descriptionValue = this.mTertiaryText;
        View.OnClickListener clickListener = this.mClickListener;
        String captionValue = this.mSecondaryText;
        int borderColorValue = this.borderColor;
        boolean hideCaption = true;
        boolean showCaption = false;

        // Left image is shown only when an image is set
        long imageFlags = dirtyFlags & 0x201L;
        int imageLeftVisibility;
        if (imageFlags != 0L) {
            boolean isImageNonNull = imageDrawable != null;
            if (imageFlags != 0L) {
                // Branch bits from 0x400 upward go only into the local copy and never reach
                // mDirtyFlags. The caption checks below read back 0x4000 and 0x200000.
                dirtyFlags |= isImageNonNull ? 0x20000L : 0x10000L;
            }
            // A null icon sets the left image to GONE so it takes no space in the row.
            imageLeftVisibility = isImageNonNull ? View.VISIBLE : View.GONE;
        } else {
            imageLeftVisibility = View.VISIBLE;
        }

        // Right image is shown only when a drawable is set
        long rightDrawableFlags = dirtyFlags & 0x202L;
        boolean isRightDrawableNonNull;
        int imageRightVisibility;
        if (rightDrawableFlags != 0L) {
            isRightDrawableNonNull = rightDrawableValue != null;
            if (rightDrawableFlags != 0L) {
                dirtyFlags |= isRightDrawableNonNull ? 0x2000800L : 0x1000400L;
            }
            imageRightVisibility = isRightDrawableNonNull ? View.VISIBLE : View.GONE;
        } else {
            imageRightVisibility = View.VISIBLE;
            // When the right drawable is unchanged this stays false, which nulls the local value
            // below, but the image view is not touched in that case.
            isRightDrawableNonNull = false;
        }

        long inclusionFlags = dirtyFlags & 0x208L;
        boolean inclusionTextNullFlag;
        if (inclusionFlags != 0L) {
            inclusionTextNullFlag = inclusionValue == null;
            if (inclusionFlags != 0L) {
                dirtyFlags |= inclusionTextNullFlag ? 0x2000L : 0x1000L;
            }
        } else {
            inclusionTextNullFlag = false;
        }

        // The layout is marked clickable only when a listener exists.
        boolean isClickableRoot = (dirtyFlags & 0x240L) != 0L ? clickListener != null : false;

        long captionFlags = dirtyFlags & 0x280L;
        boolean isCaptionEmpty;
        boolean isCaptionNotEmpty;
        if (captionFlags != 0L) {
            // Null counts as not empty here, and the null check further down sorts it out.
            if (captionValue != null) {
                isCaptionEmpty = captionValue.isEmpty();
            } else {
                isCaptionEmpty = false;
            }
            if (captionFlags != 0L) {
                if (isCaptionEmpty) {
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x4000L;
                }
            }
            isCaptionNotEmpty = !isCaptionEmpty;
            if ((dirtyFlags & 0x280L) != 0L) {
                if (isCaptionNotEmpty) {
                    dirtyFlags |= 0x200000L;
                } else {
                    dirtyFlags |= 0x100000L;
                }
            }
        } else {
            isCaptionNotEmpty = false;
            isCaptionEmpty = false;
        }

        // A null drawable is passed to the adapter, so the view is cleared rather than keeping an
        // older image.
        if ((dirtyFlags & 0x202L) == 0L || !isRightDrawableNonNull) {
            rightDrawableValue = null;
        }

        // A missing inclusion text falls back to the default string resource
        if ((dirtyFlags & 0x208L) != 0L) {
            if (inclusionTextNullFlag) {
                // Only null triggers this: setPrimaryText(null) shows the defaultInclusionText
                // resource, while an empty string leaves the title blank. The text is read from
                // the title view's resources so it follows the current configuration.
                inclusionValue = this.inclusionTitle.getResources().getString(AppResources.Strings.defaultInclusionText);
            }
        } else {
            inclusionValue = null;
        }

        // 0x4000 and 0x200000 both mark a non-empty caption, so isCaptionNull holds only for a
        // null caption and isCaptionPresent only for a non-null one.
        boolean isCaptionNull = (dirtyFlags & 0x4000L) != 0L && captionValue == null;
        boolean isCaptionPresent = (dirtyFlags & 0x200000L) != 0L && captionValue != null;

        // Caption is hidden when it is null or empty
        long captionVisibilityFlags = dirtyFlags & 0x280L;
        int captionVisibility;
        if (captionVisibilityFlags != 0L) {
            // Traced: a null caption gets hideCaption true through isCaptionNull, an empty one
            // keeps the initial true, and "Extra" gets false. Only a non-null, non-empty caption
            // is visible, and showCaption is true in exactly that case.
            if (!isCaptionEmpty) {
                hideCaption = isCaptionNull;
            }
            if (!isCaptionNotEmpty) {
                isCaptionPresent = false;
            }
            if (captionVisibilityFlags != 0L) {
                dirtyFlags |= hideCaption ? 0x800000L : 0x400000L;
            }
            showCaption = isCaptionPresent;
            if ((dirtyFlags & 0x280L) != 0L) {
                dirtyFlags |= isCaptionPresent ? 0x80000L : 0x40000L;
            }
            captionVisibility = hideCaption ? View.GONE : View.VISIBLE;
        } else {
            captionVisibility = View.VISIBLE;
        }

        long captionTextFlags = dirtyFlags & 0x280L;
        if (captionTextFlags != 0L) {
            if (!showCaption) {
                // A hidden caption also has its text cleared, so old text doesn't stay in the GONE
                // view.
                captionValue = "";
            }
        } else {
            captionValue = null;
        }

        // Background and color
        if ((dirtyFlags & 0x204L) != 0L) {
            // Each mask pairs one setter bit with the full-rebind bit 0x200, and here 0x4 is the
            // background color.
            this.cardView.setCardBackgroundColor(backgroundColorValue);
        }
        if ((dirtyFlags & 0x300L) != 0L) {
            this.cardView.setStrokeColor(borderColorValue);
        }

        // Setting content descriptions
        if ((dirtyFlags & 0x220L) != 0L && ViewDataBinding.getBuildSdkInt() >= 4) {
            // The tertiary text is never shown on screen and serves only as the layout's
            // accessibility description.
            this.inclusionLayout.setContentDescription(descriptionValue);
        }

        // Setting click listeners
        if ((dirtyFlags & 0x240L) != 0L) {
            this.inclusionLayout.setOnClickListener(clickListener);
            // The listener and the clickable background are updated in the same step, so both
            // follow the same listener value.
            ViewUtilsKt.setClickableBackground(this.inclusionLayout, isClickableRoot);
        }

        // Setting text for caption and inclusion text views
        if (captionTextFlags != 0L) {
            TextViewBindingAdapter.setText(this.inclusionSubTitle, captionValue);
            this.inclusionSubTitle.setVisibility(captionVisibility);
        }
        if ((dirtyFlags & 0x210L) != 0L) {
            // One text color serves both the title and the subtitle.
            this.inclusionSubTitle.setTextColor(textColorValue);
            this.inclusionTitle.setTextColor(textColorValue);
        }
        if ((dirtyFlags & 0x208L) != 0L) {
            TextViewBindingAdapter.setText(this.inclusionTitle, inclusionValue);
        }

        // Setting Drawables
        if ((dirtyFlags & 0x201L) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(this.imageLeft, imageDrawable);
            // The image and its visibility are set together, so a null icon both clears and hides
            // the view.
            this.imageLeft.setVisibility(imageLeftVisibility);
        }
        if ((dirtyFlags & 0x202L) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(this.imageRight, rightDrawableValue);
            this.imageRight.setVisibility(imageRightVisibility);
        }
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener inclusionClick) {
        // The field is written before the bit is raised under the lock, so a pass that sees the
        // bit also sees the new value.
        this.mClickListener = inclusionClick;
        synchronized(this) {
            this.mDirtyFlags |= 0x40L;
        }
        // 70 is the same id setVariable maps to this setter, and the ids in the setters and in
        // setVariable must stay paired.
        notifyPropertyChanged(70);
        super.requestRebind();
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
        synchronized(this) {
            this.mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setSecondaryText(@Nullable String caption) {
        this.mSecondaryText = caption;
        synchronized(this) {
            this.mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    public void setBorderColor(int borderColor) {
        this.borderColor = borderColor;
        synchronized(this) {
            this.mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setIcon(@Nullable Drawable image) {
        this.mIcon = image;
        synchronized(this) {
            this.mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    public void setRightDrawable(@Nullable Drawable rightDrawable) {
        this.rightDrawable = rightDrawable;
        synchronized(this) {
            this.mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(78);
        super.requestRebind();
    }

    @Override
    public void setPrimaryText(@Nullable String inclusion) {
        this.mPrimaryText = inclusion;
        synchronized(this) {
            this.mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
        synchronized(this) {
            this.mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(92);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (32 == variableId) {
            setIcon((Drawable) variable);
        } else if (78 == variableId) {
            setRightDrawable((Drawable) variable);
        } else if (2 == variableId) {
            // Colors are unboxed from Integer, so null for ids 2, 92 or 7 throws
            // NullPointerException, and a value of another type throws ClassCastException.
            setBackgroundColor((Integer) variable);
        } else if (34 == variableId) {
            setPrimaryText((String) variable);
        } else if (92 == variableId) {
            setTextColor((Integer) variable);
        } else if (16 == variableId) {
            setTertiaryText((String) variable);
        } else if (70 == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else if (10 == variableId) {
            setSecondaryText((String) variable);
        } else if (7 == variableId) {
            setBorderColor((Integer) variable);
        }
        else {
            // An unknown id returns false, which tells the caller this layout doesn't use that
            // variable.
            return false;
        }
        return true;
    }

    @Override
    public void setTertiaryText(@Nullable String description) {
        this.mTertiaryText = description;
        synchronized(this) {
            this.mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers 0 local fields, so there are no observables to react to.
        return false;
    }
}
