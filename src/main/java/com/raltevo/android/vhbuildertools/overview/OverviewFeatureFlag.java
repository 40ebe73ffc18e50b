/*
 * A stateless check: isEnabled takes no input and returns the literal true on every call. The
 * private constructor blocks instances.
 */
package com.raltevo.android.vhbuildertools.overview;

/**
 * Whether AncillaryViewModel is among the activity's view-model keys: always true, so the factory builds it through the
 * component.
 */
public final class OverviewFeatureFlag {
  private OverviewFeatureFlag() {}

  public static boolean isEnabled() {
    return true;
  }
}
