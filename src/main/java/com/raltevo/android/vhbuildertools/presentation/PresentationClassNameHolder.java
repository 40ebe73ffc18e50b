/*
 * Holds one fully qualified class name in a public static field read directly by other code. The
 * private constructor prevents instances.
 */
package com.raltevo.android.vhbuildertools.presentation;

/**
 * The class name under which the activity's view-model keys list ContactOptionsViewModel, the same string as its key in the
 * view model factory's map.
 */
public final class PresentationClassNameHolder {
  private PresentationClassNameHolder() {}

  public static String className = "com.raltevo.android.vhbuildertools.presentation.ContactOptionsViewModel";
}
