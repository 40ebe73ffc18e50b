package com.raltevo.android.vhbuildertools.search

import com.raltevo.android.vhbuildertools.L9.NFSPassenger.PassengerType
import com.raltevo.android.vhbuildertools.airportsearch.StringRes2
import com.raltevo.android.vhbuildertools.nativeflightsearch.PassengerViewDisplayModel
import com.raltevo.android.vhbuildertools.nfs.PassengersDisplayModel
import com.raltevo.android.vhbuildertools.nfs.SearchItemData

object PassengerCounts {
    enum class PassengerWarning {
        MORE_THAN_NINE,
        UNACCOMPANIED_MINOR,
        DEFAULT
    }
    /**
     * Creates the initial state for the Adult passenger counter.
     * Default: 1 Adult, minus button disabled.
     */
    fun createAdultCounter() = PassengerViewDisplayModel(PassengerType.ADULT, StringRes2.adultTitle, 1, isMinusActive = false, isPlusActive = true, StringRes2.adultSubtitle)

    /**
     * Creates the initial state for the Child passenger counter.
     * Default: 0 Children, minus button disabled.
     */
    fun createChildCounter() = PassengerViewDisplayModel(PassengerType.CHILD, StringRes2.childTitle, 0, isMinusActive = false, isPlusActive = true, StringRes2.childSubtitle)

    /**
     * Creates the initial state for the Infant passenger counter.
     * Default: 0 Infants, minus button disabled.
     */
    fun createInfantCounter() = PassengerViewDisplayModel(PassengerType.INFANT, StringRes2.infantTitle, 0, isMinusActive = false, isPlusActive = true, StringRes2.infantSubtitle)

    /**
     * Builds a PassengersDisplayModel object with initial counts and calculated button states.
     * @param list List of currently selected Passenger objects to pre-populate the counts.
     * @return A PassengersDisplayModel containing three PassengerViewDisplayModel objects for Adults, Children, and Infants.
     */
    fun buildPassengerCounts(list: List<SearchItemData.Passengers>): PassengersDisplayModel {
        // Only the first entry of each type counts, and a missing type counts as zero.
        val initialAdultCount = list.firstOrNull { it.type == PassengerType.ADULT }?.count ?: 0
        val initialChildCount = list.firstOrNull { it.type == PassengerType.CHILD }?.count ?: 0
        val initialInfantCount = list.firstOrNull { it.type == PassengerType.INFANT }?.count ?: 0

        // Adults and children share the rule that minus needs a total above 1, so the last seated
        // passenger can't be removed. Infants don't count toward that total.
        return PassengersDisplayModel(
            adultsView = createAdultCounter().copy(
                count = initialAdultCount,
                isPlusActive = (initialAdultCount + initialChildCount) < 9,
                // Minus is active if count > 0 AND total passengers > 1
                isMinusActive = initialAdultCount > 0 && (initialAdultCount + initialChildCount) > 1
            ),
            childrenView = createChildCounter().copy(
                count = initialChildCount,
                isPlusActive = initialChildCount < 6 && (initialAdultCount + initialChildCount) < 9,
                // Minus is active if count > 0 AND total passengers > 1
                isMinusActive = initialChildCount > 0 && (initialAdultCount + initialChildCount) > 1
            ),
            infantsView = createInfantCounter().copy(
                count = initialInfantCount,
                isPlusActive = initialInfantCount < 4 && initialInfantCount < initialAdultCount,
                isMinusActive = initialInfantCount > 0
            )
        )
    }

