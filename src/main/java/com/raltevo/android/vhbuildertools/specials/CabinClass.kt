/*
 * Gson matches constants by their exact name, so spelling and case matter.
 */
package com.raltevo.android.vhbuildertools.specials

/**
 * The cabin of a sale in the specials feed, by the name the feed gives it.
 */
enum class CabinClass {
    Business,
    Economy,
    Premium,
}
