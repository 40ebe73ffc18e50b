package com.raltevo.android.vhbuildertools.adobetarget2

/**
 * Emoji icon enum for accepted values, matched by key
 */
enum class EmojiIcon(val key: String, val uniCode: Int?) {
    /** Fire emoji, code point 0x1F525 */
    FIRE("fire", 0x1F525),

    /** No emoji. The default */
    NONE("", null);

    /**
     * Lookup is exact and case-sensitive; an unknown key, or an empty one, falls back to NONE with
     * no code point.
     */
    companion object {
        fun fromKey(key: String?) = entries.firstOrNull { it.key == key } ?: NONE
    }
}
