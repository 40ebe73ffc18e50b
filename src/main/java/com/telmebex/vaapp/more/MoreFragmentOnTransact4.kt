/*
 * Positive-button handler of the sign-out dialog. After logging, it joins
 * viewModel.asBinder.setDefaultImpl with two values taken from the view model, using
 * LruCacheKt$lruCache$4.onTransact each time, pairs the result with a scheduler and calls
 * asBinder() on it.
 */
package com.telmebex.vaapp.more

import android.content.DialogInterface
import o.`LruCacheKt$lruCache$4`
import o.`access$1302`
import o.allocArrays
import o.fillInStackTrace
import o.getKeySet
import o.setHorizontalAlign
import o.setSwitchMinWidth

/**
 * Logs the sign-out confirmation, then chains clearing the authentication with the view
 * model's follow-up work and subscribes to it.
 */
internal class `MoreFragment$onTransact$4`(
    private val observer: `MoreFragment$onTransact`<*>
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        setSwitchMinWidth.getDefaultImpl(observer.fragment.analyticsManager, 2131886209, 2131886142)
        val viewModel = observer.fragment.moreViewModel
        val clearAuthentication = viewModel.asBinder.setDefaultImpl
        val first = allocArrays.getDefaultImpl(viewModel.RatingCompat) as getKeySet
        // Each joined value and the scheduler is passed with a message to
        // fillInStackTrace.asBinder before it is used.
        fillInStackTrace.asBinder(first, "other is null")
        // The order of joining is clearAuthentication, then first, then second, because withSecond
        // is built on withFirst.
        val withFirst = `LruCacheKt$lruCache$4`.onTransact(clearAuthentication, first)
        val second = viewModel.`MediaBrowserCompat$MediaItem`.onTransact_4 as getKeySet
        fillInStackTrace.asBinder(second, "other is null")
        val withSecond = `LruCacheKt$lruCache$4`.onTransact(withFirst, second)
        val scheduler = `access$1302`.asBinder()
        fillInStackTrace.asBinder(scheduler, "scheduler is null")
        // The value returned by asBinder() is discarded, so this handler keeps no reference to the
        // started work.
        setHorizontalAlign(withSecond, scheduler).asBinder()
    }
}
