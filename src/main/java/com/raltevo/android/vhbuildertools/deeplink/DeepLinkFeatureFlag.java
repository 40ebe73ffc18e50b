/*
 * The private constructor keeps the class static-only. isEnabled reads no state, so every caller
 * gets the same answer.
 */
package com.raltevo.android.vhbuildertools.deeplink;

/**
 * Whether ReservationMediaViewModel is among the activity's view-model keys: always true, so the factory builds it through the
 * component.
 */
public final class DeepLinkFeatureFlag {
  private DeepLinkFeatureFlag() {}

  public static boolean isEnabled() {
    return true;
  }
}
