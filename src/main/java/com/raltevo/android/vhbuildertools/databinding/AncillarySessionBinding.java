/*
 * Abstract data-binding base for a layout with two CardButtons, a caption TextView and a title
 * TextView. The constructor stores the four views that a concrete subclass passes in. Seven
 * @Bindable variables hold the enabled flag, the primary and secondary texts, their two click
 * listeners, the title and the caption, for that subclass's bindings to use.
 */
package com.raltevo.android.vhbuildertools.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.telmebex.vaapp.legacy.common.views.CardButton;

public abstract class AncillarySessionBinding extends ViewDataBinding {
  @NonNull
  public final CardButton bottomButton;

  @NonNull
  public final TextView captionView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final CardButton topButton;

  @Bindable
  protected boolean mEnabled;

  @Bindable
  protected String mPrimaryText;

  @Bindable
  protected String mSecondaryText;

  @Bindable
  protected View.OnClickListener mPrimaryClickListener;

  @Bindable
  protected View.OnClickListener mSecondaryClickListener;

  @Bindable
  protected String mTitle;

  @Bindable
  protected String mCaption;

  /**
   * Parameters arrive in the order bottom button, caption, title, top button and go into the
   * matching final fields; the remaining arguments go to ViewDataBinding.
   */
  protected AncillarySessionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardButton ancillarySessionBottomButton, TextView ancillarySessionCaption, TextView ancillarySessionTitle,
      CardButton ancillarySessionTopButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomButton = ancillarySessionBottomButton;
    this.captionView = ancillarySessionCaption;
    this.titleView = ancillarySessionTitle;
    this.topButton = ancillarySessionTopButton;
  }
}
