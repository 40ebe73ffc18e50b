package com.raltevo.android.vhbuildertools.adobetarget2

/**
 * Experience Style enum defining accepted values, matched by key
 */
enum class ExperienceStyle(val key: String) {
    /** sparkle style for the experience */
    SPARKLE("sparkle"),

    /** default style of the experience */
    DEFAULT("default"),

    /** None */
    NONE("");

    /**
     * Matching is exact and case-sensitive, so "Sparkle" or an unknown key gives NONE, not
     * DEFAULT; only "default" yields DEFAULT.
     */
    companion object {
        fun fromKey(key: String?): ExperienceStyle = entries.firstOrNull { it.key == key } ?: NONE
    }
}
