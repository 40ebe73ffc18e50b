/*
 * A non-instantiable holder of a single class-name string.
 */
package com.raltevo.android.vhbuildertools.onboarding;

/**
 * The key under which the view model factory's map holds CountViewModel's provider: its class name, so the
 * class is loaded only when the screen asks for it.
 */
public final class OnboardingViewModelKey {
  private OnboardingViewModelKey() {}

  /**
   * A fully qualified name matched as exact text, so a rename of that class needs this string
   * changed too.
   */
  public static String lazyClassKeyName = "com.raltevo.android.vhbuildertools.injection2.CountViewModel";
}
