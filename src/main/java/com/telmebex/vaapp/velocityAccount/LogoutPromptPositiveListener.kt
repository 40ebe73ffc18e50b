/*
 * Runs when the logout prompt's positive button is clicked. It records the choice, then builds a
 * connection step from the view model and a logout step from the repository. It chains them, pairs
 * the chain with a scheduler and starts it with two callbacks.
 */
package com.telmebex.vaapp.velocityAccount

import android.content.DialogInterface
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import o.`LruCacheKt$lruCache$4`
import o.`TintTypedArray$ActivityViewModelLazyKt$viewModels$1`
import o.`TintTypedArray$Cancellable`
import o.`access$1302`
import o.`createCount$read`
import o.`createCount$write`
import o.fillInStackTrace
import o.`getOrDefault$onTransact`
import o.setHorizontalAlign
import o.setSwitchMinWidth

internal class LogoutPromptPositiveListener(
    private val prompt: VelocityActivityLogoutPrompt,
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        // The second constant differs from the one the negative and cancel listeners send, which
        // marks the confirm path.
        setSwitchMinWidth.getDefaultImpl(
            prompt.activity.analyticsManager,
            2131886236,
            2131886199,
        )
        val activity = prompt.activity
        val viewModel = activity.viewModel
        // The cast throws ClassCastException if the view found for this id is not a RecyclerView;
        // both logout variants receive this view.
        val recycler: View = activity.onTransact(2131362535) as RecyclerView
        // Checks the connection first, then logs out.
        val connected = `LruCacheKt$lruCache$4`.getDefaultImpl(
            `getOrDefault$onTransact`(viewModel.onTransact_4)
        )
        val repository = viewModel.getDefaultImpl_4
        val uri = repository.getDefaultImpl_4.asBinder()
        // A non-null uri selects the variant that takes it along with repository and recycler;
        // null falls back to the variant without it.
        val logout = if (uri != null) {
            `LruCacheKt$lruCache$4`.setDefaultImpl(
                `TintTypedArray$ActivityViewModelLazyKt$viewModels$1`(uri, repository, recycler)
            )
        } else {
            `LruCacheKt$lruCache$4`.setDefaultImpl(
                `TintTypedArray$Cancellable`(repository, recycler)
            )
        }
        fillInStackTrace.asBinder(logout, "other is null")
        val chained = `LruCacheKt$lruCache$4`.onTransact(connected, logout)
        val scheduler = `access$1302`.asBinder()
        fillInStackTrace.asBinder(scheduler, "scheduler is null")
        setHorizontalAlign(chained, scheduler)
            .onTransact(
                `createCount$write`.onTransact,
                `createCount$read`.asBinder
            )
    }
}
