/*
 * Copies seventeen plurals resource ids into static int fields once, at class load. A plurals id
 * is read through Resources.getQuantityString with a count, and the platform picks the form for
 * that count, so in English 1 selects the one form and 2 selects other.
 */
package com.raltevo.android.vhbuildertools.injection;

import com.raltevo.android.vhbuildertools.resources.R;

/**
 * Resource ids under the names that the code reads (the resources are in src/main/res).
 */
public final class DurationPluralIds {
  private DurationPluralIds() {}

  public static int boardingPassDownloads = R.plurals.boardingPassDownloads;
  public static int boardingPassesTitle = R.plurals.boardingPassesTitle;
  public static int daysUntilCheckIn = R.plurals.daysUntilCheckIn;
  /**
   * The duration ids come in compact and long pairs for hours, hours with minutes, minutes, and
   * one hour with minutes.
   */
  public static int durationHoursCompact = R.plurals.durationHoursCompact;
  public static int durationHoursLong = R.plurals.durationHoursLong;
  public static int durationHoursMinutesCompact = R.plurals.durationHoursMinutesCompact;
  public static int durationHoursMinutesLong = R.plurals.durationHoursMinutesLong;
  public static int durationMinutesCompact = R.plurals.durationMinutesCompact;
  public static int durationMinutesLong = R.plurals.durationMinutesLong;
  public static int durationOneHourMinutesCompact = R.plurals.durationOneHourMinutesCompact;
  public static int durationOneHourMinutesLong = R.plurals.durationOneHourMinutesLong;
  public static int durationPlural = R.plurals.durationPlural;
  public static int operatingCarrierPassengers = R.plurals.operatingCarrierPassengers;
  public static int passengers = R.plurals.passengers;
  public static int passengersToCheckIn = R.plurals.passengersToCheckIn;
  public static int sectors = R.plurals.sectors;
  public static int status_credits = R.plurals.status_credits;
}
