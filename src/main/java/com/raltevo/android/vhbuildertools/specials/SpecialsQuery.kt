package com.raltevo.android.vhbuildertools.specials

import com.raltevo.android.vhbuildertools.specialoffer.FlightSpecial

/**
 * A SpecialsQuery is used to process a list of FlightSpecial and returns a processed object
 *
 * The class provides a way to process a list of FlightSpecial, for example, by filtering or transforming upon a given condition or
 * action
 *
 * @param T The type of object that will be emitted when the result has been processed
 * @property process List<FlightSpecial> -> T The function which will be invoked after entire list of FlightSpecial has been processed by the Specials Feed
 */
interface SpecialsQuery<T> {
    /**
     * Called with the whole mapped list at once, after items whose mapping failed have been
     * dropped; an empty feed reaches it as an empty list, and an exception thrown here is passed
     * to the completion handler as a failure.
     */
    fun process(specials: List<FlightSpecial>): T
}
