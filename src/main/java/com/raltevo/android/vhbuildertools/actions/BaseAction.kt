/*
 * Sealed root type shared by every action declared in this package.
 */
package com.raltevo.android.vhbuildertools.actions

sealed interface BaseAction
