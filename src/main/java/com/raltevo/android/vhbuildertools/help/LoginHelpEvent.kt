/*
 * Each object is a user action on the login help screen, which LoginHelpViewModel.onEvent turns
 * into tracking and navigation.
 */
package com.raltevo.android.vhbuildertools.help

sealed class LoginHelpEvent {
    data object BackClicked : LoginHelpEvent()
    data object ForgotPasswordClicked : LoginHelpEvent()
    data object ForgotVelocityNumberClicked : LoginHelpEvent()
    data object VisitMemberSupportClicked : LoginHelpEvent()
    data object ContactSupportClicked : LoginHelpEvent()
}
