/*
 * Checks that a PrimaryButtonClicked event carrying the feedback link makes
 * BaggageTrackingFeedbackViewModel call its router's onUrlClicked once, with the link parsed as a
 * Uri. The router has to be set through updateRouter before the event, because that listener is
 * where the link is delivered.
 */
package com.raltevo.android.vhbuildertools.bagtracking5

import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import com.raltevo.android.vhbuildertools.baggagetracking4.BaggageTrackingFeedbackViewModel
import com.raltevo.android.vhbuildertools.baggagetracking4.ButtonEvent
import com.raltevo.android.vhbuildertools.baggagetracking4.UrlClickListener
import com.raltevo.android.vhbuildertools.injection.ResourceIds
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Give feedback on bag tracking: the feedback card's button sends the app's feedback link, through
 * the feedback view model, to the screen that opens it as a web page.
 */
@RunWith(RobolectricTestRunner::class)
class BagTrackingFeedbackJobTest {
    @Test
    fun feedbackButtonOpensTheFeedbackPage() {
        // The link is read from the app's string resource, so the scheme and path checked below
        // come from that resource.
        val link = ApplicationProvider.getApplicationContext<android.content.Context>().getString(ResourceIds.bag_tracking_feedback_link)
        val opened = mutableListOf<Uri?>()
        val viewModel = BaggageTrackingFeedbackViewModel()
        // The listener only records each Uri, so the test can check what would have been opened.
        viewModel.updateRouter(object : UrlClickListener {
            override fun onUrlClicked(url: Uri?) { opened += url }
        })

        viewModel.onUiEvent(ButtonEvent.PrimaryButtonClicked(link))

        // single() fails unless exactly one URL was opened, and !! fails if that URL was null.
        val uri = opened.single()!!
        assertEquals("http", uri.scheme)
        assertEquals("/web/bag-tracking/feedback", uri.path)
    }
}
