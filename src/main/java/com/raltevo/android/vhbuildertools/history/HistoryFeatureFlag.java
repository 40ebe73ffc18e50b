/*
 * A static check with no instances that needs no setup and gives the same answer on every call.
 */
package com.raltevo.android.vhbuildertools.history;

/**
 * Whether HistoryViewModel is among the activity's view-model keys: always true, so the factory builds it through the
 * component.
 */
public final class HistoryFeatureFlag {
  private HistoryFeatureFlag() {}

  public static boolean isEnabled() {
    return true;
  }
}
