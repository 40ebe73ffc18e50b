/*
 * Names the journey kinds a header can be shown as: default, single, two or multiple.
 */
package com.raltevo.android.vhbuildertools.journey

enum class JourneyType {
    DEFAULT,
    SINGLE_JOURNEY,
    TWO_JOURNEY,
    MULTIPLE_JOURNEY,
}
