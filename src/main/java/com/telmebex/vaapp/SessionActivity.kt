/*
 * Base activity that reacts to app update decisions and session errors. In onCreate it observes
 * three sources: the update state, the loading flag and the auth error subject. A FORCE decision
 * opens the force-update screen in a fresh task. A PROMPT decision shows a dialog once, and only
 * while the activity is resumed. An expired or logged-out session clears user data, running a
 * profile load, a trip step and then logout in that order. onResume and onPause keep the resumed
 * flag and the MobileCore lifecycle in step.
 */
package com.telmebex.vaapp

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.inputmethod.InputMethodManager
import androidx.activity.viewModels
import androidx.lifecycle.toLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.adobe.marketing.mobile.MobileCore
import com.raltevo.android.vhbuildertools.g9.AnalyticsEventListener
import com.raltevo.android.vhbuildertools.bindings.FeatureGate
import com.raltevo.android.vhbuildertools.bindings.createDialogBuilder
import com.raltevo.android.vhbuildertools.bindings.observableToFlowableBuffered
import com.raltevo.android.vhbuildertools.bindings.postedValue
import com.raltevo.android.vhbuildertools.config.AppConfigStore
import com.raltevo.android.vhbuildertools.config.FeatureToggle
import com.raltevo.android.vhbuildertools.config.FlightImageHelper
import com.raltevo.android.vhbuildertools.config.NavigationLinks
import com.raltevo.android.vhbuildertools.config.TripTheme
import com.raltevo.android.vhbuildertools.featuretoggles.FeatureToggleService
import com.raltevo.android.vhbuildertools.login4.LoginManager
import com.raltevo.android.vhbuildertools.logging.LogData
import com.raltevo.android.vhbuildertools.logging.LogLevel
import com.raltevo.android.vhbuildertools.logging.LogModule
import com.raltevo.android.vhbuildertools.logging.RemoteLogger
import com.raltevo.android.vhbuildertools.resources.R
import io.reactivex.Completable
import io.reactivex.CompletableSource
import com.raltevo.android.vhbuildertools.tealium.TealiumTracker.trackAction
import com.raltevo.android.vhbuildertools.tealium.TealiumTracker.trackState
import com.raltevo.android.vhbuildertools.tracking2.AnalyticsEvent
import com.raltevo.android.vhbuildertools.tracking2.TrackingScreen
import com.telmebex.vaapp.AppUpdateViewModel.UpdateType
import com.telmebex.vaapp.domain.services.nativeAuth.AuthManager
import com.telmebex.vaapp.domain.services.nativeAuth.LoggedOutException
import com.telmebex.vaapp.domain.services.nativeAuth.LoginExpiredException
import com.telmebex.vaapp.domain.services.nativeAuth.PingLoginExpiredException
import com.telmebex.vaapp.legacy.screens.forceupdate.ForceUpdateActivity
import com.telmebex.vaapp.legacy.screens.navigation.NavigationActivity
import java.util.Optional
import javax.inject.Inject

abstract class SessionActivity : BaseActivity() {
	private val viewModel by viewModels<AppUpdateViewModel>()
	@Inject lateinit var config: AppConfigStore
	@Inject lateinit var urlConfig: NavigationLinks
	@Inject lateinit var sessionStore: FlightImageHelper
	@Inject lateinit var colourFontConfig: TripTheme
	@Inject lateinit var factory: ViewModelProvider.Factory
	@Inject lateinit var authManager: AuthManager
	@Inject lateinit var loginManager: LoginManager

	@Inject lateinit var analyticsManager: AnalyticsEventListener
	@Inject lateinit var logger: RemoteLogger
	@Inject lateinit var baseFeatureToggleService: FeatureToggleService
	protected val disposables = FeatureGate()
	/**
	 * True only between onResume and onPause. The PROMPT dialog in updateObserver checks it, so
	 * the dialog never shows in a paused activity.
	 */
	private var resumed = false

	fun isSessionResumed() = resumed

	@SuppressLint("CheckResult")
	fun clearUserData(shouldRetainTrips: Boolean = false) {
		viewModel.loadProfile()
			.andThen(Completable.defer { selectTripSource(shouldRetainTrips) })
			.andThen(viewModel.logout())
			.subscribe(::logClearUserData, ::logClearUserError)
		// Runs right after subscribing, without waiting for the chain to finish or succeed.
		authManager.clearCookies()
	}

	fun hideKeyboard() {
		currentFocus?.let {
			(getSystemService(INPUT_METHOD_SERVICE) as? InputMethodManager)
				?.hideSoftInputFromWindow(it.windowToken, 0)
		}
	}

	private enum class UserDataEvent(val eventName: String, val successMessage: String) {
		CLEAR_USER_DATA("ClearUserData", "User data cleared")
	}

	// Chooses how stored reservations are handled while user data is cleared.
	private fun selectTripSource(shouldRetainTrips: Boolean): CompletableSource {
		// ciamFlag is checked first. For example, ciamFlag true with shouldRetainTrips true still
		// clears the trips. Retaining only skips the trip step when ciamFlag is false.
		return when {
			loginManager.ciamFlag -> viewModel.clearReservations()
			shouldRetainTrips -> Completable.complete()
			else -> viewModel.loadReservations()
		}
	}

