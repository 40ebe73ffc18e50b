/*
 * Authenticated user data passed to setAuthContext; only velocityNumber is required, and the other
 * five fields are nullable.
 */
package com.raltevo.android.vhbuildertools.h9

data class AuthenticatedContextData(
    val velocityNumber: String,
    val tierName: String?,
    val pointsBalance: String?,
    val statusCreditsBalance: String?,
    val statusCreditsMaintain: String?,
    val statusCreditsUpgrade: String?,
)
