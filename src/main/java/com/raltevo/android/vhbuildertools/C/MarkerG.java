/*
 * Declares an empty final class with no fields, methods or constructors.
 */
package com.raltevo.android.vhbuildertools.C;

public final class MarkerG {}
