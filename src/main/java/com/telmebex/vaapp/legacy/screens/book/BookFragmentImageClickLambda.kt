/*
 * Image click handler that marks the captured item as checked and then submits it to the holder's
 * adapter.
 */
package com.telmebex.vaapp.legacy.screens.book

import android.widget.ImageView
import com.raltevo.android.vhbuildertools.images.ImageAdapter

internal class BookFragmentImageClickLambda(
    private val item: ImageAdapter.Item,
    private val holder: BookFragment.SectionAdapter.ImageHolder
) : Function1<ImageView, Unit> {

    override fun invoke(it: ImageView) {
        item.setChecked(true)
        holder.adapter().submit(item)
    }
}
