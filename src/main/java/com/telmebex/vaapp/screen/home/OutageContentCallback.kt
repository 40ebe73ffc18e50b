/*
 * Turns a callback-style experience content result into the resumption of a coroutine waiting for
 * an outage message. A success is mapped to an outage message UI state, which may be null, and
 * resumes the continuation with it. A failure is logged through the view model's remote logger,
 * tagged with the view model's class name, and resumes the continuation with that same failure.
 */
package com.telmebex.vaapp.screen.home

import com.raltevo.android.vhbuildertools.adobetarget2.ExperienceContent
import com.raltevo.android.vhbuildertools.logging.LogData
import com.raltevo.android.vhbuildertools.outagemodel.OutageMessageUiState
import com.raltevo.android.vhbuildertools.outagemessage.OutageMessageMapper
import kotlinx.coroutines.CancellableContinuation

internal class OutageContentCallback(
    private val continuation: CancellableContinuation<Result<OutageMessageUiState?>>,
    private val viewModel: ShareTripViewModel,
) : (Result<ExperienceContent>) -> Unit {

    override fun invoke(result: Result<ExperienceContent>) {
        when {
            result.isSuccess -> {
                // A success value that is not an outage message content (the default when no experience
                // is served) maps as null.
                continuation.resume(
                    Result.success(
                        OutageMessageMapper.mapToMessage(
                            result.getOrThrow() as? ExperienceContent.AdobeOutageMessageContent,
                        ),
                    ),
                    onCancellation = {
                    },
                )
            }
        }
        // This runs after the success branch but acts only on a failure. A Result holds either a
        // value or an exception, so the continuation is resumed once per call.
        result.exceptionOrNull()?.also {
            val className = ShareTripViewModel::class.java.simpleName
            viewModel.remoteLogger.log(
                LogData.ErrorLogData(
                    tag = className,
                    exception = it,
                ),
            )
            // The cancellation handler is empty, so a cancelled waiter leaves nothing to release.
            continuation.resume(Result.failure(it)) {
                // ignore
            }
        }
    }
}
