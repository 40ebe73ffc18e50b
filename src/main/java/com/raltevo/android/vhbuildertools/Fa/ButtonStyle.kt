package com.raltevo.android.vhbuildertools.Fa

/**
 * Represents the different styles a button can have in the bottom sheet.
 */

enum class ButtonStyle { PRIMARY, SECONDARY, TERTIARY }
