/*
 * Shows the Google Play in-app review through ReviewManager in two asynchronous steps.
 * requestReview asks for a ReviewInfo, and on success onReviewInfoReceived passes it to
 * launchReviewFlow for the same activity. A null context leaves reviewManager null, so every call
 * does nothing.
 */
package com.raltevo.android.vhbuildertools.review

import android.app.Activity
import android.content.Context
import com.google.android.gms.tasks.Task as ValueObservable
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory

open class PlayReviewPrompt(context: Context?) : ReviewPrompt {
    /**
     * Created once per instance. When context is null this stays null, and the safe calls below
     * skip each step.
     */
    private var reviewManager: ReviewManager? = context?.let { ReviewManagerFactory.create(it) }

    override fun requestReview(activity: Activity) {
        val request = reviewManager?.requestReviewFlow()
        request?.addOnCompleteListener { it -> onReviewInfoReceived(activity, it) }
    }

    private fun onReviewInfoReceived(activity: Activity, request: ValueObservable<*>) {
        // A failed request ends the flow here. getResult is read only after this check because
        // reading the result of a failed Task throws.
        if (request.isSuccessful()) {
            val reviewInfo = request.getResult() as ReviewInfo
            val flow = reviewManager?.launchReviewFlow(activity, reviewInfo)
            flow?.addOnCompleteListener { onReviewFlowFinished(it) }
        }
    }

    private fun onReviewFlowFinished(it: ValueObservable<*>) {
        // no op
    }
}
