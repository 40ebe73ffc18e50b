/*
 * A stateless check: isEnabled returns the constant true whatever the app's state. The private
 * constructor blocks instances.
 */
package com.raltevo.android.vhbuildertools.recommended;

/**
 * Whether RecommendedViewModel is among the activity's view-model keys: always true, so the factory builds it through the
 * component.
 */
public final class RecommendedFeatureFlag {
  private RecommendedFeatureFlag() {}

  public static boolean isEnabled() {
    return true;
  }
}
