/*
 * Navigation callbacks used by the view model: open specials, with an optional origin and
 * destination, or dismiss.
 */
package com.raltevo.android.vhbuildertools.homespecials

import com.raltevo.android.vhbuildertools.fare.SpecialsLocationInfo

interface HomeSpecialsRouter {

    fun openSpecials(
        origin: SpecialsLocationInfo? = null,
        destination: SpecialsLocationInfo? = null,
    )

    fun dismiss()
}
