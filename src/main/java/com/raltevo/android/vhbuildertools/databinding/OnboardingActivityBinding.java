/*
 * Abstract binding for an onboarding screen that exposes next and skip buttons, a TabLayout and a
 * ViewPager as public final fields. Subclasses pass these views in through the constructor.
 */
package com.raltevo.android.vhbuildertools.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public abstract class OnboardingActivityBinding extends ViewDataBinding {
  @NonNull
  public final Button nextButton;

  @NonNull
  public final Button skipButton;

  @NonNull
  public final TabLayout onboardingTabs;

  @NonNull
  public final ViewPager onboardingPager;

  /**
   * Parameter order fixes which view lands in which field, e.g. onboardingBtnNext becomes
   * nextButton.
   */
  protected OnboardingActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button onboardingBtnNext, Button onboardingBtnSkip, TabLayout onboardingTab,
      ViewPager onboardingViewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nextButton = onboardingBtnNext;
    this.skipButton = onboardingBtnSkip;
    this.onboardingTabs = onboardingTab;
    this.onboardingPager = onboardingViewpager;
  }

}
