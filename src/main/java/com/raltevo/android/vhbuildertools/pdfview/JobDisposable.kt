package com.raltevo.android.vhbuildertools.pdfview

import androidx.compose.runtime.DisposableEffectResult
import kotlinx.coroutines.Job

/**
 * An implementation of [DisposableEffectResult] that cancels the [Job] when
 * disposed.
 *
 * @param job The [Job] to be cancelled.
 */
class JobDisposable(private val job: Job) : DisposableEffectResult {
    /**
     * Cancelling the job stops any render or load still running when the effect leaves
     * composition.
     */
    override fun dispose() {
        job.cancel()
    }
}
