/*
 * Location and specials actions form a closed set, so a when over LocationAction can be exhaustive
 * without an else branch.
 */
package com.raltevo.android.vhbuildertools.actions

import com.raltevo.android.vhbuildertools.specials2.SpecialsContentCardDisplayModel
import com.raltevo.android.vhbuildertools.fare.SpecialsLocationInfo

sealed interface LocationAction: BaseAction {
    data object OpenSettings : LocationAction
    data object SetEnableLocationCardDismissalDate : LocationAction
    data object CheckShouldShowEnableLocationCard : LocationAction
    data object NavigateToViewAllSpecials : LocationAction
    /**
     * Both fields are nullable, so handlers must cope with a missing location or special.
     */
    data class NavigateToSpecialsScreenForSpecificSpecial(
        val currentLocation: SpecialsLocationInfo?,
        val special: SpecialsContentCardDisplayModel?
    ) : LocationAction
}
