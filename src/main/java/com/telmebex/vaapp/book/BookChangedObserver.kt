/*
 * Turns each non-null observed book value into an ensureContentInsets object and hands it to the
 * owner's setDefaultImpl twice. The first hand-off happens straight away. The second comes from
 * BookImageLoadCallback once replace.asBinder invokes it, with the insets' onTransact flag set.
 */
package com.telmebex.vaapp.book

import android.view.View
import androidx.lifecycle.Observer
import o.ensureContentInsets
import o.getOrElse
import o.getTrackTintMode
import o.replace

internal class BookChangedObserver<T>(
    val owner: BookFragment.asBinder.asBinder_2,
    private val listener: View.OnClickListener?,
) : Observer<getTrackTintMode.asInterface?> {


    override fun onChanged(value: getTrackTintMode.asInterface?) {
        if (value == null) return

        val book = value


        val context = owner.setDefaultImpl.getRoot().resources
        val from = book.asInterface(context)
        // Null fields become empty strings before getOrElse.asInterface, so the insets never
        // receive null text.
        val title = getOrElse.asInterface(book.IconCompatParcelizer ?: "")
        val description = getOrElse.asInterface(book.setInternalConnectionCallback ?: "")
        val imdbid = getOrElse.asInterface(book.RemoteActionCompatParcelizer ?: "")
        val clickListner = listener
        // Stays null, giving no item listener, when write is null or getOrElse.onConnected returns
        // null.
        val itemOnClickListner = book.write
            ?.let { getOrElse.onConnected(it)?.let { url -> BookItemClickListener(url) } }

        val insets = ensureContentInsets(description, imdbid, title, from, clickListner, itemOnClickListner)

        owner.setDefaultImpl.onTransact(insets)
        replace.asBinder(
            owner.setDefaultImpl.asInterface,
            from,
            BookImageLoadCallback(insets, this),
        )
    }
}
