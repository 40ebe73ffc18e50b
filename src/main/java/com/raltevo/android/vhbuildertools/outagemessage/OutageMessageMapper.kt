/*
 * Converts optional Adobe Target outage content into the OutageMessageUiState that the card
 * renders. mapToMessage copies strings with empty-string fallbacks and passes the nullable flags
 * through unchanged. It also rebuilds the target URL with CCTP tagging and turns the Severity into
 * an OutageLevel through levelToColor. A null input still produces a full state with empty
 * strings, null flags and the BLUE level.
 */
package com.raltevo.android.vhbuildertools.outagemessage

import android.net.Uri
import androidx.annotation.VisibleForTesting
import com.raltevo.android.vhbuildertools.adobetarget2.ExperienceContent.AdobeOutageMessageContent
import com.raltevo.android.vhbuildertools.adobetarget2.Severity
import com.raltevo.android.vhbuildertools.mapping.addCctp
import com.raltevo.android.vhbuildertools.outagemodel.OutageLevel
import com.raltevo.android.vhbuildertools.outagemodel.OutageMessageUiState
import java.util.concurrent.CancellationException

object OutageMessageMapper {

    fun mapToMessage(adobeContent: AdobeOutageMessageContent?): OutageMessageUiState {
        // A failed parse or CCTP tagging yields null instead of throwing, while a
        // CancellationException is rethrown so coroutine cancellation still works. Note that
        // a null result becomes an empty string.
        val url = runCatching {
            adobeContent?.targetUrl?.let { Uri.parse(it) }
                ?.addCctp("outage message", "home", "view")
        }.onFailure { if (it is CancellationException) throw it }
            .getOrNull()?.toString().orEmpty()

        // Missing content or a missing level falls back to MINOR, which levelToColor maps to BLUE.
        val level = adobeContent?.level ?: Severity.MINOR
        return OutageMessageUiState(
            level = levelToColor(level),
            heading = adobeContent?.heading.orEmpty(),
            message = adobeContent?.message.orEmpty(),
            targetUrl = url,
            type = adobeContent?.type.orEmpty(),
            key = adobeContent?.key.orEmpty(),
            enabled = adobeContent?.enabled,
            openInNewWindow = adobeContent?.openInNewWindow,
            loginOutage = adobeContent?.loginOutage,
            bookingOutage = adobeContent?.bookingOutage
        )
    }

    @VisibleForTesting
        fun levelToColor(
            level: Severity
        ): OutageLevel {
            // MEDIUM becomes YELLOW and MAJOR becomes RED; MINOR and any other Severity value fall
            // through to BLUE.
            return when (level) {
                Severity.MEDIUM -> OutageLevel.YELLOW
                Severity.MAJOR -> OutageLevel.RED
                else -> OutageLevel.BLUE
            }
        }
}
