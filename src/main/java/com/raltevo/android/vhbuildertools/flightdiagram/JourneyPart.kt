/*
 * Lists the fixed set of pieces a journey diagram is made of: three port kinds that carry a title,
 * and three untitled singletons.
 */
package com.raltevo.android.vhbuildertools.flightdiagram

sealed class JourneyPart {

    /**
     * Null for Spacer, FlightLine and TransferLine, and non-null for every port kind.
     */
    abstract val title: String?

    // `object` adds a private constructor, making this class final and unextendable
    data object Spacer : JourneyPart() {
        override val title: String? = null
    }

    data object FlightLine : JourneyPart() {
        override val title: String? = null
    }

    data class MajorPort(override val title: String) : JourneyPart()

    data class MinorPort(override val title: String) : JourneyPart()

    data class MultiMinorPort(override val title: String) : JourneyPart()

    data object TransferLine : JourneyPart() {
        override val title: String? = null
    }
}