    /**
     * Update the count of a passenger type and calculates the new count and button states for all three views.
     * Enforces business rules like Accompanied Minors and Max 9 Passengers.
     * @param type The type of passenger whose count is being updated (Adult, Child, or Infant).
     * @param isPlus True for increment, false for decrement.
     * @param currentModel The current state of all PassengersDisplayModel.
     * @return A pair containing the new PassengersDisplayModel and a PassengerWarning.
     */
    fun updateCount(
        type: PassengerType,
        isPlus: Boolean,
        currentModel: PassengersDisplayModel
    ): Pair<PassengersDisplayModel, PassengerWarning> {
        var a = currentModel.adultsView.count
        var c = currentModel.childrenView.count
        var i = currentModel.infantsView.count

        // 1. Apply the requested change (raw count update)
        when (type) {
            PassengerType.ADULT -> {
                if (isPlus) {
                    a++
                } else {
                    // After removing an adult, one infant is removed if infants then outnumber
                    // adults, keeping at most one infant per adult.
                    if (a > 0) {
                        a--
                        // Decrement infants if adults < infants, unless children will bring an adult back
                        if (i > a && (a > 0 || c == 0)) i--
                    }
                }
            }
            PassengerType.CHILD -> {
                if (isPlus) {
                    // At the 6-child limit a plus is ignored silently; the count stays and no
                    // warning is set.
                    if (c < 6) { // Max 6 children
                        c++
                    }
                } else {
                    if (c > 0) c--
                }
            }
            PassengerType.INFANT -> {
                if (isPlus) {
                    // 1 infant per adult, and total infants <= 4
                    if (i < 4 && i < a) {
                        i++
                    }
                } else {
                    if (i > 0) i--
                }
            }
        }

        // --- 2. Apply Logic Checks and Adjustments ---

        val currentTotal = a + c

        // Adjustment for MinorRule
        // (If children remain without an adult → add one adult)
        if (c > 0 && a < 1 && type != PassengerType.INFANT) {
            // Children with no adult force one adult back in. This is returned before the
            // 9-passenger check, so that warning wins when both apply.
            a += 1
            // Child minus here skips the c > 0 check used in the other branches, relying on c > 0
            // on this path.
            val updatedModel = PassengersDisplayModel(
                adultsView = currentModel.adultsView.copy(count = a, isPlusActive = true, isMinusActive = a > 0 && (a + c) > 1),
                childrenView = currentModel.childrenView.copy(count = c, isPlusActive = c < 6, isMinusActive = (a + c) > 1),
                infantsView = currentModel.infantsView.copy(count = i, isPlusActive = i < 4 && i < a, isMinusActive = i > 0)
            )
            return Pair(updatedModel, PassengerWarning.UNACCOMPANIED_MINOR)
        }

        // Adjustment for Max 9 Passengers
        // Check if the total count exceeds 9
        if ((currentTotal) >= 9 && type != PassengerType.INFANT) {
            // Force the adult and child plus buttons to be disabled.
            val updatedModel = PassengersDisplayModel(
                adultsView = currentModel.adultsView.copy(count = a, isPlusActive = false, isMinusActive = a > 0 && currentTotal > 1),
                childrenView = currentModel.childrenView.copy(count = c, isPlusActive = false, isMinusActive = c > 0 && currentTotal > 1),
                infantsView = currentModel.infantsView.copy(count = i, isPlusActive = i < 4 && i < a, isMinusActive = i > 0)
            )
            return Pair(updatedModel, PassengerWarning.MORE_THAN_NINE)
        }

        // --- 3.Calculate Button States (Default Validity) ---

        val updatedModel = PassengersDisplayModel(
            // Adults validity
            adultsView = currentModel.adultsView.copy(
                count = a,
                isMinusActive = a > 0 && currentTotal > 1,
                isPlusActive = currentTotal < 9
            ),

            // Children validity (max 6 children, and total max 9 overall)
            childrenView = currentModel.childrenView.copy(
                count = c,
                isMinusActive = c > 0 && currentTotal > 1,
                isPlusActive = c < 6 && currentTotal < 9
            ),

            // Infants validity (max 4 overall AND 1 per adult)
            infantsView = currentModel.infantsView.copy(
                count = i,
                isMinusActive = i > 0,
                isPlusActive = i < 4 && i < a
            )
        )

        // No rule was violated, return the updated model
        return Pair(updatedModel, PassengerWarning.DEFAULT)
    }
}
