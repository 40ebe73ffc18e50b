/*
 * Resolves a trip deep link behind an animated gradient background, then opens another screen and
 * finishes. onCreate starts the background animation and picks one of two paths by the
 * APP_LINK_CHECK_IN extra. The check-in path looks up the trip through TripLookupViewModel and
 * collects its state. The reservation path sends the record locator and date pair to
 * ReservationMediaViewModel and handles its LiveData in MetaDataObserver. The lateinit binding and
 * colorLiveData are set in onCreate before startBackgroundAnimation, which reads both.
 */
package com.telmebex.vaapp.legacy.screens.reservationdeeplink

import android.animation.ValueAnimator
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.provider.Settings
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.raltevo.android.vhbuildertools.bagtrackinggate.BagTrackingGate
import com.raltevo.android.vhbuildertools.bindings.AnimatedColorLiveData
import com.raltevo.android.vhbuildertools.bindings.AppLogger
import com.raltevo.android.vhbuildertools.bindings.createDialogBuilder
import com.raltevo.android.vhbuildertools.databinding.TripDetailDeepLinkBinding
import com.raltevo.android.vhbuildertools.flightcard3.Resource
import com.raltevo.android.vhbuildertools.injection.LayoutIds
import com.raltevo.android.vhbuildertools.injection.ResourceIds
import com.raltevo.android.vhbuildertools.injection.TripLookupState
import com.raltevo.android.vhbuildertools.injection.TripLookupViewModel
import com.raltevo.android.vhbuildertools.reservationmedia.ReservationDetailMetaData
import com.raltevo.android.vhbuildertools.reservationmedia.ReservationMediaViewModel
import com.raltevo.android.vhbuildertools.tealium.TealiumTracker
import com.raltevo.android.vhbuildertools.tracking2.AnalyticsEvent
import com.raltevo.android.vhbuildertools.tracking2.TrackingScreen
import com.telmebex.vaapp.domain.repositories.reservations.GroupException
import com.telmebex.vaapp.domain.repositories.reservations.ReservationNotFoundException
import com.telmebex.vaapp.reservation.FetchReservationActivity
import com.telmebex.vaapp.screen.journeyDetails.JourneyDetailsActivity
import com.telmebex.vaapp.screen.retrieveBooking.RetrieveBookingActivity
import java.net.ConnectException
import kotlinx.coroutines.launch

class TripDetailDeepLinkActivity : TripDetailDeepLinkActivityBase() {

    private lateinit var binding: TripDetailDeepLinkBinding
    private lateinit var colorLiveData: AnimatedColorLiveData

    /**
     * Fades backgroundView from transparent to opaque over 400 ms. The update listener reads
     * binding, so the animator may only start after onCreate has assigned it. onPause pauses the
     * animator and onResume resumes it.
     */
    private val animator = ValueAnimator.ofFloat(0f, 1f).apply {
        duration = 400
        addUpdateListener(::updateAlpha)
    }

    private fun updateAlpha(animation: ValueAnimator) {
        val value = animation.animatedValue as Float
        binding.backgroundView.alpha = value
    }

    /**
     * Lazy, so the intent is read on first access rather than at construction. A missing extra
     * becomes an empty string, and the empty value is still passed to loadReservation.
     */
    private val recordLocatorAndDate: Pair<String, String> by lazy {
        readRecordLocatorAndDate()
    }

    private fun readRecordLocatorAndDate(): Pair<String, String> {
        val r = intent.getStringExtra("recordLocator") ?: ""
        val d = intent.getStringExtra("dateCreated") ?: ""
        return r to d
    }

    /**
     * Removing the observers stops applyColors from repainting the gradient, and cancelling the
     * animator ends the fade.
     */
    private fun stopColorAnimation() {
        colorLiveData.removeObservers(this)
        animator.cancel()
    }

