/*
 * Constant true with no inputs; the class it covers is the one that StatusClassNameHolder names.
 */
package com.raltevo.android.vhbuildertools.status;

/**
 * Whether BookingItemsViewModel is among the activity's view-model keys: always true, so the factory builds it through the
 * component.
 */
public final class StatusFeatureFlag {
  private StatusFeatureFlag() {}

  public static boolean isEnabled() {
    return true;
  }
}
