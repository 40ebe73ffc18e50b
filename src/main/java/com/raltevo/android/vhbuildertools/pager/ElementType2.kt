/*
 * Kinds of element that a horizontal pager page can hold.
 */
package com.raltevo.android.vhbuildertools.pager

enum class ElementType2 {
    TITLE,
    SUBTEXT,
    IMAGE,
    PRIMARY_BUTTON,
    TERTIARY_BUTTON,
    NONE,
}
