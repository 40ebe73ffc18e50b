/*
 * Holds one fully qualified class name in a public static field that callers read with no
 * accessor. The private constructor prevents instances.
 */
package com.raltevo.android.vhbuildertools.recentflightcard;

/**
 * The class name under which the activity's view-model keys list JourneyTrackerViewModel, the same string as its key in the
 * view model factory's map.
 */
public final class RecentflightcardClassNameHolder {
  private RecentflightcardClassNameHolder() {}

  public static String className = "com.raltevo.android.vhbuildertools.journeytracker.JourneyTrackerViewModel";
}
