/*
 * Outage levels, each paired with its lowercase name as a string.
 */
package com.raltevo.android.vhbuildertools.adobetarget2

enum class Severity(val level: String) {
    MINOR("minor"),
    MEDIUM("medium"),
    MAJOR("major"),
    UNKNOWN("unknown"),
}
