package com.raltevo.android.vhbuildertools.utils2

import android.annotation.SuppressLint
import java.util.Locale

@SuppressLint("DefaultLocale")
fun String.toCapitalized(): String = this.toLowerCaseSafe().capitalize()

/**
 * This splits on single spaces only. Repeated spaces leave empty pieces, so the original spacing
 * survives.
 */
fun String.toTitleCase(): String {
    return this.split(" ")
        .joinToString(" ") { it.toCapitalized() }
}

@SuppressLint("DefaultLocale")
fun String?.toLowerCaseSafe(): String =
    (this ?: "").lowercase(Locale.getDefault())

@SuppressLint("DefaultLocale")
fun String?.toUpperCaseSafe(): String =
    (this ?: "").uppercase(Locale.getDefault())

// Removes every "(...)" group together with the whitespace in front of it.
fun String.stripParentheses(): String =
    replace(Regex("\\s*\\([^)]*\\)"), "")

/**
 * Excluded words must match exactly, including case, and keep their original casing.
 */
fun String.toTitleCaseExcept(exclude: List<String> = emptyList()): String {
    return split(" ").joinToString(" ") {
        if (exclude.contains(it)) it else it.toCapitalized()
    }
}

// Drops parenthesized parts, trims, joins words with underscores and lowercases.
fun String.toSlug(): String {
    // "Gate 5 (North)  Terminal" becomes "gate_5_terminal".
    return stripParentheses()
        .trim()
        .replace(Regex("\\s+"), "_")
        .lowercase()
}
