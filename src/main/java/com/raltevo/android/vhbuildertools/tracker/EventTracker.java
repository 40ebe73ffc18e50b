package com.raltevo.android.vhbuildertools.tracker;

/**
 * A binding of the app component (DaggerAppComponent holds a provider field of this type); nothing in the program
 * assigns or reads that field, so the type has no members.
 */
public interface EventTracker {
}
