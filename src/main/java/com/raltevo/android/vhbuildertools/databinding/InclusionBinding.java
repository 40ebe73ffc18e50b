/*
 * Abstract binding for an inclusion card. It holds the card view, its linear layout and its title
 * and subtitle text views, plus bindable listener, icon, text and numeric fields for a subclass to
 * render.
 */
package com.raltevo.android.vhbuildertools.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Count, index, position and background are bindable fields with no declared setter here. Only
 * primary, secondary and tertiary text, icon and click listener have abstract setters.
 */
public abstract class InclusionBinding extends ViewDataBinding {
    @Bindable
    protected android.view.View.OnClickListener mClickListener;
    @Bindable
    protected android.graphics.drawable.Drawable mIcon;
    @Bindable
    protected java.lang.String mPrimaryText;
    @NonNull
    public final com.google.android.material.card.MaterialCardView cardView;
    /**
     * Like mIndex and mPosition, this defaults to 0 until a subclass assigns it.
     */
    @Bindable
    protected int mCount;
    @NonNull
    public final android.widget.LinearLayout inclusionLayout;
    @Bindable
    protected int mIndex;
    @NonNull
    public final android.widget.TextView inclusionSubTitle;
    @Bindable
    protected int mPosition;
    @Bindable
    protected java.lang.String mSecondaryText;
    @Bindable
    protected java.lang.String mTertiaryText;
    @NonNull
    public final android.widget.TextView inclusionTitle;
    @Bindable
    protected android.graphics.drawable.Drawable mBackground;

    /**
     * The subtitle parameter comes before the title; both are TextViews, so swapping them in a
     * subclass call compiles but exchanges the two fields.
     */
    protected InclusionBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.card.MaterialCardView cardView, android.widget.LinearLayout inclusionLayout,
          android.widget.TextView inclusionSubTitle, android.widget.TextView inclusionTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.inclusionLayout = inclusionLayout;
        this.inclusionSubTitle = inclusionSubTitle;
        this.inclusionTitle = inclusionTitle;
    }

    public abstract void setPrimaryText(@Nullable java.lang.String primaryText);

    public abstract void setIcon(@Nullable android.graphics.drawable.Drawable icon);

    /**
     * Paired with mSecondaryText by name only; the field actually written is left to the
     * implementation.
     */
    public abstract void setSecondaryText(@Nullable java.lang.String Text);

    public abstract void setTertiaryText(@Nullable java.lang.String tertiaryText);

    public abstract void setClickListener(@Nullable android.view.View.OnClickListener clickListener);
}
