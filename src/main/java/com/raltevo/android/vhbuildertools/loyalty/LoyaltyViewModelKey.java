/*
 * Holds one static, non-final lookup string for PromoViewModel, read at run time rather than
 * compiled into callers.
 */
package com.raltevo.android.vhbuildertools.loyalty;

/**
 * The key under which the view model factory's map holds PromoViewModel's provider: its class name, so the
 * class is loaded only when the screen asks for it.
 */
public final class LoyaltyViewModelKey {
  private LoyaltyViewModelKey() {}

  public static String lazyClassKeyName = "com.raltevo.android.vhbuildertools.promos.PromoViewModel";
}
