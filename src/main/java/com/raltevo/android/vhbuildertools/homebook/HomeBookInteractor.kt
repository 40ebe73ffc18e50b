/*
 * Declares the three yes-or-no feature-flag checks that the home book view model reads.
 */
package com.raltevo.android.vhbuildertools.homebook

interface HomeBookInteractor {

    fun isNfsDisabled(): Boolean

    fun isCarTrawlerEnabled(): Boolean

    fun isHopperHotelsEnabled(): Boolean
}
