/*
 * isEnabled has no inputs and no state and returns the constant true. The private constructor
 * keeps the class from being instantiated.
 */
package com.raltevo.android.vhbuildertools.presentation;

/**
 * Whether ContactOptionsViewModel is among the activity's view-model keys: always true, so the factory builds it through the
 * component.
 */
public final class PresentationFeatureFlag {
  private PresentationFeatureFlag() {}

  public static boolean isEnabled() {
    return true;
  }
}
