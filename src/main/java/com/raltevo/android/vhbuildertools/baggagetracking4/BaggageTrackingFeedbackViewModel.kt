/*
 * Holds an optional listener and turns the primary-button event into a URL click on it, after
 * parsing the link.
 */
package com.raltevo.android.vhbuildertools.baggagetracking4

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.ViewModel
import com.raltevo.android.vhbuildertools.bindings.UriParser

@StabilityInferred(parameters = 0)
class BaggageTrackingFeedbackViewModel : ViewModel() {

    private var router: UrlClickListener? = null

    fun onUiEvent(baggageTrackingFeedbackUIEvent: ButtonEvent) {
        when (baggageTrackingFeedbackUIEvent) {
            is ButtonEvent.PrimaryButtonClicked -> {
                // With no listener set the event is dropped; a null link still reaches the
                // listener, as a null URI.
                router?.onUrlClicked(
                    baggageTrackingFeedbackUIEvent.link?.let { UriParser.parse(it) }
                )
            }
        }
    }

    fun updateRouter(router: UrlClickListener?) {
        this.router = router
    }
}
