/*
 * Declares a single refresh action that takes no arguments and returns nothing.
 */
package com.raltevo.android.vhbuildertools.F8

interface PermissionRefresher {
    fun refresh()
}
