/*
 * A contract with two builders, one per fare and one for the empty case. Both take Resources, so
 * texts are resolved at call time from whatever resources the caller passes.
 */
package com.raltevo.android.vhbuildertools.specialscard

import android.content.res.Resources
import android.net.Uri
import com.raltevo.android.vhbuildertools.specialoffer.FlightSpecial
import com.raltevo.android.vhbuildertools.specials2.SpecialsContentCardDisplayModel

/**
 * Turns the specials feed's fares into the home screen's specials cards.
 */
interface SpecialsFetcher {
    /**
     * imageUri is nullable, so a fare can be turned into a card without an image.
     */
    fun transform(fare: FlightSpecial, imageUri: Uri?, resources: Resources): SpecialsContentCardDisplayModel

    /** The single card shown when no special leaves from the given airport. */
    fun createUnavailableSpecial(airportName: String?, resources: Resources): SpecialsContentCardDisplayModel
}
