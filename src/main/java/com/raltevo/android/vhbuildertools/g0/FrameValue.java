/*
 * Declares a final class with no fields or methods, only the implicit constructor.
 */
package com.raltevo.android.vhbuildertools.g0;

public final class FrameValue {
}
