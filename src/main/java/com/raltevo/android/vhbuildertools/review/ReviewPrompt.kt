package com.raltevo.android.vhbuildertools.review

import android.app.Activity

/**
 * Lets callers ask for an app review from an activity without depending on the Play
 * implementation, PlayReviewPrompt.
 */
interface ReviewPrompt {
    fun requestReview(activity: Activity)
}
