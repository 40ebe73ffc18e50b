/*
 * Models the top bar's states as a sealed hierarchy: logged out, logged-in loading, or logged-in
 * content. Each state carries a greeting, so the bar can branch on every case.
 */
package com.raltevo.android.vhbuildertools.profiletopbar

sealed interface ProfileTopBarState {
    val greeting: DayPart

    data class LoggedOutState(
        override val greeting: DayPart,
        val identifier: String = "Traveller",
    ) : ProfileTopBarState

    /**
     * Sub-interface for all logged-in states (loading and content)
     */
    sealed interface LoggedInState : ProfileTopBarState {

        data class LoggedInLoading(
            override val greeting: DayPart,
            private val identifier: String = "Traveller",
        ) : LoggedInState

        data class LoggedInContent(
            override val greeting: DayPart,
            private val identifier: String = "Traveller",
            val name: String,
            val velocityPoints: Long,
            val cardTier: CardTier?,
            private val pastVelocityPoints: Long,
            val hasNotifications: Boolean = false,
        ) : LoggedInState {
            /**
             * Set once when the object is built; it is true when the points differ from the past
             * value, for example 1200 against 1000.
             */
            val pastVelocityChanged: Boolean = pastVelocityPoints != velocityPoints
        }
    }
}
