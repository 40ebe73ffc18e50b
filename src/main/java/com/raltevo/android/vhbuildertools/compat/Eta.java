/*
 * Declares an empty final class with no fields or methods.
 */
package com.raltevo.android.vhbuildertools.compat;

public final class Eta {}
