/*
 * A static check with no instances that needs no setup and gives the same answer on every call.
 */
package com.raltevo.android.vhbuildertools.homebook;

/**
 * Whether HomeBookViewModel is among the activity's view-model keys: always true, so the factory builds it through the
 * component.
 */
public final class HomebookFeatureFlag {
  private HomebookFeatureFlag() {}

  public static boolean isEnabled() {
    return true;
  }
}
