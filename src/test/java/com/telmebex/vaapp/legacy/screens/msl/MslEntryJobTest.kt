/*
 * Walks one user through the campaign entry under Robolectric. The onboarding modal's button leads
 * to a trip selector, whose find-flight form retrieves a booking; the chosen flight leads to its
 * guests, and the chosen guest leads to an entry form whose submit opens the success screen. Each
 * screen is launched by hand from the intent the previous one started, because Robolectric only
 * records started activities. next polls for that intent while idling the main looper. The test
 * ends by reading the entered passenger from the app's Room database.
 */
package com.telmebex.vaapp.legacy.screens.msl

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import androidx.room.Room
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.raltevo.android.vhbuildertools.databinding.FormDataBindingBase
import com.raltevo.android.vhbuildertools.databinding.TripSelectorBinding
import com.raltevo.android.vhbuildertools.entryform.MSLEntryFormPassenger
import com.telmebex.stubs.backend.BackendServer
import com.telmebex.vaapp.R
import com.telmebex.vaapp.domain.database.AppDatabase
import com.telmebex.vaapp.legacy.screens.msl.onboardingModal.MSLOnboardingModalActivity
import com.telmebex.vaapp.testing.TestBackend
import com.telmebex.vaapp.testing.TestBackend.booking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import com.telmebex.vaapp.testing.edits
import com.telmebex.vaapp.testing.online

/**
 * The MSL campaign entry. Nothing in the app opens its onboarding modal, so the test starts it by its intent; from
 * there the user goes on through the screens' own buttons, against the marketing and lite sign-up APIs of the
 * backend stand-in. The test's data: ABC123 leaves in 40 minutes, its guests checked in (John Citizen in 4B).
 */
@RunWith(RobolectricTestRunner::class)
class MslEntryJobTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    companion object {
        private lateinit var server: BackendServer
        // The server's bookings are edited before being served, so ABC123's departure is 40
        // minutes after the server starts.
        @BeforeClass @JvmStatic fun start() { server = TestBackend.start { b, _ -> TestBackend.departIn(b.booking("ABC123"), 40) } }
        @AfterClass @JvmStatic fun stop() = server.stop()
    }

    /** Idles the main looper until [get] answers (the app's work runs on its IO threads). */
    private fun <T> await(get: () -> T?): T {
        // Ten-second wall-clock deadline. Each poll idles the main looper before asking get, so
        // results posted from background threads are delivered first. A null answer keeps polling
        // and a non-null one returns at once.
        val until = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < until) { ShadowLooper.idleMainLooper(); get()?.let { return it } }
        throw AssertionError("timed out")
    }

    /**
     * Reading nextStartedActivity removes that intent from Robolectric's queue, so each call
     * consumes one start; calling it twice for the same screen would wait for a second start and
     * time out.
     */
    private fun next(): Intent = await { shadowOf(app).nextStartedActivity }
    private fun <B : ViewDataBinding> ActivityScenario<Activity>.binding(): B {
        lateinit var b: B
        // The binding is looked up on the content view's first child, the root of the inflated
        // layout; the !! fails if that root carries no data binding.
        onActivity { b = DataBindingUtil.findBinding(it.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0))!! }
        return b
    }

    @Test
    fun aCheckedInGuestEntersTheCampaignWithANewLiteMembership() {
        ActivityScenario.launch(MSLOnboardingModalActivity::class.java).onActivity { it.findViewById<View>(R.id.primaryButton)!!.performClick() }
        val selector = ActivityScenario.launch<Activity>(next())
        // No trip yet: the user finds the booking by reference and surname
        await { selector.binding<TripSelectorBinding>().noEligibleFlights.findFlightButton.takeIf { it.isShown } }.performClick()
        online(app)
        val find = next()
        // Launching for a result lets the test read what the find screen sets when it finishes,
        // and that result is then passed to the selector by hand.
        val fetch = ActivityScenario.launchActivityForResult<Activity>(find)
        fetch.onActivity { a ->
            val edits = edits(a.window.decorView)
            // The first edit text takes the reference and the second the surname; the done action
            // on the surname submits the search.
            edits[0].setText("ABC123"); edits[1].setText("Citizen"); edits[1].onEditorAction(EditorInfo.IME_ACTION_DONE)
        }
        // fetch.result throws until the activity has finished, so runCatching turns that into null
        // and await keeps polling.
        val found = await { runCatching { fetch.result }.getOrNull() } // once the screen finishes
        // Scenarios do not pass results to each other, so receiveResult hands the selector the
        // result as if it had come back for the find intent it started.
        selector.onActivity { shadowOf(it).receiveResult(find, found.resultCode, found.resultData) }

        // The eligible flight is listed; its two guests lead to the passenger list, where only John may enter
        await { selector.binding<TripSelectorBinding>().eligibleFlights.getChildAt(0) }.performClick()
        // Checks the record locator extra on the guests intent before launching it.
        val guests = ActivityScenario.launch<Activity>(next().also { assertEquals("ABC123", it.getStringExtra("recordLocator")) })
        lateinit var list: RecyclerView
        guests.onActivity { list = it.findViewById(R.id.passengersRecyclerView)!! }
        // Clicks the first row of the passenger list; the later assertions on the success intent
        // expect John.
        await { list.getChildAt(0) }.performClick()

        // The form comes filled from the booking; the user adds contact details, asks for a membership and agrees
        val form = ActivityScenario.launch<Activity>(next())
        form.binding<FormDataBindingBase>().run {
            edits(emailInput)[0].setText("john.citizen@example.com")
            edits(phoneNumberInput)[0].setText("0412345678")
            velocityAccountCreationSwitch.isChecked = true
            mslAgreementCheckbox.isChecked = true
        }
        // Lets the main looper run whatever the text changes and the checked boxes posted, before
        // submit reads the form.
        ShadowLooper.idleMainLooper()
        form.binding<FormDataBindingBase>().submitButton.performClick()
        val success = next()
        assertEquals("MSLEntrySuccessActivity", success.component!!.className.substringAfterLast('.'))
        assertEquals("John", success.getParcelableExtra<MSLEntryFormPassenger>("passenger")!!.firstName)
        assertTrue(success.getBooleanExtra("hasMembershipId", false))
        // Opens the same "virgin.db" file the app writes to. Main-thread queries are allowed
        // because the test reads on its own thread, and the database is closed before the
        // assertion.
        val db = Room.databaseBuilder(app, AppDatabase::class.java, "virgin.db").allowMainThreadQueries().build()
        // blockingFirst takes the first list the DAO's stream emits.
        val entered = db.mslEnteredPassengerDao().getMslEnteredPassengers().blockingFirst()
        db.close()
        // Exactly one entry is expected, with John's seat 4B.
        assertEquals(listOf("4B"), entered.map { it.seatNumber })
    }
}
