/*
 * Models a closed set of user actions as a sealed hierarchy, so a when over EntryAction can be
 * exhaustive without an else branch.
 */
package com.raltevo.android.vhbuildertools.login2

internal sealed class EntryAction {
    data object TermsOfUseClicked : EntryAction()
    data object PrivacyPolicyClicked : EntryAction()
    data object ForgotPasswordClicked : EntryAction()
    data object ForgotVffNumberClicked : EntryAction()
    data object VisitSupportClicked : EntryAction()
    data object JoinClicked : EntryAction()
    data class ContactSupportClicked(val isFromHelpScreen: Boolean) : EntryAction()
    data class OpenExternalBrowser(val url: String) : EntryAction()
}
