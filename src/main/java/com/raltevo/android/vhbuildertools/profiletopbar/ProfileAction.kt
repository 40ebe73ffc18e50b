/*
 * Plain enum of three action values carrying no data or behaviour.
 */
package com.raltevo.android.vhbuildertools.profiletopbar

enum class ProfileAction {
    PROFILE,
    STATUS_CREDITS,
    HIDE,
}
