/*
 * Builds AdobeContentCardViewModel the way the app does, over a PromotionActivatorImpl that calls
 * PromotionsApi on a local BackendServer and remembers activations in ActivatedOffersCache. The
 * activate helper collects the view model's events, triggers an API-call action and waits for
 * Loading and then the outcome. Errors arrive wrapped in PromoErrorExceptionWrapper, and the error
 * helper unwraps them. Logging goes to an in-memory list so a refused promotion can be checked for
 * a log entry, and analytics events are ignored.
 */
package com.raltevo.android.vhbuildertools.promocard

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.raltevo.android.vhbuildertools.X8.Result2
import com.raltevo.android.vhbuildertools.adobecontent.ContentCard
import com.raltevo.android.vhbuildertools.actions.ViewModelAction
import com.raltevo.android.vhbuildertools.analytics3.TrackingEvent
import com.raltevo.android.vhbuildertools.g9.AnalyticsEventListener
import com.raltevo.android.vhbuildertools.logging.LogData
import com.raltevo.android.vhbuildertools.logging.RemoteLogger
import com.raltevo.android.vhbuildertools.loyalty.PromotionsApi
import com.raltevo.android.vhbuildertools.profilestore.ProfilePreferences
import com.raltevo.android.vhbuildertools.promotion.ActivatedOffersCache
import com.raltevo.android.vhbuildertools.promotion.PromotionRepositoryImpl
import com.raltevo.android.vhbuildertools.promotion3.PromotionActivatorImpl
import com.telmebex.stubs.backend.BackendServer
import com.telmebex.vaapp.domain.services.promotion.model.ActivationError
import com.telmebex.vaapp.views.adobeContentCard.PromoErrorExceptionWrapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The rules of an offer's activation below Home's screens (the job itself, from Home: screen/home/OfferJobTest): an
 * offer once activated is not registered again, and an unknown promotion is refused.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ActivateOfferJobTest {
    private lateinit var server: BackendServer
    private lateinit var api: PromotionsApi
    private val application get() = RuntimeEnvironment.getApplication()
    /**
     * Filled by the logger below; it belongs to the test instance, so each test starts with an
     * empty list.
     */
    private val logged = mutableListOf<LogData>()
    private val logger = object : RemoteLogger {
        override fun log(data: LogData) {
            logged += data
        }
    }
    /**
     * Analytics events are accepted and dropped; no test checks them.
     */
    private val analytics = object : AnalyticsEventListener {
        override fun onEvent(eventAndItsContext: TrackingEvent) = Unit
    }

    @Before
    fun start() {
        server = BackendServer.start(0, BackendServer.dataDir())
        api = Retrofit.Builder().baseUrl(server.url()).addConverterFactory(GsonConverterFactory.create()).build()
            .create(PromotionsApi::class.java)
    }

    @After
    fun stop() = server.stop()

    /** The card's view model as the app builds it, for the member whose number the profile holds. */
    private fun viewModel(cache: ActivatedOffersCache): AdobeContentCardViewModel {
        // The activator and the view model both read the member number from these preferences, so
        // it is set before either is built.
        val member = ProfilePreferences.MemberPreferences(application).apply { velocityNumber = "1234567890" }
        // Work is dispatched to Dispatchers.IO, off the test thread, which is why activate waits
        // in real time for the result.
        val activator = PromotionActivatorImpl(
            api, logger, member, PromotionRepositoryImpl(cache, Dispatchers.IO), Dispatchers.IO, application
        )
        // Never calls its handler, so no card content is loaded and only the activation path runs.
        val content = object : PromotionContentSource {
            override fun fetchContent(completionHandler: (Result<ContentCard>) -> Unit) = Unit
        }
        return AdobeContentCardViewModel(content, analytics, activator, member)
    }

    /**
     * Returns the outcome event after Loading. If the outcome doesn't arrive within the deadline,
     * events[1] throws and the test fails.
     */
    private fun activate(viewModel: AdobeContentCardViewModel, code: String): Result2<ActivationResponseWrapper> {
        val events = mutableListOf<Result2<ActivationResponseWrapper>>()
        // Collection starts before the action is sent, so events emitted in response to it are
        // gathered.
        val collecting = viewModel.viewModelScope.launch { viewModel.events.collect { events += it } }
        viewModel.onAdobeContentCardEvent(
            ViewModelAction.TriggerApiCall("Double points", true, "velocity-promo", code, "VELOCITY", "campaign-1", null, "https://example.invalid/offer", "2099-12-31")
        )
        // The loop ends once two events have arrived or after 10,000 ms. Each pass runs pending
        // main-looper work under Robolectric, then sleeps 10 ms to let the IO work move on.
        val until = System.currentTimeMillis() + 10_000
        while (events.size < 2 && System.currentTimeMillis() < until) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(10)
        }
        // Cancelled so the collector doesn't keep running into the next call on the same view
        // model.
        collecting.cancel()
        assertEquals(Result2.Loading, events.first())
        return events[1]
    }

    /**
     * The casts fail the test with ClassCastException if the result isn't an Error or isn't
     * wrapped as expected.
     */
    private fun error(result: Result2<ActivationResponseWrapper>): Throwable =
        ((result as Result2.Error).exception as PromoErrorExceptionWrapper).exception

    @Test
    fun anOfferOnceActivatedIsNotRegisteredAgain() {
        // Built on the same application as the second device's cache below, but without a device
        // name.
        val cache = ActivatedOffersCache(application)
        val viewModel = viewModel(cache)
        // The first activation reaches the backend and is stored in the cache.
        assertTrue(activate(viewModel, "DOUBLEPTS") is Result2.Success)

        // Remembered on this device: no second registration is sent
        assertTrue(error(activate(viewModel, "DOUBLEPTS")) is ActivationError.OfferAlreadyActivatedError)

        // On another device the backend tells that the member already has it, and that is remembered too
        val otherDevice = viewModel(ActivatedOffersCache(application, "other-device"))
        // This cache starts empty, so the refusal here comes from the backend's answer.
        assertTrue(error(activate(otherDevice, "DOUBLEPTS")) is ActivationError.OfferAlreadyActivatedError)
    }

    @Test
    fun anUnknownPromotionIsRefusedWithTheBackendsCode() {
        // The code is passed through from the backend's response.
        val result = error(activate(viewModel(ActivatedOffersCache(application)), "NOSUCH"))
        assertEquals(40000, (result as ActivationError.ApiError).code)
        // The refused activation also reaches the remote logger.
        assertTrue(logged.isNotEmpty())
    }
}