    private fun startCheckIn(
        pnr: String?,
        surname: String?,
        port: String?,
        destinationIdentifier: String?
    ) {
        // If pnr, surname or port is empty, nothing is launched, yet the Success branch in
        // onCreate still finishes this activity. destinationIdentifier may be null here.
        if (!pnr.isNullOrEmpty() && !surname.isNullOrEmpty() &&
            !port.isNullOrEmpty()
        ) {
            val intent = Intent(
                this@TripDetailDeepLinkActivity,
                JourneyDetailsActivity::class.java
            )
            intent.putExtra("APP_LINK_CHECK_IN", true)
            intent.putExtra("passengerNameRecord", pnr)
            intent.putExtra("passengerSurname", surname)
            intent.putExtra("destinationIdentifier", destinationIdentifier)
            intent.putExtra("port", port)
            // SINGLE_TOP with CLEAR_TOP reuses an existing JourneyDetailsActivity in the task and
            // clears any activities above it, instead of stacking a new copy.
            startActivity(intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP))
        }
    }

    private fun startRetrieveBooking(pnr: String?, surname: String?, link: String?) {

        // Both the analytics action and the navigation need a PNR and a surname. Without them the
        // NotFound branch just finishes.
        if (!pnr.isNullOrEmpty() && !surname.isNullOrEmpty()) {

            TealiumTracker.trackAction(
                analyticsManager,
                TrackingScreen.DEEPLINK,
                AnalyticsEvent.APP_LINK_RETRIEVE_BOOKING
            )

            // The feature flag chooses which retrieve-booking screen receives the same three
            // extras.
            val intent = if (tripLookupViewModel.isFeatureFlagEnabled()) {
                Intent(this, RetrieveBookingActivity::class.java)
            } else {
                Intent(this, FetchReservationActivity::class.java)
            }

            intent.putExtra("passengerNameRecord", pnr)
            intent.putExtra("passengerSurname", surname)
            intent.putExtra("link", link ?: "")

            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(intent)
        }
    }

    private fun showError(throwable: Throwable?) {
        stopColorAnimation()
        // When isResumed is false, no dialog is shown and this method does not finish the
        // activity. The background animation is stopped either way.
        if (isResumed) {
            val builder = createDialogBuilder()
            // Both the OK button and cancelling the dialog finish the activity, so any dismissal
            // leaves the screen.
            builder.setPositiveButton(ResourceIds.ok) { _, _ -> finish() }
            builder.setOnCancelListener { finish() }
            // A null throwable gets the same generic message as any unrecognised exception.
            when (throwable) {
                null -> {
                    builder.setMessage(ResourceIds.trip_deep_link_error_generic)
                }
                is ReservationNotFoundException -> {
                    builder.setMessage(ResourceIds.trip_deep_link_error_not_found)
                }
                is GroupException -> {
                    builder.setMessage(ResourceIds.trip_deep_link_error_group)
                }
                is ConnectException -> {
                    builder.setMessage(ResourceIds.trip_deep_link_error_no_connection)
                    // Only connection failures get the extra Settings button, which opens the
                    // system settings and then finishes.
                    builder.setNeutralButton(ResourceIds.settings) { _, _ ->
                        startActivity(Intent(Settings.ACTION_SETTINGS))
                        finish()
                    }
                }
                else -> {
                    builder.setMessage(ResourceIds.trip_deep_link_error_generic)
                }
            }
            builder.show()
        }
    }

    private fun startBackgroundAnimation() {
        // Both stops start as the primary colour, so the gradient is solid until colorLiveData
        // first emits.
        val colors = intArrayOf(
            colourFontConfig.primaryColor,
            colourFontConfig.primaryColor
        )
        val gradientDrawable = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors)
        binding.backgroundView.background = gradientDrawable
        binding.backgroundView.requestFocus()
        animator.start()
        // The observer is bound to this activity's lifecycle and is removed early by
        // stopColorAnimation.
        colorLiveData.observe(
            this,
            androidx.lifecycle.Observer { pair ->
                applyColors(gradientDrawable, pair)
            }
        )
    }

    // The animated colour alternates between the end and the start of the gradient on each step.
    private fun applyColors(gradientDrawable: GradientDrawable, pair: Pair<Int, Long>?) {
        if (pair == null) return
        // For example, the pair (C, 3) has an odd count, so the colours become [C, primary]. The
        // pair (C, 4) is even, so they become [primary, C].
        var (start, number) = pair
        var end = colourFontConfig.primaryColor
        val primaryColor = colourFontConfig.primaryColor
        if (number % 2 == 0L) {
            end = start
            start = primaryColor
        }

        gradientDrawable.colors = intArrayOf(start, end)
    }

    override fun onBackPressed() {
        // Clears the view model's subscription before super.onBackPressed() closes the screen.
        reservationMediaViewModel.clearSubscription()
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.activity_trip_detail_deep_link)

        // binding must be assigned before startBackgroundAnimation and before any animator update
        // reads backgroundView.
        binding = DataBindingUtil.setContentView(this, LayoutIds.activity_trip_detail_deep_link)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(false)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        // Must be created before startBackgroundAnimation observes it. It animates from the
        // primary to the accent colour over 750 ms.
        colorLiveData = AnimatedColorLiveData(
            duration = 750,
            fromColor = colourFontConfig.primaryColor,
            toColor = colourFontConfig.accentColor
        )

        startBackgroundAnimation()

        if (intent.getBooleanExtra("APP_LINK_CHECK_IN", false)) {

            val pnr = intent.getStringExtra("passengerNameRecord") ?: ""
            val surname = intent.getStringExtra("passengerSurname") ?: ""
            val port = intent.getStringExtra("port") ?: ""
            val link = intent.getStringExtra("link") ?: ""
            // Only the PNR extra drives the lookup. Surname and port are used later, when a result
            // arrives.
            tripLookupViewModel.lookupTrip(intent.getStringExtra("passengerNameRecord") ?: "")

            // The collection runs in lifecycleScope. Any state other than Success or NotFound is
            // ignored, so the activity stays on the animated background until one of those two
            // arrives.
            lifecycleScope.launch {
                tripLookupViewModel.trip.collect { state ->
                    when (state) {
                        is TripLookupState.Success -> {

                            // Picks the first itinerary departing from the port extra; when none
                            // match, destinationIdentifier is null and is still passed on as a null
                            // extra.
                            val destinationIdentifier =
                                state.trip.itineraries.firstOrNull { it.departure.port.code == port }
                                    ?.identifier
                            startCheckIn(pnr, surname, port, destinationIdentifier)
                            // Empties this activity's intent extras before finishing, so later
                            // reads of the intent find no check-in flag or PNR.
                            intent.replaceExtras(Bundle())
                            finish()
                        }

                        is TripLookupState.NotFound -> {
                            // The activity finishes even when startRetrieveBooking launches
                            // nothing because the PNR or surname is empty.
                            startRetrieveBooking(pnr, surname, link)
                            finish()
                        }

                        else -> {
                        }
                    }
                }
            }
        } else {
            // The observer is attached before the pair is sent. Its LOADING branch then calls
            // loadReservation with the same lazily read pair.
            reservationMediaViewModel.resultLiveData.observe(this, resultObserver)
            reservationMediaViewModel.registrationSubject.onNext(recordLocatorAndDate)
        }
        // The screen state is tracked on every onCreate, whichever branch ran.
        TealiumTracker.trackState(analyticsManager, TrackingScreen.MYTRIPS_VFFDEEPLINK)
    }

    override fun onPause() {
        super.onPause()
        animator.pause()
    }

    override fun onResume() {
        super.onResume()
        animator.resume()
    }

    /**
     * viewModels() only builds a lazy delegate here, so the view model is created on first use in
     * onCreate.
     */
    private val tripLookupViewModel: TripLookupViewModel by viewModels()

    private val reservationMediaViewModel: ReservationMediaViewModel by viewModels()

    private val resultObserver = MetaDataObserver()
    lateinit var bagTrackingGate: BagTrackingGate

    /**
     * LOADING starts the load using the intent's record locator and date. SUCCESS with data opens
     * journey details. Anything else goes to showError, including SUCCESS with null data, where
     * resource.error may be null and so gives the generic message.
     */
    inner class MetaDataObserver : Observer<Resource<ReservationDetailMetaData>> {
        override fun onChanged(resource: Resource<ReservationDetailMetaData>) {
            val tag = MetaDataObserver::class.java.simpleName
            AppLogger.d(tag, "===== ReservationDetailMetaData = $resource")
            val metaData = resource.data

            when {
                resource.status == Resource.Status.LOADING -> {
                    reservationMediaViewModel.loadReservation(
                        recordLocatorAndDate.first,
                        recordLocatorAndDate.second
                    )
                }

                resource.status == Resource.Status.SUCCESS && metaData != null -> {
                    stopColorAnimation()

                    startActivity(
                        Intent(
                            this@TripDetailDeepLinkActivity,
                            JourneyDetailsActivity::class.java
                        )
                            .putExtra("passengerNameRecord", metaData.recordLocator)
                            .putExtra("destinationIdentifier", metaData.destination)
                    )
                    // Passing 0 for both animations turns off the transition into journey details.
                    overridePendingTransition(0, 0)
                    // The observer is removed before finishing, so a later emission cannot open
                    // journey details again or show an error dialog.
                    reservationMediaViewModel.resultLiveData.removeObserver(resultObserver)
                    finish()
                }

                else -> {
                    showError(resource.error)
                }
            }
        }
    }
}
