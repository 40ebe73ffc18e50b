package com.raltevo.android.vhbuildertools.flightsearch;

/**
 * The flight search's calendar date selection. The component builds one (it takes nothing) and hands it to the
 * flight search's view model.
 */
public final class CalendarDateSelector {
}
