/*
 * Maps the action sheet's dimension resources to the names the code reads, with values read from
 * R.dimen when the class loads.
 */
package com.raltevo.android.vhbuildertools.resources;

/**
 * Dimension ids of the action sheet under the names that the code reads (the resources are in src/main/res).
 */
public final class ActionDimens {
  private ActionDimens() {}

  /**
   * Reads the same resource as listItemSpacing, so changing that dimension changes both.
   */
  public static int ITEM_SPACING = R.dimen.action_item_spacing;
  public static int ITEM_SPACING_LARGE = R.dimen.action_item_spacing_large;
  public static int ELEVATION = R.dimen.action_item_elevation;
  public static int TRANSLATION_Z = R.dimen.action_item_translation_z;
  /** The spacing between the rows of the feature promotion sheet's list (promotion2.PromotionBottomSheet). */
  public static int listItemSpacing = R.dimen.action_item_spacing;
}
