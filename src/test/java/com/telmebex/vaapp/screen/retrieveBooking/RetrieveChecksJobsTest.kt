/*
 * Exercises the two booking retrieval screens reached from the Trips tab, which the featureOne
 * LaunchDarkly flag switches between, and checks their input validation. With the flag on,
 * RetrieveBookingActivity must show field errors and then a server error while it stays open. With
 * the flag off, FetchReservationActivity's data binding is read to show that bad input starts no
 * retrieval.
 */
package com.telmebex.vaapp.screen.retrieveBooking

import android.app.Activity
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.text.AnnotatedString
import androidx.databinding.DataBindingUtil
import androidx.test.core.app.ActivityScenario
import com.launchdarkly.sdk.android.LDClient
import com.raltevo.android.vhbuildertools.databinding.FetchReservationFormBinding
import com.telmebex.vaapp.R
import com.telmebex.vaapp.legacy.screens.navigation.TripsJobs
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** With FeatureOne on, the Trips tab retrieves on RetrieveBookingActivity: its checks of a short reference and a bad last name, and "not found". */
class RetrieveScreenChecksJobTest : TripsJobs() {
    /**
     * The flag is cleared after each test so the Fetch screen test, which runs with the flag off,
     * sees it unset.
     */
    @After fun flagOff() = LDClient.setFlag("featureOne", null)

    @Test
    fun theRetrieveScreenChecksItsFieldsAndAnUnknownBookingIsNotFound() {
        LDClient.setFlag("featureOne", true)
        tab("Trips")
        // The Trips button's Intent is launched and idled, and the screen it opens must be
        // RetrieveBookingActivity.
        val form = ActivityScenario.launch<Activity>(click("trips_retrieve_booking_top_button")).also { idle() }
        form.onActivity { assertEquals(RetrieveBookingActivity::class.java, it.javaClass) }
        fun submit(ref: String, name: String) {
            val fields = compose.onAllNodes(hasSetTextAction())
            // Text is set through SetText semantics on the first two editable nodes: the reference
            // first, then the last name.
            fields[0].performSemanticsAction(SemanticsActions.SetText) { it(AnnotatedString(ref)) }
            fields[1].performSemanticsAction(SemanticsActions.SetText) { it(AnnotatedString(name)) }
            // Several nodes can carry the button's text, so onLast clicks the last of them and
            // then idles.
            compose.onAllNodesWithText(app.getString(R.string.retrieve_booking_button)).onLast().performSemanticsAction(SemanticsActions.OnClick); idle()
        }
        submit("ABCDE", "Citiz3n") // the last name field takes letters, spaces, hyphens and apostrophes only
        // The five-character reference must raise the minimum-length error, and the name
        // containing a digit must raise the last-name error.
        compose.onNodeWithText(app.getString(R.string.retrieve_booking_booking_ref_min_length_error)).assertExists()
        compose.onNodeWithText(app.getString(R.string.retrieve_booking_last_name_empty_error)).assertExists()
        submit("ZZZZZZ", "Citizen")
        // A well-formed unknown reference passes the field checks, so the failure now shows as the
        // server error text, and the activity must not be finishing.
        compose.waitUntil(5000) { idle(); compose.onAllNodesWithText(app.getString(R.string.retrieve_booking_server_error)).fetchSemanticsNodes().isNotEmpty() }
        form.onActivity { assertTrue(!it.isFinishing) }
    }
}

/** FetchReservationActivity (FeatureOne off) takes no short reference and no blank surname: its button starts no retrieval. */
class FetchScreenChecksJobTest : TripsJobs() {
    @Test
    fun aShortReferenceOrABlankSurnameStartsNoRetrieval() {
        tab("Trips")
        // Each pair breaks one rule: a five-character reference, or a surname of only a space.
        // lookUp is called with answered = false, and inProgress on the card button's binding must
        // stay false.
        for ((pnr, surname) in listOf("ABC12" to "Citizen", "ABC123" to " ")) lookUp(pnr, surname, answered = false).onActivity { a ->
            assertTrue(!DataBindingUtil.findBinding<FetchReservationFormBinding>(a.findViewById<android.view.View>(R.id.card_button)!!)!!.inProgress)
        }
    }
}
