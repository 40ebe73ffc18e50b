/*
 * Builds the login flow's view models from one shared set of dependencies: the isFromVAApp flag,
 * the login service, and a string provider and credential helper made once from the given context.
 * create tests the requested class against each known type in turn and returns a new instance for
 * the first match. Any class that matches no branch is rejected with IllegalArgumentException.
 */
package com.raltevo.android.vhbuildertools.loginnavigation

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.raltevo.android.vhbuildertools.ciam.AndroidStringProvider
import com.raltevo.android.vhbuildertools.ciam.CredentialHelper
import com.raltevo.android.vhbuildertools.help.LoginHelpViewModel
import com.raltevo.android.vhbuildertools.login.LoginViewModel
import com.raltevo.android.vhbuildertools.mfacooldown.MfaCooldownViewModel
import com.raltevo.android.vhbuildertools.mfaselection.MfaSelectionViewModel
import com.raltevo.android.vhbuildertools.service.ILoginService
import com.raltevo.android.vhbuildertools.oa.OtpViewModel
import com.raltevo.android.vhbuildertools.transactionalmfa.TransactionalMfaViewModel

class LoginViewModelFactory(private val isFromVAApp: Boolean, private val loginService: ILoginService, context: Context) : ViewModelProvider.Factory {
    /**
     * Built once per factory, so every view model this factory creates gets this same provider
     * instance.
     */
    private val stringProvider = AndroidStringProvider(context)

    private val credentialHelper = CredentialHelper(context)

    /**
     * Each cast is unchecked because the compiler cannot tie T to a branch's concrete type; the
     * isAssignableFrom test guarding that branch is what makes the cast hold.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        when  {
            // isAssignableFrom also matches supertypes, so branch order matters: a request for
            // ViewModel itself is true here first and yields a TransactionalMfaViewModel.
            modelClass.isAssignableFrom(TransactionalMfaViewModel::class.java) -> return TransactionalMfaViewModel(isFromVAApp, loginService) as T
            modelClass.isAssignableFrom(LoginViewModel::class.java) -> return LoginViewModel(isFromVAApp, loginService, resourceProvider = stringProvider, credentialManagerHelper = credentialHelper) as T
            modelClass.isAssignableFrom(LoginViewModel::class.java) -> return LoginViewModel(isFromVAApp, loginService, resourceProvider = stringProvider, credentialManagerHelper = credentialHelper) as T
            modelClass.isAssignableFrom(MfaSelectionViewModel::class.java) -> return MfaSelectionViewModel(isFromVAApp, loginService, resourceProvider = stringProvider) as T
            modelClass.isAssignableFrom(OtpViewModel::class.java) -> return OtpViewModel(isFromVAApp, loginService, resourceProvider = stringProvider) as T
            // The cooldown and help view models take only the flag, with no service or providers.
            modelClass.isAssignableFrom(MfaCooldownViewModel::class.java) -> return MfaCooldownViewModel(isFromVAApp) as T
            modelClass.isAssignableFrom(LoginHelpViewModel::class.java) -> return LoginHelpViewModel(isFromVAApp) as T
            else -> throw IllegalArgumentException("Unknown ViewModel class")
        }

    }
}
