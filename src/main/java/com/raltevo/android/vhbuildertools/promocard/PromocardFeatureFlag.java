/*
 * isEnabled reads no state and returns the literal true on every call. The private constructor
 * means no instance exists.
 */
package com.raltevo.android.vhbuildertools.promocard;

/**
 * Whether AdobeContentCardViewModel is among the activity's view-model keys: always true, so the factory builds it through the
 * component.
 */
public final class PromocardFeatureFlag {
  private PromocardFeatureFlag() {}

  public static boolean isEnabled() {
    return true;
  }
}
