/*
 * Gson model that wraps one nullable theme string; two instances are equal exactly when their
 * strings match.
 */
package com.raltevo.android.vhbuildertools.featuretogglemodels

import com.google.gson.annotations.SerializedName as c

class SpecialEventTheme(
    @c("theme")
    val theme: String? = null
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SpecialEventTheme) return false

        if (theme != other.theme) return false

        return true
    }

    override fun hashCode(): Int {
        // A null theme hashes as 0, which fits equals treating two null themes as equal.
        return theme?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "SpecialEventTheme(theme=$theme)"
    }
}
