/*
 * Returns the first RequirementState whose label equals the given name, ignoring case, or null
 * when no label matches.
 */
package com.raltevo.android.vhbuildertools.attestation;

import kotlin.text.StringsKt;

public abstract class EnumLookup {
    public static RequirementState findByName(String name) {
        RequirementState[] entries = RequirementState.copyValues();
        for (RequirementState member : entries) {
            if (StringsKt.equals(member.getLabel(), name, true)) {
                return member;
            }
        }
        return null;
    }
}
