/*
 * isEnabled has no inputs and returns the constant true. The private constructor means the class
 * is never instantiated.
 */
package com.raltevo.android.vhbuildertools.promos;

/**
 * Whether PromoViewModel is among the activity's view-model keys: always true, so the factory builds it through the
 * component.
 */
public final class PromosFeatureFlag {
  private PromosFeatureFlag() {}

  public static boolean isEnabled() {
    return true;
  }
}
