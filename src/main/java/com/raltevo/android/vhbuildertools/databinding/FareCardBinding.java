/*
 * Abstract binding for a fare card that receives its views, plus one nested CabinTypeBinding,
 * through the constructor and stores each in a public final field for callers to use directly. The
 * FareStructure it shows sits in the bindable mFareItem and is set through setFareItem, which a
 * subclass implements. inflate always uses the default binding component and the
 * LayoutIds.specials_card_structure layout.
 */
package com.raltevo.android.vhbuildertools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.raltevo.android.vhbuildertools.fare.FareStructure;
import com.raltevo.android.vhbuildertools.injection.LayoutIds;

public abstract class FareCardBinding extends ViewDataBinding {

  @NonNull
  public final ImageView bagAncillaryIcon;

  @NonNull
  public final LinearLayout brandNameLayout;

  /**
   * Unlike the other fields, this holds a binding rather than a view; its own views are reached
   * through it.
   */
  @NonNull
  public final CabinTypeBinding cardCabinExpiry;

  @NonNull
  public final LinearLayout cardContents;

  @NonNull
  public final TextView cardEndDate;

  @NonNull
  public final TextView cardPriceFromCurrency;

  @NonNull
  public final LinearLayout cardPriceText;

  @NonNull
  public final TextView currencySign;

  @NonNull
  public final TextView fareBrandName;

  @NonNull
  public final TextView fareFromTv;

  @NonNull
  public final ImageView ifeAncillaryIcon;

  @NonNull
  public final LinearLayout priceLayout;

  @NonNull
  public final AppCompatTextView priceTag;

  @NonNull
  public final ImageView seatAncillaryIcon;

  @NonNull
  public final TextView starSign;

  @Bindable
  protected FareStructure mFareItem;

  protected FareCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bagAncillaryIcon, LinearLayout brandNameLayout,
      CabinTypeBinding cardCabinExpiry, LinearLayout cardContents, TextView cardEndDate,
      TextView cardPriceFromCurrency, LinearLayout cardPriceText, TextView currencySign,
      TextView fareBrandName, TextView fareFromTv, ImageView ifeAncillaryIcon,
      LinearLayout priceLayout, AppCompatTextView priceTag, ImageView seatAncillaryIcon,
      TextView starSign) {
    // Arguments are assigned by position, so a subclass constructor must pass views in the
    // declared parameter order. Several share the TextView, LinearLayout or ImageView type, so a
    // swap would still compile.
    super(_bindingComponent, _root, _localFieldCount );
    this.bagAncillaryIcon = bagAncillaryIcon;
    this.brandNameLayout = brandNameLayout;
    this.cardCabinExpiry = cardCabinExpiry;
    this.cardContents = cardContents;
    this.cardEndDate = cardEndDate;
    this.cardPriceFromCurrency = cardPriceFromCurrency;
    this.cardPriceText = cardPriceText;
    this.currencySign = currencySign;
    this.fareBrandName = fareBrandName;
    this.fareFromTv = fareFromTv;
    this.ifeAncillaryIcon = ifeAncillaryIcon;
    this.priceLayout = priceLayout;
    this.priceTag = priceTag;
    this.seatAncillaryIcon = seatAncillaryIcon;
    this.starSign = starSign;
  }

  /**
   * The fare is set only here; mFareItem is protected and no getter exposes it.
   */
  public abstract void setFareItem(@Nullable FareStructure fareItem);

  @NonNull
  public static FareCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // No overload takes a component, so each inflation uses DataBindingUtil.getDefaultComponent.
    return ViewDataBinding.inflateInternal(inflater, LayoutIds.specials_card_structure, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
