/*
 * Holds one fully qualified class name in a public static field, read directly with no accessor.
 * The private constructor keeps the class uninstantiated.
 */
package com.raltevo.android.vhbuildertools.promocard;

/**
 * The class name under which the activity's view-model keys list AdobeContentCardViewModel, the same string as its key in the
 * view model factory's map.
 */
public final class PromocardClassNameHolder {
  private PromocardClassNameHolder() {}

  public static String className = "com.raltevo.android.vhbuildertools.promocard.AdobeContentCardViewModel";
}
