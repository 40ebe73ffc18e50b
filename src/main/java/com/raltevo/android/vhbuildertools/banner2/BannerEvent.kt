/*
 * Events a banner reports: finishing, a click carrying its link, or an error.
 */
package com.raltevo.android.vhbuildertools.banner2

sealed interface BannerEvent {
    data object Finished : BannerEvent
    data class Click(val linkUrl: String) : BannerEvent
    data class Error(val error: BannerError) : BannerEvent
}
