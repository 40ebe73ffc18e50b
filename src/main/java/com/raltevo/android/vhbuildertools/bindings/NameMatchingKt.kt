/*
 * " anna Maria" and "ANNA" match, both reading as "anna"; "" and " " match too.
 */
package com.raltevo.android.vhbuildertools.bindings

/**
 * Whether two given names name the same person: their first names agree, whatever the case and any middle names.
 * Two missing names agree; a missing and a present one do not.
 */
fun String?.matchesName(other: String?): Boolean {
    if (this == null || other == null) return this == other
    return firstName().equals(other.firstName(), ignoreCase = true)
}

/**
 * Only a space ends the first name, so a tab stays inside it.
 */
private fun String.firstName(): String = trim().substringBefore(' ')
