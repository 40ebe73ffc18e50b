/*
 * Answers one yes-or-no question with a constant.
 */
package com.raltevo.android.vhbuildertools.account;

/**
 * Whether LoginViewModel is among the activity's view-model keys: always true, so the factory builds it through the
 * component.
 */
public final class AccountFeatureFlag {
  private AccountFeatureFlag() {}

  /**
   * Reads no setting, so the result never changes at run time.
   */
  public static boolean isEnabled() {
    return true;
  }
}
