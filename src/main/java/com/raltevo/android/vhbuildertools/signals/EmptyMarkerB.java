/*
 * Declares a final class with no fields or methods, holding nothing.
 */
package com.raltevo.android.vhbuildertools.signals;

public final class EmptyMarkerB {
}
