/*
 * Builds comparison keys that ignore accents and letter case.
 */
package com.raltevo.android.vhbuildertools.text

import java.text.Normalizer
import java.util.Locale

/**
 * Matches nonspacing marks, which NFD decomposition splits off their base letters; the pattern is
 * compiled once and shared by every call.
 */
private val combiningMarks = Regex("\\p{Mn}+")

/**
 * The form in which the location search compares names and the typed text: accents dropped and
 * lower case, so "Zürich" and "zurich" match.
 */
fun String.normalize(): String =
    Normalizer.normalize(this, Normalizer.Form.NFD).replace(combiningMarks, "").lowercase(Locale.ROOT)
