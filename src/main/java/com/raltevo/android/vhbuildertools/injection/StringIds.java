/*
 * Holds resource ids as mutable public static int fields: four decimal literals named after their
 * hex form, such as id_7f040469 for 2130969705, then ids copied from R. Despite the class name,
 * the named block holds colors and one string.
 */
package com.raltevo.android.vhbuildertools.injection;


import com.raltevo.android.vhbuildertools.resources.R;
public final class StringIds {

  public static int id_7f040469 = 2130969705;
  public static int id_7f04046a = 2130969706;
  public static int id_7f04046e = 2130969710;
  public static int id_7f040473 = 2130969715;

  // Named ids that the code reads; the resources are in src/main/res.
  public static int cancelledNoteColor = R.color.cancelledNoteColor;
  /**
   * This and every named field down to menuItemForeground are color ids; pass them to a color
   * lookup, not getString.
   */
  public static int delayedNoteColor = R.color.delayedNoteColor;
  public static int estimateColor = R.color.estimateColor;
  public static int flight_status_arriving_early = R.color.flight_status_arriving_early;
  public static int flight_status_arriving_on_time = R.color.flight_status_arriving_on_time;
  public static int flight_status_boarding = R.color.flight_status_boarding;
  public static int flight_status_cancelled = R.color.flight_status_cancelled;
  public static int flight_status_delayed = R.color.flight_status_delayed;
  public static int flight_status_departed = R.color.flight_status_departed;
  public static int flight_status_departing_early = R.color.flight_status_departing_early;
  public static int flight_status_departing_on_time = R.color.flight_status_departing_on_time;
  public static int flight_status_diverted = R.color.flight_status_diverted;
  public static int flight_status_final_call = R.color.flight_status_final_call;
  public static int flight_status_landed = R.color.flight_status_landed;
  public static int flight_status_on_time = R.color.flight_status_on_time;
  public static int menuItemForeground = R.color.menuItemForeground;
  /**
   * The only string id in the named block; it suits a string lookup such as getString.
   */
  public static int tier_content_description = R.string.tier_content_description;
}
