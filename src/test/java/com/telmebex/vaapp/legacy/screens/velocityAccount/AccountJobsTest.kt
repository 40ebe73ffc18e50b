/*
 * Signs a member in through the CIAM flow before each test. From the navigation screen's Compose
 * top bar, the tests tap semantics tags into the account, digital card and history screens, and
 * read what those screens show from their visible TextViews. Every scenario a test launches goes
 * into opened and is closed in reverse order in tearDown, and the flag is cleared there, so no
 * screen or flag carries into the next test. The last test drives the reservation retrieval form
 * for a booking of the same member and reads its result.
 */
package com.telmebex.vaapp.legacy.screens.velocityAccount

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performSemanticsAction
import androidx.core.view.allViews
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.launchdarkly.sdk.android.LDClient
import com.raltevo.android.vhbuildertools.featuretogglemodels.FeatureFlag
import com.telmebex.stubs.backend.BackendServer
import com.telmebex.vaapp.legacy.screens.navigation.NavigationActivity
import com.telmebex.vaapp.legacy.screens.profile.VelocityProfileActivity
import com.telmebex.vaapp.legacy.screens.transactionHistory.TransactionHistoryActivity
import com.telmebex.vaapp.R
import com.telmebex.vaapp.reservation.FetchReservationActivity
import com.telmebex.vaapp.testing.SignIn
import com.telmebex.vaapp.testing.TestBackend
import com.telmebex.vaapp.testing.online
import java.io.File
import java.time.LocalDate
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/**
 * The loyalty account after a CIAM sign-in from Home (the flag turned on by the test): Home's top bar opens the
 * account (points sheet, "Activity statement") and the digital card, the account its points history; the member's
 * data comes from the backend stand-in's loyalty API.
 */
@RunWith(RobolectricTestRunner::class)
class AccountJobsTest {
    private val ui = SignIn()
    /**
     * The rule comes from the SignIn helper, so its waits and taps act on the same rule that JUnit
     * runs.
     */
    @get:Rule val compose = ui.compose
    private val app: Application = ApplicationProvider.getApplicationContext()

    companion object {
        private lateinit var server: BackendServer
        // the member's latest activities happened yesterday and seven weeks before (the history asks for the last three years)
        @BeforeClass @JvmStatic fun start() {
            // The server's members.json is rewritten before it is served. Its fixed activity dates
            // become yesterday and fifty days ago, so both stay inside the history's range on
            // whatever day the test runs.
            server = TestBackend.start { _, dir -> File(dir, "members.json").let {
                it.writeText(it.readText().replace("2026-11-20", "${LocalDate.now().minusDays(1)}").replace("2026-10-02", "${LocalDate.now().minusDays(50)}"))
            } }
        }
        @AfterClass @JvmStatic fun stop() = server.stop()
    }

    private lateinit var home: ActivityScenario<NavigationActivity>
    /**
     * Every scenario launched is added here so that tearDown can close it.
     */
    private val opened = mutableListOf<ActivityScenario<*>>()

    @Before
    fun signIn() {
        // The flag is set before Home is launched.
        LDClient.setFlag(FeatureFlag.BooleanFlag.Ciam.Enabled.key, true)
        online(app)
        home = ActivityScenario.launch(NavigationActivity::class.java).also { opened += it }
        // Tests start only after the sign-in and the points in the top bar have shown.
        ui.signIn(home)
        ui.await("48,250") // the top bar shows the member's points
    }

    @After
    fun closeAndFlagOff() {
        opened.asReversed().forEach { it.close() } // the screens stop their work before the next test
        // null undoes this test's value, so a later test that sets no flag gets the default.
        LDClient.setFlag(FeatureFlag.BooleanFlag.Ciam.Enabled.key, null)
        ui.settle()
    }

    @Test
    fun thePointsSheetOpensTheAccountWithPointsTierAndCards() {
        val texts = texts(account())
        // Passing texts.toString() as the message prints every visible text when an expected one
        // is missing.
        assertTrue(texts.toString(), texts.containsAll(listOf("Tier Gold", "Ms Jane Citizen", "1234 567 890", "48,250", "620", "Tier Platinum")))
        // the upgrade card formats the credits still needed (the member's tier upgrade: 380) into its text
        assertTrue(texts.toString(), texts.any { it.startsWith("Earn 380 Status credits") })
    }

