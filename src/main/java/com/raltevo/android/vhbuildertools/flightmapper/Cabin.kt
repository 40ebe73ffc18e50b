/*
 * Maps a cabin to a CabinClass, either from its cabin code or from its cabin class name.
 * CabinClassCode holds both keys for each class. Every lookup tries economy, then premium, then
 * business, and returns null when nothing matches. The two cabinClassFromPair overloads apply the
 * same code sets and differ only in their input type.
 */
package com.raltevo.android.vhbuildertools.flightmapper

import androidx.compose.runtime.internal.StabilityInferred
import com.raltevo.android.vhbuildertools.itinerary.Trip.Itinerary.CabinClass
import com.raltevo.android.vhbuildertools.model.BoardingPass
import com.raltevo.android.vhbuildertools.model.CodeNamePair

@StabilityInferred(parameters = 1)
object Cabin {

    /**
     * The cabin codes and the cabin class name that belong to each cabin class.
     */
    enum class CabinClassCode(val codes: Set<String>, val cabinClassName: String) {
        ECONOMY(setOf("Y"), "economy"),
        PREMIUM(setOf("W"), "economy x"),
        BUSINESS(setOf("J", "D", "C"), "business")
    }

    fun cabinClassFromPair(cabinCodeNamePair: BoardingPass.NamedCode?): CabinClass? {
        // Codes are compared case-sensitively, so "J" gives BUSINESS but "j" gives null, as does a
        // null pair or null code.
        return when (cabinCodeNamePair?.code) {
            in CabinClassCode.ECONOMY.codes -> CabinClass.ECONOMY
            in CabinClassCode.PREMIUM.codes -> CabinClass.PREMIUM
            in CabinClassCode.BUSINESS.codes -> CabinClass.BUSINESS
            else -> null
        }
    }

    fun cabinClassFromPair(cabinCodeNamePair: CodeNamePair?): CabinClass? {
        return when (cabinCodeNamePair?.code) {
            in CabinClassCode.ECONOMY.codes -> CabinClass.ECONOMY
            in CabinClassCode.PREMIUM.codes -> CabinClass.PREMIUM
            in CabinClassCode.BUSINESS.codes -> CabinClass.BUSINESS
            else -> null
        }
    }

    fun cabinClassFromName(cabinClassName: String?): CabinClass? {
        // Whole names are compared ignoring case, so "Economy X" gives PREMIUM rather than
        // ECONOMY; a null name equals none and yields null.
        return when {
            CabinClassCode.ECONOMY.cabinClassName.equals(cabinClassName, ignoreCase = true) -> {
                CabinClass.ECONOMY
            }

            CabinClassCode.PREMIUM.cabinClassName.equals(cabinClassName, ignoreCase = true) -> {
                CabinClass.PREMIUM
            }

            CabinClassCode.BUSINESS.cabinClassName.equals(cabinClassName, ignoreCase = true) -> {
                CabinClass.BUSINESS
            }

            else -> null
        }
    }
}
