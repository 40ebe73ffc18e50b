package com.raltevo.android.vhbuildertools.flight

/**
 * FlightStatus
 *
 * Modelo de status de Voo
 *
 **/
enum class FlightStatus(val label: String) {
    /**
     * The label is the text tied to each status; ordinal order follows declaration order here.
     */
    ON_TIME("On time"),
    IN_FLIGHT("In-flight"),
    DELAYED("Delayed"),
    CANCELLED("Cancelled"),
    LANDED("Landed"),
    PARTNER("Partner")
}
