/*
 * Declares a final class with no fields or methods.
 */
package com.raltevo.android.vhbuildertools.injection;

public final class EmptyHolder {}
