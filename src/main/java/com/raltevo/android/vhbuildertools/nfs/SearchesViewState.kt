/*
 * Wraps one Pair of NFSSearchWithPassengersAndPorts lists; equality compares both lists element by
 * element.
 */
package com.raltevo.android.vhbuildertools.nfs

import com.raltevo.android.vhbuildertools.L9.NFSSearchWithPassengersAndPorts

data class SearchesViewState(
    val data: Pair<List<NFSSearchWithPassengersAndPorts>, List<NFSSearchWithPassengersAndPorts>>
)
