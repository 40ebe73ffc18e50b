/*
 * Starts with the same string as MslEntryClassName; each can be reassigned independently.
 */
package com.raltevo.android.vhbuildertools.entryform;

public final class MslEntryClassNameHolder {
    public static String value = "com.raltevo.android.vhbuildertools.entryform.EntryFormViewModel";
}
