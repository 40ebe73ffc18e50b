/*
 * Lists the three variants a button can take, in declaration order.
 */
package com.raltevo.android.vhbuildertools.buttons2

enum class ButtonVariant {
    Normal,
    Inverse,
    Neutral
}
