/*
 * UI events that the feedback view sends to its view model.
 */
package com.raltevo.android.vhbuildertools.feedback

internal sealed class FeedbackUiEvent {
    data class PrimaryButtonClicked(val link: String?) : FeedbackUiEvent()
}
