/*
 * Click listener that lets the user pick one entry from a list and then previews it. The tapped
 * index selects matching values from the parallel constructor arrays and combines them with data
 * from the fragment's profileCard and profileStatus. valueIterator.getDefaultImpl turns these into
 * a model, which is passed to a valueIterator view through setup and shown in a second dialog.
 * Every array is read at the same index, so each must be at least as long as items.
 */
package com.telmebex.vaapp

import android.content.DialogInterface
import android.view.View

import androidx.appcompat.app.AlertDialog

import o.addCenterPoint
import o.binderDied
import o.delete
import o.getOrElse
import o.getSize
import o.loadBitmap
import o.valueIterator

internal class DebugFragmentRead(
        private val fragment: DebugFragment,
        private val items: Array<String>,
        private val diedArray: Array<binderDied>,
        private val died1Array: Array<binderDied>,
        private val selectedArray: BooleanArray,
        private val intsArray: IntArray,
        private val ints1Array: IntArray
) : View.OnClickListener {
    companion object {
        private var counter1 = 0
        private var counter2 = 1
    }

    override fun onClick(view: View?) {
        // The view is asserted non-null, so a null view throws NullPointerException before any
        // dialog is built; the item callback receives the tapped position i.
        AlertDialog.Builder(view!!.context)
                .setItems(items) { _: DialogInterface, i: Int ->
                    val died = diedArray[i]
                    val died1 = died1Array[i]
                    val selected = selectedArray[i]
                    // The resource id comes from died1's onConnected when the entry is selected
                    // and died is not RED, and from died's own onConnected otherwise;
                    // getSize.onTransact resolves it against the fragment's resources.
                    val pattern = getSize.onTransact(
                            fragment.resources,
                            Integer.valueOf(if (died != binderDied.RED && selected) died1.onConnected else died.onConnected)
                    )
                    val email = fragment.profileCard.onTransact(false)
                    // getString is called with key setDefaultImpl and a null default; a missing
                    // value yields an empty token, and any other value passes through
                    // getOrElse.setInternalConnectionCallback.
                    val token = fragment.profileCard.setInternalConnectionCallback.onTransact.getString(fragment.profileCard.setInternalConnectionCallback.setDefaultImpl, null)
                            ?.let { getOrElse.setInternalConnectionCallback(it) }
                            ?: ""
                    val paySavingIntentPriority = intsArray[i]
                    val paySavingIntentAttribute = ints1Array[i]
                    // Same lookup as allowance below, kept as text; if the lookup gives null,
                    // Kotlin's toString turns it into the text "null".
                    val limit = fragment.profileStatus.`MediaBrowserCompat$ItemReceiver`.asInterface(
                            fragment.profileStatus,
                            loadBitmap.getDefaultImpl.onTransact[13]
                    )
                            .toString()

                    // Unselected entries get the existing-scheme title and selected entries get
                    // the new-scheme title.
                    val description = if (!selectedArray[i])
                        getSize.asBinder(
                                fragment.resources,
                                R.string.paySaving_davExistingTitle
                        )
                    else
                        getSize.asBinder(
                                fragment.resources,
                                R.string.paySaving_davNewSchemeTitle
                        )

                    val davRewrite = selectedArray[i]
                    
                    // A null lookup makes used 0.0f.
                    val used = fragment.profileStatus.onConnected.asInterface(fragment.profileStatus, loadBitmap.getDefaultImpl.onTransact[6])
                            ?.toInt()
                            ?.toFloat()
                            ?: 0.0f

                    // A null lookup makes allowance 0.
                    val allowance = fragment.profileStatus.`MediaBrowserCompat$ItemReceiver`.asInterface(fragment.profileStatus, loadBitmap.getDefaultImpl.onTransact[13])
                            ?.toInt()
                            ?: 0

                    // Float divided by Int gives a float ratio, for example 30.0f / 120 = 0.25f;
                    // with allowance 0 the result is Infinity or NaN and no exception is thrown.
                    val percentage = used / allowance

                    // The stored string is wrapped by addCenterPoint.asInterface and formatted
                    // with the delete-derived argument; a null value or a null result becomes an
                    // empty string.
                    val accrualAmount = fragment.profileStatus.read.onTransact.getString(fragment.profileStatus.read.setDefaultImpl, null)
                            .let { if (it != null) addCenterPoint.asInterface(
                        it
                            ) else null }?.asInterface(delete.onTransact(
                                    delete.asBinder())
                            )
                            ?: ""

                    // The thirteen arguments are positional; davRewrite carries the selection flag
                    // and the next argument is a fixed false.
                    val test = valueIterator.getDefaultImpl(
                            died, died1, pattern, email, token, paySavingIntentPriority, paySavingIntentAttribute, limit, description, davRewrite, false, percentage, accrualAmount
                    )

                    // The preview view is built with the activity context but hosted in a dialog
                    // built from the clicked view's context.
                    val alert = valueIterator(fragment.requireActivity())
                    alert.setup(test)

                    AlertDialog.Builder(view.context)
                            .setView(alert)
                            .create().show()
                }.create().show()
        val i77 = counter2 + 85;
        counter1 = i77 % 128;
        if (i77 % 2 != 0) {
            val length = (null as Array<*>).size
        }
    }
}
