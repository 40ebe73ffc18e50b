package com.raltevo.android.vhbuildertools.membership2

class MembershipChoiceMapper {

    // Case-insensitive match on the entry name; falls back to None when nothing matches.
    fun fromName(
        pageTitle: String?
    ): MembershipChoice {

        // A null or unmatched title yields None, so callers never receive null; "keepmymembership"
        // maps to KeepMyMembership.
        return MembershipChoice
            .values()
            .firstOrNull { entry ->
                entry.name.equals(
                    other = pageTitle,
                    ignoreCase = true
                )
            }
            ?: MembershipChoice.None
    }
}
