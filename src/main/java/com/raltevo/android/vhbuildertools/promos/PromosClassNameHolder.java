/*
 * A single public static string with a fully qualified class name, read directly. The private
 * constructor blocks instances.
 */
package com.raltevo.android.vhbuildertools.promos;

/**
 * The class name under which the activity's view-model keys list PromoViewModel, the same string as its key in the
 * view model factory's map.
 */
public final class PromosClassNameHolder {
  private PromosClassNameHolder() {}

  public static String className = "com.raltevo.android.vhbuildertools.promos.PromoViewModel";
}
