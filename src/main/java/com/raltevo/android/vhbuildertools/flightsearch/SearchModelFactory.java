package com.raltevo.android.vhbuildertools.flightsearch;

/**
 * The search-model binding of the app component: DaggerAppComponent builds it with no arguments for its provider field,
 * which nothing in the program reads, so the class has no members.
 */
public final class SearchModelFactory {
}
