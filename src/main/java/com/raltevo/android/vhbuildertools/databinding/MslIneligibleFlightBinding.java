/*
 * Declares the views of an ineligible-flight screen as public final fields, including mslEndDate,
 * the binding of an included eligibility-item layout. It also holds a bindable
 * TripSelectorViewModel that a subclass sets through the abstract setter. The constructor maps
 * parameters whose names differ from the fields, and their order is not the field order, so
 * subclasses must pass arguments in signature order.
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

public abstract class MslIneligibleFlightBinding extends ViewDataBinding {
   @NonNull
   public final LinearLayout actions;
   @NonNull
   public final LinearLayoutCompat content;
   @NonNull
   public final LinearLayoutCompat criteria;
   @NonNull
   public final AppCompatButton findFlightButton;
   @NonNull
   public final AppCompatImageView headerImageView;
   @NonNull
   public final AppCompatButton learnMoreButton;
   @NonNull
   public final EligibilityItemBinding mslEndDate;
   @NonNull
   public final AppCompatTextView subtitle;
   @NonNull
   public final AppCompatTextView title;
   /**
    * Unlike the other bindable fields in this package it has no m prefix; the subclass's setter
    * assigns it.
    */
   @Bindable
   protected TripSelectorViewModel tripSelectorViewModel;

   /**
    * The included binding comes first, then the views; for example mslIneligibleFlightActions is
    * stored as actions and eligibilityItemBinding as mslEndDate.
    */
   protected MslIneligibleFlightBinding(Object obj, View view, int localFieldCount, EligibilityItemBinding eligibilityItemBinding, LinearLayout mslIneligibleFlightActions, LinearLayoutCompat mslIneligibleFlightContent, LinearLayoutCompat mslIneligibleFlightCriteria, AppCompatButton mslIneligibleFlightFindFlightButton, AppCompatImageView mslIneligibleFlightHeaderImageView, AppCompatButton mslIneligibleFlightLearnMoreButton, AppCompatTextView mslIneligibleFlightSubtitle, AppCompatTextView mslIneligibleFlightTitle) {
      super(obj, view, localFieldCount);
      this.mslEndDate = eligibilityItemBinding;
      this.actions = mslIneligibleFlightActions;
      this.content = mslIneligibleFlightContent;
      this.criteria = mslIneligibleFlightCriteria;
      this.findFlightButton = mslIneligibleFlightFindFlightButton;
      this.headerImageView = mslIneligibleFlightHeaderImageView;
      this.learnMoreButton = mslIneligibleFlightLearnMoreButton;
      this.subtitle = mslIneligibleFlightSubtitle;
      this.title = mslIneligibleFlightTitle;
   }

   public abstract void setTripSelectorViewModel(@Nullable TripSelectorViewModel viewModel);
}
