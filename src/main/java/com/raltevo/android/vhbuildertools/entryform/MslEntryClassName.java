/*
 * Holds a fully qualified class name in a public, reassignable static string.
 */
package com.raltevo.android.vhbuildertools.entryform;

public final class MslEntryClassName {
    public static String value = "com.raltevo.android.vhbuildertools.entryform.EntryFormViewModel";
}
