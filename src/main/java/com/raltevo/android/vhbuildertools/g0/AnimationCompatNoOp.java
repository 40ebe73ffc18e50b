/*
 * Provides a static reset method that returns at once and does nothing.
 */
package com.raltevo.android.vhbuildertools.g0;

public final class AnimationCompatNoOp {
    
    public static void reset() {
    
    }
}
