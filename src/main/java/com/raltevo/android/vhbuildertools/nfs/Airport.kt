package com.raltevo.android.vhbuildertools.nfs

import com.raltevo.android.vhbuildertools.L9.NFSPort

/**
 * DEFAULT wraps a no-argument NFSPort, unlike the other entries, which all carry a code, city and
 * state.
 */
enum class Airport(val airport: NFSPort) {
    DEFAULT(NFSPort()),
    /**
     * Every listed port is domestic, with an Australian state
     * code.
     */
    SYD(NFSPort("SYD", "Sydney", "Australia", state = "NSW")),
    MEL(NFSPort("MEL", "Melbourne", "Australia", state = "VIC")),
    BNE(NFSPort("BNE", "Brisbane", "Australia", state = "QLD")),
    ADL(NFSPort("ADL", "Adelaide", "Australia", state = "SA")),
    OOL(NFSPort("OOL", "Gold Coast", "Australia", state = "QLD")),
    PER(NFSPort("PER", "Perth", "Australia", state = "WA"))
}
