/*
 * A closed set of four segment kinds, each carrying an Int color; the two line kinds also carry an
 * isFullHeight flag.
 */
package com.raltevo.android.vhbuildertools.flight3

sealed class Segment {
    data class FlightDashedLine(val color: Int, val isFullHeight: Boolean) : Segment()
    data class FlightLine(val color: Int, val isFullHeight: Boolean) : Segment()
    data class MajorPort(val color: Int) : Segment()
    data class MinorPort(val color: Int) : Segment()
}
