package com.raltevo.android.vhbuildertools.nfs

import com.raltevo.android.vhbuildertools.L9.NFSPort

/**
 * DEFAULT wraps a no-argument NFSPort, unlike the other entries, which all carry a code, city and
 * state.
 */
enum class Airport(val airport: NFSPort) {
    DEFAULT(NFSPort()),
    /**
     * Every listed port is domestic, with isInternational set to false and an Australian state
     * code.
     */
    SYD(NFSPort("SYD", "Sydney", "Australia", isInternational = false, state = "NSW")),
    MEL(NFSPort("MEL", "Melbourne", "Australia", isInternational = false, state = "VIC")),
    BNE(NFSPort("BNE", "Brisbane", "Australia", isInternational = false, state = "QLD")),
    ADL(NFSPort("ADL", "Adelaide", "Australia", isInternational = false, state = "SA")),
    OOL(NFSPort("OOL", "Gold Coast", "Australia", isInternational = false, state = "QLD")),
    PER(NFSPort("PER", "Perth", "Australia", isInternational = false, state = "WA"))
}
