/*
 * Pairs a BeginGetCredentialOption with a Slice to produce a CredentialEntry through the platform
 * constructor, with both arguments passed through unchanged.
 */
package com.raltevo.android.vhbuildertools.credentials;

import android.app.slice.Slice;
import android.service.credentials.BeginGetCredentialOption;
import android.service.credentials.CredentialEntry;

public final class CredentialEntryFactory {
    public static CredentialEntry createCredentialEntry(BeginGetCredentialOption beginGetCredentialOption, Slice slice) {
        return new CredentialEntry(beginGetCredentialOption, slice);
    }
}
