/*
 * Copies seven string resource ids into static int fields once at class load; they hold ids, not
 * text, so each must be resolved through a context or resources, which also applies the current
 * locale.
 */
package com.raltevo.android.vhbuildertools.injection;

import com.raltevo.android.vhbuildertools.resources.R;

/** String ids of the specials card and the passenger details screen, under the names that their code reads. */
public final class Strings {
  public static int specialsCardBookBy = R.string.specialsCardBookBy;
  public static int specialsCardCurrency = R.string.specialsCardCurrency;
  public static int specialsCardFrom = R.string.specialsCardFrom;
  public static int specialsCardPricePrefix = R.string.specialsCardPricePrefix;
  public static int specialsCardStar = R.string.specialsCardStar;
  public static int specialsCardVia = R.string.specialsCardVia;
  public static int passenger_details_title = R.string.passenger_details_title;
}
