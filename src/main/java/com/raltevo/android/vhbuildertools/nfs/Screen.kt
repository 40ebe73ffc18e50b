/*
 * Five screen constants with no data; declaration order fixes each ordinal.
 */
package com.raltevo.android.vhbuildertools.nfs

enum class Screen {
    LANDING,
    PORTS,
    CALENDAR,
    REVIEW,
    DEEPLINK
}
