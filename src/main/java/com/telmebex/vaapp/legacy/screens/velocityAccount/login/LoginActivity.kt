/*
 * Drives the native username-and-password login screen. It binds LoginBinding to a LoginViewModel,
 * sends clicks to view-model calls, and reacts to the view model's LiveData events through the
 * observer fields by opening custom tabs, showing dialogs or finishing. A successful login
 * finishes with RESULT_OK and the deep-link URL the activity was started with, and cancelling
 * finishes with RESULT_CANCELED. Login errors and generic failures share one AlertDialog field,
 * which is built once and shown again until a button sets it to null. The current login request is
 * held in authManager.disposable, which is disposed before each new request and again when the
 * activity is destroyed.
 */
package com.telmebex.vaapp.legacy.screens.velocityAccount.login

import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.text.Html
import android.transition.Slide
import android.view.Gravity
import android.view.View
import android.view.Window
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.browser.customtabs.CustomTabsIntent
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.soltefen.mobile.Glassbox
import com.soltefen.mobile.GlassboxDisplayable
import com.raltevo.android.vhbuildertools.bindings.openCustomTab
import com.raltevo.android.vhbuildertools.bindings.UriParser
import com.raltevo.android.vhbuildertools.bindings.resolveColor
import com.raltevo.android.vhbuildertools.databinding.LoginBinding
import com.raltevo.android.vhbuildertools.injection.LayoutIds
import com.raltevo.android.vhbuildertools.injection.ResourceIds
import com.raltevo.android.vhbuildertools.injection.ThemeIds
import com.raltevo.android.vhbuildertools.login5.LoginViewModel
import com.raltevo.android.vhbuildertools.mapping.addCctp
import com.raltevo.android.vhbuildertools.mapping.appendPath
import com.raltevo.android.vhbuildertools.strings.ColorIds
import com.raltevo.android.vhbuildertools.tealium.TealiumTracker
import com.raltevo.android.vhbuildertools.tracking2.AnalyticsEvent
import com.raltevo.android.vhbuildertools.tracking2.TrackingKey
import com.raltevo.android.vhbuildertools.tracking2.TrackingScreen
import com.telmebex.vaapp.domain.services.nativeAuth.LoginException
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class LoginActivity : LoginHiltBase(), GlassboxDisplayable {

    /**
     * Shared by every custom tab this screen opens: reset password, sign-up, privacy, terms and
     * the error-dialog link.
     */
    @Inject lateinit var customTabsIntent: CustomTabsIntent

    private val viewModel: LoginViewModel by viewModels()
    private lateinit var binding: LoginBinding
    /**
     * Serves both LoginException errors and generic errors. While it is non-null it is shown again
     * rather than rebuilt, so it keeps the title, message and buttons it was first built with.
     */
    private var dialog: AlertDialog? = null
    /**
     * Each Unit observer ignores its payload, and the event alone triggers the action. onCreate
     * decides which LiveData feeds which observer; for example, retryEvent feeds
     * forgotPasswordObserver.
     */
    private val cancelObserver = Observer<Unit> { handleCancel(it) }
    private val forgotPasswordObserver = Observer<Unit> { handleForgotPassword(it) }
    private val joinObserver = Observer<Unit> { handleJoin(it) }
    private val privacyPolicyObserver = Observer<Unit> { openPrivacyPolicy(it) }
    private val termsOfUseObserver = Observer<Unit> { openTermsOfUse(it) }
    private val showDialogObserver = Observer<Unit> { showDialog(it) }
    private val finishObserver = Observer<Unit> { handleFinish(it) }
    private val errorObserver = Observer<Throwable> { handleError(it) }

    /**
     * Hands the DEEP_LINK_URL_LOGIN extra from the launch intent back to the caller under the same
     * key. If the launch intent had no such extra, the result carries null.
     */
    private fun finishWithDeepLink() {
        val deepLinkUrl = intent.getStringExtra("DEEP_LINK_URL_LOGIN")
        val resultIntent = Intent().apply {
            putExtra("DEEP_LINK_URL_LOGIN", deepLinkUrl)
        }
        setResult(Activity.RESULT_OK, resultIntent)
        finish()
    }

    /**
     * Records the cancel action, then finishes so the caller receives RESULT_CANCELED.
     */
    private fun handleCancel(unit: Unit) {
        TealiumTracker.trackAction(analyticsManager, TrackingScreen.LOGIN, AnalyticsEvent.LOGIN_CANCEL)
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    private fun handleForgotPassword(unit: Unit) {
        // Opens the reset URL with addCctp tracking parameters for the login feature's forgotPass
        // screen.
        openCustomTab(
            urlConfig.resetUrl.addCctp(featureName = "login"
                ,screenName = "forgotPass",
                cta = "forgotPassword"
            ),
            customTabsIntent
        )
    }

    /**
     * Puts both fields into a no-error state, with the valid flags true and the messages empty. It
     * runs right before a login request, so earlier validation errors are cleared while that
     * request runs.
     */
    private fun clearLoginFields() {
        viewModel.apply {
            passwordValid.value = true
            usernameValid.value = true
            passwordValidator.errorMessage.value = ""
            usernameValidator.errorMessage.value = ""
        }
    }

    private fun handleJoin(unit: Unit) {
        // The login ICMP tracking value is appended to the sign-up URL as a path segment before
        // the addCctp parameters are added.
        openCustomTab(
            urlConfig.signUpUrl
                .appendPath(TrackingKey.LOGIN_ICMP_ID.trackingValue)
                .addCctp(featureName = "login"
                    , screenName = "join",
                    cta = "joinNow"
                ),
            customTabsIntent
        )
    }

    /**
     * Only shows a dialog that already exists. It does nothing when none has been built or a
     * button has set the field to null.
     */
    private fun showDialog(unit: Unit) {
        dialog?.show()
    }

    private fun handleError(exception: Throwable) = showLoginError(exception)

    private fun handleFinish(unit: Unit) = finishWithDeepLink()

    /**
     * These click handlers do no UI work themselves; each one delegates to a single view-model
     * call.
     */
    private fun handleBackClick(view: View) = viewModel.postConnectionError()

    private fun handleClearEmailClick(view: View) = viewModel.signalReset()

    private fun handleClearPasswordClick(view: View) = viewModel.signalSubmit()

    /**
     * Tracks the join tap, then leaves navigation to the view model.
     */
    private fun handleJoinClick(view: View) {
        TealiumTracker.trackAction(analyticsManager, TrackingScreen.LOGIN, AnalyticsEvent.LOGIN_JOIN)
        viewModel.signalNavigateBack()
    }

    /**
     * Hides the keyboard first and continues only when attemptLogin returns true. Any earlier
     * login disposable is disposed before the new one is stored, so authManager tracks at most one
     * request at a time.
     */
    private fun handleLoginClick(view: View) {
        hideKeyboard()
        if (viewModel.attemptLogin()) {
            TealiumTracker.trackAction(analyticsManager, TrackingScreen.LOGIN, AnalyticsEvent.LOGIN_LOGIN)
            clearLoginFields()
            authManager.disposable?.dispose()
            authManager.disposable = viewModel.login(
                viewModel.password.value,
                viewModel.username.value,
                TrackingScreen.HOME
            )
        }
    }

    private fun handleHelpClick(view: View) = viewModel.postRetry()

    private fun setupEmailFocusListener() {
        binding.velocityNumberInput.setOnFocusChangeListener { view, hasFocus ->
            updateEmailHintColor(view, hasFocus)
        }
    }

    /**
     * Recolours the hint only when focus leaves the field. A true valid flag wins over emptiness:
     * after clearLoginFields sets usernameValid to true, a blank field still gets hintValid. With
     * usernameValid false or null, blank or null text gives hintEmpty, and text such as "abc"
     * gives hintFilled.
     */
    private fun updateEmailHintColor(view: View, hasFocus: Boolean) {
        if (!hasFocus) {
            when {
                viewModel.usernameValid.value == true -> {
                    binding.velocityNumberLayout.setDefaultHintTextColor(
                        ColorStateList.valueOf(resources.resolveColor(ColorIds.hintValid))
                    )
                }
                viewModel.username.value.isNullOrBlank() -> {
                    binding.velocityNumberLayout.setDefaultHintTextColor(
                        ColorStateList.valueOf(resources.resolveColor(ColorIds.hintEmpty))
                    )
                }
                else -> {
                    binding.velocityNumberLayout.setDefaultHintTextColor(
                        ColorStateList.valueOf(resources.resolveColor(ColorIds.hintFilled))
                    )
                }
            }
        }
    }

    private fun setupPasswordFocusListener() {
        binding.passwordInput.setOnFocusChangeListener { view, hasFocus ->
            updatePasswordHintColor(view, hasFocus)
        }
    }

    /**
     * Uses the same order as the username hint, applied to the password layout: the valid flag
     * first, then blank text, then filled.
     */
    private fun updatePasswordHintColor(view: View, hasFocus: Boolean) {
        if (!hasFocus) {
            when {
                viewModel.passwordValid.value == true -> {
                    binding.passwordLayout.setDefaultHintTextColor(
                        ColorStateList.valueOf(resources.resolveColor(ColorIds.hintValid))
                    )
                }
                viewModel.password.value.isNullOrBlank() -> {
                    binding.passwordLayout.setDefaultHintTextColor(
                        ColorStateList.valueOf(resources.resolveColor(ColorIds.hintEmpty))
                    )
                }
                else -> {
                    binding.passwordLayout.setDefaultHintTextColor(
                        ColorStateList.valueOf(resources.resolveColor(ColorIds.hintFilled))
                    )
                }
            }
        }
    }

    /**
     * A LoginException gets a dialog built from its errorMessage detail, and any other Throwable
     * falls back to the generic retry dialog. In both paths a dialog that already exists is shown
     * without being rebuilt.
     */
    private fun showLoginError(exception: Throwable) {
        when (exception) {
            is LoginException -> {
                // Retrieve the structured error detail from the exception
                val errorDetail = exception.errorMessage

                // Built only when no dialog is held. Otherwise the earlier dialog, which may be
                // the generic one, is shown again with its old content, while the fields are still
                // reset below.
                if (dialog == null) {
                    val dialogBuilder = AlertDialog.Builder(this, ThemeIds.alertDialogTheme).apply {
                        // Set the dialog title from errorDetail
                        setTitle(errorDetail.title)

                        // Set the message from errorDetail
                        val message = Html.fromHtml(errorDetail.message, Html.FROM_HTML_MODE_COMPACT)
                        setMessage(message)

                        // OK sets the field to null, so the next error builds a new dialog.
                        setPositiveButton(getString(ResourceIds.loginErrorOk)) { di, which ->
                            dialog = null
                        }

                        // Only the first link becomes a neutral button. Tapping it opens the
                        // parsed URL in a custom tab and sets the dialog field to null.
                        if (errorDetail.links.isNotEmpty()) {
                            // Set neutral button to open link if available
                            val link = errorDetail.links.first()  // get the first link
                            setNeutralButton(link.title) { di, which ->
                                // Open the URL from the link property
                                val uri = UriParser.parse(link.link)
                                this@LoginActivity.openCustomTab(
                                    uri,
                                    customTabsIntent
                                )
                                dialog = null
                            }
                        }

                        // The dialog is not cancelable, so it closes only through one of its
                        // buttons.
                        setCancelable(false)
                    }
                    dialog = dialogBuilder.create()
                }

                // Reset fields and show dialog
                resetLoginFields()
                dialog?.show()
            }
            else -> showGenericError()
        }
    }


    /**
     * Flags both fields as invalid and fills their error messages from string resources, the
     * reverse of clearLoginFields.
     */
    private fun resetLoginFields() {
        viewModel.apply {
            passwordValid.value = false
            usernameValid.value = false
            passwordValidator.errorMessage.value = getString(ResourceIds.passwordInvalid)
            usernameValidator.errorMessage.value = getString(ResourceIds.usernameInvalid)
        }
    }

    /**
     * The dialog's title, message and button labels all come from resource ids.
     */
    private fun showGenericError() {
        val errorMessage = getString(ResourceIds.genericErrorMessage)

        if(dialog == null) {
            // run returns the result of setCancelable, which is the builder itself, so create()
            // below still receives a Builder.
            val dialogBuilder = AlertDialog.Builder(this, ThemeIds.alertDialogTheme).run {
                setTitle(ResourceIds.genericErrorTitle)
                setMessage(Html.fromHtml(errorMessage, Html.FROM_HTML_MODE_COMPACT))
                // Retry sends the login again with the current view-model password and username
                // and disposes any earlier request first. It leaves the dialog field set, so later
                // errors reuse this same dialog, whereas Cancel sets it to null.
                setPositiveButton(ResourceIds.genericErrorRetry) { di, which ->
                    authManager.disposable?.dispose()
                    authManager.disposable = viewModel.login(
                        viewModel.password.value,
                        viewModel.username.value,
                        TrackingScreen.HOME
                    )
                }
                setNegativeButton(ResourceIds.genericErrorCancel) { di, which ->
                    dialog = null
                }
                setCancelable(false)
            }
            dialog = dialogBuilder.create()
        }
        dialog?.show()
    }

    /**
     * Opens the privacy URL with addCctp tracking parameters for the vffPrivacyPolicy screen.
     */
    private fun openPrivacyPolicy(unit: Unit) {
        openCustomTab(
            urlConfig.privacyUrl.addCctp(
                featureName = "login",
                screenName = "vffPrivacyPolicy",
                cta = "privacyPolicy"
            ),
            customTabsIntent
        )
    }

    /**
     * Opens the terms URL with addCctp tracking parameters for the vffTermsOfUse screen.
     */
    private fun openTermsOfUse(unit: Unit) {
        openCustomTab(
            urlConfig.termsUrl.addCctp(
                featureName = "login",
                screenName = "vffTermsOfUse",
                cta = "termsOfuse"
            ),
            customTabsIntent
        )
    }

    /**
     * The name this screen reports through GlassboxDisplayable.
     */
    override fun displayName(): String = "Login Screen"

    /**
     * Back does not finish the activity here. It only calls postConnectionError, while
     * connectionErrorEvent is the event bound to the cancel handler.
     */
    override fun onBackPressed() = viewModel.postConnectionError()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Activity transitions have to be requested before any content is set, because
        // requestFeature throws once the content view exists; this is why this block runs before
        // super.onCreate and setContentView.
        window.run {
            requestFeature(Window.FEATURE_ACTIVITY_TRANSITIONS)
            exitTransition = Slide(Gravity.END)
            enterTransition = Slide(Gravity.START)
        }

        super.onCreate(savedInstanceState)

        // Marks this as the non-CIAM login path; PingLoginActivity sets the opposite value.
        loginManager.setUsingCiam(false)

        binding = DataBindingUtil.setContentView(this, LayoutIds.login_activity)
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        // Pairs each event with a handler: retryEvent opens the reset page, navigationEvent opens
        // sign-up, connectionErrorEvent cancels, resetEvent opens the terms and submitEvent the
        // privacy page. loginSuccessEvent finishes with the deep link, dismissEvent shows the
        // stored dialog again, and error opens an error dialog. Using this activity as lifecycle
        // owner ties each observer to its lifecycle.
        viewModel.retryEvent.observe(this, forgotPasswordObserver)
        viewModel.navigationEvent.observe(this, joinObserver)
        viewModel.connectionErrorEvent.observe(this, cancelObserver)
        viewModel.resetEvent.observe(this, termsOfUseObserver)
        viewModel.submitEvent.observe(this, privacyPolicyObserver)
        viewModel.loginSuccessEvent.observe(this, finishObserver)
        viewModel.dismissEvent.observe(this, showDialogObserver)
        viewModel.error.observe(this, errorObserver)
        // Each view is wired to a handler that makes one view-model call. Which event, if any,
        // follows from that call is decided inside LoginViewModel.
        binding.apply {
            forgotPasswordText.setOnClickListener(::handleHelpClick)
            closeButton.setOnClickListener(::handleBackClick)
            virginTermsText.setOnClickListener(::handleClearEmailClick)
            virginPrivacyText.setOnClickListener(::handleClearPasswordClick)
            joinFreeText.setOnClickListener(::handleJoinClick)
        }
        setupPasswordFocusListener()
        setupEmailFocusListener()
        binding.loginButton.setOnClickListener(::handleLoginClick)

        // Glassbox
        Glassbox.setViewAsSensitive(binding.passwordLayout)
        Glassbox.setViewAsSensitive(binding.velocityNumberLayout)
    }

    /**
     * Once the screen goes away, it clears the CIAM flag and disposes any login request that
     * authManager still holds.
     */
    override fun onDestroy() {
        super.onDestroy()
        loginManager.ciamFlag = false
        authManager.disposable?.dispose()
    }
}
