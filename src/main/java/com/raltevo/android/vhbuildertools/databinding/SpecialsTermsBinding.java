/*
 * Callers inflate through the static methods and then call setItem, which each subclass
 * implements. The view references are fixed at construction, and the subclass decides how the
 * Terms item reaches them.
 */
package com.raltevo.android.vhbuildertools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.raltevo.android.vhbuildertools.res.R.layout;
import com.raltevo.android.vhbuildertools.fare.Terms;

/**
 * Base binding for layout.specials_card_terms over a bindable Terms item. It exposes the content text,
 * the last-update text and the expand icon.
 */
public abstract class SpecialsTermsBinding extends ViewDataBinding {
  @NonNull
  public final TextView specialsTermsContent;
  @NonNull
  public final TextView specialsTermsLastupdate;
  @NonNull
  public final ImageView specialsTermsTitleExpand;
  /**
   * Protected, with no setter in this class, so callers change it only through the abstract
   * setItem.
   */
  @Bindable
  protected Terms mItem;

  /**
   * Views arrive already resolved from the subclass; each final field is assigned once.
   */
  protected SpecialsTermsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView specialsTermsContent, TextView specialsTermsLastupdate,
      ImageView specialsTermsTitleExpand) {
    super(_bindingComponent, _root, _localFieldCount);
    this.specialsTermsContent = specialsTermsContent;
    this.specialsTermsLastupdate = specialsTermsLastupdate;
    this.specialsTermsTitleExpand = specialsTermsTitleExpand;
  }

  public abstract void setItem(@Nullable Terms item);

  @NonNull
  public static SpecialsTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component held by DataBindingUtil, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component argument goes straight to inflateInternal together with
   * layout.specials_card_terms, the root and the attach option.
   */
  @Deprecated
  @NonNull
  public static SpecialsTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds only if layout.specials_card_terms inflates to a SpecialsTermsBinding subclass;
    // otherwise it throws ClassCastException.
    return  ((SpecialsTermsBinding)ViewDataBinding.inflateInternal(inflater, layout.specials_card_terms, root, attachToRoot, component));
  }
}
