package com.raltevo.android.vhbuildertools.inflightsegment

/**
 * The flight segment that an in-flight card (InFlightCardComponent.setInFlightSegment) shows. The
 * card reads none of its values, so it holds none.
 */
class InFlightSegment
