/*
 * Binds loyalty details onto a row: a title, a body text with a default fallback, a member id
 * line, a body icon and a tinted loyalty icon. Each of the seven setters stores its value in a
 * superclass field, sets its own bit in dirtyFlags under the instance lock, notifies observers of
 * its variable id and requests a rebind. setVariable routes by id to the same setters.
 * executeBindings snapshots and clears the bits, derives visibilities and the tint from null
 * checks, then updates only the views whose own bit or the full-refresh bit 128 is set.
 */
package com.raltevo.android.vhbuildertools.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class LoyaltyInfoBinding extends PassengerDetailsInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final android.util.SparseIntArray viewIds;
    /**
     * Bits: hint 1, icon 2, body text 4, badge count 8, header text 16, header icon 32, label 64,
     * full refresh 128.
     */
    private long dirtyFlags;
    @NonNull
    private final LinearLayout container;
    @NonNull
    private final ImageView bodyIconView;
    @NonNull
    private final ImageView loyaltyIconView;
    @NonNull
    private final TextView memberIdView;

    static {
        includedLayouts = null;
        viewIds = null;
    }

    public LoyaltyInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six tagged views are collected; the private constructor unpacks them by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedLayouts, viewIds));
    }

    @Override
    public void setBodyText(@Nullable java.lang.String value) {
        this.bodyText = value;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        this.notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setIcon(@Nullable android.graphics.drawable.Drawable value) {
        this.icon = value;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        this.notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setBadgeCount(@Nullable java.lang.Integer value) {
        this.badgeCount = value;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        this.notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        int iconVISIBLERootView = 0;
        int headerIconVISIBLERootView = 0;
        java.lang.String loyaltyTier;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // Each field is read once into a local after the flags are taken; a setter that runs
        // afterwards sets its bit again, so its value is picked up by a later pass.
        loyaltyTier = this.hint;
        android.graphics.drawable.Drawable icon = this.icon;
        java.lang.String bodyText = this.bodyText;
        java.lang.Integer badgeCount = this.badgeCount;
        java.lang.String headerText = this.headerText;
        android.graphics.drawable.Drawable loyaltyIcon = this.headerIcon;
        java.lang.String label = this.label;

        // Mask 0x82 is the icon bit or full refresh; a null icon gives visibility 8 (View.GONE),
        // otherwise it stays 0 (View.VISIBLE). Example: setIcon(null) sets bit 2, 2 & 0x82 is
        // nonzero, so the body icon is cleared and hidden.
        if ((dirtyFlags & 0x82L) != 0) {
            boolean iconIsNull = (icon) == null;
            if ((dirtyFlags & 0x82L) != 0) {
                if (iconIsNull) {
                    dirtyFlags |= 4096L;
                } else {
                    dirtyFlags |= 8192L;
                }
            }
            if (iconIsNull) {
                iconVISIBLERootView = 8;
            }
        }

        boolean bodyTextIsNull = false;

        // Only the null check is done here; the fallback string is loaded later, when the body
        // view is written.
        if ((dirtyFlags & 0x84L) != 0) {
            bodyTextIsNull = (bodyText) == null;
            if ((dirtyFlags & 0x84L) != 0) {
                if (bodyTextIsNull) {
                    dirtyFlags |= 131072L;
                } else {
                    dirtyFlags |= 65536L;
                }
            }
        }

        int badgeCountTRANSPARENTRootView = 0;

        // A null badge count tints the loyalty icon with the platform transparent colour;
        // otherwise the Integer itself is unboxed and used as the tint colour value.
        if ((dirtyFlags & 0x88L) != 0) {

            boolean badgeCountIsNull = false;

            badgeCountIsNull = (badgeCount) == null;
            if ((dirtyFlags & 0x88L) != 0) {
                if (badgeCountIsNull) {
                    dirtyFlags |= 2048L;
                } else {
                    dirtyFlags |= 1024L;
                }
            }
            if (badgeCountIsNull) {
                badgeCountTRANSPARENTRootView = ViewDataBinding.getColorFromResource(this.loyaltyIconView, android.R.color.transparent);
            } else {
                badgeCountTRANSPARENTRootView = badgeCount;
            }
        }

        int headerTextVISIBLEGONE = 0;

        // A null header text hides the member id view (8, View.GONE); a non-null one leaves it
        // visible.
        if ((dirtyFlags & 0x90L) != 0) {

            boolean headerTextIsNull = false;

            headerTextIsNull = (headerText) == null;
            if ((dirtyFlags & 0x90L) != 0) {
                if (headerTextIsNull) {
                    dirtyFlags |= 256L;
                } else {
                    dirtyFlags |= 512L;
                }
            }
            if (headerTextIsNull) {
                headerTextVISIBLEGONE = 8;
            }
        }

        // Same null rule for the header icon, which drives the loyalty icon's image and
        // visibility.
        if ((dirtyFlags & 0xa0L) != 0) {

            boolean loyaltyIconIsNull = false;

            loyaltyIconIsNull = (loyaltyIcon) == null;

            if ((dirtyFlags & 0xa0L) != 0) {
                if (loyaltyIconIsNull) {
                    dirtyFlags |= 16384L;
                } else {
                    dirtyFlags |= 32768L;
                }
            }
            if (loyaltyIconIsNull) {
                headerIconVISIBLERootView = 8;
            }

        }

        if ((dirtyFlags & 0x82L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.bodyIconView, icon);
            this.bodyIconView.setVisibility(iconVISIBLERootView);
        }
        if ((dirtyFlags & 0x81L) != 0) {
            // The hint becomes the loyalty icon's accessibility description rather than visible
            // text.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.loyaltyIconView.setContentDescription(loyaltyTier);
            }
        }
        if ((dirtyFlags & 0xa0L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.loyaltyIconView, loyaltyIcon);
            this.loyaltyIconView.setVisibility(headerIconVISIBLERootView);
        }
        if ((dirtyFlags & 0x88L) != 0) {
            // setImageTintList exists only from API 21, so older devices keep the untinted icon.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.loyaltyIconView.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(badgeCountTRANSPARENTRootView));
            }
        }
        if ((dirtyFlags & 0x90L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.memberIdView, headerText);
            this.memberIdView.setVisibility(headerTextVISIBLEGONE);
        }
        if ((dirtyFlags & 0x84L) != 0) {
            // A null body text is replaced by the defaultText string resource, so a null never
            // leaves the body blank; an empty string is still shown as is.
            if (bodyTextIsNull) {
                bodyText = this.bodyView.getResources().getString(com.raltevo.android.vhbuildertools.AppResources.ResourceIds.defaultText);
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bodyView, bodyText);
        }
        // The label goes to the title view with no visibility change, so a null label only clears
        // the text.
        if ((dirtyFlags & 0xc0L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, label);
        }
    }

    @Override
    public void setHeaderIcon(@Nullable android.graphics.drawable.Drawable value) {
        this.headerIcon = value;
        synchronized (this) {
            this.dirtyFlags |= 32;
        }
        this.notifyPropertyChanged(56);
        super.requestRebind();
    }

    @Override
    public void setHeaderText(@Nullable java.lang.String value) {
        this.headerText = value;
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        this.notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setHint(@Nullable java.lang.String value) {
        this.hint = value;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        this.notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: the full-refresh bit 128 alone is enough, since every mask
            // in executeBindings includes it.
            this.dirtyFlags = 128;
        }
        requestRebind();
    }

    @Override
    public void setLabel(@Nullable java.lang.String value) {
        this.label = value;
        synchronized (this) {
            this.dirtyFlags |= 64;
        }
        this.notifyPropertyChanged(93);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Each id matches the one its setter passes to notifyPropertyChanged; unknown ids return
        // false and a value of the wrong type throws ClassCastException.
        if (58 == variableId) {
            setHint((java.lang.String) variable);
        } else if (6 == variableId) {
            setIcon((android.graphics.drawable.Drawable) variable);
        } else if (5 == variableId) {
            setBodyText((java.lang.String) variable);
        } else if (55 == variableId) {
            setBadgeCount((java.lang.Integer) variable);
        } else if (57 == variableId) {
            setHeaderText((java.lang.String) variable);
        } else if (56 == variableId) {
            setHeaderIcon((android.graphics.drawable.Drawable) variable);
        } else if (93 == variableId) {
            setLabel((java.lang.String) variable);
        } else {
            return false;
        }
        return true;
    }

    private LoyaltyInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 3 and 1 go to the superclass constructor; slots 0, 2, 4 and 5 are the container,
        // body icon, loyalty icon and member id views held here.
        super(bindingComponent, root, 0, (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[1]
        );
        // Tags are cleared and the root tag set before invalidateAll, which replaces the all-ones
        // flags with 128 so the first pass writes every view.
        this.dirtyFlags = -1;
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        this.bodyIconView = (android.widget.ImageView) bindings[2];
        this.bodyIconView.setTag(null);
        this.loyaltyIconView = (android.widget.ImageView) bindings[4];
        this.loyaltyIconView.setTag(null);
        this.memberIdView = (android.widget.TextView) bindings[5];
        this.memberIdView.setTag(null);
        this.bodyView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
