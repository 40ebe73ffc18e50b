/*
 * Holds resource ids as mutable public static int fields: literals named after their hex form,
 * such as id_7f030001 for 2130903041, and four attribute ids copied from R.attr.
 */
package com.raltevo.android.vhbuildertools.injection;


import com.raltevo.android.vhbuildertools.resources.R;
public final class StyleIds {
  public static int id_7f030001 = 2130903041;
  public static int id_7f030002 = 2130903042;
  public static int id_7f030003 = 2130903043;
  public static int id_7f030007 = 2130903047;
  public static int id_7f03000a = 2130903050;
  public static int id_7f03000b = 2130903051;
  public static int id_7f03000c = 2130903052;
  public static int id_7f03000d = 2130903053;

  // Named ids that the code reads; the resources are in src/main/res.
  public static int seatAssigned = R.attr.seatAssigned;
  /**
   * These are attribute ids, not style ids, so read them through a theme or a styled-attributes
   * lookup.
   */
  public static int stateAvailable = R.attr.stateAvailable;
  public static int stateEconomyX = R.attr.stateEconomyX;
  public static int statePreferred = R.attr.statePreferred;
}
