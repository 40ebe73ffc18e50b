package com.raltevo.android.vhbuildertools.app

/**
 * The indices of the app shortcuts (book, trips, account, specials) that a signed-out user gets:
 * book and trips.
 */
internal fun guestShortcutRange(): IntRange = 0..1
