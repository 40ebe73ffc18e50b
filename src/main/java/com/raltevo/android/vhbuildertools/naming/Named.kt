package com.raltevo.android.vhbuildertools.naming

import com.raltevo.android.vhbuildertools.utils2.toCapitalized

/**
 * A contract for objects that can provide a name,
 * an initial, akin to a human-readable identifier.
 */
interface Named {

    val title: String?

    fun givenName(): String?
    fun surname(): String?

    fun fullName(
        withTitle: Boolean = false
    ): String = NameFormatter.fullName(this, withTitle)

    /**
     * fullName skips a null title, given name or surname. An all-null name gives "".
     */
    object NameFormatter {

        /**
         * Formats the full name of a [Named] object.
         *
         * @param withTitle If true, includes the title (if available).
         * @return A formatted full name string.
         */
        fun fullName(
            named: Named,
            withTitle: Boolean
        ): String = listOfNotNull(
            if (withTitle) named.title?.trim() else null,
            named.givenName()?.trim(),
            named.surname()?.trim()
        ).joinToString(" ").split(' ').joinToString(" ") {
            // Joining the parts and splitting on single spaces lets toCapitalized see each word
            // on its own, so "anne marie" is formatted as two words. Runs of inner spaces survive
            // as empty parts, keeping the original spacing.
            it.toCapitalized()
        }

        /**
         * Generates uppercase initials from a [Named] object.
         *
         * @return Uppercase initials string.
         */
        fun initials(
            named: Named
        ): String = buildInitials(
            givenName = named.givenName(),
            surname = named.surname()
        )
    }
}