    @Test
    fun theMemberCardOpensTheProfileAndDigitalCard() {
        tapTag("Velocity Digital Card Button")
        // Nothing runs the started intent, so the test reads it and launches it itself.
        val card = shadowOf(app).nextStartedActivity
        assertEquals(VelocityProfileActivity::class.java.name, card.component!!.className)
        // The card screen receives the tier as an extra, not by loading it itself.
        assertEquals("GOLD", card.getStringExtra("tier"))
        val texts = texts(launch(card))
        assertTrue(texts.toString(), texts.containsAll(listOf("Ms Jane Citizen", "1234 567 890", "Tier Gold", "Expires 30 June 2027|Tier review 31 May 2027")))
    }

    @Test
    fun theAccountOpensThePointsHistory() {
        // The label's TextView takes no clicks. The clickable view that contains a TextView with
        // this label is clicked instead, and first() fails the test if there is none.
        account().onActivity { a -> a.window.decorView.allViews.first { v -> v.hasOnClickListeners() && v.allViews.any { it is TextView && it.text == "Velocity history title" } }.performClick() }
        ShadowLooper.idleMainLooper()
        val history = shadowOf(app).nextStartedActivity
        assertEquals(TransactionHistoryActivity::class.java.name, history.component!!.className)
        val screen = launch(history)
        // History entries load after launch. The wait polls until the flight entry shows, then the
        // other entries are checked in one read.
        ui.await { texts(screen).contains("VA812 SYD-MEL") }
        assertTrue(texts(screen).containsAll(listOf("+1,850", "+40", "Hotel stay", "+2,000")))
    }

    @Test
    fun aBookingOfTheMemberRetrievedAndConfirmedAddsTheirNumberAndReturns() {
        // launchActivityForResult keeps the activity's result so it can be read after the form
        // finishes. The extras carry the record locator and surname the form opens with.
        val form = ActivityScenario.launchActivityForResult<FetchReservationActivity>(Intent(app, FetchReservationActivity::class.java)
            .putExtra("passengerNameRecord", "ABC123").putExtra("passengerSurname", "Citizen")).also { opened += it }
        form.onActivity { it.findViewById<View>(R.id.card_button)!!.performClick() }
        // Jane Citizen travels on ABC123: the form asks to add her number, and goes back once it is sent
        ui.await { ShadowDialog.getLatestDialog()?.isShowing == true }
        // button1 is the dialog's positive button.
        ShadowDialog.getLatestDialog().findViewById<View>(android.R.id.button1)!!.performClick()
        // onActivity returns nothing, so the flag is written inside it and read by the await
        // condition on each poll.
        var done = false
        ui.await { form.onActivity { done = it.isFinishing }; done }
        // The result is read only after the form is finishing, so the extra it set is there.
        assertEquals("ABC123", form.result.resultData.getStringExtra("RECORD_LOCATOR"))
    }

    /** Home's points sheet: its "Activity statement" opens the account screen, which is launched. */
    private fun account(): ActivityScenario<Activity> {
        tapTag("Velocity Points Content")
        ui.tap("Activity statement")
        val account = shadowOf(app).nextStartedActivity
        assertEquals(VelocityActivity::class.java.name, account.component!!.className)
        compose.onNodeWithContentDescription("Close sheet").performSemanticsAction(SemanticsActions.OnClick) // the sheet stays open behind the account
        // Idling after launch lets the account's posted work run before its texts are read.
        return launch(account).also { ShadowLooper.idleMainLooper() }
    }

    /**
     * Launches the intent and records the scenario so tearDown closes it.
     */
    private fun launch(intent: Intent) = ActivityScenario.launch<Activity>(intent).also { opened += it }

    private fun texts(screen: ActivityScenario<Activity>): List<String> {
        var texts = listOf<String>()
        // Only each view's own visibility flag is checked, not its parents'. Texts are returned in
        // view-tree order.
        screen.onActivity { a -> texts = a.window.decorView.allViews.filter { it is TextView && it.visibility == View.VISIBLE }.map { (it as TextView).text.toString() }.toList() }
        return texts
    }

    private fun tapTag(tag: String) {
        // onNodeWithTag fails when no node has the tag, so the wait comes first and polls until
        // one exists.
        ui.await { compose.onAllNodesWithTag(tag).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithTag(tag).performSemanticsAction(SemanticsActions.OnClick)
    }
}
