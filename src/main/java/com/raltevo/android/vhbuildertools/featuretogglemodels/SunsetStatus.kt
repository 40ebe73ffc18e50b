/*
 * Three sunset states parsed from text by fromValue. It ignores letter case and returns null for
 * unknown text; for example, "Grace" gives GRACE.
 */
package com.raltevo.android.vhbuildertools.featuretogglemodels

enum class SunsetStatus {
    GRACE,
    UNSUPPORTED,
    SUNSET;
    companion object {
        fun fromValue(value: String): SunsetStatus? {
            return when (value.lowercase()) {
                "grace" -> GRACE
                "unsupported" -> UNSUPPORTED
                "sunset" -> SUNSET
                else -> null
            }
        }
    }
}
