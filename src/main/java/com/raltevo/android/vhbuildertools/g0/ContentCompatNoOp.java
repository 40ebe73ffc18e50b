/*
 * Provides a static reset method that returns at once and does nothing.
 */
package com.raltevo.android.vhbuildertools.g0;

public final class ContentCompatNoOp {
    
    public static void reset() {
    
    }
}
