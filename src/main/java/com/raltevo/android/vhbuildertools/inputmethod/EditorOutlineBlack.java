/*
 * Declares an empty final class with no declared fields or methods.
 */
package com.raltevo.android.vhbuildertools.inputmethod;

public final class EditorOutlineBlack {
}
