/*
 * Holds two layout ids; layout_calendar is the same calendarview_fragment layout as the outer
 * package's LayoutIds.calendar_picker.
 */
package com.raltevo.android.vhbuildertools.Xa;

import com.raltevo.android.vhbuildertools.resources.R;

/**
 * Resource ids under the names that the code reads (the resources are in src/main/res).
 */
public final class LayoutIds {
  private LayoutIds() {}

  public static int layout_calendar = R.layout.calendarview_fragment;
  public static int specials_filter_layout = R.layout.specials_filter_layout;
}
