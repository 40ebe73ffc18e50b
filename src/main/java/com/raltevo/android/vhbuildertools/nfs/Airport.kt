package com.raltevo.android.vhbuildertools.nfs

import com.raltevo.android.vhbuildertools.L9.NfsPort

/**
 * DEFAULT wraps a no-argument NfsPort, unlike the other entries, which all carry a code, city and
 * state.
 */
enum class Airport(val airport: NfsPort) {
    DEFAULT(NfsPort()),
    /**
     * Every listed port is domestic, with isInternational set to false and an Australian state
     * code.
     */
    SYD(NfsPort("SYD", "Sydney", "Australia", isInternational = false, state = "NSW")),
    MEL(NfsPort("MEL", "Melbourne", "Australia", isInternational = false, state = "VIC")),
    BNE(NfsPort("BNE", "Brisbane", "Australia", isInternational = false, state = "QLD")),
    ADL(NfsPort("ADL", "Adelaide", "Australia", isInternational = false, state = "SA")),
    OOL(NfsPort("OOL", "Gold Coast", "Australia", isInternational = false, state = "QLD")),
    PER(NfsPort("PER", "Perth", "Australia", isInternational = false, state = "WA"))
}
