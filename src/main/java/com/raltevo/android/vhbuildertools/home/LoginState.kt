/*
 * Models the home screen's login states and maps each to the profile top bar state through
 * toUiModel. Every state carries a day part taken from the local clock as its greeting slot.
 * LoggedIn without profile data shows the same loading state as Loading, and LoggedOut ignores
 * both of its flags when mapping.
 */
package com.raltevo.android.vhbuildertools.home

import com.raltevo.android.vhbuildertools.profiletopbar.CardTier
import com.raltevo.android.vhbuildertools.profiletopbar.DayPart
import com.raltevo.android.vhbuildertools.profiletopbar.ProfileTopBarState
import com.raltevo.android.vhbuildertools.profiletopbar.ProfileTopBarState.LoggedInState
import com.raltevo.android.vhbuildertools.profiletopbar.ProfileTopBarState.LoggedOutState
import com.raltevo.android.vhbuildertools.profiletopbar.dayPartFor
import com.raltevo.android.vhbuildertools.tiers.VelocityTier
import java.time.LocalTime

sealed class LoginState {

    /**
     * Evaluated once per instance at construction, so the singleton Loading keeps the day part
     * from its first use for the rest of the process.
     */
    val timeSlot: DayPart = dayPartFor(LocalTime.now())

    data class LoggedIn(
        val data: LoggedInProfileData?,
        val pastVelocityPoints: Long,
    ) : LoginState() {

        override fun toUiModel(defaultName: String): ProfileTopBarState {
            if (data == null) {
                return LoggedInState.LoggedInLoading(timeSlot)
            }
            // A missing name falls back to the caller's defaultName and missing points become
            // zero; pastVelocityPoints is passed through unchanged.
            val name = data.name ?: defaultName
            val velocityPoints = data.velocityPoints ?: 0L
            val cardTier = when (data.tierColor) {
                VelocityTier.RED -> CardTier.Red
                // Partner tiers share the card tier of their base tier, VIP maps to Beyond, and an
                // absent tier gives no card tier.
                VelocityTier.SILVER, VelocityTier.PARTNER_SILVER -> CardTier.Silver
                VelocityTier.GOLD, VelocityTier.PARTNER_GOLD -> CardTier.Gold
                VelocityTier.PLATINUM, VelocityTier.PARTNER_PLATINUM -> CardTier.Platinum
                VelocityTier.VIP -> CardTier.Beyond
                null -> null
            }
            return LoggedInState.LoggedInContent(
                greeting = timeSlot,
                name = name,
                velocityPoints = velocityPoints,
                cardTier = cardTier,
                pastVelocityPoints = pastVelocityPoints,
            )
        }
    }

    data object Loading : LoginState() {

        override fun toUiModel(defaultName: String): ProfileTopBarState = LoggedInState.LoggedInLoading(timeSlot)
    }

    data class LoggedOut(
        val isLoginEnabled: Boolean,
        val isLoginAndSignUpBannerEnabled: Boolean,
    ) : LoginState() {

        override fun toUiModel(defaultName: String): ProfileTopBarState = LoggedOutState(timeSlot)
    }

    abstract fun toUiModel(defaultName: String): ProfileTopBarState
}
