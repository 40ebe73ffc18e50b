/*
 * Lists the sign-in action kinds, each with the string it is reported under.
 */
package com.raltevo.android.vhbuildertools.analytics3

/**
 * The kinds of action that the sign-in (DFK) screens report; value is the reported name.
 */
enum class DfkTrackAction(val value: String) {
    PRIMARY_CTA_TAP("primaryCTATap"),
    ERROR("error"),
    SUCCESS("success")
}
