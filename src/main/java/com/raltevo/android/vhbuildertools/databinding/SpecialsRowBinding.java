/*
 * Binds a fare row: a clickable card showing the fare's schedule text, background colours from one
 * colour value, a divider hidden when the row is expanded, and an included price card that
 * receives the price, a colour and a fixed title colour. Setters for fare, colour and expanded
 * state set bits 1, 2 and 4 in dirtyFlags under the instance lock and request a rebind; bit 8
 * means full refresh. executeBindings snapshots and clears the bits, updates only the affected
 * views and then runs the included card's own pending bindings. Invalidation, pending checks and
 * the lifecycle owner are all passed on to the included card.
 */
package com.raltevo.android.vhbuildertools.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public class SpecialsRowBinding extends CardFareBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final android.util.SparseIntArray viewIds;

    private long dirtyFlags;

    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final View divider;
    @NonNull
    private final ConstraintLayout cardLayout;
    @Nullable
    private final SpecialsCardBinding2 specialsCard;

    static {
        // Seven binding slots; the included card layout sits inside the view at slot 4 and its
        // binding is stored at slot 6.
        includedLayouts = new ViewDataBinding.IncludedLayouts(7);
        includedLayouts.setIncludes(4, new String[]{"specials_card_from_price"},
                new int[]{6}, new int[]{com.raltevo.android.vhbuildertools.AppResources.LayoutIds.specialsCardFromPrice});
        viewIds = null;
    }

    public SpecialsRowBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includedLayouts, viewIds));
    }

    @Override
    public void setTextColor(int value) {
        this.textColor = value;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        this.notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        java.lang.String priceText = null;
        android.view.View.OnClickListener clickListener = null;
        int expandedADividerZERO = 0;
        java.lang.String price = null;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        final com.raltevo.android.vhbuildertools.fare.FareRow fare = this.fare;
        int textColor = this.textColor;
        boolean expanded = this.expanded;


        // Mask 0x9 is the fare bit or full refresh; a null fare clears the schedule text, the
        // click listener and the price together.
        if ((dirtyFlags & 0x9L) != 0) {
            if (fare != null) {
                clickListener = fare.getOnClick();
                priceText = fare.getScheduleText();
                price = fare.getPrice();

            } else {
                clickListener = null;
                priceText = null;
                price = null;
            }
        }

        // Expanded gives the divider visibility 8 (View.GONE), collapsed keeps 0 (View.VISIBLE).
        // Example: setExpanded(true) sets bit 4, 4 & 0xc is nonzero, so the divider is hidden.
        if ((dirtyFlags & 0xcL) != 0) {
            if ((dirtyFlags & 0xcL) != 0) {
                if (expanded) {
                    dirtyFlags |= 32L;
                } else {
                    dirtyFlags |= 16L;
                }
            }
            if (expanded) {
                expandedADividerZERO = 8;
            }
        }

        if ((dirtyFlags & 0xaL) != 0) {
            // The textColor value is used as a background colour on four views and is also handed
            // to the included card through setCount.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.dateRangeView, androidx.databinding.adapters.Converters.convertColorToDrawable(textColor));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.fromView, androidx.databinding.adapters.Converters.convertColorToDrawable(textColor));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.priceLayout, androidx.databinding.adapters.Converters.convertColorToDrawable(textColor));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.cardLayout, androidx.databinding.adapters.Converters.convertColorToDrawable(textColor));
            this.specialsCard.setCount(textColor);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateRangeView, priceText);
            this.cardLayout.setOnClickListener(clickListener);
            this.specialsCard.setTitle(price);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.divider.setVisibility(expandedADividerZERO);
        }
        // Mask 0x8 is the full-refresh bit alone, so the included card's title colour is set from
        // the colour resource only after invalidateAll, not on ordinary setter calls.
        if ((dirtyFlags & 0x8L) != 0) {
            this.specialsCard.setTitleColor(ViewDataBinding.getColorFromResource(getRoot(), com.raltevo.android.vhbuildertools.strings.ColorIds.colorRef62));
        }
        // Runs after the values above are set on the included card, so its views reflect this
        // pass.
        executeBindingsOn(specialsCard);
    }

    @Override
    public void setExpanded(boolean value) {
        this.expanded = value;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        this.notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    public void setFare(@Nullable com.raltevo.android.vhbuildertools.fare.FareRow value) {
        this.fare = value;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        this.notifyPropertyChanged(79);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included card counts too, so a caller waiting for bindings to settle
        // sees both levels.
        if (specialsCard.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Invalidating the included card as well makes both bind every view on the next pass.
            this.dirtyFlags = 8;
        }
        specialsCard.invalidateAll();
        requestRebind();

    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        specialsCard.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (79 == variableId) {
            setFare((com.raltevo.android.vhbuildertools.fare.FareRow) variable);
        } else if (24 == variableId) {
            // The casts unbox, so a null value for ids 24 or 42 throws NullPointerException;
            // unknown ids return false.
            setTextColor((java.lang.Integer) variable);
        } else if (42 == variableId) {
            setExpanded((java.lang.Boolean) variable);
        } else {
            return false;
        }
        return true;
    }

    private SpecialsRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 3, 5 and 4 go to the superclass constructor; slots 0, 1 and 2 are the root layout,
        // divider and card held here, and slot 6 is the included binding.
        super(bindingComponent, root, 0, (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[5]
                , (android.widget.LinearLayout) bindings[4]
        );
        this.dirtyFlags = -1;
        this.dateRangeView.setTag(null);
        this.fromView.setTag(null);
        this.priceLayout.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.divider = (android.view.View) bindings[1];
        this.divider.setTag(null);
        this.cardLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.cardLayout.setTag(null);
        this.specialsCard = (SpecialsCardBinding2) bindings[6];
        // Registered as a contained binding so the included card's rebind requests are handled
        // through this binding.
        setContainedBinding(this.specialsCard);
        setRootTag(root);
        invalidateAll();
    }
}
