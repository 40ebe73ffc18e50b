/*
 * Each case overrides exception with its own constructor property, so the data classes' equals,
 * hashCode and toString include it.
 */
package com.raltevo.android.vhbuildertools.banner2

/**
 * Why a banner failed: a fatal error stops the countdown, a warning (an image that did not load)
 * leaves the banner on screen. Both carry the exception that the home screen logs.
 */
sealed class BannerError(open val exception: Throwable) {
    data class Fatal(override val exception: Throwable) : BannerError(exception)
    data class Warning(override val exception: Throwable) : BannerError(exception)
}
