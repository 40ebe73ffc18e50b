/*
 * Three membership choices; MembershipChoiceMapper.fromName falls back to None for unmatched
 * names.
 */
package com.raltevo.android.vhbuildertools.membership2

enum class MembershipChoice {
    DeleteMyMembership,
    KeepMyMembership,
    None
}
