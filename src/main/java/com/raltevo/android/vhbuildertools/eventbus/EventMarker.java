/*
 * Declares an interface with no members for types to implement.
 */
package com.raltevo.android.vhbuildertools.eventbus;

public interface EventMarker {
}
