/*
 * Builds initials from the first character of the trimmed given name and surname, uppercased; a
 * null or blank part is skipped, so ("anne", null) gives "A".
 */
@file:JvmName("InitialsFormatter")

package com.raltevo.android.vhbuildertools.naming

/**
 * Formats initials based on a person's given name and surname.
 */
fun buildInitials(
    givenName: String?,
    surname: String?
): String {
    val firstInitial = givenName
        ?.trim()
        ?.firstOrNull()
        ?.toString()
        ?.uppercase()

    val lastInitial = surname
        ?.trim()
        ?.firstOrNull()
        ?.toString()
        ?.uppercase()

    return listOfNotNull(
        firstInitial,
        lastInitial
    ).joinToString(
        separator = ""
    )
}
