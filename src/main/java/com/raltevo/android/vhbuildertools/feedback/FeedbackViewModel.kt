/*
 * Turns feedback UI events into calls on an optional router. setRouter must run before
 * handleEvent, or clicks are silently dropped.
 */
package com.raltevo.android.vhbuildertools.feedback

import androidx.lifecycle.ViewModel

import com.raltevo.android.vhbuildertools.bindings.UriParser

internal class FeedbackViewModel : ViewModel() {
    private var router : LinkRouter? = null
    fun setRouter(router: LinkRouter?) {
        this.router = router
    }

    fun handleEvent(baggageTrackingFeedbackUIEvent: FeedbackUiEvent) {
        when (baggageTrackingFeedbackUIEvent) {
            is FeedbackUiEvent.PrimaryButtonClicked -> {
                // A null link still reaches openUrl as a null Uri. With no router set, nothing
                // happens.
                router?.openUrl(
                    baggageTrackingFeedbackUIEvent.link?.let { UriParser.parse(it) }
                )
            }

        }
    }
}
