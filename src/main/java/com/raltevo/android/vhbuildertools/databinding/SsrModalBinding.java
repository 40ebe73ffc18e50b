/*
 * Declares the SSR inclusion sheet's views as public final fields and holds the
 * InclusionSSRItemData it shows. A concrete binding passes the nine views to the constructor,
 * which stores each as given. setItem is left to that binding to implement.
 */
package com.raltevo.android.vhbuildertools.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.raltevo.android.vhbuildertools.flightcard3.InclusionSSRItemData;
import com.telmebex.vaapp.legacy.common.views.CardButton;

/**
 * Base binding of the SSR inclusion bottom sheet (the data-binding compiler's abstract class for
 * ssr_inclusion_bottom_sheet): its views, in the order SsrInclusionBottomSheetBinding passes them,
 * and the InclusionSSRItemData it binds.
 */
public abstract class SsrModalBinding extends ViewDataBinding {
    @NonNull
    public final ImageView flightInclusionSSRImage;
    @NonNull
    public final ImageView ssrModalIcon;
    @NonNull
    public final ConstraintLayout ssrModalHeader;
    @NonNull
    public final TextView flightInclusionSSRDescription;
    @NonNull
    public final ConstraintLayout ssrModalLayout;
    @NonNull
    public final TextView flightInclusionSSRName;
    @NonNull
    public final TextView flightInclusionSSRHeading;
    @NonNull
    public final CardButton flightInclusionSSRButton;
    @NonNull
    public final RecyclerView ssrModalList;
    /**
     * Protected with no getter: outside code supplies the item through setItem but cannot read it
     * back from the binding.
     */
    @Bindable
    protected InclusionSSRItemData viewModel;

    /**
     * Parameters follow the field declaration order. The two ImageViews, the two ConstraintLayouts
     * and the three TextViews share types, so swapping two of a kind compiles but stores the wrong
     * view in each field.
     */
    protected SsrModalBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView flightInclusionSSRImage, ImageView ssrModalIcon, ConstraintLayout ssrModalHeader,
            TextView flightInclusionSSRDescription, ConstraintLayout ssrModalLayout,
            TextView flightInclusionSSRName, TextView flightInclusionSSRHeading,
            CardButton flightInclusionSSRButton, RecyclerView ssrModalList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flightInclusionSSRImage = flightInclusionSSRImage;
        this.ssrModalIcon = ssrModalIcon;
        this.ssrModalHeader = ssrModalHeader;
        this.flightInclusionSSRDescription = flightInclusionSSRDescription;
        this.ssrModalLayout = ssrModalLayout;
        this.flightInclusionSSRName = flightInclusionSSRName;
        this.flightInclusionSSRHeading = flightInclusionSSRHeading;
        this.flightInclusionSSRButton = flightInclusionSSRButton;
        this.ssrModalList = ssrModalList;
    }

    public abstract void setItem(@Nullable InclusionSSRItemData item);
}
