/*
 * Describes one flight's arrival port, code, date and count.
 */
package com.raltevo.android.vhbuildertools.boardingpass

data class Flight(
    val arrivalName: String,
    val arrivalCode: String,
    val flightCode: String,
    val flightDate: String,
    val count: Int
) {
    /**
     * For example, "VA1" yields ["V","A","1"].
     */
    val flightCodeChars get() = flightCode.chunked(1)
}
