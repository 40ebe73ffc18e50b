/*
 * Each callback gets the chosen item as a plain string, with no type or null guard declared.
 */
package com.raltevo.android.vhbuildertools.inflightcard;

/**
 * Receives the in-flight card's selections (InFlightCardComponent's flight-info and seat
 * buttons).
 */
public interface InFlightSegmentDelegate {
    void onFlightInfoSelected(String flightInfo);

    void onSeatSelected(String seat);
}
