/*
 * Declares an abstract class with no members, so subclasses inherit nothing from it.
 */
package com.raltevo.android.vhbuildertools.fi;

public abstract class BaseHelper {
}
