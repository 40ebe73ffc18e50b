package com.raltevo.android.vhbuildertools.nfs

/**
 * This sealed class represents different states for the review process.
 * It can either be in an initial state or in review with the choice of paying with points.
 */
sealed class ReviewState {
    data object InitialState : ReviewState()
    /**
     * Review defaults to not paying with points unless usePoints is set explicitly.
     */
    data class Review(val usePoints: Boolean=false
    ) : ReviewState()
}
