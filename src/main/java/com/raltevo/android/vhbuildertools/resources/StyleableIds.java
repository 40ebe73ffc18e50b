/*
 * Maps the FlightNodesView styleable to the names the code reads. The field names keep the
 * FlightNodesView_ prefix, while the attributes are named nodes*. The int fields are indexes into
 * the FlightNodesView array, for use with obtainStyledAttributes.
 */
package com.raltevo.android.vhbuildertools.resources;

import com.raltevo.android.vhbuildertools.resources.R;

/**
 * Styleable ids under the names that the code reads (declare-styleable in res/values/styles_core.xml).
 */
public final class StyleableIds {
  private StyleableIds() {}

  public static int[] FlightNodesView = R.styleable.FlightNodesView;
  public static int FlightNodesView_endInset = R.styleable.FlightNodesView_nodesEndInset;
  public static int FlightNodesView_showLabels = R.styleable.FlightNodesView_nodesShowLabels;
  public static int FlightNodesView_startInset = R.styleable.FlightNodesView_nodesStartInset;
  public static int FlightNodesView_verticalSpacing = R.styleable.FlightNodesView_nodesVerticalSpacing;
}
