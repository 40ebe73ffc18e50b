/*
 * A final class with no fields or methods, so it cannot be extended.
 */
package com.raltevo.android.vhbuildertools.marker;

public final class EmptyMarker {
}
