/*
 * A stateless check whose isEnabled returns the literal true on every call. The private
 * constructor means no instance of the class exists.
 */
package com.raltevo.android.vhbuildertools.presentation;

/**
 * Whether MoreViewModel is among the activity's view-model keys: always true, so the factory builds it through the
 * component.
 */
public final class PresentationFeatureFlag2 {
  private PresentationFeatureFlag2() {}

  public static boolean isEnabled() {
    return true;
  }
}