	/**
	 * Success callback of the clear chain. It sets the shared loading flag, which reaches
	 * loadingObserver, and logs an INFO auth event.
	 */
	private fun logClearUserData() {
		viewModel.loading.postedValue = true
		val event = UserDataEvent.CLEAR_USER_DATA
		logger.log(
			LogData.EventLogData(
				logModule = LogModule.Auth,
				message = event.successMessage,
				location = javaClass.simpleName,
				eventName = event.eventName,
				level = LogLevel.INFO
			)
		)
	}

	private fun logClearUserError(error: Throwable) {
		logger.log(
			LogData.ErrorLogData(
				tag = SessionActivity::class.java.simpleName,
				exception = error,
			)
		)
	}

	/**
	 * An empty Optional is ignored. Only a present error is handled.
	 */
	private val errorObserver = Observer<Optional<Throwable>> { it.ifPresent(::handleSessionError) }

	private fun handleSessionError(error: Throwable) {
		// Pushes an empty value first, so the error now held by the subject is no longer a pending
		// one. errorObserver ignores that empty value.
		authManager.errorSubject.onNext(Optional.empty())
		when (error) {
			is LoginExpiredException,
			is PingLoginExpiredException -> {
				// Trips are kept when the HIDE_LOGIN_ENTRY_POINTS toggle is on. The flags bring an
				// existing NavigationActivity to the front, and the extra asks it to show the
				// expired-login alert.
				clearUserData(baseFeatureToggleService.isEnabled(FeatureToggle.HIDE_LOGIN_ENTRY_POINTS.toggleKey))
				startActivity(Intent(this, NavigationActivity::class.java).apply {
					flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
					putExtra("loginHasExpiredAlertShould", true)
				})
			}
			is LoggedOutException -> {
				clearUserData(baseFeatureToggleService.isEnabled(FeatureToggle.HIDE_LOGIN_ENTRY_POINTS.toggleKey))
			}
		}
	}

	/**
	 * KILL has no branch here, so it has no effect in this activity. Any other error type is also
	 * left unhandled by handleSessionError.
	 */
	private val updateObserver = Observer<UpdateType> { updateState ->
		when {
			updateState == UpdateType.FORCE -> startActivity(
				Intent(
					this,
					ForceUpdateActivity::class.java
				).apply {
					// NEW_TASK with CLEAR_TASK removes the current task's activities, so Back
					// cannot return to them from the force-update screen.
					flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
				}
			)
			// PROMPT shows the dialog only if it has not been seen and the activity is resumed.
			// Every exit marks the dialog as seen: continue, cancel, or dismissing it. So it
			// appears at most once until that flag is reset.
			updateState == UpdateType.PROMPT && !config.isUpdateDialogSeen() && isSessionResumed() -> createDialogBuilder()
				.setTitle(R.string.update_prompt_title)
				.setMessage(R.string.update_prompt_message)
				.setPositiveButton(R.string.update_prompt_continue) { _, _ ->
					analyticsManager.trackAction(TrackingScreen.ALERT_UPGRADE, AnalyticsEvent.PROMPT_UPDATE_CONTINUE)
					startActivity(Intent(Intent.ACTION_VIEW, urlConfig.packageUrl))
					config.setUpdateDialogSeen(true)
				}
				.setNegativeButton(R.string.update_prompt_cancel) { _, _ ->
					analyticsManager.trackAction(TrackingScreen.ALERT_UPGRADE, AnalyticsEvent.PROMPT_UPDATE_CANCEL)
					config.setUpdateDialogSeen(true)
				}
				.setOnCancelListener {
					analyticsManager.trackAction(TrackingScreen.ALERT_UPGRADE, AnalyticsEvent.PROMPT_UPDATE_CANCEL)
					config.setUpdateDialogSeen(true)
				}
				.create().apply {
					// The state is tracked when the dialog is actually displayed, not when it is
					// built.
					setOnShowListener { analyticsManager.trackState(TrackingScreen.ALERT_UPGRADE) }
					show()
				}
		}
	}

	/**
	 * Subclasses can override this observer. The default forwards to onLoadingChanged, which does
	 * nothing.
	 */
	open val loadingObserver = Observer<Boolean> { onLoadingChanged(it) }

	private fun onLoadingChanged(loading: Boolean) = Unit

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// The activity is the lifecycle owner, so these observers receive values only while it is
		// started and are removed when it is destroyed.
		viewModel.updateState.observe(this, updateObserver)
		viewModel.loading.observe(this, loadingObserver)
		// Each activity instance wraps the shared error subject in its own LiveData.
		authManager.errorSubject.observableToFlowableBuffered().toLiveData()
			.observe(this, errorObserver)
	}

	override fun onPause() {
		super.onPause()
		resumed = false
		// Paired with lifecycleStart in onResume.
		MobileCore.lifecyclePause()
	}

	override fun onResume() {
		super.onResume()
		resumed = true
		// The application is set before lifecycleStart is called.
		MobileCore.setApplication(application)
		MobileCore.lifecycleStart(null)
	}
}
