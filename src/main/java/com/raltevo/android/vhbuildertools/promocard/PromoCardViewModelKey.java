/*
 * One public static string holding the fully qualified class name that serves as the map key. A
 * lookup must match it exactly. The class is never instantiated.
 */
package com.raltevo.android.vhbuildertools.promocard;

/**
 * The key under which the view model factory's map holds AdobeContentCardViewModel's provider: its class name, so the
 * class is loaded only when the screen asks for it.
 */
public final class PromoCardViewModelKey {
  private PromoCardViewModelKey() {}

  public static String lazyClassKeyName = "com.raltevo.android.vhbuildertools.promocard.AdobeContentCardViewModel";
}
