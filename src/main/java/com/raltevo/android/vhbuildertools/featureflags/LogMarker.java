/*
 * An empty marker interface that declares no methods for implementers to provide.
 */
package com.raltevo.android.vhbuildertools.featureflags;

public interface LogMarker {
}
