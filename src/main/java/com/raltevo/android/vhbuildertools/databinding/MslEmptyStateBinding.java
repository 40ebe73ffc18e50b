/*
 * Declares the view references and the bindable trip selector criteria for an empty-state layout,
 * and leaves binding that criteria to a subclass through setCriteria. The constructor stores each
 * view once, so callers can reach the buttons, texts, header image and the end-date item's own
 * binding directly.
 */
package com.raltevo.android.vhbuildertools.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.telmebex.vaapp.legacy.screens.msl.tripSelector.TripSelectorViewModel;

public abstract class MslEmptyStateBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout emptyStateActions;
    @NonNull
    public final LinearLayoutCompat emptyStateContent;
    @NonNull
    public final LinearLayoutCompat emptyStateCriteria;
    @NonNull
    public final AppCompatButton findFlightButton;
    @NonNull
    public final AppCompatImageView headerImageView;
    @NonNull
    public final AppCompatButton learnMoreButton;
    /**
     * Held for the subclass that implements setCriteria; nothing in this class reads it.
     */
    @Bindable
    protected TripSelectorViewModel criteria;
    /**
     * Holds the binding of an included item layout rather than a plain view, so that item's own
     * views are reached through it.
     */
    @NonNull
    public final EligibilityItemBinding endDate;
    @NonNull
    public final AppCompatTextView subtitleView;
    @NonNull
    public final AppCompatTextView titleView;

    /**
     * Subclasses must pass views in this parameter order, which differs from the field declaration
     * order: the subtitle text view comes before the title, and the end-date binding comes last.
     */
    protected MslEmptyStateBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout mslEmptyStateActions, LinearLayoutCompat mslEmptyStateContent, LinearLayoutCompat mslEmptyStateCriteria, AppCompatButton mslEmptyStateFindFlightButton, AppCompatImageView mslEmptyStateHeaderImageView, AppCompatButton mslEmptyStateLearnMoreButton, AppCompatTextView mslEmptyStateSubtitle, AppCompatTextView mslEmptyStateTitle, EligibilityItemBinding mslEndDate) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyStateActions = mslEmptyStateActions;
        this.emptyStateContent = mslEmptyStateContent;
        this.emptyStateCriteria = mslEmptyStateCriteria;
        this.findFlightButton = mslEmptyStateFindFlightButton;
        this.headerImageView = mslEmptyStateHeaderImageView;
        this.learnMoreButton = mslEmptyStateLearnMoreButton;
        this.subtitleView = mslEmptyStateSubtitle;
        this.titleView = mslEmptyStateTitle;
        this.endDate = mslEndDate;
    }

    public abstract void setCriteria(@Nullable TripSelectorViewModel tripSelectorViewModel);
}
