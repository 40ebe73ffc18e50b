/*
 * Abstract binding that keeps a lounge row's check box, ports text and price text in public final
 * fields for callers, next to a bindable AncillaryItem.
 */
package com.raltevo.android.vhbuildertools.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.raltevo.android.vhbuildertools.ancillary.AncillaryItem;

/**
 * Holds an AncillaryItem under the field name item, not mItem, and has no abstract setter.
 */
public abstract class LoungeModifyBinding extends ViewDataBinding {

  @NonNull
  public final MaterialCheckBox loungeCheckBox;

  @NonNull
  public final TextView loungePorts;

  @NonNull
  public final TextView loungePrice;

  @Bindable
  protected AncillaryItem item;

  /**
   * Arguments are stored by position: check box, then ports text, then price text. Swapping the
   * two TextView arguments would compile and swap the fields.
   */
  protected LoungeModifyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCheckBox modifyLoungeCheck, TextView modifyLoungePorts, TextView modifyLoungePrice) {
    super(_bindingComponent, _root, _localFieldCount );
    this.loungeCheckBox = modifyLoungeCheck;
    this.loungePorts = modifyLoungePorts;
    this.loungePrice = modifyLoungePrice;
  }
}
