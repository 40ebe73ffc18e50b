/*
 * Declares an empty final class with no fields or methods.
 */
package com.raltevo.android.vhbuildertools.text2;

public final class TextStubMike {}
