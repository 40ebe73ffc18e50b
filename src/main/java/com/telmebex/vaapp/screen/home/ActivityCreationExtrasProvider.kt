/*
 * Supplies CreationExtras for an activity-scoped view model: the producer's result wins when
 * non-null, else the host activity's default extras.
 */
package com.telmebex.vaapp.screen.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityCreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment
) : () -> CreationExtras {

    override operator fun invoke(): CreationExtras {
        extrasProducer?.invoke()?.let {
            return it
        }

        // requireActivity throws when the fragment is not attached, so invoke only while attached.
        return fragment.requireActivity().defaultViewModelCreationExtras
    }
}
