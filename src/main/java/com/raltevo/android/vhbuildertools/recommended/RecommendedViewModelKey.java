/*
 * Holds the fully qualified class name used as a map key; a rename of that class must change this
 * string to match.
 */
package com.raltevo.android.vhbuildertools.recommended;

/**
 * The key under which the view model factory's map holds RecommendedViewModel's provider: its class name, so the
 * class is loaded only when the screen asks for it.
 */
public final class RecommendedViewModelKey {
  private RecommendedViewModelKey() {}

  public static String lazyClassKeyName = "com.raltevo.android.vhbuildertools.recommended.RecommendedViewModel";
}
