/*
 * Holds final references to the views of a home screen: a login area with button, progress and
 * status text, a balance grid with profile figures and icon, and welcome header and body texts. A
 * subclass constructor finds the views and passes them in. The class adds no variables or binding
 * logic of its own beyond handing the component, root and observed-field count to ViewDataBinding.
 */
package com.raltevo.android.vhbuildertools.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.gridlayout.widget.GridLayout;

import com.telmebex.vaapp.legacy.common.views.CardButton;

public abstract class HomeBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout homeBalanceLayout;
  @NonNull
  public final CardButton homeLoginButton;
  @NonNull
  public final FrameLayout homeLoginLayout;
  @NonNull
  public final ProgressBar homeLoginProgress;
  @NonNull
  public final TextView homeLoginStatus;
  @NonNull
  public final TextView homeLoginText;
  /**
   * A GridLayout from androidx.gridlayout, not the framework class, so the subclass must pass a
   * view of this exact type.
   */
  @NonNull
  public final GridLayout homeProfileBalance;
  @NonNull
  public final TextView homeProfileCredit;
  @NonNull
  public final ImageView homeProfileIcon;
  @NonNull
  public final TextView homeProfileVelocity;
  @NonNull
  public final TextView homeWelcomeBody;
  @NonNull
  public final TextView homeWelcomeHeader;

  /**
   * Every view must arrive already resolved; the fields are final, so each is assigned exactly
   * once here and cannot be swapped later.
   */
  protected HomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout homeBalanceLayout, CardButton homeLoginButton, FrameLayout homeLoginLayout,
      ProgressBar homeLoginProgress, TextView homeLoginStatus, TextView homeLoginText,
      GridLayout homeProfileBalance, TextView homeProfileCredit, ImageView homeProfileIcon,
      TextView homeProfileVelocity, TextView homeWelcomeBody, TextView homeWelcomeHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.homeBalanceLayout = homeBalanceLayout;
    this.homeLoginButton = homeLoginButton;
    this.homeLoginLayout = homeLoginLayout;
    this.homeLoginProgress = homeLoginProgress;
    this.homeLoginStatus = homeLoginStatus;
    this.homeLoginText = homeLoginText;
    this.homeProfileBalance = homeProfileBalance;
    this.homeProfileCredit = homeProfileCredit;
    this.homeProfileIcon = homeProfileIcon;
    this.homeProfileVelocity = homeProfileVelocity;
    this.homeWelcomeBody = homeWelcomeBody;
    this.homeWelcomeHeader = homeWelcomeHeader;
  }
}
