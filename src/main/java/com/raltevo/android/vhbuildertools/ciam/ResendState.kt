/*
 * A two-value state, either RESEND or COOLDOWN, for code that tracks a resend action.
 */
package com.raltevo.android.vhbuildertools.ciam

enum class ResendState {
    RESEND, COOLDOWN
}
